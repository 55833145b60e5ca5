// Host stand-in: the local interface of a bill's entry.
package com.dornemex.eas.framework;

public interface ICoreBillEntryBase extends ICoreBase
{
}
