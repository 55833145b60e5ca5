/*
 * Persistence controller for credential-type records that runs the same validation before add and
 * update, handing the record to two shared utility checks and only then delegating to the base
 * controller; delete skips validation.
 */
package com.dornemex.shr.preentry.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.hr.emp.app.util.SHREmpCheckCredentialsTypeUtil;
import com.dornemex.shr.preentry.PEPersonCredentialsTypeInfo;

import org.apache.log4j.Logger;

public class PEPersonCredentialsTypeControllerBean extends AbstractPEPersonCredentialsTypeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.shr.preentry.app.PEPersonCredentialsTypeControllerBean");
    
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
    	PEPersonCredentialsTypeInfo	info = (PEPersonCredentialsTypeInfo) model;
    	
    	// Runs before the insert, so an exception from either check means super._addnew is never
    	// reached.
    	checkCredentialsTypeAndNo(ctx, info);
    	
        return super._addnew(ctx, info);
    }

    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
    	PEPersonCredentialsTypeInfo	info = (PEPersonCredentialsTypeInfo) model;
    	
    	// Same checks as on add; the update then passes model, which is the same object as info.
    	checkCredentialsTypeAndNo(ctx, info);
    	
        super._update(ctx, pk, model);
    }
    
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
    	// Deletion performs no credential checks.
    	super._delete(ctx, pk);
    }
    
    /**
     * @Description：校验证件类型是否可用，证件号码合法性
     */
    public void checkCredentialsTypeAndNo(Context ctx, PEPersonCredentialsTypeInfo	info) throws EASBizException, BOSException{
    	// A new record has no id yet, so an empty string is passed; an existing record passes its
    	// own id.
    	String excludePreEntryBillId = info.getId() == null ? "" : info.getId().toString();
    	SHREmpCheckCredentialsTypeUtil.checkCredentiaslTypeForEmp(ctx, info, excludePreEntryBillId);
    	SHREmpCheckCredentialsTypeUtil.checkCredentialsTypeNoByOSF(ctx, info);
    	
    }
}
