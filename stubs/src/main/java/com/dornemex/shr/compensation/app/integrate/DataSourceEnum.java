// Host stand-in: where a submission bill's entries come from (FDatasource): 2 salary adjustment
// (its dates wait for the adjustment period), 3 store payroll; anything else is a plain bill.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.util.enums.IntEnum;

public class DataSourceEnum extends IntEnum
{
    public static final DataSourceEnum NORMAL = new DataSourceEnum("NORMAL", 1);
    public static final DataSourceEnum SALARY_ADJUST = new DataSourceEnum("SALARY_ADJUST", 2);
    public static final DataSourceEnum STORES = new DataSourceEnum("STORES", 3);

    private DataSourceEnum(String name, int value)
    {
        super(name, value);
    }
    public static DataSourceEnum getEnum(int value)
    {
        return (DataSourceEnum) getEnum(DataSourceEnum.class, value);
    }
}
