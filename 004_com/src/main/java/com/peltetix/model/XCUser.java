package com.peltetix.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.TimeZone;
import com.peltetix.model.generated.XC_USER;
import com.peltetix.security.SecuredItem;

import java.security.Principal;

/**
 * Stores information about a given user.
 */
public class XCUser
	extends XC_USER
	implements SecuredItem, Principal {


	public XCUser() {
		super();
		
		// A new user starts with the deleted flag set to 0, so it is not marked deleted before
		// anything else is set.
		this.setDeletedFlag(new Long(0));
	}
	
	/**
	 * This method checks to see if a guid exists for this user and assigns and stores one if not.
	 */
	public void wasSelectedFromDatabase(IDBConnection dbConnection) 
		throws DBException {
			
		// A GUID is generated and written back only when it is null or empty, so users that
		// already have one cause no update.
		try {
			// if no guid is set, create a new guid for this object
			if ((this.getGuid() == null) || (this.getGuid().length() == 0)) {
				this.setGuid(GuidGenerator.getNext());
				dbConnection.executeUpdate(this);
			}
		} 
		catch (DBException e) {
			// Rethrowing DBException here keeps it from being wrapped again by the general catch
			// below.
			throw e;
		}
		catch (Exception e) {
			throw new DBException("Could not update GUID for user: " + this.getUsername(), e);
		}
		
	}
	
	/**
	 * Only type "P" counts as a person; getUserTypeCode() must not be null here or in the other
	 * type checks.
	 */
	public boolean isUser() {
		if (this.getUserTypeCode().equals("P")) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isGroup() {
		// Both "G" and "E" count as groups.
		if ((this.getUserTypeCode().equals("G")) || (this.getUserTypeCode().equals("E"))) {
			return true;
		} else {
			return false;
		}
	}	

	public boolean isCompany() {
		if (this.getUserTypeCode().equals("C")) {
			return true;
		} else {
			return false;
		}
	}	
	
	public Long getOwnerID() {
		// A user is its own owner and its own creator, so both IDs return the user ID.
		return this.getXCUserID();
	}

	/**
	 * When no time zone ID is set, the default time zone is used.
	 */
	public TimeZone getTimeZone() 
		throws DBException {

		TimeZone retTimeZone = null;
			
		// Use the user's time zone, or the default one if none is set
		if (this.getXCTimeZoneID() != null) {
			retTimeZone = TimeZone.getByID(this.getXCTimeZoneID());
		}
		else {
			retTimeZone = TimeZone.getDefault();
		}

		return retTimeZone;
	}
	
	public Long getCreatedByID() {
		return this.getXCUserID();
	}

	/**
	 * Returns the name of the user type
	 */
	public String getUserTypeName() {
		
		// This returns null for an unrecognised type code; "D" is named here even though isUser,
		// isGroup and isCompany all return false for it.
		String userTypeName = null;
		
		if (this.getUserTypeCode().equals("P")) {
			userTypeName = "Person";
		}
		else if (this.getUserTypeCode().equals("C")) {
			userTypeName = "Company";
		}
		else if ((this.getUserTypeCode().equals("G")) || (this.getUserTypeCode().equals("E"))) {
			userTypeName = "Group";
		}
		else if (this.getUserTypeCode().equals("D")) {
			userTypeName = "Distribution";
		}
		
		return userTypeName;
	}
	
	/**
	 * This method returns a copy of this user.
	 */
	public XCUser getCopy() {

		XCUser retUser = null;
		
		// Clone failures are swallowed, so callers must handle a null result.
		try {
			retUser = (XCUser)this.clone();
		} catch (Exception e) {
			// do nothing
		}	
		
		return retUser;
	}
	

	/**
	 * The getName() method returns the username as the name, rather than the display name.
	 */
	public String getName() {
		// getName() implements Principal and returns the username, not the display name.
		return this.getUsername();
	}
	
	
	/**
	 * Returns the display name; see getDisplayName().
	 */  
	public String toString() {	
		return this.getDisplayName();
	}
	
	/**
	 * This method returns a display name for a user.  For persons it returns "LastName, FirstName (username)".
	 * For all other user types it returns just the username.
	 */
	public String getDisplayName() {
		
		StringBuffer displayName = new StringBuffer();
		
		if (this.isUser()) {
			
			// The name part is added only when both names are non-null. For example "Smith, Ann
			// (asmith)", or just "(asmith)" if a name is missing.
			if ((this.getLastName() != null) && (this.getFirstName() != null)) {
				displayName.append(this.getLastName());
				displayName.append(", " + this.getFirstName() + " ");
			}
			displayName.append("(" + this.getUsername() + ")");
		} else {
			displayName.append(this.getUsername());
		}
		
		return displayName.toString();
	}
	
	/**
	 * This method returns a short display name for a user.  It returns the display name for non-person users, and "FirstName L" for persons.
	 */
	public String getShortDisplayName() {

		// if this is not a person, just return the display name
		if (!this.isUser()) {
			return this.getDisplayName();
		}
		
		StringBuffer displayName = new StringBuffer();
		
		// if it is a user, use the first name, followed by the first letter of the last name
		if ((this.getLastName() != null) && (this.getFirstName() != null)) {
			displayName.append(this.getFirstName());
			if (this.getLastName().length() > 0) {
				displayName.append(" ");
				displayName.append(this.getLastName().substring(0,1).toUpperCase());
			}
		}
		
		return displayName.toString();
	}

	
}
