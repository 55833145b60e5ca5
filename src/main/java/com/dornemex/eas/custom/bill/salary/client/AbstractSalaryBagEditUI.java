/*
 * Builds the salary bag edit screen on top of the HR bill edit base. The constructor names
 * editData as the bound object. jbInit then creates the labelled header editors and the
 * seven-column entry grid, fixes the tab order, and registers the data bindings and the per-state
 * enabling rules. initUIContentLayout and the menu and tool bar methods place the pieces.
 * loadFields and storeFields copy values between editData and the editors through those bindings,
 * and getSelectors lists the properties a bag is fetched with so every bound editor has data.
 */
package com.dornemex.eas.custom.bill.salary.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.UIFocusTraversalPolicy;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.custom.bill.salary.SalaryBagEntryInfo;
import com.dornemex.eas.custom.bill.salary.SalaryBagInfo;
import com.dornemex.eas.custom.enums.billStatusEnum;
import com.dornemex.eas.hr.base.HRBillStateEnum;
import com.dornemex.eas.hr.base.client.HRBillEditUI;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

/**
 * Generated parent of the salary bag edit screen: the bill's header editors, the entry grid kdtEntrys bound to
 * "entrys", the menus and tool bar, and the members of this screen that the HR bill edit base does not hold.
 */
public abstract class AbstractSalaryBagEditUI extends HRBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSalaryBagEditUI.class);
    /**
     * Each cont* is a labelled container that shows its resource caption and holds the matching
     * editor declared below; the layout adds the containers, not the editors.
     */
    protected KDLabelContainer contNumber;
    protected KDLabelContainer contBizDate;
    protected KDLabelContainer contApplier;
    protected KDLabelContainer contApplyDate;
    protected KDLabelContainer contAdminOrgUnit;
    protected KDLabelContainer contperson;
    protected KDLabelContainer contmoney;
    protected KDLabelContainer contstartDate;
    protected KDLabelContainer contendDate;
    protected KDLabelContainer contreissueDate;
    protected KDLabelContainer contstatus;
    protected KDLabelContainer contBillState;
    protected KDLabelContainer contCreator;
    protected KDTextField txtNumber;
    protected KDDatePicker pkBizDate;
    protected KDBizPromptBox prmtApplier;
    protected KDDatePicker pkApplyDate;
    protected KDBizPromptBox prmtAdminOrgUnit;
    protected KDBizPromptBox prmtperson;
    protected KDFormattedTextField txtmoney;
    protected KDDatePicker pkstartDate;
    protected KDDatePicker pkendDate;
    protected KDDatePicker pkreissueDate;
    protected KDComboBox status;
    protected KDComboBox billState;
    protected KDBizPromptBox prmtCreator;
    /**
     * The entry grid, one SalaryBagEntryInfo per row; the layout adds kdtEntrysPane, which scrolls
     * it.
     */
    protected KDTable kdtEntrys;
    protected JScrollPane kdtEntrysPane;
    /**
     * The bag on screen. setDataObject sets it together with the base's data object, and the
     * constructor's defaultObjectName names this field.
     */
    protected SalaryBagInfo editData = null;

    public AbstractSalaryBagEditUI() throws Exception
    {
        // Names the field holding the bound bag, editData; it is set before jbInit registers any
        // binding.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Labels and captions are looked up under this abstract class's name.
        this.resHelper = new ResourceBundleHelper(AbstractSalaryBagEditUI.class.getName());
        // Relies on the resHelper set just above; container() reads it as well, so every label and
        // caption lookup below depends on it being set first.
        setUITitle(this.resHelper.getString("this.title"));
        // Each container takes its label from the resource key "<name>.boundLabelText", so these
        // names must match the bundle's entries.
        this.contNumber = container("contNumber");
        this.contBizDate = container("contBizDate");
        this.contApplier = container("contApplier");
        this.contApplyDate = container("contApplyDate");
        this.contAdminOrgUnit = container("contAdminOrgUnit");
        this.contperson = container("contperson");
        this.contmoney = container("contmoney");
        this.contstartDate = container("contstartDate");
        this.contendDate = container("contendDate");
        this.contreissueDate = container("contreissueDate");
        this.contstatus = container("contstatus");
        this.contBillState = container("contBillState");
        this.contCreator = container("contCreator");
        this.txtNumber = new KDTextField();
        this.pkBizDate = new KDDatePicker();
        this.prmtApplier = new KDBizPromptBox();
        this.pkApplyDate = new KDDatePicker();
        this.prmtAdminOrgUnit = new KDBizPromptBox();
        this.prmtperson = new KDBizPromptBox();
        this.txtmoney = new KDFormattedTextField();
        this.pkstartDate = new KDDatePicker();
        this.pkendDate = new KDDatePicker();
        this.pkreissueDate = new KDDatePicker();
        this.status = new KDComboBox();
        this.billState = new KDComboBox();
        this.prmtCreator = new KDBizPromptBox();
        this.kdtEntrys = new KDTable();
        // The pane wraps the grid at creation, so placing the pane in the layout brings the grid
        // with it.
        this.kdtEntrysPane = new JScrollPane(this.kdtEntrys);
        this.kdtEntrys.setName("kdtEntrys");

        // The number is required on save; it is limited to 80 characters.
        this.txtNumber.setMaxLength(80);
        this.txtNumber.setRequired(true);
        this.txtmoney.setDataType(1);
        // The money field accepts an empty value, or a number from -10^18 to 10^18 kept to two
        // decimals; its binding stores it as a BigDecimal.
        this.txtmoney.setSupportedEmpty(true);
        this.txtmoney.setMinimumValue(new BigDecimal("-1.0E18"));
        this.txtmoney.setMaximumValue(new BigDecimal("1.0E18"));
        this.txtmoney.setPrecision(2);
        // Both combo boxes list every constant of their enum, in the order EnumUtils returns them,
        // and the bindings select the bag's value among them.
        this.status.addItems(EnumUtils.getEnumList("com.dornemex.eas.custom.enums.billStatusEnum").toArray());
        this.billState.addItems(EnumUtils.getEnumList("com.dornemex.eas.hr.base.HRBillStateEnum").toArray());
        // The bill state and the creator are shown only; the bill actions and the new bill set them.
        this.billState.setEnabled(false);
        this.prmtCreator.setEnabled(false);

        // Column keys must equal the entry property names: registerBindings maps "entrys.months"
        // to the "months" column and so on. Captions come from "kdtEntrys.<key>.caption".
        for (String column : new String[] {"months", "moneys", "beforeAmount", "reissueAmount", "amountPayable", "bizDate", "description"}) {
            this.kdtEntrys.addColumn(column, this.resHelper.getString("kdtEntrys." + column + ".caption"));
        }

        // Tab order runs through the editable header editors and ends in the grid; the disabled
        // bill state and creator are left out. setFocusCycleRoot keeps focus cycling inside this
        // screen.
        setFocusTraversalPolicy(new UIFocusTraversalPolicy(new Component[] {this.txtNumber, this.pkBizDate, this.prmtApplier, this.pkApplyDate,
                this.prmtAdminOrgUnit, this.prmtperson, this.txtmoney, this.pkstartDate, this.pkendDate, this.pkreissueDate, this.status, this.kdtEntrys}));
        setFocusCycleRoot(true);

        // These run last, after every editor and the grid exist, because they register those
        // fields themselves; run earlier, they would register null components.
        registerBindings();
        registerUIState();
    }

    /**
     * Builds one label container: the caption from the resource bundle and an underlined label 100
     * wide. It holds no editor until initUIContentLayout binds one.
     */
    private KDLabelContainer container(String name)
    {
        KDLabelContainer container = new KDLabelContainer();
        container.setName(name);
        container.setBoundLabelText(this.resHelper.getString(name + ".boundLabelText"));
        container.setBoundLabelLength(100);
        container.setBoundLabelUnderline(true);
        return container;
    }

    /**
     * Null layout in a 1013 by 629 area: the header in three columns of labelled editors, the entry grid below.
     */
    public void initUIContentLayout()
    {
        // The header containers fill a grid left to right, three to a row, 330 apart across and 32
        // down, each 300 by 19. Index i gives x = 20 + (i % 3) * 330 and y = 20 + (i / 3) * 32.
        // contmoney, at index 9, lands at (20, 116). The last, contreissueDate at index 12, lands
        // at (20, 148) and ends at 167, so the grid at 190 starts clear. The third column ends at
        // 680 + 300 = 980, the same right edge as the grid (20 + 960).
        setBounds(new Rectangle(0, 0, 1013, 629));
        setLayout(null);
        KDLabelContainer[] header = {this.contNumber, this.contBizDate, this.contBillState, this.contApplier, this.contApplyDate, this.contCreator,
                this.contperson, this.contAdminOrgUnit, this.contstatus, this.contmoney, this.contstartDate, this.contendDate, this.contreissueDate};
        for (int i = 0; i < header.length; i++) {
            header[i].setBounds(new Rectangle(20 + (i % 3) * 330, 20 + (i / 3) * 32, 300, 19));
            add(header[i], null);
        }
        this.kdtEntrysPane.setBounds(new Rectangle(20, 190, 960, 400));
        add(this.kdtEntrysPane, null);

        // Each editor goes inside its labelled container, so an editor shows only where its
        // container was placed above.
        this.contNumber.setBoundEditor(this.txtNumber);
        this.contBizDate.setBoundEditor(this.pkBizDate);
        this.contApplier.setBoundEditor(this.prmtApplier);
        this.contApplyDate.setBoundEditor(this.pkApplyDate);
        this.contAdminOrgUnit.setBoundEditor(this.prmtAdminOrgUnit);
        this.contperson.setBoundEditor(this.prmtperson);
        this.contmoney.setBoundEditor(this.txtmoney);
        this.contstartDate.setBoundEditor(this.pkstartDate);
        this.contendDate.setBoundEditor(this.pkendDate);
        this.contreissueDate.setBoundEditor(this.pkreissueDate);
        this.contstatus.setBoundEditor(this.status);
        this.contBillState.setBoundEditor(this.billState);
        this.contCreator.setBoundEditor(this.prmtCreator);
    }

    public void initUIMenuBarLayout()
    {
        // The menu items and separators are members of the HR bill edit base; this method only
        // picks which appear under each menu and in what order.
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuBiz);
        this.menuBar.add(this.menuHelp);

        this.menuFile.add(this.menuItemAddNew);
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemSubmit);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemExitCurrent);

        this.menuEdit.add(this.menuItemEdit);
        this.menuEdit.add(this.menuItemRemove);
        this.menuEdit.add(this.kDSeparator4);
        this.menuEdit.add(this.menuItemAddLine);
        this.menuEdit.add(this.menuItemRemoveLine);

        this.menuView.add(this.menuItemFirst);
        this.menuView.add(this.menuItemPre);
        this.menuView.add(this.menuItemNext);
        this.menuView.add(this.menuItemLast);

        this.menuBiz.add(this.menuItemAudit);
        this.menuBiz.add(this.menuItemUnAudit);

        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.menuItemAbout);
    }

    public void initUIToolBarLayout()
    {
        // The tool bar mirrors the menus in four groups split by separators: record actions, line
        // actions, audit, and navigation.
        this.toolBar.add(this.btnAddNew);
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnRemove);
        this.toolBar.add(this.separatorFW1);
        this.toolBar.add(this.btnAddLine);
        this.toolBar.add(this.btnRemoveLine);
        this.toolBar.add(this.separatorFW2);
        this.toolBar.add(this.btnAudit);
        this.toolBar.add(this.btnUnAudit);
        this.toolBar.add(this.separatorFW3);
        this.toolBar.add(this.btnFirst);
        this.toolBar.add(this.btnPre);
        this.toolBar.add(this.btnNext);
        this.toolBar.add(this.btnLast);
    }

    /**
     * Header editors bind to the bag's properties; the grid's rows bind to "entrys", one entry a row, and each
     * column to the entry's property of the same name.
     */
    private void registerBindings()
    {
        // Each binding names a bag property, its Java type, the control, and the control property
        // that holds the value: text for the number, value for dates and money, data for prompt
        // boxes, selectedItem for the combos.
        this.dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        this.dataBinder.registerBinding("bizDate", Date.class, this.pkBizDate, "value");
        this.dataBinder.registerBinding("applier", PersonInfo.class, this.prmtApplier, "data");
        this.dataBinder.registerBinding("applyDate", Date.class, this.pkApplyDate, "value");
        this.dataBinder.registerBinding("adminOrgUnit", AdminOrgUnitInfo.class, this.prmtAdminOrgUnit, "data");
        this.dataBinder.registerBinding("person", PersonInfo.class, this.prmtperson, "data");
        this.dataBinder.registerBinding("money", BigDecimal.class, this.txtmoney, "value");
        this.dataBinder.registerBinding("startDate", Date.class, this.pkstartDate, "value");
        this.dataBinder.registerBinding("endDate", Date.class, this.pkendDate, "value");
        this.dataBinder.registerBinding("reissueDate", Date.class, this.pkreissueDate, "value");
        this.dataBinder.registerBinding("status", billStatusEnum.class, this.status, "selectedItem");
        this.dataBinder.registerBinding("billState", HRBillStateEnum.class, this.billState, "selectedItem");
        this.dataBinder.registerBinding("creator", UserInfo.class, this.prmtCreator, "data");
        // Binds the entry list itself: each row's userObject holds its SalaryBagEntryInfo, and
        // each "entrys.x" binding below reads and writes column x of that row.
        this.dataBinder.registerBinding("entrys", SalaryBagEntryInfo.class, this.kdtEntrys, "userObject");
        // Grid cells bind through their text even for dates and amounts; the declared class gives
        // the binder the entry property's type.
        this.dataBinder.registerBinding("entrys.months", Date.class, this.kdtEntrys, "months.text");
        this.dataBinder.registerBinding("entrys.moneys", BigDecimal.class, this.kdtEntrys, "moneys.text");
        this.dataBinder.registerBinding("entrys.beforeAmount", BigDecimal.class, this.kdtEntrys, "beforeAmount.text");
        this.dataBinder.registerBinding("entrys.reissueAmount", BigDecimal.class, this.kdtEntrys, "reissueAmount.text");
        this.dataBinder.registerBinding("entrys.amountPayable", BigDecimal.class, this.kdtEntrys, "amountPayable.text");
        this.dataBinder.registerBinding("entrys.bizDate", Date.class, this.kdtEntrys, "bizDate.text");
        this.dataBinder.registerBinding("entrys.description", String.class, this.kdtEntrys, "description.text");
    }

    /**
     * The header editors and the grid can be changed in ADDNEW and EDIT, not in VIEW.
     */
    private void registerUIState()
    {
        // billState and prmtCreator are not in this list, so these state rules leave alone the
        // disabled setting jbInit gave them.
        Component[] editors = {this.txtNumber, this.pkBizDate, this.prmtApplier, this.pkApplyDate, this.prmtAdminOrgUnit, this.prmtperson,
                this.txtmoney, this.pkstartDate, this.pkendDate, this.pkreissueDate, this.status, this.kdtEntrys};
        for (Component editor : editors) {
            getActionManager().registerUIState("ADDNEW", editor, 1);
            getActionManager().registerUIState("EDIT", editor, 1);
            getActionManager().registerUIState("VIEW", editor, 0);
        }
    }

    public String getUIHandlerClassName()
    {
        // The server-side handler for this screen's requests, SalaryBagEditUIHandler in the app
        // package.
        return "com.dornemex.eas.custom.bill.salary.app.SalaryBagEditUIHandler";
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base takes the object first. The cast then requires a SalaryBagInfo, so any other
        // value type throws ClassCastException after the base already holds it.
        super.setDataObject(dataObject);
        this.editData = (SalaryBagInfo) dataObject;
    }

    public void loadFields()
    {
        // Copies editData into the editors through the registered bindings. storeFields does the
        // reverse, so edits reach editData only once storeFields runs.
        this.dataBinder.loadFields();
    }

    public void storeFields()
    {
        this.dataBinder.storeFields();
    }

    protected void registerValidator()
    {
        // Besides the custom validator, only the number is registered, and only for the Save
        // action, matching its required flag.
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("number", "Save");
    }

    /**
     * The bound header properties, the bill state and creator, and every entry property.
     */
    public SelectorItemCollection getSelectors()
    {
        // Each of the thirteen bound header properties is listed. The .* forms fetch every field
        // of the linked applier, person, org unit and creator, and of every entry row the grid
        // shows.
        SelectorItemCollection sic = new SelectorItemCollection();
        for (String property : new String[] {"number", "bizDate", "applier.*", "applyDate", "adminOrgUnit.*", "person.*", "money", "startDate",
                "endDate", "reissueDate", "status", "billState", "creator.*", "entrys.*"}) {
            sic.add(new SelectorItemInfo(property));
        }
        return sic;
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this screen's metadata by its package and the name SalaryBagEditUI, the
        // concrete screen rather than this abstract parent.
        return new MetaDataPK("com.dornemex.eas.custom.bill.salary.client", "SalaryBagEditUI");
    }

    protected String getEditUIName()
    {
        // The concrete subclass, not this abstract class, is reported as the edit screen.
        return SalaryBagEditUI.class.getName();
    }

    protected KDTable getDetailTable()
    {
        // Hands the base the entry grid as the bill's detail table.
        return this.kdtEntrys;
    }

    /**
     * These event hooks have empty bodies here; a subclass can override any of them, and those
     * left alone do nothing at this level.
     */
    protected void btnAddLine_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void menuItemEnterToNextRow_itemStateChanged(ItemEvent e) throws Exception
    {
    }

    protected void MenuItemPCVoucher_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void menuItemDelPCVoucher_actionPerformed(ActionEvent e) throws Exception
    {
    }

    protected void kdtEntrys_editStopping(KDTEditEvent e) throws Exception
    {
    }

    protected void kdtEntrys_editStopped(KDTEditEvent e) throws Exception
    {
    }

    public void actionFieldMapping_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionColumnCopyAll_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionColumnCopySelect_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionPerson_actionPerformed(ActionEvent e) throws Exception
    {
    }
}
