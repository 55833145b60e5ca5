// Host stand-in: a cached, scrollable query result whose column labels ignore case.
package com.dornemex.jdbc.rowset;

import javax.sql.rowset.CachedRowSet;

public interface IRowSet extends CachedRowSet
{
}
