/*
 * Typed list of SalaryBagEntryInfo objects over AbstractObjectCollection. Each method forwards to
 * the untyped base operation and casts its result where needed, so an entry can be fetched by
 * index or by key and replaced in place with set.
 */
package com.dornemex.eas.custom.bill.salary;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SalaryBagEntryCollection extends AbstractObjectCollection {
	public SalaryBagEntryCollection() {
		// The element class passed here tells the base collection what type it stores.
		super(SalaryBagEntryInfo.class);
	}

	public boolean add(SalaryBagEntryInfo item) {
		return addObject(item);
	}

	public boolean addCollection(SalaryBagEntryCollection item) {
		return addObjectCollection(item);
	}

	public boolean remove(SalaryBagEntryInfo item) {
		return removeObject(item);
	}

	public SalaryBagEntryInfo get(int index) {
		return (SalaryBagEntryInfo) getObject(index);
	}

	public SalaryBagEntryInfo get(Object key) {
		return (SalaryBagEntryInfo) getObject(key);
	}

	public void set(int index, SalaryBagEntryInfo item) {
		setObject(index, item);
	}

	public boolean contains(SalaryBagEntryInfo item) {
		return containsObject(item);
	}

	/**
	 * This overload looks up keys, not items; a SalaryBagEntryInfo argument resolves to
	 * contains(SalaryBagEntryInfo) at compile time.
	 */
	public boolean contains(Object key) {
		return containsKey(key);
	}

	public int indexOf(SalaryBagEntryInfo item) {
		return super.indexOf(item);
	}
}
