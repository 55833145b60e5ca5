/*
 * Checks the passport report export. Each test seeds an in-memory H2 database with persons,
 * credential types, credentials and contact methods, calls allPersonEmail through the local
 * facade, and reads report.xlsx back from the working directory with Apache POI. The first test
 * checks the header and which rows are written. The second runs the export repeatedly on another
 * thread while the main thread keeps reopening the file, and expects every read to find a whole
 * workbook. Both tests use the same file path.
 */
package com.dornemex.eas.custom.facade.passports;

import static org.junit.Assert.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class PassportsFacdeTest
{
    @Test
    public void writesOneRowPerCn01PersonAndContact() throws Exception
    {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close. The
        // name differs from the second test's, so the two tests never share rows.
        Context ctx = Context.open("jdbc:h2:mem:passports;DB_CLOSE_DELAY=-1");
        // p1 and p2 hold a CN01 credential and p3 holds only PP02. p1 has two contact methods, and
        // only one of them has a private email. The expected report is therefore two rows for p1,
        // one for p2 and none for p3.
        DbUtil.execute(ctx, "INSERT INTO T_BD_Person (FID, FName_l1) VALUES ('p1', 'Ann'), ('p2', 'Bo'), ('p3', 'Cy');"
                + "INSERT INTO T_HR_CredentialsType (FID, FNumber) VALUES ('ct1', 'CN01'), ('ct2', 'PP02');"
                + "INSERT INTO T_HR_PersonCredentialsType (FID, FPersonID, FCredentialsTypeID, FCredentialsTypeNO)"
                + " VALUES ('pc1', 'p1', 'ct1', 'ID-1'), ('pc2', 'p2', 'ct1', 'ID-2'), ('pc3', 'p3', 'ct2', 'PP-3');"
                + "INSERT INTO T_HR_PersonContactMethod (FID, FPersonID, FEmail, CFPrivateemail)"
                + " VALUES ('m1', 'p1', 'ann@corp', 'ann@home'), ('m2', 'p1', 'ann2@corp', NULL), ('m3', 'p2', 'bo@corp', NULL), ('m4', 'p3', 'cy@corp', NULL)");
        File report = new File("report.xlsx");
        // Removes any report left by an earlier run, so the read below can only see what this call
        // writes.
        report.delete();

        PassportsFacdeFactory.getLocalInstance(ctx).allPersonEmail();

        List<String> rows = new ArrayList<String>();
        try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(report))) {
            for (Row row : wb.getSheetAt(0)) {
                StringBuilder b = new StringBuilder();
                // Exactly four columns are read, and a missing cell becomes empty text, so a null
                // private email ends the row with "||".
                for (int c = 0; c < 4; c++) {
                    b.append(row.getCell(c) == null ? "" : row.getCell(c).getStringCellValue()).append('|');
                }
                rows.add(b.toString());
            }
        }
        report.delete();
        assertEquals("CredentialsTypeNO|Name|Email|PrivateEmail|", rows.get(0));
        // One header row plus three data rows.
        assertEquals(4, rows.size());
        rows.remove(0);
        // Sorting the data rows makes the check independent of the order in which the export
        // writes them.
        java.util.Collections.sort(rows);
        assertEquals("[ID-1|Ann|ann2@corp||, ID-1|Ann|ann@corp|ann@home|, ID-2|Bo|bo@corp||]", rows.toString());
    }
    @Test
    public void theReportStaysWholeWhileAnotherRunWritesIt() throws Exception
    {
        // A separate database name keeps this test's single person apart from the first test's
        // data.
        final Context ctx = Context.open("jdbc:h2:mem:passports-twice;DB_CLOSE_DELAY=-1");
        // No contact methods are seeded here, yet data row 1 is still expected to carry the
        // credential number.
        DbUtil.execute(ctx, "INSERT INTO T_BD_Person (FID, FName_l1) VALUES ('p1', 'Ann');"
                + "INSERT INTO T_HR_CredentialsType (FID, FNumber) VALUES ('ct1', 'CN01');"
                + "INSERT INTO T_HR_PersonCredentialsType (FID, FPersonID, FCredentialsTypeID, FCredentialsTypeNO) VALUES ('pc1', 'p1', 'ct1', 'ID-1')");
        File report = new File("report.xlsx");
        // This first run makes sure the file exists before the reader loop opens it.
        PassportsFacdeFactory.getLocalInstance(ctx).allPersonEmail();
        // a second user's runs while the first one opens the report
        Thread other = new Thread(() -> {
            for (int i = 0; i < 5; i++) {
                try {
                    PassportsFacdeFactory.getLocalInstance(ctx).allPersonEmail();
                }
                catch (Exception e) {
                    // The checked exception is wrapped because Runnable.run declares none.
                    throw new RuntimeException(e);
                }
            }
        });
        other.start();
        try {
            // The loop runs only while the writer thread is alive. Each pass reopens the file and
            // expects data row 1 to hold the credential, so a truncated or half-written file fails
            // here, either through POI or through the assertion.
            while (other.isAlive()) {
                try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(report))) {
                    assertEquals("ID-1", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
                }
            }
        }
        finally {
            // Joining in finally waits for the writer before deleting the file, so the delete
            // cannot interleave with a write.
            other.join();
            report.delete();
        }
    }
}
