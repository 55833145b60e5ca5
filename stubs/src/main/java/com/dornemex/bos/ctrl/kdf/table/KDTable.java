// Host stand-in: the grid control, a JTable whose columns have keys and whose rows each carry a user object
// (the entry value a row shows).
package com.dornemex.bos.ctrl.kdf.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class KDTable extends JTable
{
    private final List<String> keys = new ArrayList<String>();
    private final List<String> captions = new ArrayList<String>();
    private final List<Object> userObjects = new ArrayList<Object>();
    private final DefaultTableModel model;

    public KDTable()
    {
        model = new DefaultTableModel() {
            public String getColumnName(int column)
            {
                return captions.get(column);
            }
        };
        setModel(model);
    }
    public void addColumn(String key, String caption)
    {
        keys.add(key);
        captions.add(caption);
        model.addColumn(key);
    }
    /** Adds a row for the user object (which may be null); answers its index. */
    public int addRow(Object userObject)
    {
        stopEditing();
        model.addRow(new Object[keys.size()]);
        userObjects.add(userObject);
        return model.getRowCount() - 1;
    }
    public void removeRow(int row)
    {
        stopEditing();
        model.removeRow(row);
        userObjects.remove(row);
    }
    public void removeRows()
    {
        stopEditing();
        model.setRowCount(0);
        userObjects.clear();
    }
    public Object getUserObject(int row)
    {
        return userObjects.get(row);
    }
    public void setUserObject(int row, Object userObject)
    {
        userObjects.set(row, userObject);
    }
    public Object getCell(int row, String key)
    {
        return model.getValueAt(row, keys.indexOf(key));
    }
    public void setCell(int row, String key, Object value)
    {
        model.setValueAt(value, row, keys.indexOf(key));
    }
    /** Ends a cell edit in progress, keeping what was typed. */
    public void stopEditing()
    {
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
    }
}
