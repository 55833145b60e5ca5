-- The HR bill hooks' seed: leave params and the annual-leave policy, persons (E001 full time with a concurrent post,
-- E002 part time paid by the hour, E003 with a concurrent post, M001 a line manager, E005 enrolled from a pre-entry),
-- their org and pay relations, salary rows, bills (ids eb1, fb1, rb1; resignation on 30 June this year) and pre-entries.
INSERT INTO CT_BD_Param (FID, FNumber, FValue) VALUES ('pa1', 'param_001', 'month'), ('pa2', 'param_002', ''), ('pa3', 'param_003', '0.5'),
    ('pa4', 'param_004', '01-01'), ('pa5', 'param_005', '12-31'), ('pa6', 'param_006', '10'), ('pa7', 'param_007', '5'),
    ('pa8', 'param_008', 'month'), ('pa9', 'param_009', ''), ('pa10', 'param_010', '0.5'), ('pa11', 'param_011', '');
INSERT INTO T_HR_ATS_HolidayType (FID, FNumber) VALUES ('htA', 'JQLX000001Y'), ('htB', '');
INSERT INTO T_HR_ATS_HolidayPolicySet (FID, FNumber) VALUES ('set1', 'ZD01');
INSERT INTO T_HR_ATS_HolidayPolicy (FID, FHolidayPolicySetID, FHolidayTypeID) VALUES ('polA', 'set1', 'htA'), ('polB', 'set1', 'htB');
INSERT INTO CT_MP_Fullorpart (FID, FNumber) VALUES ('ft', 'FULL'), ('pt', 'PART');
INSERT INTO CT_MP_WorkerCategory (FID, FNumber, FName_l2) VALUES ('wcG', 'GTIIT_GAS', 'General Administrative Staff');
INSERT INTO T_BD_Person (FID, FNumber, FName_l1, FEmail, FHireDate, FLEffDt, CFFtorptID, CFFAE, CFJobEndTime) VALUES
    ('p1', 'E001', 'Ann Lee', 'ann@corp.example', '2019-03-15', '2199-12-31', 'ft', 0, NULL),
    ('p2', 'E002', 'Bo Chen', 'bo@corp.example', '2023-09-01', '2199-12-31', 'pt', 0, CAST((YEAR(CURRENT_DATE) + 1) || '-08-31' AS DATE)),
    ('p3', 'E003', 'Cy Wu', 'cy@corp.example', '2020-01-06', '2199-12-31', 'ft', 0, NULL),
    ('m1', 'M001', 'Mo Lin', 'mo@corp.example', '2010-01-04', '2199-12-31', 'ft', 0, NULL),
    ('p5', 'E005', 'Eve Ho', NULL, NULL, '2199-12-31', 'ft', 0, NULL);
INSERT INTO T_PM_User (FID, FNumber, FPersonID) VALUES ('u1', 'ann', 'p1'), ('u2', 'bo', 'p2');
INSERT INTO T_HR_PersonContactMethod (FID, FPersonID, FEmail) VALUES ('c1', 'p1', 'ann@corp.example'), ('c5', 'p5', NULL);
INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FEffDt, FLEffDt, FAssignType, FIsLatestInADay, CFWorkercategoryID, CFHourlywage,
    CFLineManagerNameI) VALUES ('r1', 'p1', 'pos1', '2019-03-15', '2199-12-31', 1, 1, 'wcG', NULL, NULL),
    ('r2', 'p2', 'pos2', '2023-09-01', '2199-12-31', 1, 1, 'wcG', 50, NULL), ('r3', 'p1', 'pos3', '2024-01-01', '2199-12-31', 2, 1, NULL, NULL, 'm1'),
    ('r4', 'p3', 'pos3', '2024-02-01', '2199-12-31', 2, 1, NULL, 40, NULL);
INSERT INTO T_HR_SCmpEmpORelation (FID, FEmpOrgRelationID, FLeffectDate) VALUES ('cr3', 'r3', '2199-12-31'), ('cr4', 'r4', '2199-12-31');
INSERT INTO T_HR_PluralityAddBizBill (FID, FBillState) VALUES ('ab1', 3), ('ab2', 3);
INSERT INTO T_HR_PluralityAddBizBillEntry (FID, FBillID, FPersonID, FBizDate, FPositionID, FEndDate, CFPthwage, CFPtlmanagerID) VALUES
    ('ae1', 'ab1', 'p1', '2024-01-01', 'pos3', '2199-12-31', NULL, 'm1'), ('ae2', 'ab2', 'p3', '2024-02-01', 'pos3', '2199-12-31', 40, NULL);
INSERT INTO T_HR_ATS_AtsHolidayFile (FID, FProposerID, FHolidayPolicySetID, FAttendFileState) VALUES ('f1', 'p1', 'set1', 1);
INSERT INTO T_HR_SFixAdjustSalary (FID, FPersonID, FLeffectDay) VALUES ('s1', 'p1', '2199-12-31'), ('s2', 'p2', '2199-12-31'), ('s3', 'p3', '2199-12-31');
INSERT INTO T_HR_EmpEnrollBizBill (FID, FBillState) VALUES ('eb1', 1);
INSERT INTO T_HR_EmpEnrollBizBillEntry (FID, FBillID, FEmpNumber, CFPEmail, CFGtiitEmail) VALUES ('ee1', 'eb1', 'E001', 'ann@home.example', 'Y');
INSERT INTO T_HR_FluctuationBizBill (FID, FBillState) VALUES ('fb1', 1);
INSERT INTO T_HR_FluctuationBizBillEntry (FID, FBillID, FPersonID, FBizDate) VALUES ('fe1', 'fb1', 'p1', '2024-01-01');
INSERT INTO T_HR_ResignBizBill (FID, FBillState) VALUES ('rb1', 1);
INSERT INTO T_HR_ResignBizBillEntry (FID, FBillID, FPersonID, FBizDate, FEnterDate, CFWcategoryID) VALUES
    ('re1', 'rb1', 'p1', CAST(YEAR(CURRENT_DATE) || '-06-30' AS DATE), '2019-03-15', 'wcG'),
    ('re2', 'rb1', 'p2', CAST(YEAR(CURRENT_DATE) || '-06-30' AS DATE), '2023-09-01', 'wcG');
-- pre-entries: pe1 converts, pe2 names a position that does not exist, pe3 is not marked for automatic conversion
INSERT INTO T_ORG_Admin (FID, FNumber, FName_l2) VALUES ('o1', 'O1', 'Finance');
INSERT INTO T_ORG_Position (FID, FNumber, FName_l2, FAdminOrgUnitID) VALUES ('pos1', 'P1', 'Accountant', 'o1');
INSERT INTO T_HR_BDEmployeeType (FID, FNumber, FInService) VALUES ('et1', '001', 1), ('et2', '002', 1);
INSERT INTO T_HR_HRBizDefine (FID, FNumber) VALUES ('bd1', 'SHR01');
INSERT INTO T_HR_AffairActionReason (FID, FNumber) VALUES ('ar1', '0101');
INSERT INTO T_HR_VariationReason (FID, FNumber) VALUES ('vr1', 'RZ05');
INSERT INTO T_HR_PreEntry (FID, FCreatorID, FPositionID, FAdminOrgID, FName_l2, FGender, FEmail, FPreEnterDate, FBillState, CFEmpNumber, CFWorkemail,
    CFTryMonth, CFFtorptID, CFAutoConversion) VALUES ('pe1', 'u1', 'pos1', 'o1', 'Eve Ho', 2, 'eve@home.example', '2025-03-01', 3, 'E005', 'eve@corp.example', 3, 'ft', 'Yes'),
    ('pe2', 'u1', 'posX', 'o1', 'Fay Yu', 2, 'fay@home.example', '2025-03-01', 3, 'E006', NULL, 0, 'ft', 'Yes'),
    ('pe3', 'u1', 'pos1', 'o1', 'Gus Ng', 1, 'gus@home.example', '2025-03-01', 3, 'E007', NULL, 0, 'ft', 'No');
INSERT INTO T_WFR_WFRole (FID, FNumber) VALUES ('role105', '105');
INSERT INTO T_WFR_PersonRole (FID, FRoleID, FPSersonID) VALUES ('pr1', 'role105', 'p1');
-- an employee's credential and a credentials type for the pre-entry credentials
INSERT INTO T_HR_CredentialsType (FID, FNumber) VALUES ('ct1', 'CN01');
INSERT INTO T_HR_PersonCredentialsType (FID, FPersonID, FCredentialsTypeID, FCredentialsTypeNO) VALUES ('pc1', 'p1', 'ct1', 'ID-0001');
