package com.dornemex.eas.custom.erp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What the ERP syncs share: the ERP settings and the last-sync time of each sync event.
 */
public class SynPublicUtils {

	private static Logger log = LoggerFactory.getLogger(SynPublicUtils.class);

	/** The keys the syncs read from ${eas.properties.dir}/erpConfig.properties. */
	private static final String[] CONFIG_KEYS = { "ierp", "appId", "appSecret", "tenantid", "accountId", "user", "usertype" };

	/**
	 * Reads the ERP settings from ${eas.properties.dir}/erpConfig.properties (UTF-8) on each call; a
	 * missing file or key leaves that key out.
	 */
	public static Properties getConfig() {
		// Read fresh on each call, so edits to the file apply without a restart.
		String configFilePath = System.getProperty("eas.properties.dir") + "/erpConfig.properties";
		Properties prop = new Properties();
		try (FileInputStream fin = new FileInputStream(new File(configFilePath))) {
			PropertiesConfiguration config = new PropertiesConfiguration();
			config.load(fin, "UTF-8");
			for (String key : CONFIG_KEYS) {
				if (config.getString(key) != null) {
					prop.setProperty(key, config.getString(key));
				}
			}
		} catch (IOException | ConfigurationException e) {
			log.error("SynPublicUtils.getConfig: " + configFilePath, e);
		}
		return prop;
	}

	/**
	 * 得到事件的上次同步时间戳 ("yyyy-MM-dd HH:mm:ss"), or "" when the event has none yet.
	 */
	public static String getLastUpdateSynTableTimeStrByEvenName(Context ctx, String evenName) throws BOSException, SQLException {
		IRowSet rows = DbUtil.executeQuery(ctx, "select event_timestamp as evenTimeStamp from T_HR_SynTimeTable where event_name = ?",
				new Object[] { evenName });
		Timestamp evenTimeStamp = null;
		// Should the event have several rows, the last one read wins.
		while (rows.next()) {
			evenTimeStamp = rows.getTimestamp("evenTimeStamp");
		}
		// "" marks an event that has never synced; getLastDateZeroTime gives the start of that
		// first window.
		return evenTimeStamp == null ? "" : format(evenTimeStamp);
	}

	/** Yesterday at 00:00:00, the window start of an event's first sync. */
	public static String getLastDateZeroTime() {
		Calendar calendar = Calendar.getInstance();
		// Calendar rolls over month and year ends: on 1 March this gives the last day of February.
		calendar.add(Calendar.DATE, -1);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
	}

	/** Stores the given time ("yyyy-MM-dd HH:mm:ss") as the event's last-sync time, adding the event's row when it has none. */
	public static void updateSynTimeTable(Context ctx, String evenName, String synTimeStr) throws BOSException, SQLException {
		// Parsed before the database is touched, so a badly formatted time throws and writes
		// nothing.
		Timestamp synTime = Timestamp.valueOf(synTimeStr);
		IRowSet rows = DbUtil.executeQuery(ctx, "select count(*) as n from T_HR_SynTimeTable where event_name = ?", new Object[] { evenName });
		rows.next();
		// Updates the event's row when one exists, otherwise inserts it, so that writes made only
		// here keep one row per event.
		if (rows.getInt("n") > 0) {
			DbUtil.execute(ctx, "update T_HR_SynTimeTable set event_timestamp = ? where event_name = ?", new Object[] { synTime, evenName });
		} else {
			DbUtil.execute(ctx, "insert into T_HR_SynTimeTable (event_name, event_timestamp) values (?, ?)", new Object[] { evenName, synTime });
		}
	}

	/** 得到现在时间 ("yyyy-MM-dd HH:mm:ss"). */
	public static String getNowTimeStr() {
		return format(new Date());
	}

	private static String format(Date date) {
		// A new formatter on each call, because SimpleDateFormat must not be shared between
		// threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
