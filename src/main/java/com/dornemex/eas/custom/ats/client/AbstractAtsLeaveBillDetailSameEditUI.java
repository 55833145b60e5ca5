/*
 * Builds and runs the desktop edit form for one leave-bill detail record, whose fields are plain
 * text, one date and one decimal. The constructor calls jbInit, which creates, names and labels
 * every control, binds each one to a property of the value object and registers which controls are
 * enabled in each operation state; the framework later calls the layout methods to place them. The
 * record lives in editData, set through setDataObject. Values travel from editData to the controls
 * in loadFields and back in storeFields. The number field is tied to a coding rule: loadFields
 * first tries to fill in a generated number, and removeByPK hands the number back after a delete.
 */
package com.dornemex.eas.custom.ats.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.StringUtils;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.UIFocusTraversalPolicy;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameFactory;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.util.SysUtil;

import java.awt.Component;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractAtsLeaveBillDetailSameEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAtsLeaveBillDetailSameEditUI.class);
    /**
     * The four numbered containers hold the number, name, simple-name and description editors, as
     * paired in initUIContentLayout; they are laid out in one column 37 pixels apart.
     */
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDLabelContainer kDLabelContainer3;
    protected KDLabelContainer kDLabelContainer4;
    /**
     * Each cont-prefixed container wraps the editor with the same suffix, so contleavebill holds
     * txtleavebill. The container supplies only the label and the bounds; the editor holds the
     * value.
     */
    protected KDLabelContainer contleavebill;
    protected KDLabelContainer contleavebillEntry;
    protected KDLabelContainer contleaveDate;
    protected KDLabelContainer contleaveLenght;
    protected KDLabelContainer contleaveUnit;
    protected KDLabelContainer contpolicy;
    protected KDLabelContainer contholidayResult;
    protected KDLabelContainer contpreTime;
    protected KDLabelContainer contnextTime;
    protected KDLabelContainer contattAdminOrgUnit;
    protected KDLabelContainer contproposer;
    protected KDLabelContainer contadminOrgUnit;
    protected KDLabelContainer contposition;
    protected KDLabelContainer conthrOrgUnit;
    /**
     * Bound to the "number" property and limited to 80 characters. setAutoNumberByOrg disables it
     * when a coding rule exists for the record, so the user cannot type over a generated number.
     */
    protected KDTextField txtNumber;
    /**
     * Multi-language box: it binds through the "_multiLangItem" property rather than "text", and
     * so does txtDescription.
     */
    protected KDBizMultiLangBox txtName;
    protected KDTextField txtSimpleName;
    protected KDBizMultiLangBox txtDescription;
    protected KDTextField txtleavebill;
    protected KDTextField txtleavebillEntry;
    /**
     * The only date editor; its "value" is bound as a java.util.Date.
     */
    protected KDDatePicker pkleaveDate;
    /**
     * The only numeric editor; its "value" is bound as a BigDecimal, while every other txt field
     * binds its text as a String.
     */
    protected KDFormattedTextField txtleaveLenght;
    protected KDTextField txtleaveUnit;
    protected KDTextField txtpolicy;
    protected KDTextField txtholidayResult;
    protected KDTextField txtpreTime;
    protected KDTextField txtnextTime;
    protected KDTextField txtattAdminOrgUnit;
    protected KDTextField txtproposer;
    protected KDTextField txtadminOrgUnit;
    protected KDTextField txtposition;
    protected KDTextField txthrOrgUnit;
    /**
     * Typed reference to the record being edited, assigned only in setDataObject. It stays null
     * until the framework supplies a record, which is why setAutoNumberByOrg returns early on
     * null.
     */
    protected AtsLeaveBillDetailSameInfo editData = null;

    /**
     * The order matters: jbInit builds the controls and their bindings first, then initUIP runs.
     */
    public AbstractAtsLeaveBillDetailSameEditUI() throws Exception
    {
        // Names the field that holds the form's default data object; it must agree with the
        // editData field declared above.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    /**
     * The steps run in a fixed order. The resource helper comes first because the title and every
     * label text are read from it. All controls are created before they are configured, and the
     * focus policy, registerBindings and registerUIState come last because they take the finished
     * controls as arguments.
     */
    private void jbInit()
        throws Exception
    {
        // The bundle is looked up by this class's fully qualified name; its keys are "this.title"
        // and "<container>.boundLabelText".
        this.resHelper = new ResourceBundleHelper(AbstractAtsLeaveBillDetailSameEditUI.class.getName());

        setUITitle(this.resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer3 = new KDLabelContainer();
        this.kDLabelContainer4 = new KDLabelContainer();
        this.contleavebill = new KDLabelContainer();
        this.contleavebillEntry = new KDLabelContainer();
        this.contleaveDate = new KDLabelContainer();
        this.contleaveLenght = new KDLabelContainer();
        this.contleaveUnit = new KDLabelContainer();
        this.contpolicy = new KDLabelContainer();
        this.contholidayResult = new KDLabelContainer();
        this.contpreTime = new KDLabelContainer();
        this.contnextTime = new KDLabelContainer();
        this.contattAdminOrgUnit = new KDLabelContainer();
        this.contproposer = new KDLabelContainer();
        this.contadminOrgUnit = new KDLabelContainer();
        this.contposition = new KDLabelContainer();
        this.conthrOrgUnit = new KDLabelContainer();
        this.txtNumber = new KDTextField();
        this.txtName = new KDBizMultiLangBox();
        this.txtSimpleName = new KDTextField();
        this.txtDescription = new KDBizMultiLangBox();
        this.txtleavebill = new KDTextField();
        this.txtleavebillEntry = new KDTextField();
        this.pkleaveDate = new KDDatePicker();
        this.txtleaveLenght = new KDFormattedTextField();
        this.txtleaveUnit = new KDTextField();
        this.txtpolicy = new KDTextField();
        this.txtholidayResult = new KDTextField();
        this.txtpreTime = new KDTextField();
        this.txtnextTime = new KDTextField();
        this.txtattAdminOrgUnit = new KDTextField();
        this.txtproposer = new KDTextField();
        this.txtadminOrgUnit = new KDTextField();
        this.txtposition = new KDTextField();
        this.txthrOrgUnit = new KDTextField();
        // Each control's component name matches its field name, so the same string shows up in the
        // bundle keys and the binding setup.
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.kDLabelContainer3.setName("kDLabelContainer3");
        this.kDLabelContainer4.setName("kDLabelContainer4");
        this.contleavebill.setName("contleavebill");
        this.contleavebillEntry.setName("contleavebillEntry");
        this.contleaveDate.setName("contleaveDate");
        this.contleaveLenght.setName("contleaveLenght");
        this.contleaveUnit.setName("contleaveUnit");
        this.contpolicy.setName("contpolicy");
        this.contholidayResult.setName("contholidayResult");
        this.contpreTime.setName("contpreTime");
        this.contnextTime.setName("contnextTime");
        this.contattAdminOrgUnit.setName("contattAdminOrgUnit");
        this.contproposer.setName("contproposer");
        this.contadminOrgUnit.setName("contadminOrgUnit");
        this.contposition.setName("contposition");
        this.conthrOrgUnit.setName("conthrOrgUnit");
        this.txtNumber.setName("txtNumber");
        this.txtName.setName("txtName");
        this.txtSimpleName.setName("txtSimpleName");
        this.txtDescription.setName("txtDescription");
        this.txtleavebill.setName("txtleavebill");
        this.txtleavebillEntry.setName("txtleavebillEntry");
        this.pkleaveDate.setName("pkleaveDate");
        this.txtleaveLenght.setName("txtleaveLenght");
        this.txtleaveUnit.setName("txtleaveUnit");
        this.txtpolicy.setName("txtpolicy");
        this.txtholidayResult.setName("txtholidayResult");
        this.txtpreTime.setName("txtpreTime");
        this.txtnextTime.setName("txtnextTime");
        this.txtattAdminOrgUnit.setName("txtattAdminOrgUnit");
        this.txtproposer.setName("txtproposer");
        this.txtadminOrgUnit.setName("txtadminOrgUnit");
        this.txtposition.setName("txtposition");
        this.txthrOrgUnit.setName("txthrOrgUnit");

        // The print and print-preview buttons and menu items are still added to the toolbar and
        // File menu in the layout methods; they are set invisible here, so they exist but are not
        // shown.
        this.btnPrint.setVisible(false);

        this.btnPrintPreview.setVisible(false);

        this.menuItemPrint.setVisible(false);

        this.menuItemPrintPreview.setVisible(false);

        // Every container gets the same three settings: label text from the bundle, a label length
        // of 100, and an underlined label. Only the leave containers and the description container
        // also get an explicit visibility call.
        this.kDLabelContainer1.setBoundLabelText(this.resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        this.kDLabelContainer2.setBoundLabelText(this.resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(100);
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        this.kDLabelContainer3.setBoundLabelText(this.resHelper.getString("kDLabelContainer3.boundLabelText"));
        this.kDLabelContainer3.setBoundLabelLength(100);
        this.kDLabelContainer3.setBoundLabelUnderline(true);
        this.kDLabelContainer4.setBoundLabelText(this.resHelper.getString("kDLabelContainer4.boundLabelText"));
        this.kDLabelContainer4.setBoundLabelLength(100);
        this.kDLabelContainer4.setBoundLabelUnderline(true);
        // Of all the containers, only the description container gets its own label alignment
        // setting.
        this.kDLabelContainer4.setBoundLabelAlignment(7);
        this.kDLabelContainer4.setVisible(true);
        this.contleavebill.setBoundLabelText(this.resHelper.getString("contleavebill.boundLabelText"));
        this.contleavebill.setBoundLabelLength(100);
        this.contleavebill.setBoundLabelUnderline(true);
        this.contleavebill.setVisible(true);
        this.contleavebillEntry.setBoundLabelText(this.resHelper.getString("contleavebillEntry.boundLabelText"));
        this.contleavebillEntry.setBoundLabelLength(100);
        this.contleavebillEntry.setBoundLabelUnderline(true);
        this.contleavebillEntry.setVisible(true);
        this.contleaveDate.setBoundLabelText(this.resHelper.getString("contleaveDate.boundLabelText"));
        this.contleaveDate.setBoundLabelLength(100);
        this.contleaveDate.setBoundLabelUnderline(true);
        this.contleaveDate.setVisible(true);
        this.contleaveLenght.setBoundLabelText(this.resHelper.getString("contleaveLenght.boundLabelText"));
        this.contleaveLenght.setBoundLabelLength(100);
        this.contleaveLenght.setBoundLabelUnderline(true);
        this.contleaveLenght.setVisible(true);
        this.contleaveUnit.setBoundLabelText(this.resHelper.getString("contleaveUnit.boundLabelText"));
        this.contleaveUnit.setBoundLabelLength(100);
        this.contleaveUnit.setBoundLabelUnderline(true);
        this.contleaveUnit.setVisible(true);
        this.contpolicy.setBoundLabelText(this.resHelper.getString("contpolicy.boundLabelText"));
        this.contpolicy.setBoundLabelLength(100);
        this.contpolicy.setBoundLabelUnderline(true);
        this.contpolicy.setVisible(true);
        this.contholidayResult.setBoundLabelText(this.resHelper.getString("contholidayResult.boundLabelText"));
        this.contholidayResult.setBoundLabelLength(100);
        this.contholidayResult.setBoundLabelUnderline(true);
        this.contholidayResult.setVisible(true);
        this.contpreTime.setBoundLabelText(this.resHelper.getString("contpreTime.boundLabelText"));
        this.contpreTime.setBoundLabelLength(100);
        this.contpreTime.setBoundLabelUnderline(true);
        this.contpreTime.setVisible(true);
        this.contnextTime.setBoundLabelText(this.resHelper.getString("contnextTime.boundLabelText"));
        this.contnextTime.setBoundLabelLength(100);
        this.contnextTime.setBoundLabelUnderline(true);
        this.contnextTime.setVisible(true);
        this.contattAdminOrgUnit.setBoundLabelText(this.resHelper.getString("contattAdminOrgUnit.boundLabelText"));
        this.contattAdminOrgUnit.setBoundLabelLength(100);
        this.contattAdminOrgUnit.setBoundLabelUnderline(true);
        this.contattAdminOrgUnit.setVisible(true);
        this.contproposer.setBoundLabelText(this.resHelper.getString("contproposer.boundLabelText"));
        this.contproposer.setBoundLabelLength(100);
        this.contproposer.setBoundLabelUnderline(true);
        this.contproposer.setVisible(true);
        this.contadminOrgUnit.setBoundLabelText(this.resHelper.getString("contadminOrgUnit.boundLabelText"));
        this.contadminOrgUnit.setBoundLabelLength(100);
        this.contadminOrgUnit.setBoundLabelUnderline(true);
        this.contadminOrgUnit.setVisible(true);
        this.contposition.setBoundLabelText(this.resHelper.getString("contposition.boundLabelText"));
        this.contposition.setBoundLabelLength(100);
        this.contposition.setBoundLabelUnderline(true);
        this.contposition.setVisible(true);
        this.conthrOrgUnit.setBoundLabelText(this.resHelper.getString("conthrOrgUnit.boundLabelText"));
        this.conthrOrgUnit.setBoundLabelLength(100);
        this.conthrOrgUnit.setBoundLabelUnderline(true);
        this.conthrOrgUnit.setVisible(true);

        // Number and simple name allow 80 characters. The leave text fields below allow 255,
        // except leaveUnit, preTime and nextTime, which allow 100.
        this.txtNumber.setMaxLength(80);

        this.txtSimpleName.setMaxLength(80);

        // Each leave text field gets the same four settings: visible, the same horizontal
        // alignment, a maximum length and not required. Because none of them is required, any of
        // them may be saved empty.
        this.txtleavebill.setVisible(true);
        this.txtleavebill.setHorizontalAlignment(2);
        this.txtleavebill.setMaxLength(255);
        this.txtleavebill.setRequired(false);

        this.txtleavebillEntry.setVisible(true);
        this.txtleavebillEntry.setHorizontalAlignment(2);
        this.txtleavebillEntry.setMaxLength(255);
        this.txtleavebillEntry.setRequired(false);

        this.pkleaveDate.setVisible(true);
        this.pkleaveDate.setRequired(false);

        // The leave-length field accepts an empty entry, and since it is also not required, blank
        // input is allowed.
        this.txtleaveLenght.setVisible(true);
        this.txtleaveLenght.setHorizontalAlignment(2);
        this.txtleaveLenght.setDataType(1);
        this.txtleaveLenght.setSupportedEmpty(true);
        // The bounds come from strings, so they are exact: "-1.0E18" is minus one followed by
        // eighteen zeros, and the field accepts values from that up to 1.0E18.
        this.txtleaveLenght.setMinimumValue(new BigDecimal("-1.0E18"));
        this.txtleaveLenght.setMaximumValue(new BigDecimal("1.0E18"));
        this.txtleaveLenght.setPrecision(10);
        this.txtleaveLenght.setRequired(false);

        this.txtleaveUnit.setVisible(true);
        this.txtleaveUnit.setHorizontalAlignment(2);
        this.txtleaveUnit.setMaxLength(100);
        this.txtleaveUnit.setRequired(false);

        this.txtpolicy.setVisible(true);
        this.txtpolicy.setHorizontalAlignment(2);
        this.txtpolicy.setMaxLength(255);
        this.txtpolicy.setRequired(false);

        this.txtholidayResult.setVisible(true);
        this.txtholidayResult.setHorizontalAlignment(2);
        this.txtholidayResult.setMaxLength(255);
        this.txtholidayResult.setRequired(false);

        this.txtpreTime.setVisible(true);
        this.txtpreTime.setHorizontalAlignment(2);
        this.txtpreTime.setMaxLength(100);
        this.txtpreTime.setRequired(false);

        this.txtnextTime.setVisible(true);
        this.txtnextTime.setHorizontalAlignment(2);
        this.txtnextTime.setMaxLength(100);
        this.txtnextTime.setRequired(false);

        this.txtattAdminOrgUnit.setVisible(true);
        this.txtattAdminOrgUnit.setHorizontalAlignment(2);
        this.txtattAdminOrgUnit.setMaxLength(255);
        this.txtattAdminOrgUnit.setRequired(false);

        this.txtproposer.setVisible(true);
        this.txtproposer.setHorizontalAlignment(2);
        this.txtproposer.setMaxLength(255);
        this.txtproposer.setRequired(false);

        this.txtadminOrgUnit.setVisible(true);
        this.txtadminOrgUnit.setHorizontalAlignment(2);
        this.txtadminOrgUnit.setMaxLength(255);
        this.txtadminOrgUnit.setRequired(false);

        this.txtposition.setVisible(true);
        this.txtposition.setHorizontalAlignment(2);
        this.txtposition.setMaxLength(255);
        this.txtposition.setRequired(false);

        this.txthrOrgUnit.setVisible(true);
        this.txthrOrgUnit.setHorizontalAlignment(2);
        this.txthrOrgUnit.setMaxLength(255);
        this.txthrOrgUnit.setRequired(false);

        // Tab order covers only the 14 leave editors, starting at txtleavebill and ending at
        // txthrOrgUnit. Number, name, simple name and description are not in this list, and
        // setFocusCycleRoot(true) makes focus wrap within this form.
        setFocusTraversalPolicy(new UIFocusTraversalPolicy(new Component[] { this.txtleavebill, this.txtleavebillEntry, this.pkleaveDate, this.txtleaveLenght, this.txtleaveUnit, this.txtpolicy, this.txtholidayResult, this.txtpreTime, this.txtnextTime, this.txtattAdminOrgUnit, this.txtproposer, this.txtadminOrgUnit, this.txtposition, this.txthrOrgUnit }));
        setFocusCycleRoot(true);

        registerBindings();
        registerUIState();
    }

    /**
     * Returns a new array copied from the inherited toolbars; when super returns null the result
     * is an empty array rather than null, so callers can iterate it without a check.
     */
    public KDToolBar[] getUIMultiToolBar()
    {
        List list = new ArrayList();
        KDToolBar[] bars = super.getUIMultiToolBar();
        if (bars != null) {
            list.addAll(Arrays.asList(bars));
        }

        return (KDToolBar[])list.toArray(new KDToolBar[list.size()]);
    }

    /**
     * Uses absolute positioning on a 1013 by 629 form. Every container is 270 by 19 pixels, and
     * editors are attached to their containers only after all containers have been added.
     */
    public void initUIContentLayout() {
        setBounds(new Rectangle(0, 0, 1013, 629));
        // With a null layout nothing positions the children automatically, so each container needs
        // the explicit setBounds before it is added; otherwise it would have zero size.
        setLayout(null);

        // The numbered containers share x = 102 and step down by 37 pixels: y = 44, 81, 118, 155.
        this.kDLabelContainer1.setBounds(new Rectangle(102, 44, 270, 19));
        add(this.kDLabelContainer1, null);
        this.kDLabelContainer2.setBounds(new Rectangle(102, 81, 270, 19));
        add(this.kDLabelContainer2, null);
        this.kDLabelContainer3.setBounds(new Rectangle(102, 118, 270, 19));
        add(this.kDLabelContainer3, null);
        this.kDLabelContainer4.setBounds(new Rectangle(102, 155, 270, 19));
        add(this.kDLabelContainer4, null);
        // The leave containers from here through contnextTime have individual positions, with no
        // shared column or step.
        this.contleavebill.setBounds(new Rectangle(9, 21, 270, 19));
        add(this.contleavebill, null);
        this.contleavebillEntry.setBounds(new Rectangle(408, 34, 270, 19));
        add(this.contleavebillEntry, null);
        this.contleaveDate.setBounds(new Rectangle(375, 150, 270, 19));
        add(this.contleaveDate, null);
        this.contleaveLenght.setBounds(new Rectangle(378, 60, 270, 19));
        add(this.contleaveLenght, null);
        this.contleaveUnit.setBounds(new Rectangle(401, 108, 270, 19));
        add(this.contleaveUnit, null);
        this.contpolicy.setBounds(new Rectangle(302, 262, 270, 19));
        add(this.contpolicy, null);
        this.contholidayResult.setBounds(new Rectangle(62, 238, 270, 19));
        add(this.contholidayResult, null);
        this.contpreTime.setBounds(new Rectangle(79, 193, 270, 19));
        add(this.contpreTime, null);
        this.contnextTime.setBounds(new Rectangle(312, 202, 270, 19));
        add(this.contnextTime, null);
        // The last five containers form a column at x = 109, also stepping by 37: y = 293, 330,
        // 367, 404, 441.
        this.contattAdminOrgUnit.setBounds(new Rectangle(109, 293, 270, 19));
        add(this.contattAdminOrgUnit, null);
        this.contproposer.setBounds(new Rectangle(109, 330, 270, 19));
        add(this.contproposer, null);
        this.contadminOrgUnit.setBounds(new Rectangle(109, 367, 270, 19));
        add(this.contadminOrgUnit, null);
        this.contposition.setBounds(new Rectangle(109, 404, 270, 19));
        add(this.contposition, null);
        this.conthrOrgUnit.setBounds(new Rectangle(109, 441, 270, 19));
        add(this.conthrOrgUnit, null);

        // setBoundEditor puts the editor inside the container next to its label. Which editor a
        // container holds is decided only here; the bindings refer to the editors, not the
        // containers.
        this.kDLabelContainer1.setBoundEditor(this.txtNumber);

        this.kDLabelContainer2.setBoundEditor(this.txtName);

        this.kDLabelContainer3.setBoundEditor(this.txtSimpleName);

        this.kDLabelContainer4.setBoundEditor(this.txtDescription);

        this.contleavebill.setBoundEditor(this.txtleavebill);

        this.contleavebillEntry.setBoundEditor(this.txtleavebillEntry);

        this.contleaveDate.setBoundEditor(this.pkleaveDate);

        this.contleaveLenght.setBoundEditor(this.txtleaveLenght);

        this.contleaveUnit.setBoundEditor(this.txtleaveUnit);

        this.contpolicy.setBoundEditor(this.txtpolicy);

        this.contholidayResult.setBoundEditor(this.txtholidayResult);

        this.contpreTime.setBoundEditor(this.txtpreTime);

        this.contnextTime.setBoundEditor(this.txtnextTime);

        this.contattAdminOrgUnit.setBoundEditor(this.txtattAdminOrgUnit);

        this.contproposer.setBoundEditor(this.txtproposer);

        this.contadminOrgUnit.setBoundEditor(this.txtadminOrgUnit);

        this.contposition.setBoundEditor(this.txtposition);

        this.conthrOrgUnit.setBoundEditor(this.txthrOrgUnit);
    }

    /**
     * Builds the menu bar from menus and items inherited from EditUI. The order of the add calls
     * is the order shown, left to right for menus and top to bottom within each menu.
     */
    public void initUIMenuBarLayout()
    {
        this.menuBar.add(this.menuFile);
        this.menuBar.add(this.menuEdit);
        this.menuBar.add(this.MenuService);
        this.menuBar.add(this.menuView);
        this.menuBar.add(this.menuBiz);
        this.menuBar.add(this.menuTool);
        this.menuBar.add(this.menuHelp);

        // The print items added here are the ones hidden in jbInit, so they take a slot in the
        // menu but do not appear.
        this.menuFile.add(this.menuItemAddNew);
        this.menuFile.add(this.kDSeparator1);
        this.menuFile.add(this.menuItemCloudFeed);
        this.menuFile.add(this.menuItemSave);
        this.menuFile.add(this.menuItemCloudScreen);
        this.menuFile.add(this.menuItemSubmit);
        this.menuFile.add(this.menuItemCloudShare);
        this.menuFile.add(this.menuSubmitOption);
        this.menuFile.add(this.kdSeparatorFWFile1);
        this.menuFile.add(this.rMenuItemSubmit);
        this.menuFile.add(this.rMenuItemSubmitAndAddNew);
        this.menuFile.add(this.rMenuItemSubmitAndPrint);
        this.menuFile.add(this.separatorFile1);
        this.menuFile.add(this.MenuItemAttachment);
        this.menuFile.add(this.kDSeparator2);
        this.menuFile.add(this.menuItemPageSetup);
        this.menuFile.add(this.menuItemPrint);
        this.menuFile.add(this.menuItemPrintPreview);
        this.menuFile.add(this.kDSeparator3);
        this.menuFile.add(this.menuItemExitCurrent);

        // The two check items go into the submit-options submenu, which was itself added to the
        // File menu above.
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndAddNew);
        this.menuSubmitOption.add(this.chkMenuItemSubmitAndPrint);

        this.menuEdit.add(this.menuItemCopy);
        this.menuEdit.add(this.menuItemEdit);
        this.menuEdit.add(this.menuItemRemove);
        this.menuEdit.add(this.kDSeparator4);

        this.menuEdit.add(this.menuItemReset);

        this.MenuService.add(this.MenuItemKnowStore);
        this.MenuService.add(this.MenuItemAnwser);
        this.MenuService.add(this.SepratorService);
        this.MenuService.add(this.MenuItemRemoteAssist);

        this.menuView.add(this.menuItemFirst);
        this.menuView.add(this.menuItemPre);
        this.menuView.add(this.menuItemNext);
        this.menuView.add(this.menuItemLast);

        this.menuBiz.add(this.menuItemCancelCancel);
        this.menuBiz.add(this.menuItemCancel);

        this.menuTool.add(this.menuItemMsgFormat);
        this.menuTool.add(this.menuItemSendMessage);

        this.menuTool.add(this.menuItemCalculator);
        this.menuTool.add(this.menuItemToolBarCustom);

        this.menuHelp.add(this.menuItemHelp);
        this.menuHelp.add(this.kDSeparator12);
        this.menuHelp.add(this.menuItemRegPro);
        this.menuHelp.add(this.menuItemPersonalSite);
        this.menuHelp.add(this.helpseparatorDiv);
        this.menuHelp.add(this.menuitemProductval);
        this.menuHelp.add(this.kDSeparatorProduct);
        this.menuHelp.add(this.menuItemAbout);
    }

    /**
     * Toolbar buttons appear in the order added. btnPrint and btnPrintPreview are hidden in
     * jbInit, so the gap falls between btnPageSetup and separatorFW2.
     */
    public void initUIToolBarLayout()
    {
        this.toolBar.add(this.btnAddNew);
        this.toolBar.add(this.btnCloud);
        this.toolBar.add(this.btnEdit);
        this.toolBar.add(this.btnXunTong);
        this.toolBar.add(this.btnReset);
        this.toolBar.add(this.kDSeparatorCloud);
        this.toolBar.add(this.btnSave);
        this.toolBar.add(this.btnSubmit);
        this.toolBar.add(this.btnCopy);
        this.toolBar.add(this.btnRemove);
        this.toolBar.add(this.btnAttachment);
        this.toolBar.add(this.separatorFW1);
        this.toolBar.add(this.btnPageSetup);
        this.toolBar.add(this.btnPrint);
        this.toolBar.add(this.btnPrintPreview);
        this.toolBar.add(this.separatorFW2);
        this.toolBar.add(this.btnFirst);
        this.toolBar.add(this.btnPre);
        this.toolBar.add(this.btnNext);
        this.toolBar.add(this.btnLast);
        this.toolBar.add(this.separatorFW3);
        this.toolBar.add(this.btnCancelCancel);
        this.toolBar.add(this.btnCancel);
    }

    /**
     * Each call maps a property of the value object to a property of a control: "text" for plain
     * text boxes, "_multiLangItem" for the multi-language boxes, and "value" for the date picker
     * and the decimal field. The class argument is the type exchanged. These 18 bindings are the
     * ones loadFields and storeFields use.
     */
    private void registerBindings()
    {
        this.dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        this.dataBinder.registerBinding("name", String.class, this.txtName, "_multiLangItem");
        this.dataBinder.registerBinding("simpleName", String.class, this.txtSimpleName, "text");
        this.dataBinder.registerBinding("description", String.class, this.txtDescription, "_multiLangItem");
        this.dataBinder.registerBinding("leavebill", String.class, this.txtleavebill, "text");
        this.dataBinder.registerBinding("leavebillEntry", String.class, this.txtleavebillEntry, "text");
        this.dataBinder.registerBinding("leaveDate", Date.class, this.pkleaveDate, "value");
        this.dataBinder.registerBinding("leaveLenght", BigDecimal.class, this.txtleaveLenght, "value");
        this.dataBinder.registerBinding("leaveUnit", String.class, this.txtleaveUnit, "text");
        this.dataBinder.registerBinding("policy", String.class, this.txtpolicy, "text");
        this.dataBinder.registerBinding("holidayResult", String.class, this.txtholidayResult, "text");
        this.dataBinder.registerBinding("preTime", String.class, this.txtpreTime, "text");
        this.dataBinder.registerBinding("nextTime", String.class, this.txtnextTime, "text");
        this.dataBinder.registerBinding("attAdminOrgUnit", String.class, this.txtattAdminOrgUnit, "text");
        this.dataBinder.registerBinding("proposer", String.class, this.txtproposer, "text");
        this.dataBinder.registerBinding("adminOrgUnit", String.class, this.txtadminOrgUnit, "text");
        this.dataBinder.registerBinding("position", String.class, this.txtposition, "text");
        // The property names are used exactly as declared on the value object, including
        // "leaveLenght"; renaming one here without changing the object would break that binding.
        this.dataBinder.registerBinding("hrOrgUnit", String.class, this.txthrOrgUnit, "text");		
    }

    /**
     * Registers the same four controls for three states: flag 1 for ADDNEW and EDIT, and flag 0
     * for VIEW. This matches setOprtState, which enables them in the first two states and disables
     * them in VIEW. The 14 leave editors are not registered for any state.
     */
    private void registerUIState() {
        getActionManager().registerUIState("ADDNEW", this.txtName, 1);
        getActionManager().registerUIState("ADDNEW", this.txtDescription, 1);
        getActionManager().registerUIState("ADDNEW", this.txtNumber, 1);
        getActionManager().registerUIState("ADDNEW", this.txtSimpleName, 1);

        getActionManager().registerUIState("EDIT", this.txtName, 1);
        getActionManager().registerUIState("EDIT", this.txtDescription, 1);
        getActionManager().registerUIState("EDIT", this.txtNumber, 1);
        getActionManager().registerUIState("EDIT", this.txtSimpleName, 1);

        getActionManager().registerUIState("VIEW", this.txtName, 0);
        getActionManager().registerUIState("VIEW", this.txtDescription, 0);
        getActionManager().registerUIState("VIEW", this.txtNumber, 0);
        getActionManager().registerUIState("VIEW", this.txtSimpleName, 0);
    }

    /**
     * The handler is named by a string rather than a class reference, so renaming or moving the
     * handler class will not be caught by the compiler.
     */
    public String getUIHandlerClassName() {
        return "com.dornemex.eas.custom.ats.app.AtsLeaveBillDetailSameEditUIHandler";
    }

    /**
     * When super returns a postman, attaches a request context that carries the handler class name
     * from getUIHandlerClassName. When super returns null, null is passed through unchanged.
     */
    public IUIActionPostman prepareInit() {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit() {
        return false;
    }

    /**
     * Called from the constructor after jbInit, so an override in a subclass runs before that
     * subclass's own field initializers have been applied.
     */
    protected void initUIP()
    {
        super.initUIP();
    }

    /**
     * After the framework's own show handling, focus moves to txtleavebill, the first control in
     * the focus order set in jbInit.
     */
    public void onShow()
        throws Exception
    {
        super.onShow();
        this.txtleavebill.requestFocusInWindow();
    }

    /**
     * super runs first, then the same object is cast into editData. Passing a different
     * IObjectValue type throws ClassCastException; passing null leaves editData null.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = ((AtsLeaveBillDetailSameInfo)dataObject);
    }

    /**
     * The record is held in a local before deletion, so its number can still be read once
     * super.removeByPK has finished. Recycling happens only after the delete returns normally; if
     * the delete throws, the exception propagates and the number is kept. "NONE" makes the recycle
     * use the current org unit.
     */
    protected void removeByPK(IObjectPK pk)
        throws Exception
    {
        IObjectValue editData = this.editData;
        super.removeByPK(pk);
        recycleNumberByOrg(editData, "NONE", editData.getString("number"));
    }

    /**
     * Does nothing for an empty number. Otherwise it picks an org unit id, and only recycles the
     * number when that id is non-empty, a coding rule exists for the record under that id, and the
     * rule reports isUseIntermitNumber. Any exception goes to handUIException and is not rethrown.
     */
    protected void recycleNumberByOrg(IObjectValue editData, String orgType, String number)
    {
        if (!StringUtils.isEmpty(number)) {
            try {
                String companyID = null;
                ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
                // The org-typed unit is used only when orgType is non-empty, is not "NONE"
                // (compared without case) and a current unit of that type exists. For example,
                // with "NONE" the code falls to getCurrentOrgUnit(); if that is also null,
                // companyID stays null and nothing is recycled.
                if ((!com.dornemex.util.StringUtils.isEmpty(orgType)) && (!"NONE".equalsIgnoreCase(orgType)) && (SysContext.getSysContext().getCurrentOrgUnit(OrgType.getEnum(orgType)) != null)) {
                    companyID = SysContext.getSysContext().getCurrentOrgUnit(OrgType.getEnum(orgType)).getString("id");
                } else if (SysContext.getSysContext().getCurrentOrgUnit() != null) {
                    companyID = SysContext.getSysContext().getCurrentOrgUnit().getString("id");
                }
                // The checks short-circuit left to right, so the remote isExist and
                // isUseIntermitNumber calls are skipped once an earlier condition fails.
                if ((!StringUtils.isEmpty(companyID)) && (iCodingRuleManager.isExist(editData, companyID)) && 
                    (iCodingRuleManager.isUseIntermitNumber(editData, companyID))) {
                    iCodingRuleManager.recycleNumber(editData, companyID, number);
                }
            }
            catch (Exception e)
            {
                handUIException(e);
            }
        }
    }

    /**
     * Has three outcomes. With no record it returns at once. With a null number it asks the coding
     * rule manager, using the same org-unit choice as recycleNumberByOrg. With a number that is
     * not blank after trimming, it copies that number into txtNumber. A number made only of spaces
     * leads to none of these.
     */
    protected void setAutoNumberByOrg(String orgType)
    {
        if (this.editData == null) return;
        if (this.editData.getNumber() == null) {
            try {
                String companyID = null;
                if ((!com.dornemex.util.StringUtils.isEmpty(orgType)) && (!"NONE".equalsIgnoreCase(orgType)) && (SysContext.getSysContext().getCurrentOrgUnit(OrgType.getEnum(orgType)) != null)) {
                    companyID = SysContext.getSysContext().getCurrentOrgUnit(OrgType.getEnum(orgType)).getString("id");
                }
                else if (SysContext.getSysContext().getCurrentOrgUnit() != null) {
                    companyID = SysContext.getSysContext().getCurrentOrgUnit().getString("id");
                }

                ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
                // Unlike in recycleNumberByOrg, companyID is not checked for empty here; a null id
                // is passed to isExist as is.
                if (iCodingRuleManager.isExist(this.editData, companyID)) {
                    // A number is written into editData only when isAddView is true. In either
                    // case, an existing rule disables txtNumber, so a rule without isAddView
                    // leaves the field blank and locked.
                    if (iCodingRuleManager.isAddView(this.editData, companyID)) {
                        this.editData.setNumber(iCodingRuleManager.getNumber(this.editData, companyID));
                    }
                    this.txtNumber.setEnabled(false);
                }
            }
            catch (Exception e) {
                // On failure the error is shown, oldData is set to the same object as editData,
                // and then SysUtil.abort is called.
                handUIException(e);
                this.oldData = this.editData;
                SysUtil.abort();
            }
        }
        else if (this.editData.getNumber().trim().length() > 0) {
            this.txtNumber.setText(this.editData.getNumber());
        }
    }

    /**
     * The number is set before dataBinder.loadFields, so a number generated into editData is
     * copied into txtNumber by the "number" binding in the same pass.
     */
    public void loadFields()
    {
        setAutoNumberByOrg("NONE");
        this.dataBinder.loadFields();		
    }

    /**
     * Installs an org-unit filter of the given type on the prompt box, with control-unit filtering
     * turned on in the producer's model.
     */
    protected void setOrgF7(KDBizPromptBox f7, OrgType orgType)
        throws Exception
    {
        NewOrgUnitFilterInfoProducer oufip = new NewOrgUnitFilterInfoProducer(orgType);
        oufip.getModel().setIsCUFilter(true);
        f7.setFilterInfoProducer(oufip);
    }

    /**
     * The reverse of loadFields: it copies every bound control value back into the data object
     * through the 18 bindings.
     */
    public void storeFields()
    {
        this.dataBinder.storeFields();
    }

    /**
     * The custom validator is set first. Then each of the 18 bound properties is registered for
     * checking under the "Save" action, the same list as in registerBindings and getSelectors.
     */
    protected void registerValidator()
    {
        getValidateHelper().setCustomValidator(getValidator());
        getValidateHelper().registerBindProperty("number", "Save");
        getValidateHelper().registerBindProperty("name", "Save");
        getValidateHelper().registerBindProperty("simpleName", "Save");
        getValidateHelper().registerBindProperty("description", "Save");
        getValidateHelper().registerBindProperty("leavebill", "Save");
        getValidateHelper().registerBindProperty("leavebillEntry", "Save");
        getValidateHelper().registerBindProperty("leaveDate", "Save");
        getValidateHelper().registerBindProperty("leaveLenght", "Save");
        getValidateHelper().registerBindProperty("leaveUnit", "Save");
        getValidateHelper().registerBindProperty("policy", "Save");
        getValidateHelper().registerBindProperty("holidayResult", "Save");
        getValidateHelper().registerBindProperty("preTime", "Save");
        getValidateHelper().registerBindProperty("nextTime", "Save");
        getValidateHelper().registerBindProperty("attAdminOrgUnit", "Save");
        getValidateHelper().registerBindProperty("proposer", "Save");
        getValidateHelper().registerBindProperty("adminOrgUnit", "Save");
        getValidateHelper().registerBindProperty("position", "Save");
        getValidateHelper().registerBindProperty("hrOrgUnit", "Save");
    }

    /**
     * super runs first and sets this.oprtState, which the branches then read. Only the number,
     * name, simple-name and description controls change here, and any state other than the three
     * listed leaves them as they were.
     */
    public void setOprtState(String oprtType) {
        super.setOprtState(oprtType);
        if ("ADDNEW".equals(this.oprtState)) {
            this.txtName.setEnabled(true);
            this.txtDescription.setEnabled(true);
            this.txtNumber.setEnabled(true);
            this.txtSimpleName.setEnabled(true);
        } else if ("EDIT".equals(this.oprtState)) {
            this.txtName.setEnabled(true);
            this.txtDescription.setEnabled(true);
            this.txtNumber.setEnabled(true);
            this.txtSimpleName.setEnabled(true);
        } else if ("VIEW".equals(this.oprtState)) {
            this.txtName.setEnabled(false);
            this.txtDescription.setEnabled(false);
            this.txtNumber.setEnabled(false);
            this.txtSimpleName.setEnabled(false);
        }
    }

    public SelectorItemCollection getSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
       
        String selectorAll = System.getProperty("selector.all");
        if (StringUtils.isEmpty(selectorAll)) {
            selectorAll = "true";
        }
            // Requests the same 18 properties that registerBindings maps, so a loaded record has a
            // value for every control; a property bound but not listed here would come back
            // without data.
            sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("simpleName"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("leavebill"));
        sic.add(new SelectorItemInfo("leavebillEntry"));
        sic.add(new SelectorItemInfo("leaveDate"));
        sic.add(new SelectorItemInfo("leaveLenght"));
        sic.add(new SelectorItemInfo("leaveUnit"));
        sic.add(new SelectorItemInfo("policy"));
        sic.add(new SelectorItemInfo("holidayResult"));
        sic.add(new SelectorItemInfo("preTime"));
        sic.add(new SelectorItemInfo("nextTime"));
        sic.add(new SelectorItemInfo("attAdminOrgUnit"));
        sic.add(new SelectorItemInfo("proposer"));
        sic.add(new SelectorItemInfo("adminOrgUnit"));
        sic.add(new SelectorItemInfo("position"));
        sic.add(new SelectorItemInfo("hrOrgUnit"));
        return sic;
    }        
    
    /**
     * The metadata key pairs the client package with the concrete UI name
     * "AtsLeaveBillDetailSameEditUI", not with this abstract class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.custom.ats.client", "AtsLeaveBillDetailSameEditUI");
    }

    protected String getEditUIName()
    {
        // Returns the concrete subclass name, the same name used in getMetaDataPK.
        return AtsLeaveBillDetailSameEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // The remote business interface behind the inherited load, save and delete calls,
        // including the super.removeByPK call in removeByPK.
        return AtsLeaveBillDetailSameFactory.getRemoteInstance();
    }

    /**
     * A new record starts with only its creator set, to the current user. Its number is null, so
     * the next loadFields sends setAutoNumberByOrg down the coding-rule branch.
     */
    protected IObjectValue createNewData()
    {
        AtsLeaveBillDetailSameInfo objectValue = new AtsLeaveBillDetailSameInfo();
        objectValue.setCreator(SysContext.getSysContext().getCurrentUser());
        return objectValue;
    }

    protected KDTable getDetailTable() {
        // Returns null because this form has no entry table; it edits a single flat record.
        return null;
    }

    /**
     * Sets no defaults; a new record gets only what createNewData fills in.
     */
    protected void applyDefaultValue(IObjectValue vo)
    {
    }

    /**
     * After the inherited clearing, "number" is also set to null. That makes the next
     * setAutoNumberByOrg request a fresh number from the coding rule instead of keeping the old
     * one.
     */
    protected void setFieldsNull(AbstractObjectValue objectValue)
    {
        super.setFieldsNull(objectValue);
        objectValue.put("number", null);
    }
}
