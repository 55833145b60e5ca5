package com.dornemex.eas.custom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts in a given pattern.
 */
public class DateTimeUtils {

	/** The date a text gives in the pattern; a text that does not fit throws IllegalArgumentException. */
	public static Date parseDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a date in " + pattern + ": " + text, e);
		}
	}

	public static String dateFormat(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
