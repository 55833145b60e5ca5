/*
 * Client contract for abnormalAttendance; the bean's version of this call also takes a Context.
 */
package com.dornemex.eas.custom.facade.abnormal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public abstract interface IAbnormalFacade extends IBizCtrl
{
    public abstract void abnormalAttendance()
        throws BOSException;
}
