// Host stand-in: one call through the service pipeline; the stand-in runs no interceptors, so it never breaks.
package com.dornemex.bos.service;

public class ServiceContext implements IServiceContext
{
    private Object returnValue;

    public boolean invokeBreak()
    {
        return false;
    }
    public void setMethodReturnValue(Object value)
    {
        returnValue = value;
    }
    public Object getMethodReturnValue()
    {
        return returnValue;
    }
}
