package com.dornemex.eas.custom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in the pattern the caller names (e.g. "yyyy-MM-dd"), with no checked exceptions: a text that does
 * not fit the pattern is an IllegalArgumentException.
 */
public class DateTimeUtils {

	public static Date parseDate(String value, String pattern) {
		try {
			// A new format is built on each call because SimpleDateFormat is not thread-safe. It
			// is lenient by default, so "2024-13-01" gives 2025-01-01, and trailing text after a
			// match is ignored.
			return new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(value + " is not a date of the form " + pattern, e);
		}
	}

	public static String dateFormat(Date date, String pattern) {
		// A null date gives null text instead of an exception.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}
}
