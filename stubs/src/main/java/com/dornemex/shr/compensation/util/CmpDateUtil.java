// Host stand-in: date helpers of the compensation module.
package com.dornemex.shr.compensation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CmpDateUtil
{
    /** The end date of what has no end. */
    public static Date getMaxEndDate()
    {
        return java.sql.Date.valueOf("2199-12-31");
    }
    /** A Date, or a yyyy-MM-dd text (the rest ignored), as a java.sql.Date; null or blank gives null. */
    public static java.sql.Date toSqlDate(Object value)
    {
        if (value == null || value.toString().trim().isEmpty()) {
            return null;
        }
        try {
            Date date = value instanceof Date ? (Date) value : new SimpleDateFormat("yyyy-MM-dd").parse(value.toString().trim());
            return new java.sql.Date(date.getTime());
        }
        catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + value, e);
        }
    }
    /** Compares the year and month of two dates. */
    public static int compareMonth(Date a, Date b)
    {
        return Integer.compare(month(a), month(b));
    }
    private static int month(Date d)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }
}
