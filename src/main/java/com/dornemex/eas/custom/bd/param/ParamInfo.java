/*
 * Serializable record for one Param, with all of its fields inherited from AbstractParamInfo.
 */
package com.dornemex.eas.custom.bd.param;

import java.io.Serializable;

public class ParamInfo extends AbstractParamInfo implements Serializable 
{
    public ParamInfo()
    {
        super();
    }
    protected ParamInfo(String pkField)
    {
        super(pkField);
    }
}
