// Host stand-in: a local business object bound to a Context.
package com.dornemex.bos.framework;

import com.dornemex.bos.Context;

public interface IBizCtrl
{
    Context getContext();
}
