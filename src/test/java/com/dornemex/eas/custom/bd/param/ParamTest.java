/*
 * Exercises the param business object through its local factory against an in-memory H2 database.
 * A class-level seed adds two params once and keeps the key of the first. The tests read them back
 * as a full collection, by key and by a where-clause filter, check that a filter with no match
 * throws, and update a param through a partial change object. All tests share one database, which
 * stays alive between connections because of DB_CLOSE_DELAY=-1, so a row added in one test is
 * visible to the later ones.
 */
package com.dornemex.eas.custom.bd.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ParamTest
{
    private static Context ctx;
    /**
     * Key that addnew returned for param_001, so the read test can fetch that row by primary key.
     */
    private static IObjectPK conversionPk;

    @BeforeClass
    public static void seed() throws Exception
    {
        ctx = Context.open("jdbc:h2:mem:param;DB_CLOSE_DELAY=-1");
        conversionPk = ParamFactory.getLocalInstance(ctx).addnew(param("param_001", "1"));
        ParamFactory.getLocalInstance(ctx).addnew(param("param_003", "0.5"));
    }
    /**
     * Builds an unsaved param holding only a number and a value, with every other field left
     * unset.
     */
    private static ParamInfo param(String number, String value)
    {
        ParamInfo info = new ParamInfo();
        info.setNumber(number);
        info.setValue(value);
        return info;
    }

    @Test
    public void readsBackWhatWasAdded() throws Exception
    {
        IParam params = ParamFactory.getLocalInstance(ctx);
        Map<String, String> all = new HashMap<String, String>();
        ParamCollection collection = params.getParamCollection();
        // Copies the collection into a number-to-value map so the assertions do not depend on the
        // order the rows come back in.
        for (int i = 0; i < collection.size(); i++) {
            all.put(collection.get(i).getNumber(), collection.get(i).getValue());
        }
        assertEquals("1", all.get("param_001"));
        assertEquals("0.5", all.get("param_003"));
        assertEquals("param_001", params.getParamInfo(conversionPk).getNumber());
        assertEquals("0.5", params.getParamInfo("where number = 'param_003'").getValue());
        // Only param_003 exists of the two numbers, so the IN filter yields one row; the unmatched
        // number adds nothing and raises no error.
        assertEquals(1, params.getParamCollection("where number in ('param_003', 'param_404')").size());
    }

    @Test
    public void unknownNumberIsAnError() throws Exception
    {
        try {
            ParamFactory.getLocalInstance(ctx).getParamInfo("where number = 'param_999'");
            fail("no such param");
        }
        catch (BOSException e) {
            assertTrue(e.getMessage().contains("param_999"));
        }
    }

    @Test
    public void updateWritesOnlyTheValuesItHolds() throws Exception
    {
        IObjectPK pk = ParamFactory.getLocalInstance(ctx).addnew(param("param_005", "01-01"));
        ParamInfo change = new ParamInfo();
        change.setValue("03-31");
        // The change carries a value but no number, and the read below expects the number to stay
        // param_005, so update must leave unset fields as stored.
        ParamFactory.getLocalInstance(ctx).update(pk, change);
        ParamInfo stored = ParamFactory.getLocalInstance(ctx).getParamInfo(pk);
        assertEquals("param_005", stored.getNumber());
        assertEquals("03-31", stored.getValue());
    }
}
