/*
 * Business control whose one operation, synSalaryDataToErp, forwards a yearMonth string plus the
 * current context to the synSalryFromErpController returned by getBizController. Both constructors
 * register it under IsynSalryFromErp, and getType returns the type string "3E518859".
 */
package com.dornemex.eas.custom.erp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;

import java.rmi.RemoteException;

public class synSalryFromErp extends AbstractBizCtrl implements IsynSalryFromErp
{
    public synSalryFromErp()
    {
        super();
        registerInterface(IsynSalryFromErp.class, this);
    }
    public synSalryFromErp(Context ctx)
    {
        super(ctx);
        registerInterface(IsynSalryFromErp.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("3E518859");
    }
    private synSalryFromErpController getController() throws BOSException
    {
        return (synSalryFromErpController)getBizController();
    }
    /**
     * 薪酬需要从ERP系统同步数据
     */
    public void synSalaryDataToErp(String yearMonth) throws BOSException
    {
        try {
            // yearMonth is passed on as-is, with no format or null check, and a RemoteException is
            // rewrapped as EJBRemoteException.
            getController().synSalaryDataToErp(getContext(), yearMonth);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
