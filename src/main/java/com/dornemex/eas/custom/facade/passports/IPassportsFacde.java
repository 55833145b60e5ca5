/*
 * Client contract for the passports operation, without the Context that PassportsFacde adds.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IPassportsFacde extends IBizCtrl
{
    public void allPersonEmail()
        throws BOSException;
}
