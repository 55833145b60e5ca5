-- Salary functions and scheme utilities (run after submit-seed.sql). Ann Lee p1, Bo Chen p2.
-- salary bags of item PAY01 for May 2024: Ann audited 5000 (payable 4800) and one pending; Bo audited 3000
INSERT INTO T_HR_SCmpItem (FID, FNumber) VALUES ('ci1', 'PAY01');
INSERT INTO CT_SAL_SalaryBag (FID, FBillState, CFPersonID, CFCmpItemID) VALUES ('sb1', 3, 'p1', 'ci1'), ('sb2', 1, 'p1', 'ci1'), ('sb3', 3, 'p2', 'ci1');
INSERT INTO CT_SAL_SalaryBagEntry (FID, FBillID, CFMonths, CFMoneys, CFAmountPayable) VALUES
  ('sbe1', 'sb1', '2024-05-01', 5000, 4800), ('sbe2', 'sb2', '2024-05-01', 5200, 5200), ('sbe3', 'sb3', '2024-05-01', 3000, 2900);
-- Ann's back-pay forms: two in May 2024, one in June
INSERT INTO CT_CUS_PersonPayForm (FID, CFPersonID, CFFormMonth, CFReissueMonthPay, CFReissueOverPay, CFReissueRestOverPay, CFReissueHolidaysOverPay, CFReissueUnleaveDeduction) VALUES
  ('pf1', 'p1', '2024-05-10', 100, 20, 30, 40, 5), ('pf2', 'p1', '2024-05-20', 50, 2, 3, 4, 1), ('pf3', 'p1', '2024-06-10', 999, 999, 999, 999, 999);
-- an audited hours bill: Ann on her main post (ce1) and on a part-time post (ce3); a saved one does not count
INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FAdminOrgID, FEffdt, FLeffdt, FIsLatestInADay, FAssignType) VALUES
  ('er3', 'p1', 'pos2', 'a1', '2020-01-01', '2199-12-31', 1, '0');
INSERT INTO T_HR_SCmpEmpORelation (FID, FPersonID, FPersonCmpID, FEmpOrgRelationID, FEffectDate, FLeffectDate, FUseDefault) VALUES
  ('ce3', 'p1', 'pc1', 'er3', '2024-01-01', '2024-12-31', 1);
INSERT INTO T_HR_SBatchSubmitShemeBill (FID, FNumber, FBillState, FSubmitSchemeID, FHrOrgUnitID) VALUES
  ('hb1', 'HB01', 3, 'sch2', 'hr1'), ('hb2', 'HB02', 0, 'sch2', 'hr1');
INSERT INTO T_HR_SchemeBillEntry (FID, FBillID, FPersonID, FCmpEmpORelationID, FEffectDate, CFTotalWorkHours, CFTotalAmount) VALUES
  ('hbe1', 'hb1', 'p1', 'ce1', '2024-05-10', 8, 240), ('hbe2', 'hb1', 'p1', 'ce3', '2024-05-11', 4, 100),
  ('hbe3', 'hb1', 'p1', 'ce1', '2024-06-01', 7, 210), ('hbe4', 'hb2', 'p1', 'ce1', '2024-05-12', 6, 180);
-- severance thresholds; main-post hourly wages (Bo has two latest main posts); Bo resigned on 15 June 2024
INSERT INTO CT_COM_Compensationthreshold (FID, FName_l2, CFEffectivedate) VALUES ('th1', '8000', '2023-01-01'), ('th2', '9000', '2024-01-01');
UPDATE T_HR_EmpOrgRelation SET CFHourlyWage = 30 WHERE FID = 'er1';
UPDATE T_HR_EmpOrgRelation SET CFHourlyWage = 25 WHERE FID = 'er2';
INSERT INTO T_HR_EmpOrgRelation (FID, FPersonID, FPositionID, FAdminOrgID, FEffdt, FLeffdt, FIsLatestInADay, FAssignType, CFHourlyWage) VALUES
  ('er4', 'p2', 'pos1', 'a1', '2024-01-01', '2199-12-31', 1, '1', 27);
INSERT INTO T_HR_ResignBizBill (FID, FBillState) VALUES ('rb1', 3);
INSERT INTO T_HR_ResignBizBillEntry (FID, FBillID, FPersonID, FBizDate) VALUES ('rbe1', 'rb1', 'p2', '2024-06-15');
-- calculation scheme CS01 for May 2024 (first calculation) over Ann and Bo; HR orgs HR01 and HR02; D02 under D01
INSERT INTO T_HR_SCmpCalScheme (FID, FNumber, FName_l2, FPeriodYear, FPeriodMonth, FCalTime) VALUES ('cs1', 'CS01', 'Monthly pay', 2024, 5, 1);
INSERT INTO T_HR_SCmpCalTable (FID, FCalSchemeID, FPeriodYear, FPeriodMonth, FCalTime, FPersonID) VALUES ('ct1', 'cs1', 2024, 5, 1, 'p1'), ('ct2', 'cs1', 2024, 5, 1, 'p2');
INSERT INTO T_ORG_BaseUnit (FID, FNumber, FName_l2) VALUES ('hr1', 'HR01', 'HR centre'), ('hr2', 'HR02', 'HR south');
INSERT INTO T_ORG_Admin (FID, FNumber, FName_l2, FLongNumber) VALUES ('a2', 'D02', 'Kitchen', '01!02!03'), ('a3', 'D03', 'Office', '01!09');
INSERT INTO T_BD_Currency (FID, FNumber, FName_l2) VALUES ('usd', 'USD', 'US dollar');
-- calculated overtime pay (S1) of May 2024 in sch1's table: Ann 100 CNY (D01), 50 USD (D02), 1000 for HR02,
-- 999 not yet calculated, 888 of April's period; Bo 10 (D03, outside D01)
INSERT INTO T_HR_SBatchSubmitShemeBill (FID, FNumber, FBillState, FSubmitSchemeID, FHrOrgUnitID) VALUES ('tb1', 'TB01', 3, 'sch1', 'hr1'), ('tb2', 'TB02', 3, 'sch1', 'hr2');
INSERT INTO T_HR_SSubmitEntry01 (FID, FBillID, FPersonID, FAdminOrgUnitID, FCurrencyID, FEffectDate, FCalState, FSalaryPeriod, S1) VALUES
  ('d1', 'tb1', 'p1', 'a1', 'A1E0F7CNYCurrency', '2024-05-10', '03', '2024-5-1', 100),
  ('d2', 'tb1', 'p1', 'a2', 'usd', '2024-05-11', '03', '2024-5-1', 50),
  ('d3', 'tb2', 'p1', 'a1', 'A1E0F7CNYCurrency', '2024-05-12', '03', '2024-5-1', 1000),
  ('d4', 'tb1', 'p1', 'a1', 'A1E0F7CNYCurrency', '2024-05-13', '01', '2024-5-1', 999),
  ('d5', 'tb1', 'p1', 'a1', 'A1E0F7CNYCurrency', '2024-05-14', '03', '2024-4-1', 888),
  ('d6', 'tb1', 'p2', 'a3', 'A1E0F7CNYCurrency', '2024-05-15', '03', '2024-5-1', 10);
-- the tax exemption F7 (S81) picks from CT_CUS_TaxExemption
UPDATE T_HR_SCalSubmitItem SET FFilterField = 'f7tax' WHERE FID = 'it81';
UPDATE CT_CUS_TaxExemption SET FNumber = 'TE1', FName_l2 = 'Disability exemption' WHERE FID = 'te1';
INSERT INTO T_HR_SCalSchemeItemForF7 (FID, FTable, FName_l2, FUipk, FIsBasic) VALUES ('f7tax', 'CT_CUS_TaxExemption', 'Tax exemption', 'com.dornemex.eas.custom.TaxExemption.list', 1);
-- scheme sch3 (piecework): S6 = S4 * S5 (2 decimals), S7 = S6 + 10, S8 by an if (not auto-calculated), S9 by a list function
INSERT INTO T_HR_SCalSubmitScheme (FID, FNumber, FName_l2, FSubmitTarget, FIsEnableSubmitElement, FEffectDateDisplay) VALUES ('sch3', 'SS03', 'Piecework', '01', 0, 20);
INSERT INTO T_HR_SCalSubmitItem (FID, FNumber, FName_l2, FIELDSN, FDataType, FDataDot, FDataLength, FDateType) VALUES
  ('it4', 'PW04', 'Pieces', 4, '0', 0, 18, 10), ('it5', 'PW05', 'Rate', 5, '0', 2, 18, 10), ('it6', 'PW06', 'Pay', 6, '0', 2, 18, 10),
  ('it7', 'PW07', 'Total', 7, '0', 1, 18, 10), ('it8', 'PW08', 'Bonus', 8, '0', 0, 18, 10), ('it9', 'PW09', 'Share', 9, '0', 0, 18, 10);
INSERT INTO T_HR_SCalSubmitSchemeItem (FID, FCalSubmitSchemeID, FCalSubmitItemID, FIsRequired, FIsShow, FSortSn, FState) VALUES
  ('si4', 'sch3', 'it4', 1, 1, 1, 1), ('si5', 'sch3', 'it5', 1, 1, 2, 1), ('si6', 'sch3', 'it6', 0, 1, 3, 1),
  ('si7', 'sch3', 'it7', 0, 1, 4, 1), ('si8', 'sch3', 'it8', 0, 1, 5, 1), ('si9', 'sch3', 'it9', 0, 0, 6, 0);
INSERT INTO T_HR_SCalShemeTableRelation (FID, FSubmitSchemeID, FBillEntryTableName, FCalShemeTableName) VALUES ('rel3', 'sch3', 'T_HR_SSubmitEntry03', 'T_HR_SSubmitCal03');
INSERT INTO T_HR_SBusinessRelationConfig (FID, FBusinessId) VALUES ('brc3', 'sch3');
INSERT INTO T_HR_SBaseFormula (FID, FBusinessRelationConfigID, FCalItem, FIsCal, FExpress, FListItem, FListFunc, FListVar, FSortSn) VALUES
  ('fo6', 'brc3', 'S6', 1, 'T_HR_SSubmitEntry03_S6=T_HR_SSubmitEntry03_S4*T_HR_SSubmitEntry03_S5', 'double~T_HR_SSubmitEntry03S4;double~T_HR_SSubmitEntry03S5', NULL, NULL, 1),
  ('fo7', 'brc3', 'S7', 1, 'T_HR_SSubmitEntry03_S7=T_HR_SSubmitEntry03_S6+10', 'double~T_HR_SSubmitEntry03S6', NULL, NULL, 2),
  ('fo8', 'brc3', 'S8', 1, 'T_HR_SSubmitEntry03_S8=if(T_HR_SSubmitEntry03_S4>100,50,0)', 'double~T_HR_SSubmitEntry03S4', NULL, NULL, 3),
  ('fo9', 'brc3', 'S9', 1, 'T_HR_SSubmitEntry03_S9=T_HR_SSubmitEntry03_S6/colsum(S6)', 'double~T_HR_SSubmitEntry03S6', 'colsum', NULL, 4);
