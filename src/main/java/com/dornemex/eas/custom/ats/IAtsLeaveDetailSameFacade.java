/*
 * Declares one operation, repairData, which AtsLeaveDetailSameFacade implements by forwarding it
 * to its controller.
 */
package com.dornemex.eas.custom.ats;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IAtsLeaveDetailSameFacade extends IBizCtrl
{
    public void repairData() throws BOSException;
}
