/*
 * Caller-facing contract for quota creation; the implementing facade adds the Context.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public abstract interface ISickQuotaFacade extends IBizCtrl
{
    public abstract void createQuota(String executeDate)
        throws BOSException, EASBizException;
}
