// Host stand-in: the local class of a pre-entry person's credential; each call goes to the controller bean registered
// for it (a deployment's PEPersonCredentialsTypeControllerBean).
package com.dornemex.shr.preentry;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBase;

public class PEPersonCredentialsType extends CoreBase implements IPEPersonCredentialsType
{
    public PEPersonCredentialsType(Context ctx)
    {
        super(ctx);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("A1E0F414");
    }
}
