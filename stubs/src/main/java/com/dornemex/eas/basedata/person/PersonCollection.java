// Host stand-in: a list of PersonInfo values.
package com.dornemex.eas.basedata.person;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PersonCollection extends AbstractObjectCollection
{
    public PersonCollection()
    {
        super(PersonInfo.class);
    }
    public PersonInfo get(int index)
    {
        return (PersonInfo) getObject(index);
    }
}
