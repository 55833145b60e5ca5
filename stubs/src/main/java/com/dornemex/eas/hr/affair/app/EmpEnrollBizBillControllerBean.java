// Host stand-in: the controller bean of an enrolment bill: the plain HR affair bill life.
package com.dornemex.eas.hr.affair.app;

public class EmpEnrollBizBillControllerBean extends HRAffairBizBillControllerBean
{
}
