package com.peltetix.model;

import com.ralrarex.dbconn.DBException;
import com.peltetix.model.generated.XC_CONNECT_USER_PREFERENCES;

/**
 * This is the java bean to interface with the XC_CONNECT_USER_PREFERENCES table in the database.
 */
public class XCConnectUserPreferences
	extends XC_CONNECT_USER_PREFERENCES {

	/**
	 * Sets the default user preference values.
	 */
	public void initializeToDefaults() {
		
		// Both the workday and the availability window default to the hours 8 to 18.
		this.setWorkdayStartHour(new Long(8));
		this.setWorkdayEndHour(new Long(18));
		this.setAvailabilityStartHour(new Long(8));
		this.setAvailabilityEndHour(new Long(18));
		
		// A value of 1 turns the private web flag on by default.
		this.setPrivateWebAvailableFlag(new Long(1));
		
	}


	/**
	 * Clones this object
	 */
	public XCConnectUserPreferences copy() 
		throws DBException {
			
		// Any failure while cloning, including an unsupported clone, is reported as a DBException
		// with the cause attached.
		try {
			return (XCConnectUserPreferences) this.clone();
		} catch (Exception e) {
			throw new DBException("Could not create a copy of this object.", e);
		}
	}




}
