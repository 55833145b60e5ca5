// Host stand-in: the three languages of multi-language columns. Each is the locale whose language is its column
// suffix (l1, l2, l3): the SQL appends a context locale's language to FName_ as well as its short code.
package com.dornemex.util;

import java.util.Locale;

public class LocaleUtils
{
    public static final Locale locale_l1 = new Locale("l1");
    public static final Locale locale_l2 = new Locale("l2");
    public static final Locale locale_l3 = new Locale("l3");

    /** The column suffix of a locale: l1, l2 (also for any other locale) or l3. */
    public static String getShortCode(Locale locale)
    {
        return locale_l1.equals(locale) ? "l1" : locale_l3.equals(locale) ? "l3" : "l2";
    }
}
