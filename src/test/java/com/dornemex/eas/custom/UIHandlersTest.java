/*
 * Loads six custom UI handler classes by name, creates each with its no-argument constructor and
 * calls its own _handleInit with empty request and response contexts on an in-memory database; the
 * test passes if none throws.
 */
package com.dornemex.eas.custom;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

import java.lang.reflect.Method;

import org.junit.Test;

public class UIHandlersTest
{
    @Test
    public void eachHandlerIsCreatedByItsNameAndInits() throws Exception
    {
        Context ctx = Context.open("jdbc:h2:mem:handlers;DB_CLOSE_DELAY=-1");
        for (String name : new String[] {"ats.app.AtsLeaveBillDetailSameEditUIHandler", "ats.app.AtsLeaveBillDetailSameListUIHandler",
                "bill.salary.app.PayPacketEditUIHandler", "bill.salary.app.SalaryBagEditUIHandler",
                "salarytemplate.app.WagesChromatographyEditUIHandler", "salarytemplate.app.WagesChromatographyListUIHandler"}) {
            Object handler = Class.forName("com.dornemex.eas.custom." + name).newInstance();
            // getDeclaredMethod finds only a method declared in the handler class itself, not an
            // inherited one; setAccessible lets it be called when it is not public.
            Method init = handler.getClass().getDeclaredMethod("_handleInit", RequestContext.class, ResponseContext.class, Context.class);
            init.setAccessible(true);
            init.invoke(handler, new RequestContext(), new ResponseContext(), ctx);
        }
    }
}
