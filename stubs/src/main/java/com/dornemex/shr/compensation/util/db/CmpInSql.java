// Host stand-in: builds the "in (...)" part of a filter on ids.
package com.dornemex.shr.compensation.util.db;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

import java.util.Set;

public interface CmpInSql<T>
{
    /** Text that follows "in": " ('a','b')". */
    String createInSqlBaseOnFId(Context ctx, Set<T> ids) throws BOSException;
    /** Frees what the last list held. */
    void release(Context ctx) throws BOSException;
}
