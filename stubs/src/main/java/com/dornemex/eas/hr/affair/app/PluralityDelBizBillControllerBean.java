// Host stand-in: the controller bean of a concurrent-post removal bill: the plain HR affair bill life.
package com.dornemex.eas.hr.affair.app;

public class PluralityDelBizBillControllerBean extends HRAffairBizBillControllerBean
{
}
