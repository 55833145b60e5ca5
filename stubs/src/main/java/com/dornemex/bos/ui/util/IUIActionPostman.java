// Host stand-in: carries a screen's request to its server-side UI handler.
package com.dornemex.bos.ui.util;

import com.dornemex.eas.framework.batchHandler.RequestContext;

public interface IUIActionPostman
{
    void setRequestContext(RequestContext request);
}
