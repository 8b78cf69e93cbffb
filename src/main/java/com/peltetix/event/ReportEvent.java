/*
 * Logs, at low priority, a summary of one License whenever the event framework runs this event.
 * processEvent counts the live user rows of type P and writes that count in one info line, next to
 * the license's user limit and its expiration.
 */
package com.peltetix.event;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.EventException;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.security.License;

import java.util.HashMap;
import java.util.Vector;

/**
 * Logs the state of a loaded license once a day: product, customer, expiration and the number
 * of users against the license's user limit.  It contacts no other host.
 */
public class ReportEvent extends AbstractEvent {

	private static final Logger logger = Logger.getLogger(ReportEvent.class.getName());
	private License license;

	public ReportEvent(License inLicense) {
		// 24 * 60 * 60 * 1000 is 86,400,000 milliseconds, which is one day.
		super(PRIORITY_LOW, 24 * 60 * 60 * 1000L);
		license = inLicense;
	}

	public String getDescription() {
		return "License report for " + license.getProduct();
	}

	protected void processEvent() throws EventException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			Vector results = dbConnection.executeQuery(
					"select count(*) as user_count from xc_user where user_type_code = 'P' and deleted_flag = 0");
			// A count(*) query returns a single row, so row 0 holds the count; its type comes from
			// the driver and it is only concatenated.
			Object userCount = ((HashMap) results.elementAt(0)).get("user_count");
			logger.info("License for " + license.getProduct() + ", customer " + license.getCustomerID()
					+ ": " + userCount + " of " + license.getUserLimit() + " users, expiration "
					+ (license.getExpirationDate() == null ? "none" : license.getExpirationDate().getTime().toString())
					+ (license.isExpired() ? ", expired" : ""));
		} catch (Exception e) {
			// Any failure here, from the connection, the query or a License getter, becomes one
			// EventException.
			throw new EventException("Could not report the license state.", e);
		}
	}
}
