// Host stand-in: the sign-on module's context lookup. The host opens a Context on the named data centre, in the
// given locale, as the given user; the stand-in has one database (system property hr.db.url) and returns the
// default Context on it, whatever the data centre, locale and user.
package com.dornemex.eas.cp.eip.sso.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class CloudParamUtil
{
    public static Context getContext(String dataCenter, String locale, String userNumber) throws BOSException
    {
        return Context.getDefault();
    }
}
