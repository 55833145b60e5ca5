// Host stand-in: the local interface of a transfer (fluctuation) bill.
package com.dornemex.eas.hr.affair;

public interface IFluctuationBizBill extends IHRAffairBizBill
{
}
