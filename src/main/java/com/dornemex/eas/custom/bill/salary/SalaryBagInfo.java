package com.dornemex.eas.custom.bill.salary;

import java.io.Serializable;

/**
 * Serializable salary bag value object that adds nothing to AbstractSalaryBagInfo beyond its two
 * constructors.
 */
public class SalaryBagInfo extends AbstractSalaryBagInfo implements Serializable {
	public SalaryBagInfo() {
		super();
	}

	protected SalaryBagInfo(String pkField) {
		super(pkField);
	}
}
