// Host stand-in: the edit screen of one business object, with the host's menus, tool bar buttons and actions.
// Each menu item and button runs the screen's action<Name>_actionPerformed. The plain actions work over
// getBizInterface(): add new, edit, save, submit and remove; the others do nothing. onLoad shows the object whose
// id the UI context holds under "ID" (read with the screen's selectors, VIEW state), else a new one (ADDNEW).
package com.dornemex.eas.framework.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.DataBinder;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.util.SysUtil;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public abstract class EditUI extends CoreUIObject
{
    /** The editors enabled (1) or disabled (0) in each state. */
    public static class ActionManager
    {
        private final Map<String, Map<Component, Integer>> states = new HashMap<String, Map<Component, Integer>>();

        public void registerUIState(String state, Component component, int enabled)
        {
            if (!states.containsKey(state)) {
                states.put(state, new LinkedHashMap<Component, Integer>());
            }
            states.get(state).put(component, enabled);
        }
        void apply(String state)
        {
            if (states.containsKey(state)) {
                for (Map.Entry<Component, Integer> e : states.get(state).entrySet()) {
                    e.getKey().setEnabled(e.getValue() != 0);
                }
            }
        }
    }

    /** Checks the properties registered for an action: a required editor bound to one must not be empty. */
    public class ValidateHelper
    {
        private final Map<String, List<String>> properties = new HashMap<String, List<String>>();

        /** The stand-in checks only the required editors; a custom validator is not run. */
        public void setCustomValidator(Object customValidator)
        {
        }
        public void registerBindProperty(String property, String action)
        {
            if (!properties.containsKey(action)) {
                properties.put(action, new ArrayList<String>());
            }
            properties.get(action).add(property);
        }
        void validate(String action) throws EASBizException
        {
            for (String p : properties.containsKey(action) ? properties.get(action) : new ArrayList<String>()) {
                Component c = dataBinder.getComponent(p);
                boolean required = c instanceof KDTextField ? ((KDTextField) c).isRequired() : c instanceof KDBizPromptBox && ((KDBizPromptBox) c).isRequired();
                if (required && dataObject.get(p) == null) {
                    throw new EASBizException((c.getParent() instanceof KDLabelContainer ? ((KDLabelContainer) c.getParent()).getBoundLabelText() : p) + ": a value is required");
                }
            }
        }
    }

    protected String defaultObjectName;
    protected ResourceBundleHelper resHelper;
    protected DataBinder dataBinder = new DataBinder();
    protected String oprtState;
    protected IObjectValue oldData;
    private IObjectValue dataObject;
    private final ActionManager actionManager = new ActionManager();
    private final ValidateHelper validateHelper = new ValidateHelper();

    protected JMenu menuFile = new JMenu("File");
    protected JMenu menuEdit = new JMenu("Edit");
    protected JMenu MenuService = new JMenu("Service");
    protected JMenu menuView = new JMenu("View");
    protected JMenu menuBiz = new JMenu("Business");
    protected JMenu menuTool = new JMenu("Tool");
    protected JMenu menuHelp = new JMenu("Help");
    protected JMenu menuSubmitOption = new JMenu("SubmitOption");
    protected JMenuItem menuItemAddNew = action(new JMenuItem(), "AddNew");
    protected JMenuItem menuItemCloudFeed = action(new JMenuItem(), "CloudFeed");
    protected JMenuItem menuItemSave = action(new JMenuItem(), "Save");
    protected JMenuItem menuItemCloudScreen = action(new JMenuItem(), "CloudScreen");
    protected JMenuItem menuItemSubmit = action(new JMenuItem(), "Submit");
    protected JMenuItem menuItemCloudShare = action(new JMenuItem(), "CloudShare");
    protected JMenuItem rMenuItemSubmit = action(new JRadioButtonMenuItem(), "Submit");
    protected JMenuItem rMenuItemSubmitAndAddNew = new JRadioButtonMenuItem("SubmitAndAddNew");
    protected JMenuItem rMenuItemSubmitAndPrint = new JRadioButtonMenuItem("SubmitAndPrint");
    protected JMenuItem MenuItemAttachment = action(new JMenuItem(), "Attachment");
    protected JMenuItem menuItemPageSetup = action(new JMenuItem(), "PageSetup");
    protected JMenuItem menuItemPrint = action(new JMenuItem(), "Print");
    protected JMenuItem menuItemPrintPreview = action(new JMenuItem(), "PrintPreview");
    protected JMenuItem menuItemExitCurrent = action(new JMenuItem(), "ExitCurrent");
    protected JCheckBoxMenuItem chkMenuItemSubmitAndAddNew = new JCheckBoxMenuItem("SubmitAndAddNew");
    protected JCheckBoxMenuItem chkMenuItemSubmitAndPrint = new JCheckBoxMenuItem("SubmitAndPrint");
    protected JMenuItem menuItemCopy = action(new JMenuItem(), "Copy");
    protected JMenuItem menuItemEdit = action(new JMenuItem(), "Edit");
    protected JMenuItem menuItemRemove = action(new JMenuItem(), "Remove");
    protected JMenuItem menuItemReset = action(new JMenuItem(), "Reset");
    protected JMenuItem MenuItemKnowStore = action(new JMenuItem(), "KnowStore");
    protected JMenuItem MenuItemAnwser = action(new JMenuItem(), "Answer");
    protected JMenuItem MenuItemRemoteAssist = action(new JMenuItem(), "RemoteAssist");
    protected JMenuItem menuItemFirst = action(new JMenuItem(), "First");
    protected JMenuItem menuItemPre = action(new JMenuItem(), "Pre");
    protected JMenuItem menuItemNext = action(new JMenuItem(), "Next");
    protected JMenuItem menuItemLast = action(new JMenuItem(), "Last");
    protected JMenuItem menuItemCancelCancel = action(new JMenuItem(), "CancelCancel");
    protected JMenuItem menuItemCancel = action(new JMenuItem(), "Cancel");
    protected JMenuItem menuItemMsgFormat = action(new JMenuItem(), "MsgFormat");
    protected JMenuItem menuItemSendMessage = action(new JMenuItem(), "SendMessage");
    protected JMenuItem menuItemCalculator = action(new JMenuItem(), "Calculator");
    protected JMenuItem menuItemToolBarCustom = action(new JMenuItem(), "ToolBarCustom");
    protected JMenuItem menuItemHelp = action(new JMenuItem(), "Help");
    protected JMenuItem menuItemRegPro = action(new JMenuItem(), "RegProduct");
    protected JMenuItem menuItemPersonalSite = action(new JMenuItem(), "PersonalSite");
    protected JMenuItem menuitemProductval = action(new JMenuItem(), "ProcductVal");
    protected JMenuItem menuItemAbout = action(new JMenuItem(), "About");
    protected JSeparator kDSeparator1 = new JSeparator();
    protected JSeparator kDSeparator2 = new JSeparator();
    protected JSeparator kDSeparator3 = new JSeparator();
    protected JSeparator kDSeparator4 = new JSeparator();
    protected JSeparator kDSeparator12 = new JSeparator();
    protected JSeparator kdSeparatorFWFile1 = new JSeparator();
    protected JSeparator separatorFile1 = new JSeparator();
    protected JSeparator helpseparatorDiv = new JSeparator();
    protected JSeparator kDSeparatorProduct = new JSeparator();
    protected JSeparator SepratorService = new JSeparator();
    protected JSeparator kDSeparatorCloud = new JToolBar.Separator();
    protected JSeparator separatorFW1 = new JToolBar.Separator();
    protected JSeparator separatorFW2 = new JToolBar.Separator();
    protected JSeparator separatorFW3 = new JToolBar.Separator();
    protected JButton btnAddNew = action(new JButton(), "AddNew");
    protected JButton btnCloud = action(new JButton(), "CloudShare");
    protected JButton btnEdit = action(new JButton(), "Edit");
    protected JButton btnXunTong = action(new JButton(), "XunTongFeed");
    protected JButton btnReset = action(new JButton(), "Reset");
    protected JButton btnSave = action(new JButton(), "Save");
    protected JButton btnSubmit = action(new JButton(), "Submit");
    protected JButton btnCopy = action(new JButton(), "Copy");
    protected JButton btnRemove = action(new JButton(), "Remove");
    protected JButton btnAttachment = action(new JButton(), "Attachment");
    protected JButton btnPageSetup = action(new JButton(), "PageSetup");
    protected JButton btnPrint = action(new JButton(), "Print");
    protected JButton btnPrintPreview = action(new JButton(), "PrintPreview");
    protected JButton btnFirst = action(new JButton(), "First");
    protected JButton btnPre = action(new JButton(), "Pre");
    protected JButton btnNext = action(new JButton(), "Next");
    protected JButton btnLast = action(new JButton(), "Last");
    protected JButton btnCancelCancel = action(new JButton(), "CancelCancel");
    protected JButton btnCancel = action(new JButton(), "Cancel");

    /** A menu item or button that runs the screen's action<name>_actionPerformed; SysUtil.abort ends it quietly. */
    protected <T extends AbstractButton> T action(T control, final String name)
    {
        control.setText(name);
        control.addActionListener(e -> {
            try {
                getClass().getMethod("action" + name + "_actionPerformed", ActionEvent.class).invoke(this, e);
            }
            catch (InvocationTargetException x) {
                if (!(x.getCause() instanceof SysUtil.AbortException)) {
                    handUIException(x.getCause());
                }
            }
            catch (ReflectiveOperationException x) {
                handUIException(x);
            }
        });
        return control;
    }

    // ---- what a screen gives

    public abstract IMetaDataPK getMetaDataPK();
    protected abstract String getEditUIName();
    protected abstract ICoreBase getBizInterface() throws Exception;
    protected abstract IObjectValue createNewData();
    public abstract SelectorItemCollection getSelectors();
    protected KDTable getDetailTable()
    {
        return null;
    }
    protected void applyDefaultValue(IObjectValue vo)
    {
    }
    protected void registerValidator()
    {
    }
    protected Object getValidator()
    {
        return null;
    }
    /** The stand-in opens a screen without the server-side init step (the start runs a UI handler by name). */
    public IUIActionPostman prepareInit()
    {
        return null;
    }
    /** Clears what a copy must not keep. */
    protected void setFieldsNull(AbstractObjectValue objectValue)
    {
        objectValue.put("id", null);
    }

    // ---- state

    public ActionManager getActionManager()
    {
        return actionManager;
    }
    public ValidateHelper getValidateHelper()
    {
        return validateHelper;
    }
    public void setDataObject(IObjectValue dataObject)
    {
        this.dataObject = dataObject;
        dataBinder.setValueObject(dataObject);
    }
    public void setOprtState(String oprtState)
    {
        this.oprtState = oprtState;
        actionManager.apply(oprtState);
    }
    public void loadFields()
    {
        dataBinder.loadFields();
    }
    public void storeFields()
    {
        dataBinder.storeFields();
    }
    public void onLoad() throws Exception
    {
        registerValidator();
        Object id = getUIContext().get("ID");
        if (id == null) {
            showNew();
        }
        else {
            show(new ObjectUuidPK(id.toString()));
        }
    }
    private void showNew()
    {
        IObjectValue value = createNewData();
        applyDefaultValue(value);
        setDataObject(value);
        setOprtState("ADDNEW");
        loadFields();
    }
    /** Shows the stored object: only the properties the screen's selectors name (all with "*"), in VIEW state. */
    protected void show(IObjectPK pk) throws Exception
    {
        IObjectValue stored = getBizInterface().getValue(pk);
        IObjectValue value = stored.getClass().getDeclaredConstructor().newInstance();
        value.put("id", stored.get("id"));
        for (SelectorItemInfo item : getSelectors()) {
            String property = item.getPropertyName().split("\\.")[0];
            if (property.equals("*")) {
                value = stored;
                break;
            }
            value.put(property, stored.get(property));
        }
        setDataObject(value);
        setOprtState("VIEW");
        loadFields();
    }
    protected IObjectPK getSelectedPK() throws EASBizException
    {
        if (dataObject == null || dataObject.get("id") == null) {
            throw new EASBizException("the object is not saved yet");
        }
        return new ObjectUuidPK(dataObject.get("id").toString());
    }
    protected void removeByPK(IObjectPK pk) throws Exception
    {
        getBizInterface().delete(pk);
    }

    // ---- actions

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        showNew();
    }
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        setOprtState("EDIT");
    }
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        storeFields();
        validateHelper.validate("Save");
        show(getBizInterface().save(dataObject));
    }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        storeFields();
        validateHelper.validate("Save");
        validateHelper.validate("Submit");
        show(getBizInterface().submit(dataObject));
    }
    /** Deletes the object shown, then shows a new one. */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        removeByPK(getSelectedPK());
        showNew();
    }
    public void actionExitCurrent_actionPerformed(ActionEvent e) throws Exception
    {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }
    public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception {}
    public void actionHelp_actionPerformed(ActionEvent e) throws Exception {}
    public void actionAbout_actionPerformed(ActionEvent e) throws Exception {}
    public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception {}
    public void actionSendMessage_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCalculator_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExport_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExportSelected_actionPerformed(ActionEvent e) throws Exception {}
    public void actionRegProduct_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPersonalSite_actionPerformed(ActionEvent e) throws Exception {}
    public void actionProcductVal_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExportSave_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExportSelectedSave_actionPerformed(ActionEvent e) throws Exception {}
    public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception {}
    public void actionAnswer_actionPerformed(ActionEvent e) throws Exception {}
    public void actionRemoteAssist_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception {}
    public void actionHTMLForMail_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExcelForMail_actionPerformed(ActionEvent e) throws Exception {}
    public void actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception {}
    public void actionExcelForRpt_actionPerformed(ActionEvent e) throws Exception {}
    public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPopupPaste_actionPerformed(ActionEvent e) throws Exception {}
    public void actionToolBarCustom_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCloudShare_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCloudScreen_actionPerformed(ActionEvent e) throws Exception {}
    public void actionXunTongFeed_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {}
    public void actionFirst_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPre_actionPerformed(ActionEvent e) throws Exception {}
    public void actionNext_actionPerformed(ActionEvent e) throws Exception {}
    public void actionLast_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception {}
    public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {}
    public void actionSubmitOption_actionPerformed(ActionEvent e) throws Exception {}
    public void actionReset_actionPerformed(ActionEvent e) throws Exception {}
    public void actionMsgFormat_actionPerformed(ActionEvent e) throws Exception {}
}
