/*
 * Value object for a Param record: the inherited base item plus one string property, value. It is
 * keyed by "id" unless a subclass passes another key field, and getBOSType returns its fixed
 * entity type.
 */
package com.dornemex.eas.custom.bd.param;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.base.syssetting.SHRBaseItemInfo;

import java.io.Serializable;

public class AbstractParamInfo extends SHRBaseItemInfo implements Serializable 
{
    public AbstractParamInfo()
    {
        this("id");
    }
    protected AbstractParamInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: Param's value property 
     */
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1C90B28B");
    }
}
