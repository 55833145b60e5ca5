package com.dornemex.eas.custom.ats.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameCollection;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameFactory;
import com.dornemex.eas.custom.ats.AtsLeaveBillDetailSameInfo;
import com.dornemex.eas.custom.ats.IAtsLeaveBillDetailSame;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryInfo;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits one leave (an entry of a leave bill) into one leave detail row (AtsLeaveBillDetailSame) per day it
 * covers. The day rule is getLeaveDays, which SplitLeaveUtils shares.
 */
public class AtsLeaveEasBillSameSplitHelper {

	private final Context ctx;
	private final AtsLeaveBillInfo bill;
	private final AtsLeaveBillEntryInfo entry;

	public AtsLeaveEasBillSameSplitHelper(Context ctx, AtsLeaveBillInfo bill, AtsLeaveBillEntryInfo entry) {
		this.ctx = ctx;
		this.bill = bill;
		this.entry = entry;
	}

	/**
	 * The days of the leave, in order, each with its leave length: every calendar day from the real begin to
	 * the real end, both included. The real leave length is shared evenly over them (4 decimals, half up);
	 * the last day takes what the rounding leaves, so the days add up to the length.
	 */
	public Map<Date, BigDecimal> getLeaveDays() {
		// Example: begin on the 3rd at 14:00 and end on the 5th at 09:00 give the days 3, 4 and 5.
		List<Date> days = new ArrayList<Date>();
		Calendar day = Calendar.getInstance();
		// Both ends are cut to midnight, so a partly covered day still counts. An end before the
		// begin leaves no days and an empty map.
		day.setTime(startOfDay(entry.getRealBeginTime()));
		Date last = startOfDay(entry.getRealEndTime());
		while (!day.getTime().after(last)) {
			days.add(day.getTime());
			day.add(Calendar.DATE, 1);
		}
		Map<Date, BigDecimal> result = new LinkedHashMap<Date, BigDecimal>();
		BigDecimal rest = entry.getRealLeaveLength();
		// Example: a length of 1 over 3 days gives 0.3333, 0.3333 and then 0.3334 for the last
		// day, which adds up to 1.
		for (int i = 0; i < days.size(); i++) {
			// Only the last day takes the remainder, so the rounding error never builds up across
			// the days.
			BigDecimal length = i == days.size() - 1 ? rest
					: entry.getRealLeaveLength().divide(BigDecimal.valueOf(days.size()), 4, RoundingMode.HALF_UP);
			result.put(days.get(i), length);
			rest = rest.subtract(length);
		}
		return result;
	}

	/** Replaces the detail rows of this leave with one row per day of it. */
	public void splitLeaveBill() throws BOSException, EASBizException {
		// The old rows of this bill and entry are deleted before the new ones are added, so
		// running this again does not leave duplicate days.
		IAtsLeaveBillDetailSame details = AtsLeaveBillDetailSameFactory.getLocalInstance(ctx);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("leavebill", bill.getId().toString()));
		filter.getFilterItems().add(new FilterItemInfo("leavebillEntry", entry.getId().toString()));
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		AtsLeaveBillDetailSameCollection old = details.getAtsLeaveBillDetailSameCollection(view);
		for (int i = 0; i < old.size(); i++) {
			details.delete(new ObjectUuidPK(old.get(i).getId()));
		}
		for (Map.Entry<Date, BigDecimal> leaveDay : getLeaveDays().entrySet()) {
			AtsLeaveBillDetailSameInfo row = new AtsLeaveBillDetailSameInfo();
			row.setLeavebill(bill.getId().toString());
			row.setLeavebillEntry(entry.getId().toString());
			row.setLeaveDate(leaveDay.getKey());
			row.setLeaveLenght(leaveDay.getValue());
			row.setLeaveUnit(entry.getLeaveUnit());
			// Each reference is stored as its id text, or null when the entry has no such
			// reference or it has no id.
			row.setPolicy(id(entry.getPolicy()));
			row.setProposer(id(entry.getProposer()));
			row.setAdminOrgUnit(id(entry.getAdminOrgUnit()));
			row.setAttAdminOrgUnit(id(entry.getAttAdminOrgUnit()));
			row.setPosition(id(entry.getPosition()));
			row.setHrOrgUnit(id(entry.getHrOrgUnit()));
			details.addnew(row);
		}
	}

	private static Date startOfDay(Date time) {
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Gives null both for a missing object and for an object without an id, so callers cannot tell
	 * the two apart.
	 */
	private static String id(IObjectValue value) {
		return value == null || value.get("id") == null ? null : value.get("id").toString();
	}
}
