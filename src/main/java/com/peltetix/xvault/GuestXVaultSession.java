package com.peltetix.xvault;

import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.common.TimeZone;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCUser;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.SecuredItem;
import com.peltetix.security.UserRole;
import com.peltetix.security.XCAction;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Used to access Vault when a guest user has access to a single
 * folder.
 */
public class GuestXVaultSession extends XVaultSession
{

	// the guests folder
	Folder guestFolder = null;
	
	// true if a guest is allowed to access this folder
	boolean guestAllowed = false;
    
	// show this as the permission limit
	private static final int GUEST_PERMISSION_LEVEL = 1;
	
	private static final Logger logger = Logger.getLogger(GuestXVaultSession.class.getName());
	
	// the guest role
	private UserRole guestRole = null;

	// the timezone of this guest user
	private TimeZone userTimeZone = null;
	
	// the user should always be accessed through getUser()
	private XCUser guestUser = null;

	private DateFormat dateFormat = null;
	private DateFormat dateTimeFormat = null;
	private DateFormat timeFormat = null;
	private DateFormat weekdayAbbreviatedFormat = null;
	private DateFormat weekdayFormat = null;
	
	/**
	 * Create a guest session for a specific folder ID.
	 * 
	 * @param folderID
	 * @throws XVaultException
	 */
	public GuestXVaultSession(Long folderID) throws XVaultException
	{
		// try to access this folder			
		Folder folderToView = null;
		// A null result means the folder is gone; a found but non-public folder leaves
		// sessionValid unset but still builds the session.
		folderToView = this.getFolderByID(folderID); 
		
		if (folderToView == null)
		{
			throw new XVaultException("Could not find the requested public folder because it has been deleted by another user..");
		}
		
		if (folderToView.isPublic())
		{
			// set this as the folder in question and set a guest role
			this.guestFolder = folderToView;
			this.currentFolder = folderToView;
			// Clearing the parent makes the guest folder look like a root, so navigation cannot
			// climb above it.
			this.currentFolder.setParentFolderID(null);
			
			// load the guest role
			try
			{
				this.guestRole = UserRole.getRoleByName("Guest");
				// sessionValid stays false when no role named Guest exists.
				if (guestRole != null)
				{
					this.sessionValid = true;					
				}

				// the guest sees a tree of the public folder and the folders below it
				this.folderTree = new GuestFolderTree(this.guestFolder, this);
				this.folderTree.initialize(XCDatabaseManager.getConnection());
			}
			catch (Exception e)
			{
				throw new XVaultException("An unexpected error occurred while trying to create the guest session.", e);
			}
		}
		
		this.initializeDateFormats();
	}

	/**
	 * Return a guest user object with limited accessibility.
	 */
	public XCUser getUser() throws XCException
	{	
		if (this.guestUser == null)
		{
			// create a guest user object
			this.guestUser = new XCUser();
			this.guestUser.setXCUserID(new Long(0l));
			this.guestUser.setUsername("guest");
		}
		
		return this.guestUser;
	}

	/**
	 * the guest user always has the id 0
	 */
	public Long getUserID() throws XCException
	{
		// Matches the ID given to the user object built in getUser.
		return new Long(0l);
	}

	/*
	 * @see com.peltetix.xvault.XVaultSession#getUserTimeZone()
	 */
	public TimeZone getUserTimeZone() throws XVaultException
	{
		if (this.userTimeZone == null)
		{
			try
			{
				// get the user time zone
				XCUser tempUser = new XCUser();
				this.userTimeZone = tempUser.getTimeZone();
			}
			catch (Exception e)
			{
				throw new XVaultException("An uenxpected error occurred while getting the user's time zone.", e);
			}
		}
		return this.userTimeZone;
	}

	
	/**
	 * Return true if this is a guest session
	 */
	public boolean isGuestSession()
	{
		return true;
	}

	/**
	 * reset the folder cache
	 */
	public void clearCache() throws XVaultException
	{
		// nothing to clear for a guest session
	}
	
	/**
	 * Set the current folder
	 */
	public void setCurrentFolderID(Long folderID)
		throws XVaultException, PermissionDeniedException, XCException
	{
		// do nothing!
	}
	
	/**
	 * check whether or not a guest user is allowed to access an item
	 */
	public boolean hasPermission(SecuredItem objectToActOn, XCAction actionToTake) throws XCException
	{
		return hasPermission(objectToActOn, actionToTake, XVaultSession.MODULE_TYPE_CODE_VAULT);
	}
	
	/*
	 * check for permissions
	 */
	public boolean hasPermission(SecuredItem objectToActOn, XVaultAction actionToTake) throws XCException
	{
		return hasPermission(objectToActOn, (XCAction)actionToTake, XVaultSession.MODULE_TYPE_CODE_VAULT);
	}

	/*
	 * @see com.peltetix.security.SecurityContext#hasPermission(com.peltetix.security.SecuredItem, com.peltetix.security.XCAction, java.lang.String)
	 */
	public boolean hasPermission(SecuredItem objectToActOn, XCAction xvaultAction, String moduleCode) throws XCException
	{
		logger.debug("Checking to see if the guest user has permission to access this item.");

		// the item must belong to the guest folder's owner and lie within the
		// guest folder, the guest role must allow the action, and history is
		// never allowed
		if (objectToActOn instanceof XVaultItem &&
		    objectToActOn.getOwnerID().equals(this.guestFolder.getOwnerID()) &&
		    isInGuestFolder((XVaultItem)objectToActOn) &&
		    xvaultAction.entityMemberCanPerform(this.guestRole, false) && xvaultAction != XVaultAction.History)
		{
			return true;
		}
		return false;
	}

	/*
	 * check whether an item is the guest folder or lies somewhere beneath it
	 */
	private boolean isInGuestFolder(XVaultItem item)
	{
		Long guestFolderID = this.guestFolder.getFolderID();
		Long folderID = item.getFolderID();
		Set visited = new HashSet();
		try
		{
			// The visited set stops a loop in parent links; IDs of null or 0 mean the top was
			// reached without meeting the guest folder.
			while (folderID != null && folderID.longValue() != 0l && visited.add(folderID))
			{
				if (folderID.equals(guestFolderID))
				{
					return true;
				}
				Folder folder = this.getFolderByID(folderID);
				if (folder == null)
				{
					return false;
				}
				folderID = folder.getParentFolderID();
			}
		}
		catch (Exception e)
		{
			// Any lookup failure is logged and treated as outside the guest folder, denying
			// access.
			logger.error("An unexpected error occurred while checking the folder of an item for the guest user.", e);
		}
		return false;
	}
	
	/*
	 * @see com.peltetix.xvault.XVaultSession#formatDate(Calendar)
	 */
	public String formatDate(Calendar inDate)
	{
		if (inDate == null)
		{ return ""; }
		return dateFormat.format(inDate.getTime());
	}

	/*
	 * @see com.peltetix.xvault.XVaultSession#formatTime(Calendar)
	 */
	public String formatTime(Calendar inDate)
	{
		if (inDate == null)
		{ return ""; }
		return timeFormat.format(inDate.getTime());
	}

	/*
	 * @see com.peltetix.xvault.XVaultSession#formatDateTime(Calendar)
	 */
	public String formatDateTime(Calendar inDate)
	{
		if (inDate == null)
		{ return ""; }
		return dateTimeFormat.format(inDate.getTime());
	}
	
	/*
	 * set up the date formats using the default locale and time zone
	 */
	private void initializeDateFormats()
	{	
		// Guests have no stored preferences, so the server's default locale and time zone are
		// used.
		java.util.TimeZone defaultTimeZone = java.util.TimeZone.getDefault();
		
		Locale defaultLocale = Locale.getDefault();

		dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, defaultLocale);
		dateFormat.setTimeZone(defaultTimeZone);
		
		timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, defaultLocale);
		timeFormat.setTimeZone(defaultTimeZone);
		
		dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, defaultLocale);
		dateTimeFormat.setTimeZone(defaultTimeZone);
		
		weekdayAbbreviatedFormat = new SimpleDateFormat("EE", defaultLocale);
		weekdayAbbreviatedFormat.setTimeZone(defaultTimeZone);
		
		weekdayFormat = new SimpleDateFormat("EEEE", defaultLocale);
		weekdayFormat.setTimeZone(defaultTimeZone);
	}
}
