// Host stand-in: the controller bean of a transfer (fluctuation) bill: the plain HR affair bill life.
package com.dornemex.eas.hr.affair.app;

public class FluctuationBizBillControllerBean extends HRAffairBizBillControllerBean
{
}
