// Host stand-in: the formula engine's call of one salary function for one person, as the start makes it
// (a host utility: its static call takes the Context first).
// The function's engine parameters are filled by type: the first Map is the person's paramMap
// (T_HR_SCMPCALTABLE_FPERSONID, CALITEM), a HashMap the run's tempMap, any later Map the currency rates
// (none: rate 1), a CalSchemeInfo the calculation scheme; the formula's arguments fill the rest in order.
package com.dornemex.shr.compensation.app.formula;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.compensation.CalSchemeInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SalaryFunctionCall
{
    /**
     * Calls function (class.method) for a person of a calculation scheme (ids) computing calItem, with the
     * formula's arguments separated by commas; answers the value, then the paramMap's SUBMITRELY trail when
     * the function left one.
     */
    public static String call(Context ctx, String function, String calSchemeId, String calItem, String personId, String arguments) throws Exception
    {
        Class<?> type = Class.forName(function.substring(0, function.lastIndexOf('.')));
        Method method = null;
        for (Method m : type.getMethods()) {
            method = m.getName().equals(function.substring(function.lastIndexOf('.') + 1)) ? m : method;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("T_HR_SCMPCALTABLE_FPERSONID", personId);
        paramMap.put("CALITEM", calItem);
        String[] args = arguments.split(",", -1);
        Object[] values = new Object[method.getParameterTypes().length];
        int next = 0;
        boolean paramMapGiven = false;
        for (int i = 0; i < values.length; i++) {
            Class<?> t = method.getParameterTypes()[i];
            if (t == HashMap.class) {
                values[i] = new HashMap<String, Object>();
            }
            else if (t == Map.class) {
                values[i] = paramMapGiven ? new HashMap<String, Object>() : paramMap;
                paramMapGiven = true;
            }
            else if (t == CalSchemeInfo.class) {
                values[i] = new EntityStore(ctx, new BOSObjectType("A1E0F708")).get(new ObjectUuidPK(calSchemeId));
            }
            else {
                String a = args[next++];
                values[i] = t == double.class ? (Object) Double.valueOf(a) : t == int.class ? (Object) Integer.valueOf(a) : a;
            }
        }
        Object result;
        try {
            result = method.invoke(type.newInstance(), values);
        }
        catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return paramMap.containsKey("SUBMITRELY") ? result + " " + paramMap.get("SUBMITRELY") : String.valueOf(result);
    }
}
