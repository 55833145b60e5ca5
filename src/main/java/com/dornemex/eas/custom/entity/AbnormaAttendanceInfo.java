package com.dornemex.eas.custom.entity;

/**
 * One summary row of the monthly attendance alert: a person's abnormal count in a department for the month.
 */
public class AbnormaAttendanceInfo
{
    private String name;
    private String dept;
    private String month;
    /**
     * The person's abnormal count for the month; it is 0 until set.
     */
    private int count;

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
    public void setMonth(String month)
    {
        this.month = month;
    }
    public int getCount()
    {
        return count;
    }
    public void setCount(int count)
    {
        this.count = count;
    }
}
