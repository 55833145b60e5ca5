/*
 * Plain holder for one abnormal record, with a getter and setter for each field. The person and
 * org unit are kept as id strings and the date as text, so nothing is parsed or checked here.
 */
package com.dornemex.eas.custom.entity;

/**
 * One abnormal attendance record of last month, as the monthly alert query returns it.
 */
public class AbnormalInfo
{
    private String attendDate;
    private String personId;
    private String orgId;
    private String reason;
    /**
     * An int, so a record whose count was never set reads 0, never null.
     */
    private int abnormalCount;

    public String getAttendDate()
    {
        return attendDate;
    }
    public void setAttendDate(String attendDate)
    {
        this.attendDate = attendDate;
    }
    public String getPersonId()
    {
        return personId;
    }
    public void setPersonId(String personId)
    {
        this.personId = personId;
    }
    public String getOrgId()
    {
        return orgId;
    }
    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }
    public String getReason()
    {
        return reason;
    }
    public void setReason(String reason)
    {
        this.reason = reason;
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
