// Host stand-in: the base of the pre-entry credential's controller bean: the stored object's add, update and delete.
package com.dornemex.shr.preentry.app;

import com.dornemex.eas.framework.app.CoreBaseControllerBean;

public abstract class AbstractPEPersonCredentialsTypeControllerBean extends CoreBaseControllerBean
{
}
