// Host stand-in: the server-side controller of a business object.
package com.dornemex.bos.framework.ejb;

public interface BizController
{
}
