package com.peltetix.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.GuidGenerator;
import com.peltetix.common.TimeZone;
import com.peltetix.model.generated.XC_USER;
import com.peltetix.security.SecuredItem;

import java.security.Principal;

/**
 * This is the business object class for the XC_USER database
 * table.
 * 
 */

public class XCUser extends XC_USER implements SecuredItem, 
											   Principal {
    
    /**
     * Constructor for the XCUser class.  Sets default DeletedFlag
     * value.
     */
    public XCUser() {

    	// New users start not deleted, so a freshly built object passes for active before any
    	// database read.
    	setDeletedFlag(new Long(0L));
    }
    
	/**
	 * Gets the value of the company to whom the user object belongs.
	 * 
	 * @return a company ID value for this item
	 */
	public Long getCompanyID() {
		return this.getXCCompanyUserID();	
	}

	/**
	 * Given a database connection this function will create and store
	 * a GUID for this object if one does not already exist.
	 * 
	 * @param dbConnection an IDBConnection object used to connect with the database
	 */
	public void wasSelectedFromDatabase(IDBConnection dbConnection) throws DBException {
		
		try {
			// A null or empty GUID both count as missing; an existing GUID is never replaced.
			if (getGuid() == null || getGuid().length() == 0) {
				setGuid(GuidGenerator.getNext());
				// The new GUID is written back at once, so every read of a user without one costs
				// an update.
				dbConnection.executeUpdate(this);
			}
			
		} catch (DBException dbEx) {
			// Database errors pass through unchanged; any other failure is wrapped with the
			// username for context.
			throw dbEx;
		} catch (Exception e) {
			throw new DBException("Could not update GUID for user: " + getUsername(), e);
		}
	}
	
    /**
     * Determines whether this model belongs to a user.
     * 
     * @return true if this model belongs to a user
     */
    public boolean isUser() {
    	
    	// Only type code "P" counts as a person; a null type code throws here.
    	if (this.getUserTypeCode().equals("P")) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * Determines whether this model belongs to a group.
     * 
     * @return true if this model belongs to a group
     */
    public boolean isGroup() {
    	
		// Both "G" and "E" count as groups, matching the "Group" name in getUserTypeName.
		if ((this.getUserTypeCode().equals("G")) || (this.getUserTypeCode().equals("E"))) {
			return true;
		} else {
			return false;
		}
    }

    /**
     * Determines whether this model belongs to a company.
     * 
     * @return true if this model belongs to a company
     */
    public boolean isCompany() {
    	
    	if (this.getUserTypeCode().equals("C")) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * Gets the value of the user who owns this item.
     * 
     * @return a user ID value for the owner of this item
     */
    public Long getOwnerID() {
    	
    	return this.getXCUserID();
    }
    
	/**
	 * Gets the default time zone for this user
	 * 
	 * @return the default TimeZone object for this user
	 */
	public TimeZone getTimeZone() throws DBException {
		
		TimeZone retTimeZone = null;

		if (this.getXCTimeZoneID() != null) {
			// A stored time zone ID wins; with none set the system default is used.
			retTimeZone = TimeZone.getByID(this.getXCTimeZoneID());
		} else {
			retTimeZone = TimeZone.getDefault();
		}
		
		return retTimeZone;
	}

	/**
	 * Gets the value of the user who created this item.
	 * 
	 * @return a user ID value for the creator of this item
	 */
	public Long getCreatedByID() {
		
		// Users are treated as their own creator and owner, so both return XC_USER_ID.
		return this.getXCUserID();
	}

	/**
	 * returns a userTypeName string based on the value of this
	 * user's userTypeCode.
	 * 
	 * @return a user friendly string for this user's type
	 */
	public String getUserTypeName() {
		
		String userTypeName = null;
		
		// Codes other than P, C, G, E and D yield null, so callers must handle a missing name.
		if (this.getUserTypeCode().equals("P")) {
			userTypeName = "Person";
		} else if (this.getUserTypeCode().equals("C")) {
			userTypeName = "Company";
		} else if (this.getUserTypeCode().equals("G") ||
				   this.getUserTypeCode().equals("E")) {
			userTypeName = "Group";
		} else if (this.getUserTypeCode().equals("D")) {
			userTypeName = "Distribution";
		} 
		
		return userTypeName;
	}

	/**
	 * Gets a copy of this object as a new object.
	 * 
	 * @return a copy of this object
	 */
	public XCUser getCopy() {
		
		XCUser retUser = null;
		try {
			// Any clone failure is swallowed, so callers get null rather than an exception.
			retUser = (XCUser)this.clone();
		} catch (Exception ex) {}
		
		return retUser;
	}
    
        /**
         * Returns this users username.  Required by Principal interface
         */
        public String getName() {
            return getUsername();
        }
        
	/**
	 * Gets a display name for the User object.  If the user is a 
	 * company or group, only the username will be used.  If it is 
	 * is a person then the last name, first name and username will
	 * be used.
	 * 
	 * @return a string containing display information for the user
	 */
	public String toString() {

		return getDisplayName();
	}

	/**
	 * Gets a display name for the User object.  If the user is a 
	 * company or group, only the username will be used.  If it is 
	 * is a person then the last name, first name and username will
	 * be used.
	 * 
	 * @return a string containing display information for the user
	 */
	public String getDisplayName() {

		StringBuffer displayName = new StringBuffer();
		
		if (this.isUser()) {
			// The name part is added only when both names are present; e.g. "Smith, Ann (asmith)",
			// or "(asmith)" without names.
			if ((this.getLastName() != null) &&
				(this.getFirstName() != null)) {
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
	 * Gets a short display name for the User object.  If the user is a 
	 * company or group, only the username will be used.  If it is 
	 * is a person then the first name and the first letter of the last 
	 * name will be used.
	 * 
	 * @return a string containing display information for the user
	 */
	public String getShortDisplayName() {

		if (!this.isUser()) {
			return this.getDisplayName();
		}
		
		StringBuffer displayName = new StringBuffer();
		
		if ((this.getLastName() != null) &&
				(this.getFirstName() != null)) {
			displayName.append(this.getFirstName());

			// An empty last name leaves just the first name, avoiding substring on an empty
			// string; "Ann" and "smith" give "Ann S".
			if (this.getLastName().length() > 0) {
				displayName.append(" ");
				displayName.append(this.getLastName().substring(0,1).toUpperCase());
			}
		}

		// A person missing either name gets an empty string here, not the username.
		return displayName.toString();
	}
}
