// Host stand-in: the edit screen of an HR bill: the edit screen with its entry lines and the bill actions.
// Add line and remove line work on getDetailTable() (a new line carries createNewDetailData, or no entry until
// the fields are stored); audit and un-audit go to the bill's business interface. The other bill actions do nothing.
package com.dornemex.eas.hr.base.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.hr.base.IHRBillBase;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;

public abstract class HRBillEditUI extends EditUI
{
    protected JMenuItem menuItemAddLine = action(new JMenuItem(), "AddLine");
    protected JMenuItem menuItemRemoveLine = action(new JMenuItem(), "RemoveLine");
    protected JMenuItem menuItemAudit = action(new JMenuItem(), "Audit");
    protected JMenuItem menuItemUnAudit = action(new JMenuItem(), "Unaudit");
    protected JButton btnAddLine = action(new JButton(), "AddLine");
    protected JButton btnRemoveLine = action(new JButton(), "RemoveLine");
    protected JButton btnAudit = action(new JButton(), "Audit");
    protected JButton btnUnAudit = action(new JButton(), "Unaudit");

    protected IObjectValue createNewDetailData(KDTable table)
    {
        return null;
    }

    public void actionAddLine_actionPerformed(ActionEvent e) throws Exception
    {
        KDTable table = getDetailTable();
        if (table != null) {
            table.addRow(createNewDetailData(table));
        }
    }
    /** Removes the selected line. */
    public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception
    {
        KDTable table = getDetailTable();
        if (table != null && table.getSelectedRow() >= 0) {
            table.removeRow(table.getSelectedRow());
        }
    }
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        IObjectPK pk = getSelectedPK();
        ((IHRBillBase) getBizInterface()).audit(pk);
        show(pk);
    }
    public void actionUnaudit_actionPerformed(ActionEvent e) throws Exception
    {
        IObjectPK pk = getSelectedPK();
        ((IHRBillBase) getBizInterface()).unAudit(pk);
        show(pk);
    }
    public void actionCopyLine_actionPerformed(ActionEvent e) throws Exception {}
    public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCreateFrom_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCopyFrom_actionPerformed(ActionEvent e) throws Exception {}
    public void actionAuditResult_actionPerformed(ActionEvent e) throws Exception {}
    public void actionTraceUp_actionPerformed(ActionEvent e) throws Exception {}
    public void actionTraceDown_actionPerformed(ActionEvent e) throws Exception {}
    public void actionViewSubmitProccess_actionPerformed(ActionEvent e) throws Exception {}
    public void actionViewDoProccess_actionPerformed(ActionEvent e) throws Exception {}
    public void actionMultiapprove_actionPerformed(ActionEvent e) throws Exception {}
    public void actionNextPerson_actionPerformed(ActionEvent e) throws Exception {}
    public void actionStartWorkFlow_actionPerformed(ActionEvent e) throws Exception {}
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {}
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {}
    public void actionWorkFlowG_actionPerformed(ActionEvent e) throws Exception {}
    public void actionCreateTo_actionPerformed(ActionEvent e) throws Exception {}
    public void actionSendingMessage_actionPerformed(ActionEvent e) throws Exception {}
    public void actionSignature_actionPerformed(ActionEvent e) throws Exception {}
    public void actionWorkflowList_actionPerformed(ActionEvent e) throws Exception {}
    public void actionViewSignature_actionPerformed(ActionEvent e) throws Exception {}
    public void actionSendMail_actionPerformed(ActionEvent e) throws Exception {}
    public void actionLocate_actionPerformed(ActionEvent e) throws Exception {}
    public void actionNumberSign_actionPerformed(ActionEvent e) throws Exception {}
    public void actionPCVoucher_actionPerformed(ActionEvent e) throws Exception {}
    public void actionDelPCVoucher_actionPerformed(ActionEvent e) throws Exception {}
}
