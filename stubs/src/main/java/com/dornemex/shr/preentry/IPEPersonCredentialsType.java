// Host stand-in: the local interface of a pre-entry person's credential.
package com.dornemex.shr.preentry;

import com.dornemex.eas.framework.ICoreBase;

public interface IPEPersonCredentialsType extends ICoreBase
{
}
