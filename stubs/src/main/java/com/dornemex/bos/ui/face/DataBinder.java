// Host stand-in: binds a screen's editors to the properties of its value object. A binding names the property,
// its class, the editor and the editor's property ("text", "value", "data", "selectedItem", "_multiLangItem").
// A grid binds its rows to a list property ("entrys" <-> "userObject", one entry a row) and each column to an
// entry property ("entrys.months" <-> "months.text"). A value's own getter and setter are used where it has them.
package com.dornemex.bos.ui.face;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectValue;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataBinder
{
    private static final class Binding
    {
        final String property;
        final Class type;
        final Component component;
        final String componentProperty;

        Binding(String property, Class type, Component component, String componentProperty)
        {
            this.property = property;
            this.type = type;
            this.component = component;
            this.componentProperty = componentProperty;
        }
    }

    private final List<Binding> bindings = new ArrayList<Binding>();
    private IObjectValue valueObject;

    public void registerBinding(String property, Class type, Component component, String componentProperty)
    {
        bindings.add(new Binding(property, type, component, componentProperty));
        if (component instanceof KDBizPromptBox) {
            ((KDBizPromptBox) component).setValueClass(type);
        }
    }
    public void setValueObject(IObjectValue valueObject)
    {
        this.valueObject = valueObject;
    }
    /** The editor bound to a property (null if none). */
    public Component getComponent(String property)
    {
        for (Binding b : bindings) {
            if (b.property.equals(property)) {
                return b.component;
            }
        }
        return null;
    }
    /** Shows the value object's properties in the editors. */
    public void loadFields()
    {
        for (Binding b : bindings) {
            if (!(b.component instanceof KDTable)) {
                call(b.component, "set", b.componentProperty, read(valueObject, b.property));
            }
            else if (!b.property.contains(".")) {
                KDTable table = (KDTable) b.component;
                AbstractObjectCollection entries = (AbstractObjectCollection) read(valueObject, b.property);
                table.removeRows();
                for (int i = 0; entries != null && i < entries.size(); i++) {
                    int row = table.addRow(entries.getObject(i));
                    for (Binding c : columns(b)) {
                        table.setCell(row, column(c), display(read(entries.getObject(i), entryProperty(c))));
                    }
                }
            }
        }
    }
    /** Writes the editors' values into the value object; a grid's rows become its list, a row without an entry a new one. */
    public void storeFields()
    {
        for (Binding b : bindings) {
            if (!(b.component instanceof KDTable)) {
                write(valueObject, b.property, convert(call(b.component, "get", b.componentProperty, null), b.type));
            }
            else if (!b.property.contains(".")) {
                KDTable table = (KDTable) b.component;
                AbstractObjectCollection entries = (AbstractObjectCollection) read(valueObject, b.property);
                table.stopEditing();
                List<IObjectValue> rows = new ArrayList<IObjectValue>();
                for (int row = 0; row < table.getRowCount(); row++) {
                    IObjectValue entry = (IObjectValue) table.getUserObject(row);
                    if (entry == null) {
                        entry = (IObjectValue) newInstance(b.type);
                        table.setUserObject(row, entry);
                    }
                    for (Binding c : columns(b)) {
                        write(entry, entryProperty(c), convert(table.getCell(row, column(c)), c.type));
                    }
                    rows.add(entry);
                }
                entries.clear();
                for (IObjectValue entry : rows) {
                    entries.addElement(entry);
                }
            }
        }
    }
    private List<Binding> columns(Binding list)
    {
        List<Binding> result = new ArrayList<Binding>();
        for (Binding b : bindings) {
            if (b.component == list.component && b.property.startsWith(list.property + ".")) {
                result.add(b);
            }
        }
        return result;
    }
    private static String column(Binding b)
    {
        return b.componentProperty.split("\\.")[0];
    }
    private static String entryProperty(Binding b)
    {
        return b.property.substring(b.property.indexOf('.') + 1);
    }

    /** A property of a value: by its getter, else from its map. */
    private static Object read(IObjectValue v, String property)
    {
        Method getter = method(v, "get", property, 0);
        return getter == null ? v.get(property) : invoke(getter, v);
    }
    /** Sets a property of a value: by a setter that takes the value, else into its map. */
    private static void write(IObjectValue v, String property, Object value)
    {
        Method setter = method(v, "set", property, 1);
        if (setter != null && !setter.getParameterTypes()[0].isPrimitive()
                && (value == null || setter.getParameterTypes()[0].isInstance(value))) {
            invoke(setter, v, value);
        }
        else {
            v.put(property, value);
        }
    }
    /** Gets or sets an editor's property ("_x" is property x); a text property takes a value's text. */
    private static Object call(Component c, String prefix, String property, Object value)
    {
        Method m = method(c, prefix, property.startsWith("_") ? property.substring(1) : property, prefix.equals("get") ? 0 : 1);
        if (m == null) {
            throw new IllegalArgumentException(c.getClass().getName() + " has no property " + property);
        }
        if (prefix.equals("get")) {
            return invoke(m, c);
        }
        return invoke(m, c, m.getParameterTypes()[0] == String.class && value != null ? display(value).toString() : value);
    }
    private static Method method(Object target, String prefix, String property, int parameters)
    {
        String name = prefix + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == parameters) {
                return m;
            }
        }
        return null;
    }
    private static Object invoke(Method m, Object target, Object... args)
    {
        try {
            return m.invoke(target, args);
        }
        catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        }
        catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
    private static Object newInstance(Class c)
    {
        try {
            return c.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /** An editor's value as the property's class: empty text is no value; text becomes a day or a number. */
    private static Object convert(Object value, Class type)
    {
        if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
            return null;
        }
        if (type.isInstance(value) || !(value instanceof String)) {
            return value;
        }
        String text = ((String) value).trim();
        try {
            if (Date.class.isAssignableFrom(type)) {
                return new SimpleDateFormat(KDDatePicker.FORMAT).parse(text);
            }
        }
        catch (ParseException e) {
            throw new IllegalArgumentException(text + " is not a day (" + KDDatePicker.FORMAT + ")", e);
        }
        return BigDecimal.class.isAssignableFrom(type) ? new BigDecimal(text) : text;
    }
    /** A value as a cell or a text field shows it. */
    private static Object display(Object value)
    {
        if (value instanceof Date) {
            return new SimpleDateFormat(KDDatePicker.FORMAT).format((Date) value);
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value;
    }
}
