// Host stand-in: the start. Hosted code has no main of its own; this class plays the host's part: it opens a
// Context on the configured database (system property hr.db.url) and calls a business object's method.
//   HostStart <factory class> <method> [args...]   calls Factory.getLocalInstance(ctx).method(args):
//       an argument is a string, an int, a boolean or a date (yyyy-MM-dd) as the method wants, an id where a
//       primary key is wanted, and a JSON object ({"number":"p1"}) where an object's values are wanted (an id
//       string or a nested object for an object property, a list of JSON objects for a bill's entries); null
//       gives no value (Maven's exec.args drops an empty '' argument); an argument may also be a named
//       constant (SAVED) or a list of texts (a,b).
//   HostStart <utility class> <method> [args...]   calls the static method(ctx, args) of a host utility.
//   HostStart --sql <file.sql>...                    runs plain SQL files on the database (to seed it).
//   HostStart <screen's UI handler class> <_handleXxx>  creates the handler by its class name, as the host does
//       when a screen opens, and runs that step of it.
//   HostStart --ui <edit screen class> [id]          opens the edit screen in a window: a new object, or the
//       stored one with that id; the run ends when the window is closed.
package com.dornemex.bos;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.util.app.DbUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class HostStart
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2) {
            System.err.println("usage: HostStart <factory class> <method> [args...] | --sql <file.sql>... | --ui <screen class> [id]");
            System.exit(2);
        }
        Context ctx = Context.open(Context.configuredUrl());
        Context.setDefault(ctx);
        if (args[0].equals("--ui")) {
            screen(args[1], args.length > 2 ? args[2] : null);
            return;
        }
        try {
            if (args[0].equals("--sql")) {
                for (String file : Arrays.copyOfRange(args, 1, args.length)) {
                    DbUtil.execute(ctx, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                    System.out.println("ran " + file);
                }
                return;
            }
            if (args[0].endsWith("UIHandler")) {
                handle(ctx, args[0], args[1]);
                return;
            }
            Class<?> type = Class.forName(args[0]);
            boolean factory = Arrays.stream(type.getMethods()).anyMatch(m -> m.getName().equals("getLocalInstance"));
            Object bo = factory ? type.getMethod("getLocalInstance", Context.class).invoke(null, ctx) : null;
            // a class with no factory: a host utility, whose static method takes the Context first
            int skip = factory ? 0 : 1;
            String[] values = Arrays.copyOfRange(args, 2, args.length);
            Method method = null;
            int best = -1;
            for (Method m : (factory ? bo.getClass() : type).getMethods()) {
                if (m.getName().equals(args[1]) && m.getParameterTypes().length == values.length + skip
                        && (factory || m.getParameterTypes()[0] == Context.class)) {
                    // of getXxx(IObjectPK) and getXxx(String oql), an OQL text takes the second
                    int score = 0;
                    for (int i = 0; i < values.length; i++) {
                        boolean oql = values[i].trim().toLowerCase().matches("(where|select)\\b.*");
                        score += m.getParameterTypes()[i + skip] == (oql ? String.class : IObjectPK.class) ? 1 : 0;
                    }
                    if (score > best) {
                        method = m;
                        best = score;
                    }
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(args[1] + " with " + values.length + " arguments on " + args[0]);
            }
            Object[] params = new Object[values.length + skip];
            if (!factory) {
                params[0] = ctx;
            }
            for (int i = 0; i < values.length; i++) {
                params[i + skip] = argument(values[i], method.getParameterTypes()[i + skip], bo);
            }
            Object result;
            try {
                result = method.invoke(bo, params);
            }
            catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
            System.out.println(method.getReturnType() == void.class ? args[1] + " done" : String.valueOf(result));
        }
        finally {
            ctx.getConnection().close();
        }
        System.exit(0);
    }

    private static void screen(final String screenClass, final String id) throws Exception
    {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                EditUI ui = (EditUI) Class.forName(screenClass).getDeclaredConstructor().newInstance();
                ui.getUIContext().put("ID", id);
                ui.onLoad();
                JFrame frame = new JFrame(ui.getUITitle());
                frame.setJMenuBar(ui.getUIMenuBar());
                JPanel bars = new JPanel(new java.awt.GridLayout(0, 1));
                for (java.awt.Component bar : ui.getUIMultiToolBar()) {
                    bars.add(bar);
                }
                frame.add(bars, java.awt.BorderLayout.NORTH);
                ui.setPreferredSize(ui.getSize());
                frame.add(ui);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
                ui.onShow();
            }
            catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }
    private static void handle(Context ctx, String handlerClass, String step) throws Exception
    {
        Object handler = Class.forName(handlerClass).newInstance();
        for (Class c = handler.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(step) && m.getParameterTypes().length == 3) {
                    m.setAccessible(true);
                    try {
                        m.invoke(handler, new RequestContext(), new ResponseContext(), ctx);
                    }
                    catch (InvocationTargetException e) {
                        throw (Exception) e.getCause();
                    }
                    System.out.println(handler.getClass().getSimpleName() + " " + step + " done");
                    return;
                }
            }
        }
        throw new NoSuchMethodException(step + " on " + handlerClass);
    }

    private static Object argument(String value, Class type, Object bo) throws Exception
    {
        if (value.equals("null") && !type.isPrimitive()) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(value);
        }
        if (type == Date.class) {
            return new SimpleDateFormat("yyyy-MM-dd").parse(value);
        }
        if (type == IObjectPK.class) {
            return new ObjectUuidPK(value);
        }
        if (com.dornemex.util.enums.Enum.class.isAssignableFrom(type)) {
            return type.getField(value).get(null);
        }
        if (type == List.class) {
            return Arrays.asList(value.split(","));
        }
        if (IObjectValue.class.isAssignableFrom(type)) {
            return value(Class.forName(BOSObjectFactory.registration(((AbstractBizCtrl) bo).getType()).localClass + "Info"),
                    JSONObject.parseObject(value));
        }
        return value;
    }
    /**
     * An object's values from JSON: "id" is an id, an id string or a nested object fills an object property,
     * a list of JSON objects a bill's entries.
     */
    private static IObjectValue value(Class type, JSONObject json) throws Exception
    {
        IObjectValue info = (IObjectValue) type.newInstance();
        for (Map.Entry<String, Object> e : json.entrySet()) {
            Object v = e.getValue();
            Class t = Object.class;
            for (Method m : type.getMethods()) {
                t = m.getName().equalsIgnoreCase("get" + e.getKey()) && m.getParameterTypes().length == 0 ? m.getReturnType() : t;
            }
            if (e.getKey().equalsIgnoreCase("id") && v != null) {
                v = BOSUuid.read(v.toString());
            }
            else if (v instanceof String && IObjectValue.class.isAssignableFrom(t)) {
                v = value(t, new JSONObject().fluentPut("id", v));
            }
            else if (v instanceof JSONObject && IObjectValue.class.isAssignableFrom(t)) {
                v = value(t, (JSONObject) v);
            }
            else if (v instanceof JSONArray && AbstractObjectCollection.class.isAssignableFrom(t)) {
                AbstractObjectCollection list = (AbstractObjectCollection) t.newInstance();
                for (Object element : (JSONArray) v) {
                    list.addElement(value(list.getElementClass(), (JSONObject) element));
                }
                v = list;
            }
            info.put(e.getKey(), v);
        }
        return info;
    }
}
