// Host stand-in: a screen's tool bar.
package com.dornemex.bos.ctrl.swing;

import javax.swing.JToolBar;

public class KDToolBar extends JToolBar
{
    public KDToolBar()
    {
        setFloatable(false);
    }
}
