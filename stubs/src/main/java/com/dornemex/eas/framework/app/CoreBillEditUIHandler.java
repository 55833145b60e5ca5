// Host stand-in: the server-side handler of a bill's edit screen.
package com.dornemex.eas.framework.app;

public abstract class CoreBillEditUIHandler extends EditUIHandler
{
}
