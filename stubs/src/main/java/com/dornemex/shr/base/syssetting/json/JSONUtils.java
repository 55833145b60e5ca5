// Host stand-in: JSON conversions (fastjson does the work); objects come back as maps and arrays as lists.
package com.dornemex.shr.base.syssetting.json;

import com.alibaba.fastjson.JSON;
import com.dornemex.bos.Context;

import java.util.Map;

public class JSONUtils
{
    public static String convertObjectToJson(Context ctx, Object value)
    {
        return JSON.toJSONString(value);
    }
    public static Map convertJsonToObject(Context ctx, String json)
    {
        return JSON.parseObject(json);
    }
}
