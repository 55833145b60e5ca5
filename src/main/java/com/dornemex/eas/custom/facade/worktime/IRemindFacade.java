/*
 * Client interface whose one call, remindWraning, starts the reminder run without arguments.
 */
package com.dornemex.eas.custom.facade.worktime;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

/**
 *发送催办
 */
public interface IRemindFacade extends IBizCtrl
{
    public void remindWraning()
        throws BOSException;
}
