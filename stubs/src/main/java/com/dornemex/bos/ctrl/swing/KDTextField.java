// Host stand-in: the text editor control, a JTextField that can be limited in length and marked required.
package com.dornemex.bos.ctrl.swing;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class KDTextField extends JTextField
{
    private boolean required;

    /** Text beyond the limit is cut off as it is typed or set. */
    public void setMaxLength(final int maxLength)
    {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException
            {
                replace(fb, offset, 0, text, attrs);
            }
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
            {
                int room = maxLength - (fb.getDocument().getLength() - length);
                super.replace(fb, offset, length, text != null && text.length() > room ? text.substring(0, Math.max(room, 0)) : text, attrs);
            }
        });
    }
    /** A required editor must not be empty when its property is validated (EditUI's validate helper). */
    public void setRequired(boolean required)
    {
        this.required = required;
    }
    public boolean isRequired()
    {
        return required;
    }
}
