// Host stand-in: the state of one call through a controller's service pipeline.
package com.dornemex.bos.service;

public interface IServiceContext
{
    boolean invokeBreak();
    void setMethodReturnValue(Object value);
    Object getMethodReturnValue();
}
