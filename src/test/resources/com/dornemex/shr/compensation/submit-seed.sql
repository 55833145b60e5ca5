-- Submission bills: persons, orgs, the CNY currency, a tax exemption; scheme sch1 with a number (S1), a text
-- of 5 (S2), a date (S3) and the tax-exemption F7 (S81) item and its dynamic table; scheme sch2 with no items.
INSERT INTO T_BD_Person (FID, FNumber, FName_l2) VALUES ('p1', 'E001', 'Ann Lee'), ('p2', 'E002', 'Bo Chen');
INSERT INTO T_ORG_HRO (FID, FNumber, FName_l2) VALUES ('hr1', 'HR01', 'HR centre');
INSERT INTO T_ORG_Admin (FID, FNumber, FName_l2, FLongNumber) VALUES ('a1', 'D01', 'Stores', '01!02');
INSERT INTO T_ORG_Position (FID, FNumber, FName_l2, FAdminOrgUnitID) VALUES ('pos1', 'P01', 'Clerk', 'a1'), ('pos2', 'P02', 'Cook', 'a1');
INSERT INTO T_BD_Currency (FID, FNumber, FName_l2) VALUES ('A1E0F7CNYCurrency', 'CNY', 'Renminbi');
INSERT INTO CT_CUS_TaxExemption (FID, FName_l1) VALUES ('te1', 'Disability exemption');
INSERT INTO T_HR_SCalSubmitScheme (FID, FNumber, FName_l2, FSubmitTarget, FIsEnableSubmitElement, FEffectDateDisplay) VALUES
  ('sch1', 'SS01', 'Overtime', '01', 0, 10), ('sch2', 'SS02', 'Hours', '01', 0, 10);
INSERT INTO T_HR_SCalSubmitItem (FID, FNumber, FName_l2, FIELDSN, FDataType, FDataDot, FDataLength, FDateType) VALUES
  ('it1', 'OT01', 'Overtime pay', 1, '0', 2, 18, 10), ('it2', 'OT02', 'Reason', 2, '1', 0, 5, 10),
  ('it3', 'OT03', 'Overtime day', 3, '2', 0, 0, 10), ('it81', 'TAX81', 'Tax exemption', 81, '3', 0, 44, 10);
INSERT INTO T_HR_SCalSubmitSchemeItem (FID, FCalSubmitSchemeID, FCalSubmitItemID, FIsRequired, FIsShow, FSortSn, FState) VALUES
  ('si1', 'sch1', 'it1', 1, 1, 1, 1), ('si2', 'sch1', 'it2', 0, 1, 2, 1), ('si3', 'sch1', 'it3', 0, 1, 3, 1), ('si81', 'sch1', 'it81', 0, 1, 4, 1);
INSERT INTO T_HR_SCalShemeTableRelation (FID, FSubmitSchemeID, FBillEntryTableName, FCalShemeTableName) VALUES
  ('rel1', 'sch1', 'T_HR_SSubmitEntry01', 'T_HR_SSubmitCal01'), ('rel2', 'sch2', 'T_HR_SSubmitEntry02', 'T_HR_SSubmitCal02');
CREATE TABLE T_HR_SSubmitEntry01 AS SELECT * FROM T_HR_SchemeBillEntry WHERE 1 = 0;
CREATE TABLE T_HR_SSubmitEntry02 AS SELECT * FROM T_HR_SchemeBillEntry WHERE 1 = 0;
ALTER TABLE T_HR_SSubmitEntry01 ADD COLUMN S1 DECIMAL(28,10);
ALTER TABLE T_HR_SSubmitEntry01 ADD COLUMN S2 VARCHAR(5);
ALTER TABLE T_HR_SSubmitEntry01 ADD COLUMN S3 TIMESTAMP;
ALTER TABLE T_HR_SSubmitEntry01 ADD COLUMN S81 VARCHAR(44);
ALTER TABLE T_HR_SSubmitEntry01 ADD COLUMN FSalaryPeriod VARCHAR(20);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFS1 DECIMAL(28,10);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFS2 VARCHAR(5);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFS3 TIMESTAMP;
-- pay relations: Ann Lee (in service) all 2024, Bo Chen (out of service) January to June 2024; 3 months' waiting
INSERT INTO T_HR_SPersonCmp (FID, FHrOrgUnitID) VALUES ('pc1', 'hr1'), ('pc2', 'hr1');
INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FAdminOrgID, FLaborRelationID, FEndDateTime, FEffdt, FLeffdt, FIsLatestInADay, FAssignType) VALUES
  ('er1', 'p1', 'pos1', 'a1', 'lr1', '2199-12-31', '2020-01-01', '2199-12-31', 1, '1'),
  ('er2', 'p2', 'pos2', 'a1', 'lr2', '2199-12-31', '2020-01-01', '2199-12-31', 1, '1');
INSERT INTO T_HR_BDEmployeeType (FID, FInService) VALUES ('et1', '1'), ('et2', '2');
INSERT INTO T_HR_EmpLaborRelationHis (FID, FPersonID, FHistoryRelateID, FLaborRelationStateID, FStartDateTime, FEndDateTime) VALUES
  ('lh1', 'p1', 'lr1', 'et1', '2020-01-01', '2199-12-31'), ('lh2', 'p2', 'lr2', 'et2', '2020-01-01', '2199-12-31');
INSERT INTO T_HR_SCmpEmpORelation (FID, FPersonID, FPersonCmpID, FEmpOrgRelationID, FEffectDate, FLeffectDate, FUseDefault) VALUES
  ('ce1', 'p1', 'pc1', 'er1', '2024-01-01', '2024-12-31', 1), ('ce2', 'p2', 'pc2', 'er2', '2024-01-01', '2024-06-30', 1);
INSERT INTO T_HR_SHRRsvItem0 (FID, FNumber, FName_l2, FState) VALUES ('rsv1', '1005', '3', '1');
