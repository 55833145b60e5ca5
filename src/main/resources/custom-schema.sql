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
-- the project's extension columns of submission entries (also on every scheme's dynamic table), the item
-- values copied after a save (CFS<n> for the scheme items in use; S81 is the tax exemption) and its name
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFSuperiorID VARCHAR(44);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFSuperiorName VARCHAR(255);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFHourlyWage DECIMAL(28,10);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFStartTime TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFEndTime TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFRestStartTime TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFRestEndTime TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFExplain VARCHAR(255);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFTotalWorkHours DECIMAL(28,10);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFTotalAmount DECIMAL(28,10);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFBeginContractDate TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFEndContractDate TIMESTAMP;
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFRemark VARCHAR(255);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS CFS81 VARCHAR(44);
ALTER TABLE T_HR_SchemeBillEntry ADD COLUMN IF NOT EXISTS cftaxexemptionstr VARCHAR(255);
CREATE TABLE IF NOT EXISTS CT_CUS_TaxExemption (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l1 VARCHAR(255), FName_l2 VARCHAR(255));
-- what the salary functions read: main posts' hourly wages, salary bags (the bill/salary entities' tables, made
-- here as far as the functions need them), back-pay forms and severance thresholds
ALTER TABLE T_HR_EmpOrgRelation ADD COLUMN IF NOT EXISTS CFHourlyWage DECIMAL(28,10);
CREATE TABLE IF NOT EXISTS CT_SAL_SalaryBag (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE CT_SAL_SalaryBag ADD COLUMN IF NOT EXISTS FBillState INT;
ALTER TABLE CT_SAL_SalaryBag ADD COLUMN IF NOT EXISTS CFPersonID VARCHAR(44);
ALTER TABLE CT_SAL_SalaryBag ADD COLUMN IF NOT EXISTS CFCmpItemID VARCHAR(44);
CREATE TABLE IF NOT EXISTS CT_SAL_SalaryBagEntry (FID VARCHAR(44) PRIMARY KEY);
ALTER TABLE CT_SAL_SalaryBagEntry ADD COLUMN IF NOT EXISTS FBillID VARCHAR(44);
ALTER TABLE CT_SAL_SalaryBagEntry ADD COLUMN IF NOT EXISTS CFMonths TIMESTAMP;
ALTER TABLE CT_SAL_SalaryBagEntry ADD COLUMN IF NOT EXISTS CFMoneys DECIMAL(28,10);
ALTER TABLE CT_SAL_SalaryBagEntry ADD COLUMN IF NOT EXISTS CFAmountPayable DECIMAL(28,10);
CREATE TABLE IF NOT EXISTS CT_CUS_PersonPayForm (FID VARCHAR(44) PRIMARY KEY, CFPersonID VARCHAR(44), CFFormMonth TIMESTAMP, CFReissueMonthPay DECIMAL(28,10), CFReissueOverPay DECIMAL(28,10), CFReissueRestOverPay DECIMAL(28,10), CFReissueHolidaysOverPay DECIMAL(28,10), CFReissueUnleaveDeduction DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS CT_COM_Compensationthreshold (FID VARCHAR(44) PRIMARY KEY, FName_l2 VARCHAR(255), CFEffectivedate TIMESTAMP);

-- edit screens
