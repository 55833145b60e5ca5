package com.dornemex.eas.custom.facade.plurality;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.PositionInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.utils.DateTimeUtils;
import com.dornemex.eas.hr.affair.PluralityDelBizBillEntryInfo;
import com.dornemex.eas.hr.affair.PluralityDelBizBillFactory;
import com.dornemex.eas.hr.affair.PluralityDelBizBillInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Ends a resigning person's concurrent posts: one removal bill whose entries name each audited concurrent post of the
 * person that still runs past the end date, by the fields the removal bill matches a post on (person, begin date,
 * position, part-time hourly wage and line manager). Taking that bill into effect moves the posts' end dates, so a
 * second call for the same date finds no running post and adds no bill.
 */
public class PluralitySubFacadeControllerBean extends AbstractPluralitySubFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.plurality.PluralitySubFacadeControllerBean");

    @Override
    protected void _resignCreateEnd(Context ctx, String personId, String endDate) throws BOSException, EASBizException
    {
        // Text that does not fit yyyy-MM-dd throws IllegalArgumentException here, before any query
        // runs.
        Date end = DateTimeUtils.parseDate(endDate, "yyyy-MM-dd");
        // Only add bills in state 3 count. The comparison is strictly after, so a post ending
        // exactly on the end date is not picked, which is why a repeat call for the same date adds
        // nothing.
        IRowSet rs = DbUtil.executeQuery(ctx, "select entry.FBizDate, entry.FPositionID, entry.CFPthwage, entry.CFPtlmanagerID"
                + " from T_HR_PluralityAddBizBillEntry entry inner join T_HR_PluralityAddBizBill bill on bill.FID = entry.FBillID"
                + " where bill.FBillState = 3 and entry.FPersonID = ? and entry.FEndDate > ?", new Object[] {personId, end});
        // All matching posts go on one bill, and its business date is the end date.
        PluralityDelBizBillInfo bill = new PluralityDelBizBillInfo();
        bill.setBizDate(end);
        try {
            while (rs.next()) {
                PluralityDelBizBillEntryInfo entry = new PluralityDelBizBillEntryInfo();
                entry.setPerson(person(personId));
                entry.setBizDate(end);
                entry.setBeginDate(rs.getDate("FBizDate"));
                PositionInfo position = new PositionInfo();
                position.setId(BOSUuid.read(rs.getString("FPositionID")));
                entry.setOldPosition(position);
                entry.put("pthwage", rs.getBigDecimal("CFPthwage"));
                // A post without a line manager keeps a null manager instead of a person with no
                // ID.
                entry.put("ptlmanager", rs.getString("CFPtlmanagerID") == null ? null : person(rs.getString("CFPtlmanagerID")));
                bill.getEntrys().add(entry);
            }
        }
        catch (SQLException e) {
            throw new BOSException(e.getMessage(), e);
        }
        // The count is logged even when it is zero.
        logger.info("concurrent posts of " + personId + " running past " + endDate + ": " + bill.getEntrys().size());
        // With no running post, no bill is submitted, so an empty bill is never created.
        if (bill.getEntrys().size() > 0) {
            PluralityDelBizBillFactory.getLocalInstance(ctx).submitEffect(bill);
        }
    }

    /**
     * This builds a reference that carries only the ID, read from its text form.
     */
    private static PersonInfo person(String id)
    {
        PersonInfo person = new PersonInfo();
        person.setId(BOSUuid.read(id));
        return person;
    }
}
