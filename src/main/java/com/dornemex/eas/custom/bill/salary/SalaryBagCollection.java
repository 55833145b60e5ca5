/*
 * Typed list of SalaryBagInfo objects built on AbstractObjectCollection. Each method either
 * forwards to the untyped base operation or casts its result, and entries can be reached by
 * position or by key.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SalaryBagCollection extends AbstractObjectCollection {
	public SalaryBagCollection() {
		// Passing SalaryBagInfo.class tells the base collection which element class it holds.
		super(SalaryBagInfo.class);
	}

	public boolean add(SalaryBagInfo item) {
		return addObject(item);
	}

	public boolean addCollection(SalaryBagCollection item) {
		return addObjectCollection(item);
	}

	public boolean remove(SalaryBagInfo item) {
		return removeObject(item);
	}

	public SalaryBagInfo get(int index) {
		return (SalaryBagInfo) getObject(index);
	}

	public SalaryBagInfo get(Object key) {
		return (SalaryBagInfo) getObject(key);
	}

	public void set(int index, SalaryBagInfo item) {
		setObject(index, item);
	}

	public boolean contains(SalaryBagInfo item) {
		return containsObject(item);
	}

	/**
	 * This overload checks keys rather than items, and an argument whose static type is
	 * SalaryBagInfo selects contains(SalaryBagInfo) instead.
	 */
	public boolean contains(Object key) {
		return containsKey(key);
	}

	public int indexOf(SalaryBagInfo item) {
		return super.indexOf(item);
	}
}
