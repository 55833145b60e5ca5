/*
 * Hands out ILeaveAllowanceFacade instances through BOSObjectFactory, either as a remote object or
 * as a local one bound to a Context or a session ID. Each method builds the same business object
 * type and casts the result to the interface, so an object of another type fails with
 * ClassCastException.
 */
package com.dornemex.eas.custom.facade.leave;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LeaveAllowanceFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private LeaveAllowanceFacadeFactory()
    {
    }
    public static ILeaveAllowanceFacade getRemoteInstance() throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("1FBBCAEE");
            // The remote lookup goes by type and interface class; no context is passed.
            ILeaveAllowanceFacade service = (ILeaveAllowanceFacade) BOSObjectFactory.createRemoteBOSObject(boType, ILeaveAllowanceFacade.class);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static ILeaveAllowanceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("1FBBCAEE");
            // Same as getRemoteInstance, but hands objectCtx to the created object.
            ILeaveAllowanceFacade service = (ILeaveAllowanceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(boType, ILeaveAllowanceFacade.class, objectCtx);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static ILeaveAllowanceFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("1FBBCAEE");
            // Local creation takes the type and the caller's Context and relies on the cast, not
            // an interface argument, to fix the returned type.
            ILeaveAllowanceFacade service = (ILeaveAllowanceFacade) BOSObjectFactory.createBOSObject(ctx, boType);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static ILeaveAllowanceFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("1FBBCAEE");
            // Resolves by session ID instead of a Context.
            ILeaveAllowanceFacade service = (ILeaveAllowanceFacade) BOSObjectFactory.createBOSObject(sessionID, boType);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

}
