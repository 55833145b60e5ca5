/*
 * Client interface exposing _becomeWork, a no-argument call that is forwarded to the server
 * controller.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IWorktimeFacde extends IBizCtrl
{
    public void _becomeWork()
            throws BOSException;
}
