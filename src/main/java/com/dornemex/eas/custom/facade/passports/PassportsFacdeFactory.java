/*
 * Hands out IPassportsFacde instances through BOSObjectFactory: remote, remote with an object
 * context, or local by Context or session ID. Each method builds the same business object type
 * string and casts the created object to IPassportsFacde, so an object of another type fails with
 * ClassCastException.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PassportsFacdeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private PassportsFacdeFactory()
    {
    }
    public static IPassportsFacde getRemoteInstance() throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("982CE251");
            IPassportsFacde service = (IPassportsFacde) BOSObjectFactory.createRemoteBOSObject(boType, IPassportsFacde.class);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static IPassportsFacde getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("982CE251");
            // objectCtx is handed to the created remote object; getRemoteInstance passes none.
            IPassportsFacde service = (IPassportsFacde) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(boType, IPassportsFacde.class, objectCtx);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static IPassportsFacde getLocalInstance(Context ctx) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("982CE251");
            IPassportsFacde service = (IPassportsFacde) BOSObjectFactory.createBOSObject(ctx, boType);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

    public static IPassportsFacde getLocalInstance(String sessionID) throws BOSException
    {
        try {
            BOSObjectType boType = new BOSObjectType("982CE251");
            // Local lookup by session ID; a BOSException from the factory reaches the caller
            // unchanged.
            IPassportsFacde service = (IPassportsFacde) BOSObjectFactory.createBOSObject(sessionID, boType);
            return service;
        }
        catch (BOSException ex) {
            throw ex;
        }
    }

}
