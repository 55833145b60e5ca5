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
CREATE TABLE IF NOT EXISTS T_HR_ATS_LeaveBill (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FBillState INT);
CREATE TABLE IF NOT EXISTS T_HR_ATS_LeaveBillEntry (FID VARCHAR(44) PRIMARY KEY, FBillID VARCHAR(44), FPolicyID VARCHAR(44),
    FRealBeginTime DATETIME, FRealEndTime DATETIME, FRealLeaveLength DECIMAL(28,10), FLeaveUnit VARCHAR(40), FProposerID VARCHAR(44),
    FAdminOrgUnitID VARCHAR(44), FAttAdminOrgUnitID VARCHAR(44), FPositionID VARCHAR(44), FHrOrgUnitID VARCHAR(44));

-- messages: facades, reminders, workflow event

-- leave quotas

-- HR bill hooks, employee, plurality, pre-entry

-- erp sync

-- sign-on servlets
CREATE TABLE IF NOT EXISTS T_WFR_Assign (FAssignID VARCHAR(44) PRIMARY KEY, FBizObjID VARCHAR(44), FProcInstID VARCHAR(44), FActDefID VARCHAR(44), FProcDefID VARCHAR(44));
CREATE TABLE IF NOT EXISTS T_WFR_MBOS_WORKFLOW (url VARCHAR(1000), actDefId VARCHAR(44), procdefid VARCHAR(44));

-- compensation: submission bills, salary functions

-- edit screens
