// Host stand-in: a list of EmployeeTypeInfo values.
package com.dornemex.eas.hr.base;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EmployeeTypeCollection extends AbstractObjectCollection
{
    public EmployeeTypeCollection()
    {
        super(EmployeeTypeInfo.class);
    }
    public EmployeeTypeInfo get(int index)
    {
        return (EmployeeTypeInfo) getObject(index);
    }
}
