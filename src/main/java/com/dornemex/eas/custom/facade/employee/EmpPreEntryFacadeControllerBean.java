/*
 * Turns approved pre-entry records into audited enrollment bills. The entry method works out the
 * base date and builds a query over the pre-entry tables, with optional employee and organization
 * filters. It hands the rows to a loop that builds one bill with one entry per row, submits it,
 * and flags the source record as converted. A failure in one row is caught, logged and collected,
 * so the remaining rows still run. After the loop, the collected text is sent as a message to the
 * users who hold a fixed workflow role. The selection query filters on the converted flag written
 * after each submit, so a record whose submit or status update failed stays eligible for the next
 * run.
 */
package com.dornemex.eas.custom.facade.employee;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.PositionFactory;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.Genders;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.SendUtils;
import com.dornemex.eas.hr.affair.EmpEnrollBizBillEntryCollection;
import com.dornemex.eas.hr.affair.EmpEnrollBizBillEntryInfo;
import com.dornemex.eas.hr.affair.EmpEnrollBizBillFactory;
import com.dornemex.eas.hr.affair.EmpEnrollBizBillInfo;
import com.dornemex.eas.hr.affair.SourceBillTypeEnum;
import com.dornemex.eas.hr.base.AffairActionReasonCollection;
import com.dornemex.eas.hr.base.AffairActionReasonFactory;
import com.dornemex.eas.hr.base.ApproveTypeEnum;
import com.dornemex.eas.hr.base.EmployeeTypeCollection;
import com.dornemex.eas.hr.base.EmployeeTypeFactory;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.hr.base.HRBizDefineCollection;
import com.dornemex.eas.hr.base.HRBizDefineFactory;
import com.dornemex.eas.hr.base.VariationReasonCollection;
import com.dornemex.eas.hr.base.VariationReasonFactory;
import com.dornemex.eas.hr.emp.CountryRegionCollection;
import com.dornemex.eas.hr.emp.CountryRegionFactory;
import com.dornemex.eas.hr.emp.CredentialsTypeFactory;
import com.dornemex.eas.hr.org.JobGradeFactory;
import com.dornemex.eas.hr.org.JobGradeInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Server-side controller behind IEmpPreEntryFacade; it keeps no per-call state in fields, and each
 * call works only through the Context passed in.
 */
public class EmpPreEntryFacadeControllerBean extends AbstractEmpPreEntryFacadeControllerBean {
    private static final long serialVersionUID = -4572246200432035893L;
    /**
     * Progress, the generated SQL and failures are all written at error level, so they appear even
     * when lower log levels are switched off.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.employee.EmpPreEntryFacadeControllerBean");
    /**
     * Entry point for the conversion. A blank empNumber or orgNumber adds no filter, so all
     * eligible records up to the base date are processed. A SQLException from reading the result
     * set is printed and not rethrown, so the caller cannot tell it apart from success.
     */
    @Override
    protected void _createEmpEnrollBizBill(Context ctx, String baseDate, String empNumber, String orgNumber) throws BOSException {
        // 日期为空时，取昨天
        baseDate=getYesterday(baseDate);
        logger.error("基准日期"+baseDate);
        StringBuffer preEntrySql=new StringBuffer();
        
        preEntrySql.append(" select a.FCreatorID,a.Fid,a.FPositionID,CFLocalName_l2,CFSurname_l2,CFMiddleNames_l2,CFGivenName_l2,CFUserName_l2,a.FName_l2,a.FName_l1,a.FName_l3,CFEmpNumber,");
        preEntrySql.append(" FGender,FBirthday,FGlobalRoaming,FNCell,FEmail,CFWorkemail,FIDCardNO,CFDocumenttypeID,FPassportNO,");
        preEntrySql.append(" FPreEnterDate,CFTryMonth,CFTrialStartDate,CFTransferDate,CFEmpTypeID,CFPersontypeID,CFWcategoryID,");
        preEntrySql.append(" CFFtorptID,CFLmanagerID,CFAdmintitle,CFAcademictitleID,CFJobsID,CFWaitcontract,CFLegalemployer,");
        preEntrySql.append(" CFExpatriate,CFResident,CFPaycurrency,CFHwage,CFFsmentitlement,CFFsentitlement,CFFaentitlement,a.CFJobGradeID,a.CFRmethodID,a.CFCountryRegionID ");
        preEntrySql.append(" from T_HR_PreEntry as a ");
        preEntrySql.append(" left join T_HR_PreEntryPerson as b on a.FTALENTID  = b.fid	");
        // 自动转入标识为是,且入职日期小于等于基准日期
        preEntrySql.append(" where fbillState = 3 and CFAutoConversion = 'Yes' and FIsGenerateEntryBill = 0 and FPREENTERDATE <= '" + StringUtils.replace(baseDate, "'", "''") + "'");
        
        if (StringUtils.isNotBlank(empNumber))
            preEntrySql.append(" and a.CFEmpNumber = '" + StringUtils.replace(empNumber, "'", "''") + "' ");
        if (StringUtils.isNotBlank(orgNumber))
            preEntrySql.append(" and a.FAdminOrgID = (select fid from t_org_admin where fnumber = '" + StringUtils.replace(orgNumber, "'", "''") + "') ");
        
        logger.error("预入职sql："+preEntrySql);
        // 查询预入职申请中已审批，自动转入标识为是，且未生成入职单的审批单
        IRowSet rs = DbUtil.executeQuery(ctx, preEntrySql.toString());
        try {
            // The row loop runs only when the query returned rows, so an empty result sends no
            // bills and no notification.
            if (rs.size() > 0) {           
                createEmpEnrollBizBillInfo(ctx, rs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns baseDate unchanged when it is non-empty, without checking its format. A null or
     * empty value becomes the previous calendar day in the server's default time zone, formatted
     * yyyy-MM-dd; Calendar.add rolls back across month and year boundaries, so the first of a
     * month yields the last day of the month before.
     */
    private String getYesterday(String baseDate) {
        if(StringUtils.isEmpty(baseDate)) {
            Calendar   calendar   =   Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH,-1);
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            baseDate=simpleDateFormat.format(calendar.getTime());
        }
        return baseDate;
    }

    /**
     * Consumes the result set from its current position to the end. Each row is handled inside its
     * own try, so an exception from any lookup, submit or update only skips that row and adds a
     * line to the failure text. The notification step runs only after every row has been tried.
     */
    private void createEmpEnrollBizBillInfo(Context ctx, IRowSet rs) throws SQLException {
        //收集失败信息
        StringBuffer strBuffer=new StringBuffer();
        while (rs.next()) {
            try {
                logger.error("生成入职单："+rs.getString("CFEmpNumber"));
                                
                // Each row gets its own header and exactly one entry; the header is marked
                // single-entry below to match.
                EmpEnrollBizBillInfo empbizInfo = new EmpEnrollBizBillInfo();
                EmpEnrollBizBillEntryInfo empbizEntryInfo = new EmpEnrollBizBillEntryInfo();
                //固定信息中的设值
                //创建人
                UserInfo user = UserFactory.getLocalInstance(ctx).getUserInfo(new ObjectUuidPK(rs.getString("FCreatorID")));
                logger.error("创建用户："+user.toString());
                empbizInfo.setApplier(user.getPerson());
                empbizInfo.setApplyDate(new Date());//申请日期 
                //行政组织  
                PositionInfo positionInfo = PositionFactory.getLocalInstance(ctx).getPositionInfo(new ObjectUuidPK(rs.getString("FPositionID")));
                AdminOrgUnitInfo adminInfo = positionInfo.getAdminOrgUnit();
                empbizInfo.setAdminOrg(adminInfo); 
                //人力资源组织   
                empbizInfo.setHrOrgUnit(ContextUtil.getCurrentHRUnit(ctx));
                empbizInfo.setBillState(HRBillStateEnum.AUDITED);
                empbizInfo.setApproveType(ApproveTypeEnum.DIRECT);
                //业务日期 
                empbizInfo.setBizDate(new Date());
                empbizInfo.setAuditor(user);
                empbizInfo.setIsMultiEntry(false);
                empbizInfo.setInnerState(0);
                empbizInfo.setIsMulti(false);
                empbizInfo.setUseDefault(true);
                // Fields without typed setters are stored by property name through put; these keys
                // must match the entry's property names, or the values are not saved.
                empbizEntryInfo.put("localname",rs.getString("CFLocalName_l2"));
                empbizEntryInfo.put("surname",rs.getString("CFSurname_l2"));             
                empbizEntryInfo.put("middleNames",rs.getString("CFMiddleNames_l2")); 
                empbizEntryInfo.put("givenName",rs.getString("CFGivenName_l2"));
                empbizEntryInfo.put("userName",rs.getString("CFUserName_l2"));
                empbizEntryInfo.setEmpName(rs.getString("FName_l2"));
                // The name is set per locale from the three localized name columns; the plain call
                // above fills the default-locale name from the l2 column.
                empbizEntryInfo.setEmpName(rs.getString("FName_l1"), LocaleUtils.locale_l1);//姓名
                empbizEntryInfo.setEmpName(rs.getString("FName_l2"), LocaleUtils.locale_l2);//姓名
                empbizEntryInfo.setEmpName(rs.getString("FName_l3"), LocaleUtils.locale_l3);//姓名
                logger.error("英文名："+empbizEntryInfo.getEmpName(Locale.ENGLISH)+",中文名："
                        +empbizEntryInfo.getEmpName(Locale.SIMPLIFIED_CHINESE)+",名称："+empbizEntryInfo.getEmpName());
                empbizEntryInfo.setEmpNumber(rs.getString("CFEmpNumber"));//员工编号
                empbizEntryInfo.setGender(Genders.getEnum(rs.getInt("FGender")));//性别
                empbizEntryInfo.setBirthday(rs.getDate("FBirthday"));//出生日期
                empbizEntryInfo.setGlobalRoaming(rs.getString("FGlobalRoaming"));//国际区号
                empbizEntryInfo.setNCell(rs.getString("FNCell"));//手机
                // The work email fills the standard email field, and the personal email goes into
                // the separate pemail property.
                empbizEntryInfo.setEmail(rs.getString("CFWorkemail"));//工作邮箱
                    empbizEntryInfo.put("pemail", rs.getString("FEmail"));//个人邮箱
                    System.out.println("工作邮箱==="+empbizEntryInfo.getEmail());
                    
                empbizEntryInfo.put("IDCardNo",rs.getString("FIDCardNO"));
                // The credentials type is looked up only when an id is present; otherwise it stays
                // unset.
                if (StringUtils.isNotBlank(rs.getString("CFDocumenttypeID")))
                    empbizEntryInfo.setCredentialsType(CredentialsTypeFactory.getLocalInstance(ctx).
                            getCredentialsTypeInfo(new ObjectUuidPK(rs.getString("CFDocumenttypeID"))));
                empbizEntryInfo.put("passPortNo",rs.getString("FPassportNO"));
                //员工信息
                empbizEntryInfo.setPosition(positionInfo);//任职岗位
                // The job is copied only when the position has a job with an id, so positions
                // without a job leave it empty.
                if(positionInfo.getJob()!=null&&positionInfo.getJob().getId()!=null){
                    logger.error("岗位职务："+positionInfo.getJob().getName());
                    empbizEntryInfo.setJob(positionInfo.getJob());//岗位职务
                }
                empbizEntryInfo.setAdminOrg(positionInfo.getAdminOrgUnit());//行政组织
                //异动信息
                empbizEntryInfo.setBizDate(rs.getDate("FPreEnterDate"));//生效日期
                empbizEntryInfo.setProbation(rs.getInt("CFTryMonth"));//试用期月数
                empbizEntryInfo.put("trialStartDate",rs.getDate("CFTrialStartDate"));//试用期开始日期
                empbizEntryInfo.setPlanFormalDate(rs.getDate("CFTransferDate"));// 计划转正日期
                if (StringUtils.isNotBlank(rs.getString("CFEmpTypeID")))
                    empbizEntryInfo.setEmpType(EmployeeTypeFactory.getLocalInstance(ctx).
                            getEmployeeTypeInfo(new ObjectUuidPK(rs.getString("CFEmpTypeID"))));//员工类型
                else {
                    // 未指定员工类型时，按是否有试用期取默认类型
                    String paramStr = null;
                    // Chooses the default employee type by probation: for example, 3 trial months
                    // selects number '002', while 0 selects '001'. The first match is used, and if
                    // the lookup finds nothing, the exception is handled by the row's catch block.
                    if (empbizEntryInfo.getProbation() > 0) {
                        paramStr = "where number = '002'";
                    } else {
                        paramStr = "where number = '001'";
                    }
                    EmployeeTypeCollection employeeType = EmployeeTypeFactory.getLocalInstance(ctx).getEmployeeTypeCollection(paramStr);
                    empbizEntryInfo.setEmpType(employeeType.get(0));
                }
                empbizEntryInfo.put("persontype",rs.getString("CFPersontypeID"));
                empbizEntryInfo.put("wcategory",rs.getString("CFWcategoryID"));
                empbizEntryInfo.put("ftorpt",rs.getString("CFFtorptID"));
                empbizEntryInfo.put("lmanager",rs.getString("CFLmanagerID"));
                empbizEntryInfo.put("admintitle",rs.getString("CFAdmintitle"));
                empbizEntryInfo.put("academictitle",rs.getString("CFAcademictitleID"));
                empbizEntryInfo.put("jobs",rs.getString("CFJobsID"));
                empbizEntryInfo.put("waitcontract",rs.getString("CFWaitcontract"));
                empbizEntryInfo.put("legalemployer",rs.getString("CFLegalemployer"));
                empbizEntryInfo.put("Expatriate",rs.getString("CFExpatriate"));
                empbizEntryInfo.put("resident",rs.getString("CFResident"));
                empbizEntryInfo.put("paycurrency",rs.getString("CFPaycurrency"));
                empbizEntryInfo.put("hwage",rs.getString("CFHwage"));
                empbizEntryInfo.put("fsmentitlement",rs.getString("CFFsmentitlement"));
                empbizEntryInfo.put("fsentitlement",rs.getString("CFFsentitlement"));
                empbizEntryInfo.put("faentitlement",rs.getString("CFFaentitlement"));
                // The job grade is loaded as an object, while the other reference columns above
                // are stored as raw id strings.
                if(StringUtils.isNotBlank(rs.getString("CFJobGradeID"))) {
                    JobGradeInfo jobGradeInfo=JobGradeFactory.getLocalInstance(ctx).
                            getJobGradeInfo(new ObjectUuidPK(rs.getString("CFJobGradeID")));
                    empbizEntryInfo.put("jobGrade",jobGradeInfo);
                    
                }
                empbizEntryInfo.put("rmethod",rs.getString("CFRmethodID"));
                empbizEntryInfo.setEnrollAgain(false);//是否重新入职
                
                
                // The business type, action reason and variation reason are fixed by number and
                // queried again for every row; each takes the first match.
                HRBizDefineCollection hbdc=HRBizDefineFactory.getLocalInstance(ctx).getHRBizDefineCollection(" where number = 'SHR01'");
                empbizEntryInfo.setHrBizDefine(hbdc.get(0));//业务类型 
                AffairActionReasonCollection affairActionReasonCollection=AffairActionReasonFactory.getLocalInstance(ctx).getAffairActionReasonCollection(" where number = '0101'");
                empbizEntryInfo.setAffairActionReason(affairActionReasonCollection.get(0));//事务动作原因  
                VariationReasonCollection vrcs=VariationReasonFactory.getLocalInstance(ctx).getVariationReasonCollection(" where number = 'RZ05'");
                empbizEntryInfo.setVariationReason(vrcs.get(0));//异动原因 
                //记录所属预入职单id
                empbizEntryInfo.put("PreEntryId", rs.getString("Fid"));
                empbizEntryInfo.setSourceBillType(SourceBillTypeEnum.PREENTRY);//预入职单            
                
                // The country or region is optional; a missing id or an empty lookup result leaves
                // it unset without failing the row.
                if(StringUtils.isNotBlank(rs.getString("CFCountryRegionID"))){
                    CountryRegionCollection countryRegionCollection=CountryRegionFactory.getLocalInstance(ctx).getCountryRegionCollection("where id = '"+rs.getString("CFCountryRegionID")+"'");
                    if(countryRegionCollection!=null&&countryRegionCollection.size()>0) {
                            empbizEntryInfo.setCountryRegion(countryRegionCollection.get(0));//国家/地区
                    }
                }
                
                empbizInfo.getEntrys().add(empbizEntryInfo);
                logger.error("单据信息："+empbizInfo.toString());
                /**
                 * create submit 
                 */
                // submitEffect saves and applies the bill in one call; it is reloaded to read the
                // generated entry id.
                IObjectPK bosid = EmpEnrollBizBillFactory.getLocalInstance(ctx).submitEffect(empbizInfo);
                // Reloads the saved bill because the entry id needed for the back-reference exists
                // only after submitEffect.
                EmpEnrollBizBillInfo empEnrollBizBillInfo = EmpEnrollBizBillFactory.getLocalInstance(ctx).getEmpEnrollBizBillInfo(bosid);
                EmpEnrollBizBillEntryCollection entrys = empEnrollBizBillInfo.getEntrys();
                // Stays an empty string if the reloaded bill has no entries, and that empty value
                // is then written to FPersonBillId.
                String personBillId = "";//转入职信息单据ID
                if(entrys.size()>0) {//只会生成一张单据
                    personBillId = entrys.get(0).getId().toString();
                }
                logger.error("生成入职单成功："+bosid);
                if (!StringUtils.isEmpty(bosid + "")) {
                    //标记预入职单已转入员工池
                    StringBuffer upsql = new StringBuffer();
                    // Setting FIsGenerateEntryBill to 1 removes the record from the selection
                    // filter, which requires 0. Because this runs only after submitEffect
                    // returned, a failed submit leaves the record to be retried.
                    upsql.append(" update T_HR_PreEntry set FCheckInState = '3',FIsGenerateEntryBill = '1',FPersonBillId = '"+
                            personBillId+"' where FID = '" + rs.getString("Fid")+"'");
                    logger.error("更新预入职单状态："+upsql);
                    DbUtil.execute(ctx, upsql.toString());
                    
                }

            } catch (Exception e) {
                e.printStackTrace();
                logger.error(rs.getString("CFEmpNumber")+"生成入职单失败："+e.getMessage());
                // Each failed row adds one CRLF-terminated line with its name and number, which
                // becomes the notification body.
                strBuffer.append("Automatic onboarding of employee "+rs.getString("FName_l2")+"("
                +rs.getString("CFEmpNumber")+") failed. "+e.getMessage()+"\r\n");
            }
        }
        // The notification is built only when at least one row failed.
        if(strBuffer.length()>0) {
            
            try {
                strBuffer.append("Please check the data, or contact the system administrator with itsupport@helpdesk.example.");
                //发送通知 
                Set<String> userIdSet = new HashSet<String>();
                StringBuilder userSql=new StringBuilder();
                // Finds the users of the persons assigned to workflow role number '105'. The set
                // removes duplicate user ids produced by the joins, and rows without a linked user
                // are excluded.
                userSql.append("select c.fid from T_WFR_WFROLE a ");
                userSql.append("left join T_WFR_PERSONROLE b on a.fid=b.froleid ");
                userSql.append("left join T_PM_USER c on b.FPSERSONID = c.FPERSONID ");
                userSql.append("where a.FNUMBER in ('105') and c.fid is not null");
                logger.error("获取工作流角色对应用户SQL："+userSql.toString());
                IRowSet rowSet = DbUtil.executeQuery(ctx, userSql.toString());
                // A read error is printed, and the ids collected up to that point are still used.
                try {
                    while (rowSet.next()) {
                        userIdSet.add(rowSet.getString("fid"));
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                logger.error("用户ID集合："+userIdSet.toString());
                // When no user holds the role, nothing is sent and the failures remain only in the
                // log.
                if(userIdSet.size()==0) {
                    return;
                }
                List<String> list = userIdSet.stream().collect(Collectors.toList());
                SendUtils.msgGroupSend(ctx,"Notification of automatic onboarding failure",
                        20,false,strBuffer.toString(),list,
                        2,null);
            } catch (EASBizException e) {
                e.printStackTrace();
            } catch (BOSException e) {
                e.printStackTrace();
            }
        }
    }
}
