/*
 * Provides the edit screen for a salary bag bill by extending AbstractSalaryBagEditUI, with nearly
 * every event and action handler forwarding straight to the superclass, so buttons, menus,
 * entry-table edits, navigation, printing and workflow all behave as the superclass defines them.
 * The class's own logic sits in five hooks. getBizInterface binds the screen to the remote
 * SalaryBag business object from SalaryBagFactory. createNewData builds the blank bill from the
 * current admin org unit and the current user. getBillBiz, createNewDetailData and
 * getIgnoredDetailPanel return null. No state is kept between calls apart from the static logger.
 */
package com.dornemex.eas.custom.bill.salary.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.custom.bill.salary.SalaryBagFactory;
import com.dornemex.eas.framework.client.multiDetail.DetailPanel;

import org.apache.log4j.Logger;

/**
 * Every override below keeps the superclass signature and calls super, so the superclass stays the
 * single source of behaviour; a subclass change that drops a super call removes that behaviour
 * entirely.
 */
public class SalaryBagEditUI extends AbstractSalaryBagEditUI
{
    /**
     * Static and shared by all instances, obtained through CoreUIObject.getLogger with this class
     * as the category.
     */
    private static final Logger logger = CoreUIObject.getLogger(SalaryBagEditUI.class);
    
    /**
     * Declares throws Exception because the superclass constructor does, so whoever opens this
     * screen must handle a failed construction.
     */
    public SalaryBagEditUI() throws Exception
    {
        super();
    }

    /**
     * Adds nothing of its own; any statement placed after the super call would run once the
     * superclass has finished loading the fields.
     */
    public void loadFields()
    {
        super.loadFields();
    }

    /**
     * Only delegates; extra values written after super.storeFields() would be applied on top of
     * what the superclass has stored, and written before it they could be overwritten.
     */
    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * The add-line button event is passed on unchanged, so the superclass alone decides how a row
     * is appended to the entry table.
     */
    protected void btnAddLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
    	super.btnAddLine_actionPerformed(e);
    }

    /**
     * Receives an ItemEvent rather than an ActionEvent because it reacts to the menu item's state
     * toggling, and forwards it unchanged.
     */
    protected void menuItemEnterToNextRow_itemStateChanged(java.awt.event.ItemEvent e) throws Exception
    {
        super.menuItemEnterToNextRow_itemStateChanged(e);
    }

    /**
     * The capitalised name is kept exactly, since it must match the superclass method it
     * overrides.
     */
    protected void MenuItemPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.MenuItemPCVoucher_actionPerformed(e);
    }

    protected void menuItemDelPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.menuItemDelPCVoucher_actionPerformed(e);
    }

    /**
     * Runs while a cell of the kdtEntrys table is still being edited. Any validation added here
     * must come before or around the super call to influence the edit, since the superclass sees
     * the event first otherwise.
     */
    protected void kdtEntrys_editStopping(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
        super.kdtEntrys_editStopping(e);
    }

    /**
     * Runs after a cell edit on kdtEntrys has finished and forwards the KDTEditEvent unchanged, so
     * any recalculation tied to cell changes currently happens only in the superclass.
     */
    protected void kdtEntrys_editStopped(com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent e) throws Exception
    {
        super.kdtEntrys_editStopped(e);
    }

    /**
     * This handler and each action handler after it, down to actionPerson_actionPerformed, only
     * forward the ActionEvent to the superclass method of the same name, and any exception it
     * throws propagates to the caller.
     */
    public void actionPageSetup_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPageSetup_actionPerformed(e);
    }

    public void actionExitCurrent_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExitCurrent_actionPerformed(e);
    }

    public void actionHelp_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHelp_actionPerformed(e);
    }

    public void actionAbout_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAbout_actionPerformed(e);
    }

    public void actionOnLoad_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionOnLoad_actionPerformed(e);
    }

    public void actionSendMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSendMessage_actionPerformed(e);
    }

    public void actionCalculator_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCalculator_actionPerformed(e);
    }

    public void actionExport_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExport_actionPerformed(e);
    }

    public void actionExportSelected_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSelected_actionPerformed(e);
    }

    public void actionRegProduct_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRegProduct_actionPerformed(e);
    }

    public void actionPersonalSite_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPersonalSite_actionPerformed(e);
    }

    public void actionProcductVal_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionProcductVal_actionPerformed(e);
    }

    public void actionExportSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSave_actionPerformed(e);
    }

    public void actionExportSelectedSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExportSelectedSave_actionPerformed(e);
    }

    public void actionKnowStore_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionKnowStore_actionPerformed(e);
    }

    public void actionAnswer_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAnswer_actionPerformed(e);
    }

    public void actionRemoteAssist_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemoteAssist_actionPerformed(e);
    }

    public void actionPopupCopy_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPopupCopy_actionPerformed(e);
    }

    public void actionHTMLForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHTMLForMail_actionPerformed(e);
    }

    public void actionExcelForMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExcelForMail_actionPerformed(e);
    }

    public void actionHTMLForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionHTMLForRpt_actionPerformed(e);
    }

    public void actionExcelForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionExcelForRpt_actionPerformed(e);
    }

    public void actionLinkForRpt_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionLinkForRpt_actionPerformed(e);
    }

    public void actionPopupPaste_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPopupPaste_actionPerformed(e);
    }

    public void actionToolBarCustom_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionToolBarCustom_actionPerformed(e);
    }

    public void actionCloudFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudFeed_actionPerformed(e);
    }

    public void actionCloudShare_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudShare_actionPerformed(e);
    }

    public void actionCloudScreen_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCloudScreen_actionPerformed(e);
    }

    public void actionXunTongFeed_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionXunTongFeed_actionPerformed(e);
    }

    /**
     * Save is forwarded as is; the data written comes from storeFields and the persistence target
     * from getBizInterface.
     */
    public void actionSave_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSave_actionPerformed(e);
    }

    /**
     * Submit is forwarded unchanged, so whatever the superclass runs before and during submission
     * applies without change.
     */
    public void actionSubmit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSubmit_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCancel_actionPerformed(e);
    }

    public void actionCancelCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCancelCancel_actionPerformed(e);
    }

    public void actionFirst_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionFirst_actionPerformed(e);
    }

    public void actionPre_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPre_actionPerformed(e);
    }

    public void actionNext_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionNext_actionPerformed(e);
    }

    public void actionLast_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionLast_actionPerformed(e);
    }

    public void actionPrint_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPrint_actionPerformed(e);
    }

    public void actionPrintPreview_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPrintPreview_actionPerformed(e);
    }

    public void actionCopy_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCopy_actionPerformed(e);
    }

    /**
     * A new bill created through this action is expected to be initialised by createNewData
     * further down.
     */
    public void actionAddNew_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAddNew_actionPerformed(e);
    }

    public void actionEdit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionEdit_actionPerformed(e);
    }

    public void actionRemove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemove_actionPerformed(e);
    }

    public void actionAttachment_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAttachment_actionPerformed(e);
    }

    public void actionSubmitOption_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSubmitOption_actionPerformed(e);
    }

    public void actionReset_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionReset_actionPerformed(e);
    }

    public void actionMsgFormat_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionMsgFormat_actionPerformed(e);
    }

    /**
     * The line actions for add, copy, insert and remove each defer to the superclass;
     * createNewDetailData in this class returns null, so no new-row value object comes from here.
     */
    public void actionAddLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAddLine_actionPerformed(e);
    }

    public void actionCopyLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCopyLine_actionPerformed(e);
    }

    public void actionInsertLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionInsertLine_actionPerformed(e);
    }

    public void actionRemoveLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionRemoveLine_actionPerformed(e);
    }

    public void actionCreateFrom_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCreateFrom_actionPerformed(e);
    }

    public void actionCopyFrom_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCopyFrom_actionPerformed(e);
    }

    public void actionAuditResult_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAuditResult_actionPerformed(e);
    }

    public void actionTraceUp_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionTraceUp_actionPerformed(e);
    }

    public void actionTraceDown_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionTraceDown_actionPerformed(e);
    }

    public void actionViewSubmitProccess_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionViewSubmitProccess_actionPerformed(e);
    }

    public void actionViewDoProccess_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionViewDoProccess_actionPerformed(e);
    }

    public void actionMultiapprove_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionMultiapprove_actionPerformed(e);
    }

    public void actionNextPerson_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionNextPerson_actionPerformed(e);
    }

    public void actionStartWorkFlow_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionStartWorkFlow_actionPerformed(e);
    }

    public void actionVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionVoucher_actionPerformed(e);
    }

    public void actionDelVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionWorkFlowG_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionWorkFlowG_actionPerformed(e);
    }

    public void actionCreateTo_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionCreateTo_actionPerformed(e);
    }

    public void actionSendingMessage_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSendingMessage_actionPerformed(e);
    }

    public void actionSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSignature_actionPerformed(e);
    }

    public void actionWorkflowList_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionWorkflowList_actionPerformed(e);
    }

    public void actionViewSignature_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionViewSignature_actionPerformed(e);
    }

    public void actionSendMail_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionSendMail_actionPerformed(e);
    }

    public void actionLocate_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionLocate_actionPerformed(e);
    }

    public void actionNumberSign_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionNumberSign_actionPerformed(e);
    }

    public void actionPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPCVoucher_actionPerformed(e);
    }

    public void actionDelPCVoucher_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionDelPCVoucher_actionPerformed(e);
    }

    public void actionFieldMapping_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionFieldMapping_actionPerformed(e);
    }

    /**
     * Audit and unaudit are forwarded without checks of their own, so any state rules for these
     * transitions live in the superclass or the business object.
     */
    public void actionAudit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionAudit_actionPerformed(e);
    }

    public void actionUnaudit_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionUnaudit_actionPerformed(e);
    }

    public void actionColumnCopyAll_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionColumnCopyAll_actionPerformed(e);
    }

    public void actionColumnCopySelect_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionColumnCopySelect_actionPerformed(e);
    }

    public void actionPerson_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        super.actionPerson_actionPerformed(e);
    }

    /**
     * Calls SalaryBagFactory.getRemoteInstance() on every invocation instead of caching the
     * result; an exception thrown while obtaining the remote instance reaches the caller because
     * the method declares throws Exception.
     */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception
    {
        return SalaryBagFactory.getRemoteInstance();
    }

    /**
     * Returns null, so this class supplies no IHRBillEditUIBiz; code that calls this must tolerate
     * a null result.
     */
    protected com.dornemex.eas.hr.base.client.IHRBillEditUIBiz getBillBiz()
    {
        return null;
    }

    /**
     * Returns null whatever table is passed, including kdtEntrys, so this class builds no value
     * object for a new detail row.
     */
    protected IObjectValue createNewDetailData(KDTable table)
    {
        return null;
    }

    /**
     * New bag defaults to the current admin org unit (when set) and the current user as creator.
     */
    protected IObjectValue createNewData()
    {
        // The bill value starts empty, and the steps below only fill in the admin org unit and the
        // creator.
        com.dornemex.eas.custom.bill.salary.SalaryBagInfo objectValue = new com.dornemex.eas.custom.bill.salary.SalaryBagInfo();
			// Reads the current Admin-type org unit from SysContext, and the put below reads it a
			// second time instead of reusing the result. If no admin org unit is current, the
			// check is false and the "adminOrgUnit" key is left unset, for example when the user
			// has no admin unit selected.
			if(com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentOrgUnit(com.dornemex.eas.basedata.org.OrgType.getEnum("Admin"))!=null){
				objectValue.put("adminOrgUnit",com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentOrgUnit(com.dornemex.eas.basedata.org.OrgType.getEnum("Admin")));
			}
			
			
			// Set without a null check, so the creator is whatever SysContext reports as the
			// current user at the moment the new bill is built.
			objectValue.setCreator(com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentUser());
        return objectValue;
    }

    /**
     * Returns null, so this class names no detail panel to be ignored.
     */
    protected DetailPanel getIgnoredDetailPanel() {
        return null;
    }

}
