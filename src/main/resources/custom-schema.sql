-- The project's own tables (CT_*) and its custom columns on host tables (CF*), run when a database is opened.

-- bd/param
CREATE TABLE IF NOT EXISTS CT_BD_Param (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255), FValue VARCHAR(4000));

-- facade/passports
ALTER TABLE T_HR_PersonContactMethod ADD COLUMN IF NOT EXISTS CFPrivateemail VARCHAR(255);

-- ats, bill/salary, salarytemplate

-- messages: facades, reminders, workflow event

-- leave quotas

-- HR bill hooks, employee, plurality, pre-entry

-- erp sync

-- sign-on servlets

-- compensation: submission bills, salary functions

-- edit screens
