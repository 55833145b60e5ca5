-- The project's own tables (CT_*) and its custom columns on host tables (CF*), run when a database is opened.

-- bd/param
CREATE TABLE IF NOT EXISTS CT_BD_Param (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255), FValue VARCHAR(4000));

-- facade/passports
ALTER TABLE T_HR_PersonContactMethod ADD COLUMN IF NOT EXISTS CFPrivateemail VARCHAR(255);

-- ats, bill/salary, salarytemplate

-- messages: facades, reminders, workflow event
ALTER TABLE T_BD_Person ADD COLUMN IF NOT EXISTS CFFtorptID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS CFWorkercategoryID VARCHAR(44);
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS CFHourlywage DECIMAL(18,2);
CREATE TABLE IF NOT EXISTS CT_MP_Fullorpart (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE CT_MP_Fullorpart ADD COLUMN IF NOT EXISTS FNumber VARCHAR(80);
CREATE TABLE IF NOT EXISTS CT_MP_WorkerCategory (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE CT_MP_WorkerCategory ADD COLUMN IF NOT EXISTS FNumber VARCHAR(80);

-- leave quotas

-- HR bill hooks, employee, plurality, pre-entry

-- erp sync

-- sign-on servlets

-- compensation: submission bills, salary functions

-- edit screens
