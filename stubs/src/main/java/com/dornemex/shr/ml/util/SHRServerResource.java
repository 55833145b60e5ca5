// Host stand-in: server-side texts from resource bundles; a missing bundle or key answers the key.
package com.dornemex.shr.ml.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SHRServerResource
{
    public static String getString(String bundle, String key, Locale locale)
    {
        try {
            return ResourceBundle.getBundle(bundle, locale).getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }
}
