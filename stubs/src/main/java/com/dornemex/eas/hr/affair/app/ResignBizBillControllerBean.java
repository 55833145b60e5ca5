// Host stand-in: the controller bean of a resignation bill: the plain HR affair bill life.
package com.dornemex.eas.hr.affair.app;

public class ResignBizBillControllerBean extends HRAffairBizBillControllerBean
{
}
