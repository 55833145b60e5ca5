// Host stand-in: the values of one entry of an HR affair bill: the person it is about and the date it takes effect.
package com.dornemex.eas.hr.affair;

import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.hr.base.HRBillBaseEntryInfo;

import java.util.Date;

public abstract class HRAffairBizBillEntryInfo extends HRBillBaseEntryInfo
{
    public PersonInfo getPerson()
    {
        return (PersonInfo) get("person");
    }
    public void setPerson(PersonInfo person)
    {
        put("person", person);
    }
    public Date getBizDate()
    {
        return getDate("bizDate");
    }
    public void setBizDate(Date bizDate)
    {
        setDate("bizDate", bizDate);
    }
}
