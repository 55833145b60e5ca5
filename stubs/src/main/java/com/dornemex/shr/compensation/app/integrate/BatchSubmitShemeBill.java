// Host stand-in: the local class of a submission bill; each call goes to the bill's controller bean.
package com.dornemex.shr.compensation.app.integrate;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.base.HRBillBase;

public class BatchSubmitShemeBill extends HRBillBase implements IBatchSubmitShemeBill
{
    public BatchSubmitShemeBill(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B11DBA5C");
    }
    public BatchSubmitShemeBillInfo getBatchSubmitShemeBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        return (BatchSubmitShemeBillInfo) getValue(pk);
    }
    public BatchSubmitShemeBillInfo getBatchSubmitShemeBillInfo(String oql) throws BOSException, EASBizException
    {
        return (BatchSubmitShemeBillInfo) getValue(oql);
    }
    public BatchSubmitShemeBillCollection getBatchSubmitShemeBillCollection(String oql) throws BOSException
    {
        return (BatchSubmitShemeBillCollection) getCollection(oql).cast(BatchSubmitShemeBillCollection.class);
    }
}
