// Host stand-in: the host's date helpers (the members the project calls). Months count from 1 (January).
package com.dornemex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils
{
    /** A yyyy-MM-dd text as that day at midnight. */
    public static Date parseDate(String value) throws ParseException
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        return f.parse(value);
    }
    public static String format(Date date, String pattern)
    {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
    public static int getYear(Date date)
    {
        return field(date, Calendar.YEAR);
    }
    public static int getMonth(Date date)
    {
        return field(date, Calendar.MONTH) + 1;
    }
    public static Date addYear(Date date, int years)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, years);
        return c.getTime();
    }
    private static int field(Date date, int field)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }
}
