// Host stand-in: the controller bean of a submission bill. Saving stores the bill's own values and hands
// its entries to the entry facade (new bill: dealSaveEnties, stored bill: saveOrUpdateEntries).
// Submitting first runs the submission verifier, then saves the bill as submitted.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.hr.base.app.HRBillBaseControllerBean;
import com.dornemex.shr.compensation.integrate.verify.SubmitBillVerify;

import java.util.HashMap;

public class BatchSubmitShemeBillControllerBean extends HRBillBaseControllerBean
{
    /** The entry facade's type (its bean is registered like any other). */
    public static final String ENTRY_FACADE_TYPE = "A1E0F702";

    public IObjectPK save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return save(ctx, (CoreBaseInfo) model);
    }
    public IObjectPK save(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        BatchSubmitShemeBillInfo bill = (BatchSubmitShemeBillInfo) model;
        boolean stored = bill.getId() != null && getStore(ctx).exists(new ObjectUuidPK(bill.getId().toString()));
        BatchSubmitShemeBillInfo head = new BatchSubmitShemeBillInfo();
        for (String key : bill.keySet()) {
            if (!(bill.get(key) instanceof AbstractObjectCollection)) {
                head.put(key, bill.get(key));
            }
        }
        IObjectPK pk = stored ? new ObjectUuidPK(bill.getId().toString()) : null;
        if (stored) {
            _update(ctx, pk, head);
        }
        else {
            pk = _addnew(ctx, head);
            bill.setId(head.getId());
            bill.setBillState(head.getBillState());
        }
        AbstractSubmitBillEntryFacadeControllerBean entries = (AbstractSubmitBillEntryFacadeControllerBean)
                BOSObjectFactory.createController(new BOSObjectType(ENTRY_FACADE_TYPE));
        if (stored) {
            entries.saveOrUpdateEntries(ctx, bill);
        }
        else {
            entries.dealSaveEnties(ctx, bill);
        }
        return pk;
    }
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("id") == null) {
            model.put("id", BOSUuid.create(getBOSType()));
        }
        new SubmitBillVerify().verify(ctx, (CoreBaseInfo) model, new HashMap<String, Object>());
        model.put("billState", HRBillStateEnum.SUBMITED);
        return save(ctx, (CoreBaseInfo) model);
    }
}
