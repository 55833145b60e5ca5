// Host stand-in: the base of every client screen, a Swing panel with a title, a menu bar and a tool bar.
// initUIP lays the screen out through its template methods; the start shows it in a window.
package com.dornemex.bos.ui.face;

import com.dornemex.bos.ctrl.swing.KDToolBar;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public abstract class CoreUIObject extends JPanel
{
    protected JMenuBar menuBar = new JMenuBar();
    protected KDToolBar toolBar = new KDToolBar();
    private final Map<String, Object> uiContext = new HashMap<String, Object>();
    private String uiTitle;

    public static Logger getLogger(Class c)
    {
        return Logger.getLogger(c);
    }
    public String getUITitle()
    {
        return uiTitle;
    }
    public void setUITitle(String title)
    {
        uiTitle = title;
    }
    /** What the opener hands the screen (e.g. "ID", the object to show). */
    public Map<String, Object> getUIContext()
    {
        return uiContext;
    }
    public JMenuBar getUIMenuBar()
    {
        return menuBar;
    }
    public KDToolBar[] getUIMultiToolBar()
    {
        return new KDToolBar[] {toolBar};
    }
    protected void initUIP()
    {
        initUIContentLayout();
        initUIMenuBarLayout();
        initUIToolBarLayout();
    }
    public void initUIContentLayout()
    {
    }
    public void initUIMenuBarLayout()
    {
    }
    public void initUIToolBarLayout()
    {
    }
    /** Runs once the screen is shown. */
    public void onShow() throws Exception
    {
    }
    /** Logs the failure and, where there is a display, tells the user. */
    public void handUIException(Throwable e)
    {
        getLogger(getClass()).error(e.getMessage(), e);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(this, String.valueOf(e.getMessage()), getUITitle(), JOptionPane.ERROR_MESSAGE);
        }
    }
}
