// Host stand-in: creates local business objects and their controller beans from the object registry.
// The registry is two plain resources, host-registry.properties (the stand-in's own host types) and
// custom-registry.properties (the project's types; a line there replaces the host's line for the same
// type, as a deployment configures it). Each line: TYPE = local class, controller bean class, table.
package com.dornemex.bos;

import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.util.BOSObjectType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BOSObjectFactory
{
    /** One registered type: its local class, its controller bean and its table. */
    public static final class Registration
    {
        public final String localClass;
        public final String beanClass;
        public final String table;

        Registration(String line)
        {
            String[] parts = line.split(",");
            localClass = parts[0].trim();
            beanClass = parts[1].trim();
            table = parts.length > 2 ? parts[2].trim() : null;
        }
    }

    private static Map<BOSObjectType, Registration> registry;

    private static synchronized Map<BOSObjectType, Registration> registry()
    {
        if (registry == null) {
            registry = new HashMap<BOSObjectType, Registration>();
            for (String name : new String[] {"host-registry.properties", "custom-registry.properties"}) {
                Properties p = new Properties();
                try (InputStream in = BOSObjectFactory.class.getClassLoader().getResourceAsStream(name)) {
                    if (in != null) {
                        p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                }
                catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                for (String type : p.stringPropertyNames()) {
                    registry.put(new BOSObjectType(type), new Registration(p.getProperty(type)));
                }
            }
        }
        return registry;
    }
    public static Registration registration(BOSObjectType type) throws BOSException
    {
        Registration r = registry().get(type);
        if (r == null) {
            throw new BOSException("no business object registered for type " + type);
        }
        return r;
    }
    /** The registration of the entity whose local class has the given full name. */
    public static Registration registration(String localClass) throws BOSException
    {
        for (Registration r : registry().values()) {
            if (r.localClass.equals(localClass)) {
                return r;
            }
        }
        throw new BOSException("no business object registered for entity " + localClass);
    }
    public static Object createBOSObject(Context ctx, BOSObjectType type) throws BOSException
    {
        try {
            return Class.forName(registration(type).localClass).getConstructor(Context.class).newInstance(ctx);
        }
        catch (ReflectiveOperationException e) {
            throw new BOSException("cannot create business object " + type, e);
        }
    }
    public static Object createBOSObject(String sessionID, BOSObjectType type) throws BOSException
    {
        return createBOSObject(Context.getDefault(), type);
    }
    public static Object createRemoteBOSObject(BOSObjectType type, Class face) throws BOSException
    {
        return createBOSObject(Context.getDefault(), type);
    }
    public static Object createRemoteBOSObjectWithObjectContext(BOSObjectType type, Class face, Context objectCtx) throws BOSException
    {
        return createBOSObject(objectCtx, type);
    }
    /** The controller bean registered for the type. */
    public static Object createController(BOSObjectType type) throws BOSException
    {
        try {
            AbstractBizControllerBean bean = (AbstractBizControllerBean) Class.forName(registration(type).beanClass).newInstance();
            bean.setBOSType(type);
            return bean;
        }
        catch (ReflectiveOperationException e) {
            throw new BOSException("cannot create controller for " + type, e);
        }
    }
}
