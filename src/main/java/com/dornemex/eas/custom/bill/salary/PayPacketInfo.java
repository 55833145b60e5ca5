/*
 * Serializable pay packet value object that adds nothing to AbstractPayPacketInfo beyond its two
 * constructors.
 */
package com.dornemex.eas.custom.bill.salary;

import java.io.Serializable;

public class PayPacketInfo extends AbstractPayPacketInfo implements Serializable {
	public PayPacketInfo() {
		super();
	}

	protected PayPacketInfo(String pkField) {
		super(pkField);
	}
}
