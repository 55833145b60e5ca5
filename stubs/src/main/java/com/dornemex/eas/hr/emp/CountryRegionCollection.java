// Host stand-in: a list of CountryRegionInfo values.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CountryRegionCollection extends AbstractObjectCollection
{
    public CountryRegionCollection()
    {
        super(CountryRegionInfo.class);
    }
    public CountryRegionInfo get(int index)
    {
        return (CountryRegionInfo) getObject(index);
    }
}
