/*
 * Named status constants for a bill, each built from a name and a string value, with static
 * lookups by value and listings of all instances. They are provided by the shared StringEnum base.
 */
package com.dornemex.eas.custom.enums;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class billStatusEnum extends StringEnum {
	/**
	 * Each *_VALUE string must match the value given to its instance below, so code that compares
	 * raw strings and code that calls getEnum stay in step.
	 */
	public static final String PASS_VALUE = "1";
	public static final String ERROR_VALUE = "2";
	public static final String CHANGE_VALUE = "3";
	public static final String LOSE_VALUE = "4";
	public static final String SAVE_VALUE = "5";
	public static final billStatusEnum pass = new billStatusEnum("pass", "1");
	public static final billStatusEnum error = new billStatusEnum("error", "2");
	public static final billStatusEnum change = new billStatusEnum("change", "3");
	public static final billStatusEnum lose = new billStatusEnum("lose", "4");
	public static final billStatusEnum save = new billStatusEnum("save", "5");
    
	/**
	 * The constructor is private, so these five instances are the only ones.
	 */
	private billStatusEnum(String name, String value) {
        super(name, value);
    }

    /**
     * Looks up an instance by its string value, for example "3" gives change.
     */
    public static billStatusEnum getEnum(String value) {
        return (billStatusEnum)getEnum(billStatusEnum.class, value);
    }

    public static Map getEnumMap() {
        return getEnumMap(billStatusEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(billStatusEnum.class);
    }

    public static Iterator iterator() {
        return iterator(billStatusEnum.class);
    }
}
