// Host stand-in: the values of a submission bill (T_HR_SBatchSubmitShemeBill); its entries are property "entry".
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.HROrgUnitInfo;
import com.dornemex.eas.hr.base.HRBillBaseInfo;
import com.dornemex.shr.compensation.SscTypeEnum;

public class BatchSubmitShemeBillInfo extends HRBillBaseInfo
{
    public BatchSubmitShemeBillInfo()
    {
        put("entry", new BatchSubmitShemeBillEntryCollection());
    }
    public BatchSubmitShemeBillEntryCollection getEntry()
    {
        return (BatchSubmitShemeBillEntryCollection) get("entry");
    }
    public CalSubmitSchemeInfo getSubmitScheme()
    {
        return (CalSubmitSchemeInfo) get("submitScheme");
    }
    public HROrgUnitInfo getHrOrgUnit()
    {
        return (HROrgUnitInfo) get("hrOrgUnit");
    }
    public AdminOrgUnitInfo getAdminOrg()
    {
        return (AdminOrgUnitInfo) get("adminOrg");
    }
    public DataSourceEnum getDatasource()
    {
        return get("datasource") == null ? null : DataSourceEnum.getEnum(getInt("datasource"));
    }
    public SscTypeEnum getIsSsc()
    {
        return get("isSsc") == null ? null : SscTypeEnum.getEnum(getInt("isSsc"));
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B11DBA5C");
    }
}
