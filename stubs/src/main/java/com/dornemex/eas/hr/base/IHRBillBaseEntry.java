// Host stand-in: the local interface of an HR bill's entry.
package com.dornemex.eas.hr.base;

import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IHRBillBaseEntry extends ICoreBillEntryBase
{
}
