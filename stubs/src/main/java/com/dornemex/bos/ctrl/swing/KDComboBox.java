// Host stand-in: the drop-down control; a named constant shows its name.
package com.dornemex.bos.ctrl.swing;

import com.dornemex.util.enums.Enum;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class KDComboBox extends JComboBox
{
    public KDComboBox()
    {
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
            {
                return super.getListCellRendererComponent(list, value instanceof Enum ? ((Enum) value).getName() : value, index, selected, focus);
            }
        });
    }
    public void addItems(Object[] items)
    {
        for (Object item : items) {
            addItem(item);
        }
    }
}
