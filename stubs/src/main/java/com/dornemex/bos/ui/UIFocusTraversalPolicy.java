// Host stand-in: moves the focus through the given editors in their order, round.
package com.dornemex.bos.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

public class UIFocusTraversalPolicy extends FocusTraversalPolicy
{
    private final List<Component> order;

    public UIFocusTraversalPolicy(Component[] order)
    {
        this.order = Arrays.asList(order);
    }
    /**
     * Ignores root, as do the others, without the null checks for which FocusTraversalPolicy's
     * contract throws IllegalArgumentException.
     */
    public Component getComponentAfter(Container root, Component c)
    {
        return order.get((order.indexOf(c) + 1) % order.size());
    }
    public Component getComponentBefore(Container root, Component c)
    {
        return order.get((Math.max(order.indexOf(c), 0) + order.size() - 1) % order.size());
    }
    public Component getFirstComponent(Container root)
    {
        return order.get(0);
    }
    public Component getLastComponent(Container root)
    {
        return order.get(order.size() - 1);
    }
    public Component getDefaultComponent(Container root)
    {
        return getFirstComponent(root);
    }
}
