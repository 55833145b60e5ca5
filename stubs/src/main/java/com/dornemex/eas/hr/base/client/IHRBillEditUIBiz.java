// Host stand-in: the business helper an HR bill screen may hand its base (the stand-in's base uses none).
package com.dornemex.eas.hr.base.client;

public interface IHRBillEditUIBiz
{
}
