-- Host stand-in: the host platform's tables and columns that the project's code uses, in their plainest form.
-- Run (with the project's custom-schema.sql after it) when a database is opened. A later area that needs more
-- columns on a table made here adds them with ALTER TABLE ... ADD COLUMN IF NOT EXISTS in its own section.

-- base data: persons, users, org units and positions; persons' credentials and contacts
CREATE TABLE IF NOT EXISTS T_BD_Person (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255), FName_l3 VARCHAR(255), FEmail VARCHAR(255), FCell VARCHAR(80));
CREATE TABLE IF NOT EXISTS T_PM_User (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255), FPersonID VARCHAR(44));
CREATE TABLE IF NOT EXISTS T_ORG_BaseUnit (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_ORG_Admin (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_ORG_CtrlUnit (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_ORG_HRO (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_ORG_Position (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255), FAdminOrgUnitID VARCHAR(44));
CREATE TABLE IF NOT EXISTS T_HR_CredentialsType (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255));
CREATE TABLE IF NOT EXISTS T_HR_PersonCredentialsType (FID VARCHAR(44) PRIMARY KEY, FPersonID VARCHAR(44), FCredentialsTypeID VARCHAR(44), FCredentialsTypeNO VARCHAR(80));
CREATE TABLE IF NOT EXISTS T_HR_PersonContactMethod (FID VARCHAR(44) PRIMARY KEY, FPersonID VARCHAR(44), FEmail VARCHAR(255));

-- ats, bill/salary, salarytemplate

-- messages: facades, reminders, workflow event

-- leave quotas

-- HR bill hooks, employee, plurality, pre-entry

-- erp sync

-- sign-on servlets

-- compensation: submission bills, salary functions
-- submission schemes: items (column S<fieldSn> of the scheme's dynamic entry table), the table relation
CREATE TABLE IF NOT EXISTS T_HR_SCalSubmitScheme (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255), FSubmitTarget VARCHAR(10), FIsEnableSubmitElement INT, FEffectDateDisplay INT);
CREATE TABLE IF NOT EXISTS T_HR_SCalSubmitItem (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255), FName_l3 VARCHAR(255), FName_zh VARCHAR(255), FIELDSN INT, FDataType VARCHAR(10), FDataDot INT, FDataLength INT, FDateType INT, FFilterField VARCHAR(44));
CREATE TABLE IF NOT EXISTS T_HR_SCalSubmitSchemeItem (FID VARCHAR(44) PRIMARY KEY, FCalSubmitSchemeID VARCHAR(44), FCalSubmitItemID VARCHAR(44), FIsRequired INT, FIsShow INT, FSortSn INT, FState INT);
CREATE TABLE IF NOT EXISTS T_HR_SCalShemeTableRelation (FID VARCHAR(44) PRIMARY KEY, FSubmitSchemeID VARCHAR(44), FBillEntryTableName VARCHAR(80), FCalShemeTableName VARCHAR(80));
-- submission bills and their entries; each entry also has a row in its scheme's dynamic table, which holds
-- these entry columns and the item columns S<fieldSn> (made when a scheme is set up: a seed creates it)
CREATE TABLE IF NOT EXISTS T_HR_SBatchSubmitShemeBill (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FBillState INT, FSubmitSchemeID VARCHAR(44), FHrOrgUnitID VARCHAR(44), FAdminOrgID VARCHAR(44), FDatasource INT, FIsSsc INT);
CREATE TABLE IF NOT EXISTS T_HR_SchemeBillEntry (FID VARCHAR(44) PRIMARY KEY, FBillID VARCHAR(44), FCreatorID VARCHAR(44), FCreateTime TIMESTAMP, FEffectDate TIMESTAMP, FOrgUnitID VARCHAR(44), FPersonID VARCHAR(44), FAdminOrgUnitID VARCHAR(44), FPositionID VARCHAR(44), FCmpEmpORelationID VARCHAR(44), FSubmitElementID VARCHAR(44), FCurrencyID VARCHAR(44), FDescription_l1 VARCHAR(255), FDescription_l2 VARCHAR(255), FDescription_l3 VARCHAR(255), FLeffectDate TIMESTAMP, FHrOrgUnitID VARCHAR(44), FCalState VARCHAR(10), FIsCal INT, FBillState INT, FDealStatus INT, FLastUpdateUserID VARCHAR(44), FLastUpdateTime TIMESTAMP);
CREATE TABLE IF NOT EXISTS T_HR_SSubmitElement (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255));
-- pay relations and the org relations, labour histories and employee types they rest on (tables other areas
-- share get their columns one by one)
CREATE TABLE IF NOT EXISTS T_HR_SPersonCmp (FID VARCHAR(44) PRIMARY KEY, FHrOrgUnitID VARCHAR(44));
CREATE TABLE IF NOT EXISTS T_HR_SCmpEmpORelation (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FPersonID VARCHAR(44);
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FPersonCmpID VARCHAR(44);
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FEmpOrgRelationID VARCHAR(44);
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FEffectDate TIMESTAMP;
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FLeffectDate TIMESTAMP;
ALTER TABLE T_HR_SCmpEmpORelation ADD COLUMN IF NOT EXISTS FUseDefault INT;
CREATE TABLE IF NOT EXISTS T_HR_EmpOrgRelation (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FPersonID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FPositionID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FAdminOrgID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FLaborRelationID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FEndDateTime TIMESTAMP;
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FEffdt TIMESTAMP;
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FLeffdt TIMESTAMP;
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FIsLatestInADay INT;
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS FAssignType VARCHAR(10);
CREATE TABLE IF NOT EXISTS T_HR_EmpLaborRelationHis (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_HR_EmpLaborRelationHis ADD COLUMN IF NOT EXISTS FPersonID VARCHAR(44);
ALTER TABLE T_HR_EmpLaborRelationHis ADD COLUMN IF NOT EXISTS FHistoryRelateID VARCHAR(44);
ALTER TABLE T_HR_EmpLaborRelationHis ADD COLUMN IF NOT EXISTS FLaborRelationStateID VARCHAR(44);
ALTER TABLE T_HR_EmpLaborRelationHis ADD COLUMN IF NOT EXISTS FStartDateTime TIMESTAMP;
ALTER TABLE T_HR_EmpLaborRelationHis ADD COLUMN IF NOT EXISTS FEndDateTime TIMESTAMP;
CREATE TABLE IF NOT EXISTS T_HR_BDEmployeeType (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_HR_BDEmployeeType ADD COLUMN IF NOT EXISTS FInService VARCHAR(10);
CREATE TABLE IF NOT EXISTS T_HR_SHRRsvItem0 (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_HR_SHRRsvItem0 ADD COLUMN IF NOT EXISTS FNumber VARCHAR(80);
ALTER TABLE T_HR_SHRRsvItem0 ADD COLUMN IF NOT EXISTS FName_l2 VARCHAR(255);
ALTER TABLE T_HR_SHRRsvItem0 ADD COLUMN IF NOT EXISTS FState VARCHAR(10);
ALTER TABLE T_ORG_Admin ADD COLUMN IF NOT EXISTS FLongNumber VARCHAR(255);
CREATE TABLE IF NOT EXISTS T_BD_Currency (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE T_BD_Currency ADD COLUMN IF NOT EXISTS FNumber VARCHAR(80);
ALTER TABLE T_BD_Currency ADD COLUMN IF NOT EXISTS FName_l2 VARCHAR(255);

-- edit screens
