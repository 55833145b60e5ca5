package com.dornemex.eas.custom.ats.client;

/**
 * Edit screen for one leave-detail row; the layout, bindings and numbering all come from the generated parent.
 */
public class AtsLeaveBillDetailSameEditUI extends AbstractAtsLeaveBillDetailSameEditUI
{
    /**
     * Adds nothing of its own; the whole screen is built by the parent constructor.
     */
    public AtsLeaveBillDetailSameEditUI() throws Exception
    {
        super();
    }
}
