// Host stand-in: the languages the host keeps its texts in (l1 English, l2 and l3 Chinese; FName_l1.._l3).
package com.dornemex.bos.workflow.util;

import com.dornemex.bos.Context;

import java.util.Locale;

public class ApplicationUtil
{
    public static Locale[] getContextLocales(Context ctx)
    {
        return new Locale[] {new Locale("l1"), new Locale("l2"), new Locale("l3")};
    }
}
