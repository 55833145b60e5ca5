// Host stand-in: emptiness checks for any value.
package com.dornemex.eas.base.core.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil
{
    /** null, a blank text, and an empty collection or map are empty. */
    public static boolean isEmpty(Object value)
    {
        return value == null || value instanceof String && ((String) value).trim().isEmpty()
                || value instanceof Collection && ((Collection) value).isEmpty() || value instanceof Map && ((Map) value).isEmpty();
    }
}
