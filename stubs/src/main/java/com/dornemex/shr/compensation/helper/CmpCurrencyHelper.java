// Host stand-in: currency facts of the compensation module.
package com.dornemex.shr.compensation.helper;

public class CmpCurrencyHelper
{
    /** The id of the CNY row in T_BD_Currency (made up for the stand-in; seeds use it). */
    public static String getCNYCurrencyId()
    {
        return "A1E0F7CNYCurrency";
    }
}
