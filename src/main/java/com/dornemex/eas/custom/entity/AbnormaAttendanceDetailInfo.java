/*
 * Plain holder for one detail row. Name and department are display text and the date is a string,
 * so nothing is parsed or checked when a value is set.
 */
package com.dornemex.eas.custom.entity;

/**
 * One detail row of the monthly attendance alert: a person's abnormal record in a department.
 */
public class AbnormaAttendanceDetailInfo
{
    private String date;
    private String name;
    private String dept;
    private String reason;
    private String personId;
    /**
     * An int, so a row whose count was never set reads 0, never null.
     */
    private int abnormalCount;

    public String getDate()
    {
        return date;
    }
    public void setDate(String date)
    {
        this.date = date;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getDept()
    {
        return dept;
    }
    public void setDept(String dept)
    {
        this.dept = dept;
    }
    public String getReason()
    {
        return reason;
    }
    public void setReason(String reason)
    {
        this.reason = reason;
    }
    public void setPersonId(String personId)
    {
        this.personId = personId;
    }
    public int getAbnormalCount()
    {
        return abnormalCount;
    }
    public void setAbnormalCount(int abnormalCount)
    {
        this.abnormalCount = abnormalCount;
    }
}
