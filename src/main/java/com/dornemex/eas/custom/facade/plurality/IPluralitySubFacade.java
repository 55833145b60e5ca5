/*
 * Declares the single client call: end a person's concurrent posts from an end date given as
 * yyyy-MM-dd text and parsed server-side.
 */
package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

/**
 * Client-facing contract of the concurrent-post (plurality) facade.
 */
public interface IPluralitySubFacade extends IBizCtrl
{
    public void resignCreateEnd(String personId, String endDate)
        throws BOSException, EASBizException;
}
