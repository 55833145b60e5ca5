-- People, org, workflow and attendance rows for the message jobs (the README runs them on it; so do the tests).
-- people: Ann (p1), Bo (p2), Cy (p3, no email), Di (p4, HR), Ed (p5, resigned); one user each
INSERT INTO T_HR_BDEmployeeType (FID, FInService) VALUES ('et1', 1), ('et2', 2);
INSERT INTO CT_MP_Fullorpart (FID, FNumber) VALUES ('fp1', 'FULL');
INSERT INTO CT_MP_WorkerCategory (FID, FNumber) VALUES ('wc1', 'GTIIT_GAS');
INSERT INTO T_BD_Person (FID, FNumber, FName_l1, FEmail, CFFtorptID, FEmployeeTypeID) VALUES
  ('p1', 'E001', 'Ann Lee', 'ann@corp.example', 'fp1', 'et1'), ('p2', 'E002', 'Bo Chen', 'bo@corp.example', NULL, 'et1'),
  ('p3', 'E003', 'Cy Wu', NULL, 'fp1', 'et1'), ('p4', 'E004', 'Di Ma', 'di@corp.example', NULL, 'et1'),
  ('p5', 'E005', 'Ed Xu', 'ed@corp.example', NULL, 'et2');
INSERT INTO T_PM_User (FID, FNumber, FName_l1, FPersonID) VALUES
  ('u1', 'ann', 'Ann Lee', 'p1'), ('u2', 'bo', 'Bo Chen', 'p2'), ('u3', 'cy', 'Cy Wu', 'p3'), ('u4', 'di', 'Di Ma', 'p4'), ('u5', 'ed', 'Ed Xu', 'p5');
INSERT INTO T_BAS_ParamItem (FID, FNumber, FValue) VALUES ('pa1', 'shrEnvironmentIP', 'http://localhost:8080/shr'), ('pa2', 'attendThreshold', '1');
-- org: Finance (d1) headed by Di; Ann and Cy are full-time GTIIT_GAS staff in it; Bo works by the hour
INSERT INTO T_ORG_Admin (FID, FNumber, FName_l1, FResponPositionID) VALUES ('d1', 'D01', 'Finance', 'posH');
INSERT INTO T_ORG_Position (FID, FName_l1, FIsRespPosition, FDeletedStatus) VALUES ('posH', 'Head of Finance', 1, 1), ('pos1', 'Accountant', 0, 1), ('pos2', 'Lab assistant', 0, 1);
INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FAdminOrgID, FEffDt, FLEffDt, FAssignType, FIsLatestInADay, CFWorkercategoryID, CFHourlywage) VALUES
  ('eo1', 'p1', 'pos1', 'd1', '2020-01-01', '2199-12-31', 1, 1, 'wc1', 0), ('eo3', 'p3', 'pos1', 'd1', '2020-01-01', '2199-12-31', 1, 1, 'wc1', 0),
  ('eo4', 'p4', 'posH', 'd1', '2020-01-01', '2199-12-31', 1, 1, NULL, 0), ('eo2', 'p2', 'pos2', 'd1', '2020-01-01', '2199-12-31', 1, 1, NULL, 50);
INSERT INTO T_HR_PersonPosition (FID, FPersonID, FPersonDep, FJoinDate) VALUES ('pp1', 'p1', 'd1', '2020-01-01'), ('pp3', 'p3', 'd1', '2020-01-01');
INSERT INTO T_HR_EmpLaborRelationHis (FID, FPersonID, FLaborRelationStateID, FStartDateTime, FEndDateTime) VALUES
  ('lr1', 'p1', 'et1', '2020-01-01', '2199-12-31'), ('lr2', 'p2', 'et1', '2020-01-01', '2199-12-31'),
  ('lr3', 'p3', 'et1', '2020-01-01', '2199-12-31'), ('lr5', 'p5', 'et2', '2020-01-01', '2199-12-31');
-- job grades: Ann L5 and Cy L3 get the OT reminder (Cy has no email), Bo L12 does not
INSERT INTO T_HR_JobGrade (FID, FName_l2) VALUES ('jg5', 'L5'), ('jg3', 'L3'), ('jg12', 'L12');
INSERT INTO T_HR_EmpPostExperienceHis (FID, FPersonID, FLEffDt) VALUES ('pe1', 'p1', '2199-12-31'), ('pe2', 'p2', '2199-12-31'), ('pe3', 'p3', '2199-12-31');
INSERT INTO T_HR_EmpPostRank (FID, FPersonID, FJobGradeID, FIsLatest) VALUES ('pr1', 'p1', 'jg5', 1), ('pr2', 'p2', 'jg12', 1), ('pr3', 'p3', 'jg3', 1);
INSERT INTO T_HR_ATS_OverTimeReason (FID, FNumber, FName_l1) VALUES ('or1', 'zbjbsj001', '10'), ('or2', 'GTYJ001', 'HR Desk (hr@corp.example)');
INSERT INTO T_HR_SHRRsvItem0 (FID, FNumber, FName_l1) VALUES ('ri1', '1004', '8th'), ('ri2', '1002', '5th');
-- workflow roles: 101 and 107 Di, 106 Bo for Finance, 22 Bo
INSERT INTO T_WFR_WFRole (FID, FNumber) VALUES ('r101', '101'), ('r106', '106'), ('r107', '107'), ('r22', '22');
INSERT INTO T_WFR_PersonRole (FID, FRoleID, FPSersonID, FOrgID) VALUES ('wr1', 'r101', 'p4', NULL), ('wr2', 'r106', 'p2', 'd1'), ('wr3', 'r107', 'p4', NULL), ('wr4', 'r22', 'p2', NULL);
-- abnormal attendance: yesterday Ann and Cy late; last month Ann 4 records, Cy 1
INSERT INTO T_HR_ATS_AttendanceProject (FID, FName_l1) VALUES ('ap1', 'Late'), ('ap2', 'Early leave'), ('ap3', 'Absent'), ('ap4', 'Missing punch');
INSERT INTO T_HR_ATS_AbnormalAttendance (FID, FProposer, FAttendanceDate, FAttendanceValue, FAttendanceProject, FStatus, FOperationStatus) VALUES
  ('aa1', 'p1', DATEADD(day, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1), ('aa2', 'p3', DATEADD(day, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1),
  ('aa3', 'p1', DATEADD(month, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1), ('aa4', 'p1', DATEADD(month, -1, CAST(GETDATE() AS DATE)), 1, 'ap2', 1, 1),
  ('aa5', 'p1', DATEADD(month, -1, CAST(GETDATE() AS DATE)), 1, 'ap3', 1, 1), ('aa6', 'p1', DATEADD(month, -1, CAST(GETDATE() AS DATE)), 1, 'ap4', 1, 1),
  ('aa7', 'p3', DATEADD(month, -1, CAST(GETDATE() AS DATE)), 1, 'ap1', 1, 1);
-- pending bills and their assignments: Bo's probation (Ann approves, Di sent it), Bo's hours (Ann), Bo's overtime (Di);
-- Ann has had a leave request pending for 5 days; Ed (resigned) still has one
INSERT INTO T_HR_EmpHireBizBill (FID, FBillState) VALUES ('hb1', 2);
INSERT INTO T_HR_EmpHireBizBillEntry (FID, FBillID, FPersonID, FBizDate) VALUES ('hbe1', 'hb1', 'p2', DATEADD(day, 3, GETDATE()));
INSERT INTO T_HR_SBatchSubmitShemeBill (FID, FBillState) VALUES ('sb1', 1);
INSERT INTO T_HR_SchemeBillEntry (FID, FBillID, FPersonID) VALUES ('sbe1', 'sb1', 'p2');
INSERT INTO T_HR_ATS_OverTimeBill (FID, FProposer, FApplyDate, FBillState) VALUES ('ot1', 'p2', GETDATE(), 1);
INSERT INTO T_WFR_Assign (FAssignID, FPersonUserID, FBizObjID, FPersonEmpID, FPersonEmpName_l1, FLastStateTime) VALUES
  ('as1', 'u1', 'hb1', 'p1', 'Ann Lee', NULL), ('as2', 'u1', 'sb1', 'p1', 'Ann Lee', NULL),
  ('as3', 'u4', 'ot1', 'p4', 'Di Ma', NULL), ('as4', 'u1', 'lv1', 'p1', 'Ann Lee', DATEADD(day, -5, GETDATE())),
  ('as5', 'u5', 'lv2', 'p5', 'Ed Xu', GETDATE());
INSERT INTO T_BAS_AssignRead (FID, FAssignID, FSenderID, FBosType) VALUES
  ('ar1', 'as1', 'u4', 'B65CCEF1'), ('ar2', 'as2', 'u2', 'B11DBA5C'), ('ar3', 'as3', 'u2', 'C46A580E'), ('ar4', 'as4', 'u3', '80EF7DED');
-- compensation rules: the default one, a disabled one, one still executing
INSERT INTO T_HR_SCmpIntelRule (FID, FNumber, FName_l2, FState, FExcuteState) VALUES
  ('cr1', 'GTIIT001', 'Monthly matching', 1, NULL), ('cr2', 'OFF01', 'Old matching', 2, NULL), ('cr3', 'BUSY01', 'Busy matching', 1, 1);
-- a process instance the workflow engine stops
INSERT INTO T_WFR_ProcInst (FProcInstID, FProcDefID, FProcDefName, FProcDefType, FCode, FTopic, FInitiatorID, FInitiatorName) VALUES
  ('pi1', 'pd1', 'Leave request', 'NORMAL', 'WF-0001', 'Leave request of Ann Lee', 'u1', 'Ann Lee');
