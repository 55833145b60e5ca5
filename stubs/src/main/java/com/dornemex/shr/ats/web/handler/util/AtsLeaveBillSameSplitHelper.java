// Host stand-in: the web tier's split of a leave into per-day leave detail rows; the same split as the
// project's AtsLeaveEasBillSameSplitHelper.
package com.dornemex.shr.ats.web.handler.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.util.AtsLeaveEasBillSameSplitHelper;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryInfo;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;

public class AtsLeaveBillSameSplitHelper extends AtsLeaveEasBillSameSplitHelper
{
    public AtsLeaveBillSameSplitHelper(Context ctx, AtsLeaveBillInfo bill, AtsLeaveBillEntryInfo entry)
    {
        super(ctx, bill, entry);
    }
}
