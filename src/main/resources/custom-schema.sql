-- The project's own tables (CT_*) and its custom columns on host tables (CF*), run when a database is opened.

-- bd/param
CREATE TABLE IF NOT EXISTS CT_BD_Param (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255), FValue VARCHAR(4000));

-- facade/passports
ALTER TABLE T_HR_PersonContactMethod ADD COLUMN IF NOT EXISTS CFPrivateemail VARCHAR(255);

-- ats, bill/salary, salarytemplate
CREATE TABLE IF NOT EXISTS CT_ATS_LeaveBillDetailSame (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FName_l2 VARCHAR(255),
    CFLeavebill VARCHAR(255), CFLeavebillEntry VARCHAR(255), CFLeaveDate DATETIME, CFLeaveLenght DECIMAL(28,10), CFLeaveUnit VARCHAR(100), CFPolicy VARCHAR(255),
    CFHolidayResult VARCHAR(255), CFPreTime VARCHAR(100), CFNextTime VARCHAR(100), CFAttAdminOrgUnit VARCHAR(255), CFProposer VARCHAR(255),
    CFAdminOrgUnit VARCHAR(255), CFPosition VARCHAR(255), CFHrOrgUnit VARCHAR(255));
CREATE TABLE IF NOT EXISTS CT_SAL_PayPacket (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FBizDate DATETIME, CFFivouchered BOOLEAN,
    CFAdminOrgUnitID VARCHAR(44), CFPersonID VARCHAR(44), CFMoney DECIMAL(28,10), CFStartDate DATETIME, CFEndDate DATETIME,
    CFReissueDate DATETIME, CFStatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS CT_SAL_PayPacketEntry (FID VARCHAR(44) PRIMARY KEY, FParentID VARCHAR(44), CFMonth DATETIME, CFMoney DECIMAL(28,10),
    CFChangeAmount DECIMAL(28,10), CFReissueAmount DECIMAL(28,10), CFSalary DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS CT_SAL_SalaryBag (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FBizDate DATETIME, FBillState INT,
    CFApplierID VARCHAR(44), CFApplyDate DATETIME, CFInnerState INT, CFAdminOrgUnitID VARCHAR(44), CFPersonID VARCHAR(44),
    CFCmpItemID VARCHAR(44), CFMoney DECIMAL(28,10), CFStartDate DATETIME, CFEndDate DATETIME, CFReissueDate DATETIME, CFStatus VARCHAR(10));
CREATE TABLE IF NOT EXISTS CT_SAL_SalaryBagEntry (FID VARCHAR(44) PRIMARY KEY, FBillID VARCHAR(44), FBizDate DATETIME,
    FDescription VARCHAR(255), CFMonths DATETIME, CFMoneys DECIMAL(28,10), CFBeforeAmount DECIMAL(28,10), CFReissueAmount DECIMAL(28,10), CFAmountPayable DECIMAL(28,10));
CREATE TABLE IF NOT EXISTS CT_SAL_WagesChromatography (FID VARCHAR(44) PRIMARY KEY, FNumber VARCHAR(80), FBizDate DATETIME,
    FBillState INT, CFApplierID VARCHAR(44), CFApplyDate DATETIME, CFInnerState INT, CFAccountingstatus VARCHAR(255),
    CFAccountingfrequency VARCHAR(255), CFStatisticalyear VARCHAR(255), CFStatisticalmonth VARCHAR(255), CFCorporatename VARCHAR(255), CFStarttime DATETIME,
    CFEndtime DATETIME, CFIsitlocked VARCHAR(255), CFCalculationNumber VARCHAR(255), CFCalculationName VARCHAR(255), CFTaxpayingcode VARCHAR(255),
    CFWithholdingcode VARCHAR(255), CFWithholdingName VARCHAR(255), CFStatus VARCHAR(255), CFBankName VARCHAR(255), CFBankcode VARCHAR(255), CFBankcardcode VARCHAR(255),
    CFExchangerate VARCHAR(255), CFOpeningProvince VARCHAR(255), CFOpeningcity VARCHAR(255), CFNameofaccount VARCHAR(255), CFSalaryitemid VARCHAR(255),
    CFProjcetamount VARCHAR(255), CFPersonname VARCHAR(255), CFStaffno VARCHAR(255), CFIdcardno VARCHAR(255));
CREATE TABLE IF NOT EXISTS CT_SAL_WagesChromatographyEntry (FID VARCHAR(44) PRIMARY KEY, FBillID VARCHAR(44), FBizDate DATETIME,
    FDescription VARCHAR(255), CFPersonID VARCHAR(44), CFAdminOrgID VARCHAR(44), CFPositionID VARCHAR(44), CFCheckoutcycle DATETIME);

-- messages: facades, reminders, workflow event

-- leave quotas

-- HR bill hooks, employee, plurality, pre-entry

-- erp sync

-- sign-on servlets

-- compensation: submission bills, salary functions

-- edit screens
