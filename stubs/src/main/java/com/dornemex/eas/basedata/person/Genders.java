// Host stand-in: a person's gender, stored as an integer.
package com.dornemex.eas.basedata.person;

import com.dornemex.util.enums.IntEnum;

public class Genders extends IntEnum
{
    public static final Genders MALE = new Genders("MALE", 1);
    public static final Genders FEMALE = new Genders("FEMALE", 2);

    private Genders(String name, int value)
    {
        super(name, value);
    }
    public static Genders getEnum(int value)
    {
        return (Genders) getEnum(Genders.class, value);
    }
}
