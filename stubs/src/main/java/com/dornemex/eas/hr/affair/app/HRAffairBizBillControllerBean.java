// Host stand-in: the controller bean of an HR affair bill: a plain bill life that calls the hooks a deployment's
// beans override. Save and submit store the bill and its entries (ids set on the model and its entries). Audit
// marks the bill audited (_setAudited), then its entries take effect (_auditEntryEffect: the bill's common effect
// _entryEffectCommon, then _entryEffectOthers per entry). Submit-and-effect saves the bill and audits it at once.
// Un-audit takes the bill back (_untiCheckBizBill: saved again), then _passUnaudit. The host's own effects (new
// persons, changed org relations) are not rebuilt: the hooks are where a deployment adds its own.
package com.dornemex.eas.hr.affair.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.hr.base.app.HRBillBaseControllerBean;

public class HRAffairBizBillControllerBean extends HRBillBaseControllerBean implements HRAffairBizBillController
{
    public IObjectPK submitEffect(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        return _submitEffect(ctx, model);
    }
    protected IObjectPK _submitEffect(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        IObjectPK pk = _save(ctx, model);
        _audit(ctx, pk);
        return pk;
    }
    protected void _audit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _setAudited(ctx, BOSUuid.read(pk.toString()));
        _auditEntryEffect(ctx, BOSUuid.read(pk.toString()));
    }
    protected void _setAudited(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        setState(ctx, new ObjectUuidPK(billID), HRBillStateEnum.AUDITED);
    }
    protected void _auditEntryEffect(Context ctx, BOSUuid billID) throws BOSException, EASBizException
    {
        _entryEffectCommon(ctx, billID);
        IObjectValue bill = _getValue(ctx, new ObjectUuidPK(billID));
        for (String key : bill.keySet()) {
            if (bill.get(key) instanceof AbstractObjectCollection) {
                AbstractObjectCollection entries = (AbstractObjectCollection) bill.get(key);
                for (int i = 0; i < entries.size(); i++) {
                    _entryEffectOthers(ctx, (HRBillBaseEntryInfo) entries.getObject(i));
                }
            }
        }
    }
    protected void _entryEffectCommon(Context ctx, BOSUuid billId) throws BOSException, EASBizException
    {
    }
    protected void _entryEffectOthers(Context ctx, HRBillBaseEntryInfo entry) throws BOSException, EASBizException
    {
    }
    protected void _unAudit(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _untiCheckBizBill(ctx, pk.toString());
        _passUnaudit(ctx, BOSUuid.read(pk.toString()));
    }
    protected void _untiCheckBizBill(Context ctx, String billId) throws BOSException, EASBizException
    {
        setState(ctx, new ObjectUuidPK(billId), HRBillStateEnum.SAVED);
    }
    protected void _passUnaudit(Context ctx, BOSUuid billId) throws BOSException, EASBizException
    {
    }
}
