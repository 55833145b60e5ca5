// Host stand-in: hands out the coding rule manager on the default Context.
package com.dornemex.eas.base.codingrule;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class CodingRuleManagerFactory
{
    public static ICodingRuleManager getRemoteInstance() throws BOSException
    {
        return new CodingRuleManager(Context.getDefault());
    }
}
