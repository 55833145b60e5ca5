// Host stand-in: the base of the salary functions the formula engine calls by name.
package com.dornemex.shr.compensation.app.formula;

public class SalaryCalFunction
{
}
