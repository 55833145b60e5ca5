/*
 * Runs each ERP sync job through its factory against a local HTTP replacement of the ERP and
 * checks what the replacement recorded per form and number. The class seeds one in-memory H2
 * database with admin orgs, positions, persons, assignments, users and salary calculation rows.
 * Before each test a new replacement starts and a config file pointing at its port is written into
 * a temp directory, which the jobs find through the eas.properties.dir system property; after each
 * test the replacement is stopped. Jobs called without times fall back on the sync time stored per
 * event in T_HR_SynTimeTable, which syncTime reads for the assertions.
 */
package com.dornemex.eas.custom.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.erp.util.SynPersonToErpUtils;
import com.dornemex.eas.custom.erp.util.SynPositionToErpUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import erpreplacement.ErpReplacement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each job through its factory, posting to the ERP replacement on 127.0.0.1; each test's rows change in a month of its own. */
public class ErpSyncTest
{
    private static Context ctx;
    /**
     * Temp directory holding erpConfig.properties; its path is published as eas.properties.dir so
     * the jobs load their config from it.
     */
    private static File configDir;
    /**
     * Created anew for each test, so records posted in one test are not seen by another.
     */
    private ErpReplacement erp;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:erpsync;DB_CLOSE_DELAY=-1");
        configDir = Files.createTempDirectory("erp").toFile();
        // Set before any job runs, since the jobs locate their config through this property.
        System.setProperty("eas.properties.dir", configDir.getPath());
        // One script seeds everything: a root org with no parent, an open and a sealed department
        // in one window and a third department in a later one; positions that mix responsible and
        // deleted-status rows plus POS4, updated a year before its window; person p3, likewise a
        // year before the person window; and salary rows under two calculation schemes.
        DbUtil.execute(ctx, ""
                // admin orgs: February (D003: July)
                + "INSERT INTO T_Org_LayerType (FID, FNumber, FName_l1) VALUES ('lt1', '部门', 'Department');"
                + "INSERT INTO T_ORG_Admin (FID, FNumber, FName_l1, FName_l2, FSimpleName, FLayerTypeID, FParentID, FIsOUSealUp, FLastUpdateTime) VALUES"
                + " ('a0', 'ROOT', 'Group', '集团', 'G', NULL, NULL, 0, '2024-02-02 09:00:00'),"
                + " ('a1', 'D001', 'Finance', '财务部', 'FIN', 'lt1', 'a0', 0, '2024-02-02 09:00:00'),"
                + " ('a2', 'D002', 'Lab', '实验室', 'LAB', 'lt1', 'a0', 1, '2024-02-03 09:00:00'),"
                + " ('a3', 'D003', 'Shop', '店', 'SH', 'lt1', 'a0', 0, '2024-07-10 09:00:00');"
                + "INSERT INTO T_ORG_BaseUnit (FID, FNumber, FName_l1) VALUES ('a1', 'D001', 'Finance');"
                // positions: May
                + "INSERT INTO T_ORG_Job (FID, FNumber, FName_l1) VALUES ('j1', 'JOB1', 'Accountant');"
                + "INSERT INTO T_ORG_Position (FID, FNumber, FName_l1, FAdminOrgUnitID, FParentID, FJobID, FIsRespPosition, FDeletedStatus, FLastUpdateTime) VALUES"
                + " ('pos1', 'POS1', 'Head', 'a1', NULL, 'j1', 1, 1, '2024-05-02 09:00:00'),"
                + " ('pos2', 'POS2', 'Accountant', 'a1', 'pos1', 'j1', 0, 1, '2024-05-04 09:00:00'),"
                + " ('pos3', 'POS3', 'Clerk', 'a1', 'pos1', NULL, 0, 2, '2024-05-05 09:00:00'),"
                + " ('pos4', 'POS4', 'Old', 'a1', NULL, NULL, 0, 2, '2023-05-05 09:00:00');"
                // persons: March; their users: April
                + "INSERT INTO CT_MP_WorkerCategory (FID, FNumber, FName_l1) VALUES ('wc1', '001', 'Office');"
                + "INSERT INTO T_BD_Person (FID, FNumber, FName_l1, FGlobalRoaming, FNCell, FHireDate, CFUserName, FLastUpdateTime) VALUES"
                + " ('p1', 'E001', 'Ann', '+86', '1380001', '2020-03-01', 'ann', '2024-03-06 09:00:00'),"
                + " ('p2', 'E002', 'Bo', NULL, '1380002', '2021-07-01', 'bo', '2024-03-06 10:00:00'),"
                + " ('p3', 'E003', 'Cy', NULL, NULL, NULL, 'cy', '2023-03-06 10:00:00');"
                + "INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FLEffDt, FAssignType, FPositionID, FAdminOrgID, CFLineManagerNameI, CFWorkercategoryID, FLastUpdateTime) VALUES"
                + " ('eo1', 'p1', '2199-12-31', 1, 'pos1', 'a1', NULL, 'wc1', '2023-01-01 00:00:00'),"
                + " ('eo2', 'p1', '2199-12-31', 0, 'pos2', 'a1', NULL, 'wc1', '2023-01-01 00:00:00'),"
                + " ('eo3', 'p2', '2199-12-31', 1, 'pos2', 'a1', 'p1', 'wc1', '2023-01-01 00:00:00');"
                + "INSERT INTO T_HR_EmpLaborRelation (FID, FPersonID, FEffDt, FLEffDt, FLaborRelationStateID, FLastUpdateTime) VALUES"
                + " ('lr2', 'p2', '2024-03-20', '2199-12-31', '00000000-0000-0000-0000-000000000007A29E85B3', '2023-01-01 00:00:00');"
                + "INSERT INTO T_PM_User (FID, FNumber, FPersonID, FForbidden, FCreateTime, FLastUpdateTime) VALUES"
                + " ('u1', 'ann', 'p1', 0, '2020-03-01 08:00:00', '2024-04-07 09:00:00'),"
                + " ('u2', 'bo', 'p2', 1, '2021-07-01 08:00:00', '2024-04-21 09:00:00');"
                // salary: May 2024, items BASE (S101) and BONUS (S102)
                + "ALTER TABLE T_HR_SCmpCalTable ADD COLUMN IF NOT EXISTS S101 DECIMAL(18,2);"
                + "ALTER TABLE T_HR_SCmpCalTable ADD COLUMN IF NOT EXISTS S102 DECIMAL(18,2);"
                + "INSERT INTO T_HR_SCmpItem (FID, FNumber, FieldSn) VALUES ('it1', 'BASE', 101), ('it2', 'BONUS', 102);"
                + "INSERT INTO CT_COM_SynSalarySchemeEntry (FID, CFCmpItemID) VALUES ('se1', 'it1'), ('se2', 'it2');"
                + "INSERT INTO T_HR_PersonPosition (FID, FPersonID, FPrimaryPositionID) VALUES ('pp1', 'p1', 'pos1'), ('pp2', 'p2', 'pos2');"
                + "INSERT INTO T_HR_SCmpCalTable (FID, FCalSchemeID, FCalState, FPeriodYear, FPeriodMonth, FPersonID, FPositionID, FAdminOrgUnitID, S272, S62, S63, S101, S102) VALUES"
                + " ('c1', 'pgQuAkV5SAislUptF1qRWv/N8rE=', 12, 2024, 5, 'p1', 'pos3', 'a1', 'E001', 'RMB', 1, 5000, 0),"
                + " ('c2', 'lKaL/CRQTwahZivNPmnhRP/N8rE=', 12, 2024, 5, 'p2', 'pos2', 'a1', 'E002', 'USD', 7.1, 1200, 300),"
                + " ('c3', 'pgQuAkV5SAislUptF1qRWv/N8rE=', 10, 2024, 5, 'p2', 'pos2', 'a1', 'E002', 'RMB', 1, 999, 0)");
    }
    @AfterClass
    public static void close() throws Exception
    {
        // Clears the property so later test classes in the same JVM do not pick up this temp
        // config.
        System.clearProperty("eas.properties.dir");
        ctx.getConnection().close();
    }

    @Before
    public void startErp() throws Exception
    {
        // The credentials the replacement accepts; writeConfig writes the same values, so the jobs
        // can obtain a token.
        Properties credentials = new Properties();
        credentials.setProperty("appId", "hr-sync");
        credentials.setProperty("appSecret", "s3cret");
        credentials.setProperty("tenantid", "ierp-client");
        credentials.setProperty("accountId", "acc-1");
        credentials.setProperty("user", "api_user");
        // Port 0 lets the replacement take a free port, which writeConfig reads back with getPort,
        // so the config is written only after the replacement exists.
        erp = new ErpReplacement(0, credentials);
        writeConfig("s3cret");
    }
    @After
    public void stopErp()
    {
        erp.stop();
    }
    /**
     * Rewrites the whole config with the current replacement's port; only the app secret varies,
     * and the wrong-secret test relies on that.
     */
    private void writeConfig(String appSecret) throws Exception
    {
        try (OutputStreamWriter w = new OutputStreamWriter(new FileOutputStream(new File(configDir, "erpConfig.properties")), StandardCharsets.UTF_8)) {
            w.write("ierp=http://127.0.0.1:" + erp.getPort() + "/ierp\nappId=hr-sync\nappSecret=" + appSecret
                    + "\ntenantid=ierp-client\naccountId=acc-1\nuser=api_user\nusertype=UserName\n");
        }
    }

    @Test
    public void positionsChangedInTheWindowArePostedToTheAddCall() throws Exception
    {
        // Worked window: POS1, POS2 and POS3 changed inside it and are expected posted, while POS4
        // changed a year earlier and is not.
        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp("2024-05-01 00:00:00", "2024-05-31 23:59:59");

        JSONObject pos2 = erp.record("bos_position", "POS2");
        assertEquals("Accountant", pos2.getJSONObject("name").getString("en_US"));
        assertEquals("D001", pos2.getString("dpt_number"));
        assertEquals("POS1", pos2.getString("superiorposition_number"));
        // ismainposition follows FIsRespPosition, which is 0 on POS2 and 1 on POS1.
        assertFalse(pos2.getBooleanValue("ismainposition"));
        assertTrue(erp.record("bos_position", "POS1").getBooleanValue("ismainposition"));
        assertNotNull(erp.record("bos_position", "POS3"));
        assertNull(erp.record("bos_position", "POS4"));
    }

    @Test
    public void disabledPositionsAreDisabledOneByOne() throws Exception
    {
        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp("2024-05-01 00:00:00", "2024-05-31 23:59:59");
        // The add sync runs first so the positions exist in the replacement; the disable job then
        // marks POS3, which has FDeletedStatus 2 and changed in the window, and leaves POS2, with
        // status 1, without a state.
        synPositionDisableFactory.getLocalInstance(ctx).synPositionDisable("2024-05-01 00:00:00", "2024-05-31 23:59:59");

        assertEquals("disabled", erp.record("bos_position", "POS3").getString("state"));
        assertNull(erp.record("bos_position", "POS2").getString("state"));
    }

    @Test
    public void openAdminOrgsWithAParentArePosted() throws Exception
    {
        // ROOT, D001 and D002 changed in this window; ROOT is skipped for having no parent and
        // D002 for being sealed, leaving only D001.
        synAdminOrgToErpFacadeFactory.getLocalInstance(ctx).synAdminOrgToErp("2024-02-01 00:00:00", "2024-02-29 23:59:59");

        JSONObject d001 = erp.record("bos_adminorg", "D001");
        assertEquals("Dept", d001.getString("orgpattern_number"));
        assertEquals("财务部", d001.getString("gt15_chinesename"));
        // The parent's number is expected in the first entry of the structure array, not as a
        // top-level field.
        assertEquals("ROOT", d001.getJSONArray("structure").getJSONObject(0).getString("viewparent_number"));
        assertNull("no parent", erp.record("bos_adminorg", "ROOT"));
        assertNull("sealed", erp.record("bos_adminorg", "D002"));
    }

    @Test
    public void sealedAdminOrgsAreSealed() throws Exception
    {
        // D003 is first posted by the open-org job, then sealed in the database with an update
        // time inside the second window, which the seal job is expected to pick up.
        synAdminOrgToErpFacadeFactory.getLocalInstance(ctx).synAdminOrgToErp("2024-07-01 00:00:00", "2024-07-31 23:59:59");
        DbUtil.execute(ctx, "UPDATE T_ORG_Admin SET FIsOUSealUp = 1, FLastUpdateTime = '2024-07-20 09:00:00' WHERE FID = 'a3'");
        synAdminOrgBetaToErpFacadeFactory.getLocalInstance(ctx).synAdminOrgBetaToErp("2024-07-15 00:00:00", "2024-07-31 23:59:59");

        assertEquals("sealed", erp.record("bos_adminorg", "D003").getString("state"));
    }

    @Test
    public void personsChangedInTheWindowArePostedWithTheirAssignments() throws Exception
    {
        // With null person numbers the window alone selects persons, so p3, changed a year
        // earlier, is not posted.
        SynPersonToErpFacadeFactory.getLocalInstance(ctx).synPersonToErp("2024-03-01 00:00:00", "2024-03-31 23:59:59", null);

        JSONObject ann = erp.record("bos_user", "E001");
        // The phone is the roaming prefix and the cell number joined with a hyphen.
        assertEquals("+86-1380001", ann.getString("phone"));
        assertEquals("2020-03-01", ann.getString("gt15_joiningdate"));
        JSONArray jobs = ann.getJSONArray("entryentity");
        assertEquals(2, jobs.size());
        for (int i = 0; i < jobs.size(); i++) {
            JSONObject job = jobs.getJSONObject(i);
            // p1 has two assignments: the one with FAssignType 0 on POS2 is expected as the
            // part-time job, and the FAssignType 1 one on POS1 as not part-time.
            assertEquals(job.getString("post_number").equals("POS2"), job.getBooleanValue("ispartjob"));
        }
        JSONObject bo = erp.record("bos_user", "E002");
        // p2's labor relation effective date is posted as the termination date.
        assertEquals("2024-03-20", bo.getString("gt15_terminatedon"));
        // p2's line manager column holds p1, which is posted as the superior's number.
        assertEquals("E001", bo.getJSONArray("entryentity").getJSONObject(0).getString("superior_number"));
        assertNull(erp.record("bos_user", "E003"));
    }

    @Test
    public void personNumbersNarrowTheSyncAndLeaveTheSyncTimeAlone() throws Exception
    {
        // With null times and a number list, only E003 is sent although its update time lies
        // outside any window, and no sync time is written, which syncTime reports as an empty
        // string.
        SynPersonToErpFacadeFactory.getLocalInstance(ctx).synPersonToErp(null, null, "E003");

        assertEquals("cy", erp.record("bos_user", "E003").getString("username"));
        assertNull(erp.record("bos_user", "E001"));
        assertEquals("", syncTime("SynPerson"));
    }

    @Test
    public void enabledUsersPersonsAreEnabled() throws Exception
    {
        SynPersonToErpFacadeFactory.getLocalInstance(ctx).synPersonToErp(null, null, "E001,E002");
        // The persons must be posted first so the replacement has them; both users changed in this
        // window, and only u1 has FForbidden 0, so only E001 is enabled.
        synPersonEnableToErpFacadeFactory.getLocalInstance(ctx).synPersonEnableToErp("2024-04-01 00:00:00", "2024-04-30 23:59:59");

        assertEquals("enabled", erp.record("bos_user", "E001").getString("state"));
        assertNull("forbidden", erp.record("bos_user", "E002").getString("state"));
    }

    @Test
    public void forbiddenUsersPersonsAreDisabled() throws Exception
    {
        SynPersonToErpFacadeFactory.getLocalInstance(ctx).synPersonToErp(null, null, "E001,E002");
        // The disable job is the mirror case: only u2 is forbidden, so only its person E002 is
        // expected to be disabled.
        synPersonDisableToErpFacadeFactory.getLocalInstance(ctx).synPersonDisableToErp("2024-04-01 00:00:00", "2024-04-30 23:59:59");

        assertEquals("disabled", erp.record("bos_user", "E002").getString("state"));
        assertNull("not forbidden", erp.record("bos_user", "E001").getString("state"));
    }

    @Test
    public void theMonthsCalculatedSalaryIsPostedPerSchemeAndNonZeroItem() throws Exception
    {
        // The period is passed as year and month without a leading zero.
        synSalryFromErpFactory.getLocalInstance(ctx).synSalaryDataToErp("2024-5");

        JSONArray full = erp.record("gt15_paydetail", "2024-05/FULL").getJSONArray("entryentity");
        // Trace: c1 and c3 share the scheme recorded as FULL; c3 has calculation state 10 instead
        // of 12 and is not posted, and c1's BONUS is 0 and skipped, leaving one entry. c2 is under
        // the scheme recorded as PART with BASE 1200 and BONUS 300, so PART gets two entries.
        assertEquals(1, full.size());
        JSONObject base = full.getJSONObject(0);
        assertEquals("BASE", base.getString("projectNumber"));
        assertEquals(0, base.getBigDecimal("originalAmount").compareTo(new java.math.BigDecimal("5000")));
        // The calculation row holds RMB, which is expected to reach the ERP as CNY, while c2's USD
        // passes through unchanged.
        assertEquals("CNY", base.getString("currencyNumber"));
        // positionName comes from the calculation row's position POS3, while positionNumber comes
        // from the person's primary position POS1 in T_HR_PersonPosition.
        assertEquals("POS3", base.getString("positionName"));
        assertEquals("POS1", base.getString("positionNumber"));
        JSONArray part = erp.record("gt15_paydetail", "2024-05/PART").getJSONArray("entryentity");
        assertEquals(2, part.size());
        assertEquals("USD", part.getJSONObject(0).getString("currencyNumber"));
    }

    @Test
    public void withoutTimesTheWindowStartsAtTheStoredSyncTimeWhichMovesToNow() throws Exception
    {
        // POS8's update time is set an hour back, so it falls in the window a first run uses when
        // no sync time is stored.
        DbUtil.execute(ctx, "INSERT INTO T_ORG_Position (FID, FNumber, FName_l1, FLastUpdateTime) VALUES ('pos8', 'POS8', 'New', DATEADD(HOUR, -1, GETDATE()))");
        // One second of slack allows for syncTime cutting the stored time down to whole seconds.
        long before = System.currentTimeMillis() - 1000;

        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp(null, null);

        assertEquals("first run: from yesterday 00:00", "New", erp.record("bos_position", "POS8").getJSONObject("name").getString("en_US"));
        assertTrue(Timestamp.valueOf(syncTime("SynPosition")).getTime() >= before);
        // POS8 is moved to half a second after the stored sync time, and POS9 is inserted an hour
        // back, before it, so the second run only finds POS8 if it starts at the stored time.
        DbUtil.execute(ctx, "UPDATE T_ORG_Position SET FName_l1 = 'Renamed', FLastUpdateTime = DATEADD(MILLISECOND, 500,"
                + " (SELECT event_timestamp FROM T_HR_SynTimeTable WHERE event_name = 'SynPosition')) WHERE FID = 'pos8';"
                + "INSERT INTO T_ORG_Position (FID, FNumber, FName_l1, FLastUpdateTime) VALUES ('pos9', 'POS9', 'Earlier', DATEADD(HOUR, -1, GETDATE()))");
        // Waits until POS8's new update time is in the past, so the second run's upper bound
        // covers it.
        Thread.sleep(1100);

        // Empty strings are expected to act like nulls and use the stored sync time.
        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp("", "");

        assertEquals("Renamed", erp.record("bos_position", "POS8").getJSONObject("name").getString("en_US"));
        assertNull("changed before the stored time", erp.record("bos_position", "POS9"));
    }

    @Test
    public void aWrongAppSecretGetsNoTokenAndTheBusinessCallIsRefused() throws Exception
    {
        // The replacement still expects the original secret, so the token request fails; the test
        // expects the job to return without throwing and to post nothing.
        writeConfig("wrong");

        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp("2024-05-01 00:00:00", "2024-05-31 23:59:59");

        assertNull(erp.record("bos_position", "POS1"));
    }

    @Test(expected = BOSException.class)
    public void aSyncFailsToItsCallerWhenTheErpIsDown() throws Exception
    {
        // The replacement is stopped before the call, so the connection failure is expected to
        // reach the caller as a BOSException.
        erp.stop();

        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp("2024-05-01 00:00:00", "2024-05-31 23:59:59");
    }

    @Test
    public void aScheduledPushThatFailsLeavesTheSyncTimeSoTheNextRunSendsTheRows() throws Exception
    {
        // Both rows changed an hour ago and both stored sync times are set two hours back, so the
        // next scheduled runs should pick the rows up.
        DbUtil.execute(ctx, "INSERT INTO T_BD_Person (FID, FNumber, FName_l1, FLastUpdateTime) VALUES ('p9', 'E009', 'Ed', DATEADD(HOUR, -1, GETDATE()));"
                + "INSERT INTO T_ORG_Position (FID, FNumber, FName_l1, FLastUpdateTime) VALUES ('pos7', 'POS7', 'Late', DATEADD(HOUR, -1, GETDATE()));"
                + "DELETE FROM T_HR_SynTimeTable WHERE event_name IN ('SynPerson', 'SynPosition');"
                + "INSERT INTO T_HR_SynTimeTable (event_name, event_timestamp) VALUES ('SynPerson', DATEADD(HOUR, -2, GETDATE())), ('SynPosition', DATEADD(HOUR, -2, GETDATE()))");
        String stored = syncTime("SynPerson");
        erp.stop(); // down after the tokens were had, before the push
        try {
            // The push utility is called directly with a token string, so the failure comes from
            // the push itself as a raw ConnectException, and the stored time must not move.
            SynPersonToErpUtils.gt15_user_add(ctx, "issued-before", null, null, null);
            fail("the ERP is down");
        }
        catch (ConnectException e) {
            assertEquals(stored, syncTime("SynPerson"));
        }
        try {
            SynPositionToErpUtils.gt15_bos_position_add(ctx, "issued-before", null, null);
            fail("the ERP is down");
        }
        catch (ConnectException e) {
            assertEquals(stored, syncTime("SynPosition"));
        }
        // Starts a fresh replacement and rewrites the config for its port, after which the
        // scheduled runs with null times are expected to send both rows.
        startErp();

        SynPersonToErpFacadeFactory.getLocalInstance(ctx).synPersonToErp(null, null, null);
        synPositionToErpFactory.getLocalInstance(ctx).synPositionToErp(null, null);

        assertEquals("Ed", erp.record("bos_user", "E009").getJSONObject("name").getString("en_US"));
        assertEquals("Late", erp.record("bos_position", "POS7").getJSONObject("name").getString("en_US"));
        // Removes both sync times so tests that run later start from the default window again.
        DbUtil.execute(ctx, "DELETE FROM T_HR_SynTimeTable WHERE event_name IN ('SynPerson', 'SynPosition')");
    }

    /**
     * Returns the stored time as its first 19 characters, yyyy-MM-dd HH:mm:ss without fractions,
     * or an empty string when the event has no row.
     */
    private static String syncTime(String event) throws Exception
    {
        IRowSet rows = DbUtil.executeQuery(ctx, "select event_timestamp from T_HR_SynTimeTable where event_name = ?", new Object[] {event});
        return rows.next() ? rows.getTimestamp("event_timestamp").toString().substring(0, 19) : "";
    }
}
