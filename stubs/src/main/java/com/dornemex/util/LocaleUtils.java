// Host stand-in: the three languages of multi-language columns (_l1, _l2, _l3).
package com.dornemex.util;

import java.util.Locale;

public class LocaleUtils
{
    public static final Locale locale_l1 = Locale.ENGLISH;
    public static final Locale locale_l2 = Locale.SIMPLIFIED_CHINESE;
    public static final Locale locale_l3 = Locale.TRADITIONAL_CHINESE;

    /** The column suffix of a locale: l1, l2 (also for any other locale) or l3. */
    public static String getShortCode(Locale locale)
    {
        return locale_l1.equals(locale) ? "l1" : locale_l3.equals(locale) ? "l3" : "l2";
    }
}
