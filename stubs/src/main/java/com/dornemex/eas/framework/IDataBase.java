// Host stand-in: the local interface of base data.
package com.dornemex.eas.framework;

public interface IDataBase extends ICoreBase
{
}
