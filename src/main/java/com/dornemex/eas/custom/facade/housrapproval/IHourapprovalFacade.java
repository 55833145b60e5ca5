/*
 * Client-facing interface of the hour-approval service, with one no-argument call that runs the
 * reminder sending on the server.
 */
package com.dornemex.eas.custom.facade.housrapproval;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IHourapprovalFacade extends IBizCtrl
{
    public void _hourApproval()
        throws BOSException;
}
