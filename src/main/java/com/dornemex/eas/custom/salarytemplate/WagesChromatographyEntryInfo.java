/*
 * Serializable value object for one wages chromatography entry; both constructors only forward to
 * the abstract base class.
 */
package com.dornemex.eas.custom.salarytemplate;

import java.io.Serializable;

public class WagesChromatographyEntryInfo extends AbstractWagesChromatographyEntryInfo implements Serializable 
{
    public WagesChromatographyEntryInfo()
    {
        super();
    }
    protected WagesChromatographyEntryInfo(String pkField)
    {
        super(pkField);
    }
}
