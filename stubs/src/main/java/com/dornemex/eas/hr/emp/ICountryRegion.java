// Host stand-in: the local interface of a country or region.
package com.dornemex.eas.hr.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.framework.IDataBase;

public interface ICountryRegion extends IDataBase
{
    CountryRegionCollection getCountryRegionCollection(String oql) throws BOSException;
}
