// Host stand-in: the progress display of a rule run (the stand-in shows none).
package com.dornemex.shr.compensation.intelligent.util;

public class CmpProgressHelper
{
    private static final CmpProgressHelper INSTANCE = new CmpProgressHelper();

    public static CmpProgressHelper getInstance()
    {
        return INSTANCE;
    }
}
