// Host stand-in: server-side texts from resource bundles, as EASResource reads them (a missing bundle or key
// answers the key).
package com.dornemex.shr.ml.util;

import com.dornemex.bos.util.EASResource;

import java.util.Locale;

public class SHRServerResource
{
    public static String getString(String bundle, String key, Locale locale)
    {
        return EASResource.getString(bundle, key, locale);
    }
}
