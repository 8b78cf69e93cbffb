package com.peltetix.xvault;

import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.common.TimeZone;
import com.peltetix.model.XCUser;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.SecuredItem;
import com.peltetix.security.UserRole;
import com.peltetix.security.XCAction;

import java.util.HashSet;
import java.util.Set;

/**
 * A special version of the XVaultSession used by users that are not logged in,
 * giving access to a single public folder.
 */
public class GuestXVaultSession extends XVaultSession
{
	Folder guestFolder = null;
	boolean guestAllowed = false;
	private static final int GUEST_PERMISSION_LEVEL = 1;
	private static final Logger logger = Logger.getLogger(GuestXVaultSession.class.getName());
	private UserRole guestRole = null;
	private TimeZone userTimeZone = null;
	private XCUser guestUser = null;

	public GuestXVaultSession(Long folderID) throws XVaultException
	{
		Folder folderToView = null;
		folderToView = getFolderByID(folderID);
		if (folderToView == null)
		{
			throw new XVaultException("Could not find the requested public folder because it has been deleted by another user..");
		}
		if (folderToView.isPublic())
		{
			guestFolder = folderToView;
			currentFolder = folderToView;
			currentFolder.setParentFolderID(null);
			try
			{
				guestRole = UserRole.getRoleByName("Guest");
				if (guestRole != null)
				{
					sessionValid = true;
				}
			}
			catch(Exception e)
			{
				throw new XVaultException("An unexpected error occurred while trying to create the guest session.", e);
			}
		}
	}
	/**
	 *	Returns a user object for the guest user.
	 */
	public XCUser getUser() throws XCException
	{
		if (guestUser == null)
		{
			guestUser = new XCUser();
			guestUser.setXCUserID(new Long(0));
			guestUser.setUsername("guest");
		}
		return guestUser;
	}

	
	public Long getUserID() throws XCException
	{
		return new Long(0);
	}
	
	public TimeZone getUserTimeZone() throws XVaultException
	{
		if (userTimeZone == null)
		{
			try {
				XCUser tempUser = new XCUser();
				userTimeZone = tempUser.getTimeZone();
			} catch (Exception e)	{
				throw new XVaultException("An uenxpected error occurred while getting the user's time zone.", e);
			}
		}
		return userTimeZone;
	}
	
	public boolean isGuestSession()
	{
		return true;
	}

	public void clearCache() throws XVaultException	{} // No cache implemented for guest users.
	
	public void setCurrentFolderID(Long folderID) throws XVaultException, PermissionDeniedException, XCException {} // Do nothing here...
	
	public boolean hasPermission(SecuredItem objectToActOn, XCAction actionToTake) throws XCException
	{
		return this.hasPermission(objectToActOn, actionToTake, MODULE_TYPE_CODE_VAULT);
	}
	public boolean hasPermission(SecuredItem objectToActOn, XVaultAction actionToTake) throws XCException
	{
		return this.hasPermission(objectToActOn, (XCAction)actionToTake, MODULE_TYPE_CODE_VAULT);
	}
	/**
	 * Guest users may only act on items owned by the owner of the guest folder
	 * that lie within the guest folder, with actions the guest role allows, and
	 * never view history.
	 */
	public boolean hasPermission(SecuredItem objectToActOn, XCAction xvaultAction, String moduleCode) throws XCException
	{
		logger.debug("Checking to see if the guest user has permission to access this item.");
		if (objectToActOn instanceof XVaultItem && objectToActOn.getOwnerID().equals(guestFolder.getOwnerID()) &&
			isInGuestFolder((XVaultItem)objectToActOn))
		{
			if (xvaultAction.entityMemberCanPerform(guestRole, false) && xvaultAction != XVaultAction.History)
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Returns true if the item is the guest folder or lies somewhere beneath it.
	 * A lookup failure counts as outside the guest folder.
	 */
	private boolean isInGuestFolder(XVaultItem item)
	{
		Long guestFolderID = guestFolder.getFolderID();
		Long folderID = item.getFolderID();
		Set visited = new HashSet();
		try
		{
			while (folderID != null && folderID.longValue() != 0 && visited.add(folderID))
			{
				if (folderID.equals(guestFolderID))
				{
					return true;
				}
				Folder folder = getFolderByID(folderID);
				if (folder == null)
				{
					return false;
				}
				folderID = folder.getParentFolderID();
			}
		}
		catch(Exception e)
		{
			logger.error("An unexpected error occurred while checking the folder of an item for the guest user.", e);
		}
		return false;
	}

}
