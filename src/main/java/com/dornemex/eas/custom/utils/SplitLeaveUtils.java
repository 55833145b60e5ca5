package com.dornemex.eas.custom.utils;

import com.dornemex.bos.Context;
import com.dornemex.eas.custom.ats.util.AtsLeaveEasBillSameSplitHelper;
import com.dornemex.eas.hr.ats.AtsLeaveBillEntryInfo;
import com.dornemex.eas.hr.ats.AtsLeaveBillInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits one leave (an entry of a leave bill) into its days, by the day rule of AtsLeaveEasBillSameSplitHelper,
 * without storing them: one map per day, in order, with the day (currDate, at midnight), the proposer's person
 * id (personId) and that day's share of the leave length (leaveLength).
 */
public class SplitLeaveUtils {

	private final AtsLeaveEasBillSameSplitHelper helper;
	private final AtsLeaveBillEntryInfo entry;

	public SplitLeaveUtils(Context ctx, AtsLeaveBillInfo bill, AtsLeaveBillEntryInfo entry) {
		this.helper = new AtsLeaveEasBillSameSplitHelper(ctx, bill, entry);
		this.entry = entry;
	}

	/**
	 * An empty day map gives an empty list.
	 */
	public List<Map<String, Object>> getSplitLeaveBill() {
		List<Map<String, Object>> days = new ArrayList<Map<String, Object>>();
		// The list follows the iteration order of the map that getLeaveDays returns.
		for (Map.Entry<Date, BigDecimal> leaveDay : helper.getLeaveDays().entrySet()) {
			Map<String, Object> day = new HashMap<String, Object>();
			day.put("currDate", leaveDay.getKey());
			// Every day carries the same proposer ID, read from the entry on each pass.
			day.put("personId", entry.getProposer().getId().toString());
			day.put("leaveLength", leaveDay.getValue());
			days.add(day);
		}
		return days;
	}
}
