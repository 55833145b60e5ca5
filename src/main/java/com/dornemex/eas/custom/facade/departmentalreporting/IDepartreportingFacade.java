/*
 * Client contract for the department reporting call; the proxy supplies the context.
 */
package com.dornemex.eas.custom.facade.departmentalreporting;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public abstract interface IDepartreportingFacade extends IBizCtrl
{
    public abstract void _departReporting()
        throws BOSException;
}
