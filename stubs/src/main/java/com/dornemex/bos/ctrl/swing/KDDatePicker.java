// Host stand-in: the date editor control, a text field taking a day as yyyy-MM-dd.
package com.dornemex.bos.ctrl.swing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KDDatePicker extends KDTextField
{
    public static final String FORMAT = "yyyy-MM-dd";

    public KDDatePicker()
    {
        setToolTipText(FORMAT);
    }
    public Date getValue()
    {
        String text = getText().trim();
        try {
            return text.isEmpty() ? null : new SimpleDateFormat(FORMAT).parse(text);
        }
        catch (ParseException e) {
            throw new IllegalArgumentException(text + " is not a day (" + FORMAT + ")", e);
        }
    }
    public void setValue(Object value)
    {
        setText(value == null ? "" : new SimpleDateFormat(FORMAT).format((Date) value));
    }
}
