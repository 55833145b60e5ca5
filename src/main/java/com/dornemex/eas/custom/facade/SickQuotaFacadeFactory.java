/*
 * Creates ISickQuotaFacade instances from the same object type code, either as remote objects or
 * as local objects bound to a context or session id.
 */
package com.dornemex.eas.custom.facade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SickQuotaFacadeFactory {
	
	/**
	 * Private constructor, because only the static methods are meant to be used.
	 */
	private SickQuotaFacadeFactory(){}
	
	/**
	 * Remote instance without an object context.
	 */
	public static com.dornemex.eas.custom.facade.ISickQuotaFacade getRemoteInstance() throws com.dornemex.bos.BOSException
    {

        return (com.dornemex.eas.custom.facade.ISickQuotaFacade) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("9E9DE998"),com.dornemex.eas.custom.facade.ISickQuotaFacade.class);

    }
    
    /**
     * Remote instance carrying the given object context.
     */
    public static com.dornemex.eas.custom.facade.ISickQuotaFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {

        return (com.dornemex.eas.custom.facade.ISickQuotaFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("9E9DE998"),com.dornemex.eas.custom.facade.ISickQuotaFacade.class, objectCtx);

    }
    /**
     * Local instance created within the given context.
     */
    public static com.dornemex.eas.custom.facade.ISickQuotaFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.custom.facade.ISickQuotaFacade) BOSObjectFactory.createBOSObject(ctx,new com.dornemex.bos.util.BOSObjectType("9E9DE998"));

    }
    /**
     * Local instance resolved from a session id instead of a context.
     */
    public static com.dornemex.eas.custom.facade.ISickQuotaFacade getLocalInstance(String sessionID) throws BOSException
    {

        return (com.dornemex.eas.custom.facade.ISickQuotaFacade) BOSObjectFactory.createBOSObject(sessionID,new com.dornemex.bos.util.BOSObjectType("9E9DE998"));

    }

}
