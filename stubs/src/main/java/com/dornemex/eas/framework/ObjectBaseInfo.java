// Host stand-in: the values of any stored business object.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectValue;

public abstract class ObjectBaseInfo extends AbstractObjectValue
{
}
