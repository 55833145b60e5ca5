/*
 * Client-facing interface of the working-hours service, exposing a single no-argument call.
 */
package com.dornemex.eas.custom.facade.houtsrepot;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IWorkhoursFacade extends IBizCtrl
{
    public void _workHour()
        throws BOSException;
}
