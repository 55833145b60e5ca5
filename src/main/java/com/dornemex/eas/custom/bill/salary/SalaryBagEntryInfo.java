/*
 * Serializable salary bag entry value object that adds nothing to AbstractSalaryBagEntryInfo
 * except its two constructors.
 */
package com.dornemex.eas.custom.bill.salary;

import java.io.Serializable;

public class SalaryBagEntryInfo extends AbstractSalaryBagEntryInfo implements Serializable {
	public SalaryBagEntryInfo() {
		super();
	}

	protected SalaryBagEntryInfo(String pkField) {
		super(pkField);
	}
}
