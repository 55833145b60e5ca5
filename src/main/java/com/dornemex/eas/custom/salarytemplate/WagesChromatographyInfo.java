/*
 * Serializable value object for a wages chromatography bill, returned by the controller's
 * getWagesChromatographyInfo methods.
 */
package com.dornemex.eas.custom.salarytemplate;

import java.io.Serializable;

public class WagesChromatographyInfo extends AbstractWagesChromatographyInfo implements Serializable 
{
    public WagesChromatographyInfo()
    {
        super();
    }
    protected WagesChromatographyInfo(String pkField)
    {
        super(pkField);
    }
}
