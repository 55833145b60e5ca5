// Host stand-in: the panel around a screen's entry grid.
package com.dornemex.eas.framework.client.multiDetail;

import javax.swing.JPanel;

public class DetailPanel extends JPanel
{
}
