// Host stand-in: a labelled editor: the label on the left, its editor filling the rest.
package com.dornemex.bos.ctrl.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class KDLabelContainer extends JPanel
{
    private final JLabel label = new JLabel();

    public KDLabelContainer()
    {
        super(new BorderLayout(4, 0));
        add(label, BorderLayout.WEST);
    }
    public void setBoundLabelText(String text)
    {
        label.setText(text);
    }
    public String getBoundLabelText()
    {
        return label.getText();
    }
    public void setBoundLabelLength(int length)
    {
        label.setPreferredSize(new Dimension(length, 0));
    }
    public void setBoundLabelUnderline(boolean underline)
    {
        label.setBorder(underline ? BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY) : null);
    }
    /** The stand-in always sets the label on the left of its editor. */
    public void setBoundLabelAlignment(int alignment)
    {
    }
    public void setBoundEditor(JComponent editor)
    {
        add(editor, BorderLayout.CENTER);
    }
}
