// Host stand-in: the facade that writes a submission bill's entries into T_HR_SchemeBillEntry and the
// scheme's dynamic table; the bill's controller bean calls it on save. Subclasses do the writing.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.common.EASBizException;

import java.io.Serializable;

public abstract class AbstractSubmitBillEntryFacadeControllerBean extends AbstractBizControllerBean implements Serializable
{
    /** Writes the entries of a bill that was not stored before. */
    public void dealSaveEnties(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException, EASBizException
    {
        _dealSaveEnties(ctx, billInfo);
    }
    /** Updates the stored entries of a stored bill and adds its new ones. */
    public void saveOrUpdateEntries(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException, EASBizException
    {
        _saveOrUpdateEntries(ctx, billInfo);
    }
    protected abstract void _dealSaveEnties(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException, EASBizException;
    protected abstract void _saveOrUpdateEntries(Context ctx, BatchSubmitShemeBillInfo billInfo) throws BOSException, EASBizException;
}
