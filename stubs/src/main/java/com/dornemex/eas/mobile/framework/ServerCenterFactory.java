// Host stand-in: the host's message server, which delivers what the outbox holds. Nothing leaves this
// machine: the outbox table is where a message ends, so there is no server to wake.
package com.dornemex.eas.mobile.framework;

import com.dornemex.bos.Context;

public class ServerCenterFactory
{
    public static void getServerCenter(Context ctx)
    {
    }
}
