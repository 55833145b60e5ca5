// Host stand-in: the controller bean of an HR bill: a plain bill life over FBillState. A new bill is saved,
// submitting stores it as submitted, auditing marks it audited, un-auditing takes it back to saved.
package com.dornemex.eas.hr.base.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.hr.base.HRBillStateEnum;

public class HRBillBaseControllerBean extends CoreBillBaseControllerBean implements HRBillBaseController
{
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("billState") == null) {
            model.put("billState", HRBillStateEnum.SAVED);
        }
        return super._addnew(ctx, model);
    }
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("billState", HRBillStateEnum.SUBMITED);
        return _save(ctx, model);
    }
    public void audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _audit(ctx, pk);
    }
    protected void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        setState(ctx, pk, HRBillStateEnum.AUDITED);
    }
    public void unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk);
    }
    protected void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        setState(ctx, pk, HRBillStateEnum.SAVED);
    }
    /** Writes only the bill's state. */
    protected void setState(Context ctx, IObjectPK pk, HRBillStateEnum state) throws BOSException, EASBizException
    {
        IObjectValue change = getStore(ctx).newInfo();
        change.put("billState", state);
        getStore(ctx).update(pk, change);
    }
}
