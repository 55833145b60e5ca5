/*
 * Builds and sends a report, one message per recipient, of last month's abnormal attendance. The
 * entry method reads the approved abnormal records of people whose summed attendance value for the
 * previous calendar month exceeds 3, together with each person's department. It collects those
 * department ids and finds the people responsible for them: heads of each department's responsible
 * position, and holders of one workflow role. These are merged into a map from person to
 * department ids, and id-to-name maps for departments and persons are loaded. sendEmail then
 * builds, for each recipient, an HTML body with a summary table and per-person detail tables, and
 * sends it through SendUtils.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.aliyun.odps.utils.StringUtils;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.custom.entity.AbnormaAttendanceDetailInfo;
import com.dornemex.eas.custom.entity.AbnormaAttendanceInfo;
import com.dornemex.eas.custom.entity.AbnormalInfo;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.mobile.MimeTypeEnum;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance state besides the static logger, so each run reloads every lookup from the
 * database.
 */
public class AbnormalFacadeControllerBean extends AbstractAbnormalFacadeControllerBean {
    private static Logger logger = LoggerFactory.getLogger(AbnormalFacadeControllerBean.class);
    /**
     * Runs the whole report in one pass. The order matters: department ids come from the
     * attendance rows and feed the recipient queries, and all name lookups are loaded before mail
     * is built.
     */
    @Override
    public void _abnormalAttendance(Context ctx) throws BOSException {
        // Inner query b sums FAttendanceValue per proposer over the previous calendar month, from
        // its first day to LAST_DAY of it, for status '1' rows, and keeps proposers whose sum is
        // over 3. With values 1, 1 and 2 the sum is 4, so each of that person's records is listed;
        // with 1 and 2 the sum is 3, so none are. The reason is the attendance project name, and
        // the department comes from the person's position row with the latest join date.
        String attendanceSql="/*dialect*/SELECT\r\n" +
                "	temp.attendDate attendDate,\r\n" +
                "	temp.personId personId,\r\n" +
                "	thpc.fpersondep orgId,\r\n" +
                "	temp.abnormalCount abnormalCount,\r\n" +
                "	temp.reason reason \r\n" +
                "FROM\r\n" +
                "	(\r\n" +
                "	SELECT DISTINCT\r\n" +
                "		a.FAttendanceDate attendDate,\r\n" +
                "		a.FProposer personId,\r\n" +
                "		a.FAttendanceValue abnormalCount,\r\n" +
                "		c.fname_l1 reason \r\n" +
                "	FROM\r\n" +
                "		T_HR_ATS_AbnormalAttendance a\r\n" +
                "		LEFT JOIN (\r\n" +
                "		SELECT\r\n" +
                "			FProposer,\r\n" +
                "			SUM ( FAttendanceValue ) AS COUNT \r\n" +
                "		FROM\r\n" +
                "			T_HR_ATS_AbnormalAttendance \r\n" +
                "		WHERE\r\n" +
                "			FAttendanceDate >= date_trunc ( 'month', CURRENT_DATE - INTERVAL '1 month' ) \r\n" +
                "			AND FAttendanceDate <= LAST_DAY (\r\n" +
                "			DATE_TRUNC ( 'month', CURRENT_DATE - INTERVAL '1 month' ))  and FStatus= '1' and FOperationStatus= '1' \r\n" +
                "		GROUP BY\r\n" +
                "			FProposer \r\n" +
                "		HAVING\r\n" +
                "			SUM ( FAttendanceValue ) > 3 \r\n" +
                "		) b ON a.FProposer= b.FProposer\r\n" +
                "		LEFT JOIN T_HR_ATS_AttendanceProject c ON c.fid= a.FattendanceProject \r\n" +
                "	WHERE\r\n" +
                "		a.FStatus= '1' \r\n" +
                "		AND a.FOperationStatus= '1' \r\n" +
                "		AND a.FAttendanceDate >= date_trunc ( 'month', CURRENT_DATE - INTERVAL '1 month' ) \r\n" +
                "		AND a.FAttendanceDate <= LAST_DAY (\r\n" +
                "		DATE_TRUNC ( 'month', CURRENT_DATE - INTERVAL '1 month' )) \r\n" +
                "		AND b.count > 3 \r\n" +
                "	) temp\r\n" +
                "	LEFT JOIN (\r\n" +
                "	SELECT\r\n" +
                "		thpa.fpersonid,\r\n" +
                "		thpa.fpersondep \r\n" +
                "	FROM\r\n" +
                "		T_HR_PersonPosition thpa\r\n" +
                "		INNER JOIN ( SELECT fpersonid fpersonid, MAX ( fjoindate ) maxDate FROM T_HR_PersonPosition GROUP BY fpersonid ) thpb ON thpa.fjoindate= thpb.maxDate \r\n" +
                "	AND thpa.fpersonid= thpb.fpersonid \r\n" +
                "	) thpc ON thpc.fpersonid= temp.personId";
        try {
            logger.info("AbnormalFacadeControllerBean->attendanceSql->{} ",attendanceSql);
            IRowSet kqRowSet = DbUtil.executeQuery(ctx, attendanceSql);
            Set<String> orgIds=new HashSet<>();

            List<AbnormalInfo> dataList=new ArrayList<>();
            while (kqRowSet.next()){
                AbnormalInfo info=new AbnormalInfo();
                String fAdminOrgUnitId = kqRowSet.getString("orgId");
                // Collected in a set, so a department with many records appears once in the IN
                // lists built below.
                orgIds.add(fAdminOrgUnitId);
                info.setAttendDate(kqRowSet.getString("attendDate"));
                info.setPersonId(kqRowSet.getString("personId"));
                info.setOrgId(kqRowSet.getString("orgId"));
                info.setReason(kqRowSet.getString("reason"));
                // The attendance value must come back as an integer string. Otherwise
                // Integer.valueOf throws NumberFormatException, which the SQLException handler
                // below does not catch, so the method exits.
                info.setAbnormalCount(Integer.valueOf(kqRowSet.getString("abnormalCount")));
                dataList.add(info);
            }
            // One quoted id list is shared by the head and role queries, so both look only at
            // departments that have qualifying records.
            String processStr = processStr(orgIds);
            //负责人集合-key为负责人的id，value为该负责人负责的行政组织id（逗号分隔）
            Map<String, String> headMap = getHead(ctx,processStr);
            //PVC人员集合-key为PVC人员的id，value为该人员负责的行政组织id（逗号分隔）
            Map<String, String> pvcMap = getPvc(ctx,processStr);
            //合并上面两个集合-key为人员id，value为该人员负责的组织id集合

            Map<String, Set<String>> sendPersonIds= mergerPerson(headMap, pvcMap);
            //key为组织id，value为组织名称
            Map<String,String> orgMap= initOrg(ctx);
            //key为人员id，value为人员名称
            Map<String,String> personMap= initPerson(ctx);
            // The title and the Month cells both use the previous month as yyyy/MM, read from the
            // clock at the moment of each call.
            sendEmail(ctx,sendPersonIds,dataList,getTitle(getCurrenLastDayDate()),orgMap,personMap);


        } catch (SQLException e) {
            // SQL errors stop the run and are only printed. BOSException from the queries passes
            // through the throws clause instead.
            e.printStackTrace();
        }
    }
    /**
     * Loads every admin org with no filter. Its names fill the Department cells, keyed by the org
     * ids held in the attendance rows.
     */
    private Map<String,String> initOrg(Context ctx) throws BOSException, SQLException {
        String sql="select fid orgId,fname_l1 orgName from T_ORG_ADMIN";
        Map<String,String> orgMap=new HashMap<>();
        IRowSet orgRowSet = DbUtil.executeQuery(ctx, sql);
        while (orgRowSet.next()){
            orgMap.put(orgRowSet.getString("orgId"), orgRowSet.getString("orgName"));
        }
        return orgMap;
    }
    /**
     * Loads every person's id and name. The names become the grouping keys in processDetail and
     * fill the Name cells.
     */
    private Map<String,String> initPerson(Context ctx) throws BOSException, SQLException {
        String sql="select fid pId,fname_l1 pName from T_BD_PERSON ";
        Map<String,String> personMap=new HashMap<>();
        IRowSet personRowSet = DbUtil.executeQuery(ctx, sql);
        while (personRowSet.next()){
            personMap.put(personRowSet.getString("pId"), personRowSet.getString("pName"));
        }
        return personMap;
    }
    /**
     * Maps each responsible person to a comma-joined string of the department ids they head. A
     * person is reached through the department's responsible position and the employee-org
     * relation row with the latest fleffdt for that position.
     */
    private  Map<String, String> getHead(Context ctx, String processStr) throws BOSException, SQLException {
        Map<String, String>resultMap=new HashMap<>();
        StringBuilder sql=new StringBuilder("SELECT\r\n" +
                "	a.fid AS oId,\r\n" +
                "	a.fnumber AS oNumber,\r\n" +
                "	d.fnumber AS pNumber,\r\n" +
                "	d.fid AS pId,\r\n" +
                "	d.fname_L1 AS pNameL1,\r\n" +
                "	d.fname_L2 AS pNameL2 \r\n" +
                "FROM\r\n" +
                "	T_ORG_Admin a\r\n" +
                "	LEFT JOIN T_ORG_POSITION b ON a.FResponPositionID= b.fid\r\n" +
                "	LEFT JOIN (\r\n" +
                "	SELECT\r\n" +
                "		ca.fpositionid,\r\n" +
                "		ca.fpersonid, \r\n" +
                "		ca.fislatestinaday, \r\n" +
                "		ca.fadminorgid, \r\n" +
                "		ca.flastupdatetime \r\n" +
                "	FROM\r\n" +
                "		T_HR_EmpOrgRelation ca\r\n" +
                "		INNER JOIN ( SELECT fpositionid, MAX ( fleffdt ) maxDate FROM T_HR_EmpOrgRelation GROUP BY fpositionid ) cb ON ca.fpositionid= cb.fpositionid \r\n" +
                "		AND ca.fleffdt= cb.maxDate \r\n" +
                "	) c ON c.fpositionid= b.fid\r\n" +
                "	LEFT JOIN T_BD_Person d ON d.fid= c.fpersonid\r\n" +
                "	LEFT JOIN T_HR_BDEmployeeType e ON e.fid= d.femployeetypeid \r\n" +
                "WHERE\r\n" +
                "	a.fid IN ("+processStr+") \r\n" );

                // These WHERE tests on b, c and e drop department rows that have no matching
                // position, relation or employee type, just as inner joins would.
                sql.append( "	AND b.FIsRespPosition= 1 \r\n")
                .append( "	AND e.finservice= 1 \r\n")
                .append( "	AND b.fdeletedstatus= 1 \r\n")
                .append( "	AND c.fislatestinaday=1  \r\n");
        logger.info("AbnormalFacadeControllerBean->getHead->sql{} ",sql);

        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        while (rs.next()) {
            String pId = rs.getString("pId");
            // Blank person ids come from departments with no holder and are skipped.
            if (StringUtils.isBlank(pId)){
                continue;
            }
            // Repeated rows for one person extend the string. For example, heading O1 and then O2
            // gives "O1,O2". A repeated pair is appended twice; the set in mergerPerson removes
            // the duplicate.
            if (StringUtils.isNotBlank(resultMap.get(pId))){
                resultMap.put(rs.getString("pId"),resultMap.get(pId)+","+rs.getString("oId"));
            }else {
                resultMap.put(rs.getString("pId"),rs.getString("oId"));
            }
        }
        return resultMap;
    }


    /**
     * Same shape as getHead, but the people are those assigned the workflow role with fnumber
     * '106' in one of the listed departments. The department comes from the assignment's org.
     */
    private  Map<String, String> getPvc(Context ctx, String processStr) throws BOSException, SQLException {
        Map<String, String>resultMap=new HashMap<>();
        StringBuilder sql=new StringBuilder("SELECT\r\n" +
                "	org.fid oId,\r\n" +
                "	org.fnumber orgNumber,\r\n" +
                "	org.Fname_l1 orgName,\r\n" +
                "	bp.fnumber pNumber,\r\n" +
                "	bp.fid pId,\r\n" +
                "	bp.Fname_l1 pName\r\n" +
                "FROM\r\n" +
                "	T_WFR_WFROLE wf\r\n" +
                "	LEFT JOIN T_WFR_PERSONROLE wp ON wp.froleid= wf.fid\r\n" +
                "	LEFT JOIN T_BD_Person bp ON bp.fid= wp.fpsersonid\r\n" +
                "	LEFT JOIN T_ORG_Admin org ON org.fid= wp.forgid \r\n" +
                "WHERE\r\n" +
                "	wf.fnumber= '106' and org.fid in(")
                .append(processStr).append(")");
        logger.info("AbnormalFacadeControllerBean->getPvc->sql{} ",sql);
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        while (rs.next()) {
            String pId = rs.getString("pId");
            if (StringUtils.isBlank(pId)){
                continue;
            }
            // Builds the comma-joined department string the same way getHead does.
            if (StringUtils.isNotBlank(resultMap.get(pId))){
                resultMap.put(rs.getString("pId"),resultMap.get(pId)+","+rs.getString("oId"));
            }else {
                resultMap.put(rs.getString("pId"),rs.getString("oId"));
            }
        }
        return resultMap;
    }
    /**
     * Unions both maps into person id to department-id set. For example, head {P: "O1,O2"} with
     * role {P: "O2,O3", Q: "O4"} gives {P: {O1,O2,O3}, Q: {O4}}.
     */
    private Map<String,Set< String>> mergerPerson(Map<String, String> headMap, Map<String, String>pvcMap){
        Map<String,Set< String>> map=new HashMap<>();
       for (Map.Entry<String, String> entry:headMap.entrySet()){
           Set< String> set=new HashSet<>();
           String key = entry.getKey();
           String headValues = entry.getValue();
           if (StringUtils.isBlank(headValues)){
               continue;
           }
           for (String str:headValues.split(",")){
               set.add(str);
           }
           map.put(key,set);
       }

        for (Map.Entry<String, String> entry:pvcMap.entrySet()){
            String key = entry.getKey();
            String pvcValues = entry.getValue();
            if (StringUtils.isBlank(pvcValues)){
                continue;
            }
            String[] split = pvcValues.split(",");
            Set<String> set = map.get(key);
            // A person found only by the role query gets a new set. One also found as a head has
            // its existing set extended.
            if (set==null || set.size()==0){
                set= new HashSet<>();
            }
            for (String str:split){
                set.add(str);
            }
            map.put(key,set);
        }
        return map;
    }
    /**
     * Turns {a, b} into 'a','b'. An empty set gives '' (one empty id), so the IN (...) clauses stay valid
     * and match no org.
     */
    private String processStr(Set<String> ids){
        String result="''";
        StringBuilder sb=new StringBuilder();
        for (String s:ids){
            sb.append("'").append(s).append("'").append(",");
        }
        if (sb.length()>0){
            sb.deleteCharAt(sb.lastIndexOf(","));
            result=sb.toString();
        }
        return result;
    }
    /**
     * A recipient whose department set is empty is skipped. Any exception other than a send
     * failure ends the loop, so later recipients get no message.
     */
    private void sendEmail(Context ctx,Map<String,Set< String>>sendPersonIds,
                           List<AbnormalInfo> dataList,String title,Map<String,String> orgMap,Map<String,String> personMap) throws SQLException {
        if (sendPersonIds==null){
            return ;
        }
        try {
            Set<Map.Entry<String, Set<String>>> entrySet = sendPersonIds.entrySet();
            for (Map.Entry<String, Set<String>> entry:entrySet){
                String personId = entry.getKey();
                Set<String> deptIds = entry.getValue();
                if (deptIds==null || deptIds.size()==0){
                    continue;
                }
                StringBuilder totalContent=new StringBuilder("<html><head></head><body>");


                totalContent.append("<span>Dear Sir/Madam,</span><br>\r\n" +
                        "		<span>This is attendance exception report of the last month.</span><br>\r\n" +
                        "		<span>Admin employees who has more than 3 abnormal records per month, it will be recorded in this exception report. It’s suggested to remind your team members to complete the leave application, business trip through Kingdee system by the end of each month to ensure the accuracy of the report.</span><br>\r\n" +
                        "		<span>Should you have any question, please do not hesitate to contact HR "+getHrEmail(ctx)+".</span><br>");

                // The detail tables are gathered apart from the summary so they can follow the
                // closed summary table in the final body.
                StringBuilder detailContent=new StringBuilder();


                totalContent.append("<table border='1' cellspacing='0' style='border:solid 1px #E8F2F9;font-size=8px;;font-size:10px;'>");

                totalContent.append("<tr style='background-color: #428BCA; color:#ffffff'><th>Month月份</th><th>Name姓名</th><th>Department部门</th><th>AbnormalTimes考勤异常次数</th></tr>");
                // For each department: processDetail groups its records by person name, and
                // processInfo sums those groups into one summary row per person.
                for (String deptId:deptIds){
                    Map<String,List<AbnormaAttendanceDetailInfo>> detailMap=processDetail(dataList,deptId,orgMap,personMap);

                    Map<String, AbnormaAttendanceInfo> totalMap=processInfo(detailMap);
                    // The maps are null only for a blank department id, because processDetail then
                    // returns null and processInfo passes null on.
                    if (totalMap==null || detailMap ==null){
                        continue;
                    }

                    if (totalMap!=null && totalMap.size()>0) {
                        Set<Map.Entry<String, AbnormaAttendanceInfo>> totalEntrySet = totalMap.entrySet();
                        for (Map.Entry<String, AbnormaAttendanceInfo> totalEntry : totalEntrySet) {
                            AbnormaAttendanceInfo info = totalEntry.getValue();
                            totalContent.append("<tr>");
                            totalContent.append("<td>" + getCurrenLastDayDate() + "</td>");
                            totalContent.append("<td>" + info.getName() + "</td>");
                            totalContent.append("<td>" + info.getDept() + "</td>");
                            totalContent.append("<td>" + info.getCount() + "</td>");
                            totalContent.append("</tr>");

                        }
                    }
                    if (detailMap!=null && detailMap.size()>0){
                        Set<Map.Entry<String, List<AbnormaAttendanceDetailInfo>>> detailEntrySet = detailMap.entrySet();
                        for (Map.Entry<String, List<AbnormaAttendanceDetailInfo>> detailEntry:detailEntrySet){
                            String personName = detailEntry.getKey();

                            List<AbnormaAttendanceDetailInfo> detailList = detailEntry.getValue();

                            // The heading takes the name and total from the summary map under the
                            // same person-name key, and the department from the group's first
                            // record.
                            detailContent.append("<p style=\"font-size:10px;\">"+totalMap.get(personName).getName()+" of "+detailList.get(0).getDept()+" had "+totalMap.get(personName).getCount()+" abnormal records in "+ getCurrenLastDayDate() +"</p>");
                            detailContent.append("<table border='1' cellspacing='0' style='border:solid 1px #E8F2F9;font-size=8px;;font-size:10px;'>");

                            detailContent.append("<tr style='background-color: #428BCA; color:#ffffff'><th>Name姓名</th><th>Department部门</th><th>AbnormalDate日期 </th><th>AbnoralReason考勤异常原因</th></tr>");
                            if (detailList==null || detailList.size()==0 ){
                                continue;
                            }
                            for (AbnormaAttendanceDetailInfo info:detailList){
                                detailContent.append("<tr>");
                                detailContent.append("<td>" + info.getName() + "</td>");
                                detailContent.append("<td>" + info.getDept() + "</td>");
                                // Keeps the first 10 characters of the attendance date string. A
                                // shorter string throws, and the outer catch ends the loop.
                                detailContent.append("<td>" + info.getDate().substring(0,10) + "</td>");
                                // The reason and that record's attendance value are shown as
                                // reason;value.
                                detailContent.append("<td>" + info.getReason()+";"+info.getAbnormalCount() + "</td>");
                                detailContent.append("</tr>");

                            }

                            detailContent.append("</table>");
                        }

                    }

                }
                totalContent.append("</table>");
                // The body holds the intro, then the summary table for all of the recipient's
                // departments, then every detail table.
                String content=totalContent.append(detailContent).append("</body></html>").toString();
                logger.info("GtiitOrgAdminService->sendHead->content{} ",content);
                try {

                    // Sends the HTML body to this recipient's person id. Any failure is logged and
                    // the loop goes on to the next recipient.
                    SendUtils.msgSend(ctx,title,20,false,content, personId, 2,null,null, MimeTypeEnum.HTML);
                }catch (Exception e){
                    logger.info("AbnormalFacadeControllerBean->SendUtils.msgSend->{} ",e);
                }finally {
                    totalContent=new StringBuilder();
                    detailContent=new StringBuilder();
                }


            }

        }catch (Exception e){
            // Exceptions from the body-building steps land here and are only logged.
            logger.info("AbnormalFacadeControllerBean->sendHead->{} ",e);
        }

    }

    /**
     * Returns person name to that person's records, limited to records whose org id equals deptId.
     * It returns null for a null list or a blank deptId, and an empty map when no record matches.
     */
    private Map<String,List<AbnormaAttendanceDetailInfo>> processDetail(List<AbnormalInfo> dataList, String deptId,
                                                                        Map<String,String> orgMap,Map<String,String> personMap) throws SQLException {
        Map<String,List<AbnormaAttendanceDetailInfo>> map=new HashMap<>();

        if (dataList==null || StringUtils.isBlank(deptId)){
            return null;
        }
        for (AbnormalInfo ab:dataList){
            String orgId = ab.getOrgId();
            if (!deptId.equals(orgId)){
                continue;
            }
            // Grouping is by the looked-up name, not the id. A person id missing from personMap
            // gives a null name, and HashMap accepts null as a key.
            String personName = personMap.get(ab.getPersonId());
            List<AbnormaAttendanceDetailInfo> list = map.get(personName);
            AbnormaAttendanceDetailInfo info=new AbnormaAttendanceDetailInfo();
            if (list==null || list.size()==0){
                list=new ArrayList<>();
            }

            info.setDate(ab.getAttendDate());
            info.setName(personMap.get(ab.getPersonId()));
            info.setDept(orgMap.get(ab.getOrgId()));
            info.setReason(ab.getReason());
            info.setPersonId(ab.getPersonId());
            info.setAbnormalCount(ab.getAbnormalCount());
            list.add(info);
            map.put(personName,list);
        }

        return map;
    }
    /**
     * Sums each group's attendance values into one summary entry. Records of 1, 1 and 2 give a
     * count of 4. A null input gives null, and empty groups are skipped.
     */
    private Map<String, AbnormaAttendanceInfo> processInfo(Map<String,List<AbnormaAttendanceDetailInfo>> detailMap){
        Map<String,AbnormaAttendanceInfo> map=new HashMap<>();
        if (detailMap==null){
            return null;
        }
        Set<Map.Entry<String, List<AbnormaAttendanceDetailInfo>>> entrySet = detailMap.entrySet();
        for (Map.Entry<String, List<AbnormaAttendanceDetailInfo>> entry:entrySet){
            String personName = entry.getKey();
            List<AbnormaAttendanceDetailInfo> detailList = entry.getValue();
            if (detailList==null || detailList.size()==0){
                continue;
            }
            for (AbnormaAttendanceDetailInfo detailInfo:detailList){
                // The first record of a group creates the entry with name, department and month,
                // and later records add to its count.
                AbnormaAttendanceInfo info = map.get(personName);
                if (info!=null){
                    info.setCount(info.getCount()+detailInfo.getAbnormalCount());
                }else {
                    info=new AbnormaAttendanceInfo();
                    info.setName(detailInfo.getName());
                    info.setDept(detailInfo.getDept());
                    info.setMonth(getCurrenLastDayDate());
                    info.setCount(detailInfo.getAbnormalCount());

                }
                map.put(personName,info);

            }

        }
        return map;
    }
    /**
     * Subtracts one month from today and formats it as yyyy/MM. minusMonths may shift the day to
     * the end of a shorter month, but only the year and month are kept.
     */
    private String getCurrenLastDayDate(){
        LocalDate today = LocalDate.now();
        System.out.println("今天的日期是: " + today);
        LocalDate sameDayLastMonth = today.minusMonths(1);
        System.out.println("上个月的第一天是: " + sameDayLastMonth);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM");

        return sameDayLastMonth.format(formatter);
    }
    /**
     * Drops the slash, so yyyy/MM becomes yyyyMM after the fixed prefix.
     */
    private String getTitle(String formattedDate){
        return "Attendance Alert Report – "+ formattedDate.replace("/", "");
    }

    /**
     * Reads the contact text from the T_HR_ATS_OverTimeReason row with fnumber 'GTYJ001'. If
     * several rows match, the last one wins.
     */
    private String getHrEmail(Context ctx) throws BOSException, SQLException {
        String sql="select fname_l1 name from T_HR_ATS_OverTimeReason where fnumber='GTYJ001'";
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        String hrEmial="";
        while (rs.next()) {
            String name = rs.getString("name");
            // A matching row with a blank name falls back to the built-in contact text. With no
            // matching row the result stays an empty string.
            if (StringUtils.isBlank(name)){
                hrEmial="HR Contact(hr.contact@mail.example,00000000)";
            }else {
                hrEmial = name;
            }
        }
        return hrEmial;
    }


}
