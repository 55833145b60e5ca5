// Host stand-in: the multi-language text control; the stand-in edits the one language the database keeps (_l2).
package com.dornemex.bos.ctrl.extendcontrols;

import com.dornemex.bos.ctrl.swing.KDTextField;

public class KDBizMultiLangBox extends KDTextField
{
    public Object getMultiLangItem()
    {
        return getText().isEmpty() ? null : getText();
    }
    public void setMultiLangItem(Object item)
    {
        setText(item == null ? "" : item.toString());
    }
}
