package com.peltetix.model;

import com.peltetix.email.EmailPreferences;
import com.peltetix.model.generated.XC_USER_EMAIL_PREFERENCES;

/**
 * This is the business object class for the XC_USER_EMAIL_PREFERENCES 
 * database table.
 * 
 */

public class XCUserEmailPreferences extends XC_USER_EMAIL_PREFERENCES implements EmailPreferences {
    
	/**
	 * Gets the port number for the mail server.
	 * 
	 * @return an int containing the port number to use on the server
	 */
	public int getServerPort() {
		
		// A missing port falls back to 25, the standard SMTP port.
		if (getMailServerPort() == null) {
			return 25;
		} else {
			return getMailServerPort().intValue();
		}
	}
	
	/**
	 * Returns whether or not authentication should be used 
	 * to send email for this object.
	 * 
	 * @return true if authentication should be used, otherwise false
	 */
	public boolean useAuthentication() {
		
		// Only a stored value of exactly 1 enables authentication; null or any other number
		// disables it.
		if ((getUseAuthentication() != null) &&
			(getUseAuthentication().intValue() == 1)) {
			return true;
		} else {
			return false;
		}
	}
}
