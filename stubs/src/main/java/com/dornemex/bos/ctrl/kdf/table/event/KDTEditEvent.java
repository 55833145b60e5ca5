// Host stand-in: the event of a grid cell edit.
package com.dornemex.bos.ctrl.kdf.table.event;

import java.util.EventObject;

public class KDTEditEvent extends EventObject
{
    public KDTEditEvent(Object source)
    {
        super(source);
    }
}
