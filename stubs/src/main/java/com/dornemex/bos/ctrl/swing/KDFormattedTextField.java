// Host stand-in: the number editor control: its value is a BigDecimal within a range, rounded to a precision.
package com.dornemex.bos.ctrl.swing;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class KDFormattedTextField extends KDTextField
{
    private boolean supportedEmpty;
    private BigDecimal minimumValue;
    private BigDecimal maximumValue;
    private int precision = -1;

    /** The stand-in edits decimal numbers only, whatever the data type. */
    public void setDataType(int dataType)
    {
    }
    public void setSupportedEmpty(boolean supportedEmpty)
    {
        this.supportedEmpty = supportedEmpty;
    }
    public void setMinimumValue(BigDecimal minimumValue)
    {
        this.minimumValue = minimumValue;
    }
    public void setMaximumValue(BigDecimal maximumValue)
    {
        this.maximumValue = maximumValue;
    }
    public void setPrecision(int precision)
    {
        this.precision = precision;
    }
    /** The number typed: null (or zero where empty is not supported) when empty; a number out of range is refused. */
    public BigDecimal getValue()
    {
        String text = getText().trim();
        if (text.isEmpty()) {
            return supportedEmpty ? null : BigDecimal.ZERO;
        }
        BigDecimal value = new BigDecimal(text);
        if ((minimumValue != null && value.compareTo(minimumValue) < 0) || (maximumValue != null && value.compareTo(maximumValue) > 0)) {
            throw new IllegalArgumentException(text + " is out of range " + minimumValue + " .. " + maximumValue);
        }
        return precision >= 0 && value.scale() > precision ? value.setScale(precision, RoundingMode.HALF_UP) : value;
    }
    public void setValue(Object value)
    {
        setText(value == null ? "" : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString());
    }
}
