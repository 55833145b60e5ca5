/*
 * Client interface whose one call, departStatus, starts the notification run under the caller's
 * own context.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

/**
 *通知离职人员名下仍有的待办数
 */
public interface IDepartStatusFacade extends IBizCtrl
{
    public void departStatus()
            throws BOSException;
}
