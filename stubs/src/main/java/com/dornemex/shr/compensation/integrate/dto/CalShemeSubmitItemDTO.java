// Host stand-in: one item of a submission scheme, as the grids receive it; it shows itself as JSON.
package com.dornemex.shr.compensation.integrate.dto;

import com.alibaba.fastjson.JSON;

public class CalShemeSubmitItemDTO
{
    private String submitSchemeId;
    private String itemId;
    private int fieldSn;
    private String dataType;
    private String submitItemName;
    private int isRequired;
    private int dataDot;
    private int dataLength;
    private String submitItemNumber;

    public void setSubmitSchemeId(String submitSchemeId) { this.submitSchemeId = submitSchemeId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public void setFieldSn(int fieldSn) { this.fieldSn = fieldSn; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setSubmitItemName(String submitItemName) { this.submitItemName = submitItemName; }
    public void setIsRequired(int isRequired) { this.isRequired = isRequired; }
    public void setDataDot(int dataDot) { this.dataDot = dataDot; }
    public void setDataLength(int dataLength) { this.dataLength = dataLength; }
    public void setSubmitItemNumber(String submitItemNumber) { this.submitItemNumber = submitItemNumber; }
    public String getSubmitSchemeId() { return submitSchemeId; }
    public String getItemId() { return itemId; }
    public int getFieldSn() { return fieldSn; }
    public String getDataType() { return dataType; }
    public String getSubmitItemName() { return submitItemName; }
    public int getIsRequired() { return isRequired; }
    public int getDataDot() { return dataDot; }
    public int getDataLength() { return dataLength; }
    public String getSubmitItemNumber() { return submitItemNumber; }
    public String toString() { return JSON.toJSONString(this); }
}
