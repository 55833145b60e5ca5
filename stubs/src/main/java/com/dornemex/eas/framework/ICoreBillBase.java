// Host stand-in: the local interface of a bill.
package com.dornemex.eas.framework;

public interface ICoreBillBase extends ICoreBase
{
}
