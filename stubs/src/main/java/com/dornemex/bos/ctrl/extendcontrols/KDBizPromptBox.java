// Host stand-in: the F7 prompt control that picks a business object. It drops down the stored objects of its
// value class (the rows of that type's table in the registry), each shown by number and name.
package com.dornemex.bos.ctrl.extendcontrols;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.EntityStore;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.log4j.Logger;

public class KDBizPromptBox extends JComboBox
{
    private Class valueClass;
    private boolean required;

    public KDBizPromptBox()
    {
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
            {
                return super.getListCellRendererComponent(list, text(value), index, selected, focus);
            }
        });
        addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                loadRows();
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
            }
            public void popupMenuCanceled(PopupMenuEvent e)
            {
            }
        });
    }
    private static String text(Object value)
    {
        if (!(value instanceof IObjectValue)) {
            return value == null ? " " : value.toString();
        }
        IObjectValue v = (IObjectValue) value;
        String text = ((v.get("number") == null ? "" : v.get("number") + " ") + (v.get("name") == null ? "" : v.get("name"))).trim();
        return text.isEmpty() ? String.valueOf(v.get("id")) : text;
    }
    /** The class of the objects picked (the data binder sets it from the bound property). */
    public void setValueClass(Class valueClass)
    {
        this.valueClass = valueClass;
    }
    /** The stand-in lists every stored object; a filter is not applied. */
    public void setFilterInfoProducer(NewOrgUnitFilterInfoProducer filterInfoProducer)
    {
    }
    public void setRequired(boolean required)
    {
        this.required = required;
    }
    public boolean isRequired()
    {
        return required;
    }
    public Object getData()
    {
        return getSelectedItem();
    }
    public void setData(Object data)
    {
        if (data != null && indexOf(data) < 0) {
            addItem(data);
        }
        setSelectedIndex(data == null ? -1 : indexOf(data));
    }
    private int indexOf(Object data)
    {
        Object id = ((IObjectValue) data).get("id");
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i) == data || (id != null && id.equals(((IObjectValue) getItemAt(i)).get("id")))) {
                return i;
            }
        }
        return -1;
    }
    /** Lists the stored objects of the value class, keeping the one chosen. */
    private void loadRows()
    {
        if (valueClass == null) {
            return;
        }
        Object chosen = getSelectedItem();
        try {
            Context ctx = Context.getDefault();
            EntityStore store = EntityStore.of(ctx, valueClass);
            IRowSet rows = DbUtil.executeQuery(ctx, "select FID from " + BOSObjectFactory.registration(store.newInfo().getBOSType()).table + " order by FID");
            removeAllItems();
            while (rows.next()) {
                addItem(store.get(new ObjectUuidPK(rows.getString("FID"))));
            }
        }
        catch (Exception e) {
            Logger.getLogger(KDBizPromptBox.class).error("cannot list " + valueClass.getName(), e);
        }
        setData(chosen);
    }
}
