package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCFolder;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * An object to represent a folder in the vault.
 */
public class Folder extends XCFolder implements XVaultItem, Cloneable
{

	private static final Logger logger = Logger.getLogger(XCFolder.class.getName());

	private Vector childFolders;

	private Folder parentFolder = null;

	private int level = 0;

	private String directoryPath;

	private boolean childListUpdated; //Keeps track of whether this is populated. It is poulated later that the other stuff.


	/**
	 * Class constructor
	 */
	public Folder()
	{
		super();
		childListUpdated = false;
		childFolders = new Vector();
		directoryPath = null;
	}

	/**
	 * Returns the owner of this folder
	 *
	 * @return the owner of this folder
	 */
	public Long getOwnerID()
	{
		return this.getXCUserID();
	}


	/**
	 * Returns whether this folder is public.
	 * A public folder can be accessed by an unathenticated user.
	 *
	 * @return whether this folder is public.
	 */
	public boolean isPublic()
	{
		if (this.getGloballyPublic() != null && this.getGloballyPublic().longValue() == 1)
		{
			return true;
		}
		return false;
	}
	/**
	 * Returns the original date this file was created.
	 *
	 * @return the original date this file was created.
	 */
	public GregorianCalendar getOriginalDateCreated()
	{
		/* TODO - Always return the date this file was created.
		 *    This file can be a new version of a file. If it is, then the date returned should be the original
		 *    date this item was created. Fix this.
		 */
		return this.getDateCreated();
	}

	/**
	 * Returns true if this item can be considered a 'collection'.
	 *
	 * @return true if this item can be considered a 'collection'.
	 */
	public boolean isCollection()
	{
		return true;
	}

	/**
	 * Returns true if this XVault Item equals the specified XVaultItem. Since
	 * no two XVault Items can be the same, as distinct database objects, this
	 * may just come down to a comparison of the FolderID
	 *
	 * @param xvaultItem
	 * @return
	 */
	public boolean equals(XVaultItem xvaultItem)
	{
		if (xvaultItem.getFolderID().equals(this.getFolderID()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the length of the content. A folder is a collection, so this is always 0.
	 *
	 * @return 0, since a folder has no content of its own.
	 */
	public Long getContentLength()
	{
		return new Long(0);
	}

	/**
	 * Returns the folderID of this folder object.
	 *
	 * @return
	 */
	public Long getFolderID()
	{
		return getXCFolderID();
	}
	/**
	 * Gets a list of contents of this folder. This will provide a list of the folders and files that are in this folder
	 * before they have been properly populated. (ie.  no per version information is included, or anything). Use this list
	 * to be able to get and populate the data appropriately.
	 * This just outputs the list in alphabetical folder, file format.
	 *
	 * @return a list of contents of this folder.
	 * @throws XVaultException
	 */
	public Vector getChildren() throws XVaultException
	{
		Vector children = new Vector();
		try
		{
			File fileQuery = new File();
			fileQuery.setXCFolderID(this.getXCFolderID());
			fileQuery.setOrderByClause(" ORDER BY display_name, date_created DESC");

			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			Vector fileResults = dbConnection.executeQuery(fileQuery);
			for (int x = 0; x < fileResults.size(); x++)
			{
				File currFile = (File) fileResults.elementAt(x);
				if (currFile.getMostCurrentFileID() == null)
				{
					children.add(currFile);
				}
				else
				{
					for (int y = 0; y < children.size(); y++)
					{
						File currentFileVersion = (File) children.elementAt(y);
						if (currentFileVersion.getDisplayName().equals(currFile.getDisplayName()))
						{
							currentFileVersion.addPreviousVersion(currFile);
						}
					}
				}
			}
			children.addAll(this.getChildFolders());
		}
		catch (Exception e)
		{
			logger.error("An unexpected error occurred while trying to get the children for this folder.", e);
			throw new XVaultException("An unexpected error occurred while trying to get the children for this folder.", e);
		}
		return children;
	}

	/**
	 * An object method to determine whether or not this Folder object represents
	 * a root folder (ie. one with no parent).
	 *
	 * @return true if this object is a root folder
	 */
	public boolean isRootFolder()
	{
		if (getParentFolderID() == null || getParentFolderID().longValue() == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the ID of the user that created this object
	 */
	public Long getCreatedByID()
	{
		return getCreatedByUserID();
	}

	/**
	 * The string representation of a description for this folder.
	 *
	 * @return
	 */
	public String getDescription()
	{
		return super.getDescription();
	}

	/**
	 * Used by the XVaultTag classes to return the String that should be displayed for this object. This can return
	 * the same data as XCBean.toString, but it is more likely that something more appropriate will be returned
	 * (for example, the folder name).
	 *
	 * @return the String that should be displayed for this object
	 */
	public String getDisplayName()
	{
		return super.getDisplayName();
	}


	/**
	 * Returns debug information for this folder and, recursively, its child folders.
	 */
	public String getDebugInfo()
	{
		StringBuffer debugInfo = new StringBuffer();
		debugInfo.append(super.getDebugInfo());
		if (childFolders.size() > 0)
		{
			debugInfo.append("\n Child Folders for: " + this.getDisplayName() + "\n");
		}
		for (int x = 0; x < childFolders.size(); x++)
		{
			Folder currFolder = (Folder) childFolders.elementAt(x);
			debugInfo.append("\n");
			debugInfo.append(currFolder.getDebugInfo());
		}
		if (childFolders.size() > 0)
		{
			debugInfo.append("\n Done with Child Folders for: " + this.getDisplayName() + "\n");
		}
		return debugInfo.toString();
	}

	/**
	 * Returns true if this folder's child list of folders has been updated,
	 * so use is possible.
	 *
	 * @return true if this folder's child list of folders has been updated
	 */
	public boolean getChildListUpdated()
	{
		return childListUpdated;
	}

	/**
	 * Returns the array of child folders that this folder has. If the <code>childFoldersUpdated</code>
	 * field is false, then this will throw an exception (meaning that the folder tree has not been
	 * properly constructed).
	 * If no children exist, then an empty Vector is returned.
	 *
	 * @return the array of child folders that this folder has.
	 * @throws XVaultException
	 */
	public Vector getChildFolders() throws XVaultException
	{
		if (childListUpdated == false)
		{
			throw new XVaultException("The child list of folders for this folder has not been initialized!");
		}
		if (childFolders == null)
		{
			return new Vector();
		}
		return childFolders;
	}

	/**
	 * Sets the parent folder of this folder to the specified folder.
	 *
	 * @param parentFolder
	 */
	protected void setParentFolder(Folder parentFolder)
	{
		this.parentFolder = parentFolder;
	}

	/**
	 * Returns a reference to the parent folder of this folder.
	 *
	 * @return a reference to the parent folder of this folder.
	 * @throws XVaultException
	 */
	public Folder getParentFolder() throws XVaultException
	{
		if (childListUpdated == false)
		{
			throw new XVaultException("The child list of folders for this folder has not been initialized.");
		}
		return parentFolder;
	}

	/**
	 * Sets the path for this folder to the specified inPath string.
	 */
	protected void setFolderPath(String inPath)
	{
		this.directoryPath = inPath;
	}

	/**
	 * Returns the path of this folder from the root. The 'root' in this sense is a root folder (ie. a folder with no parent).
	 * TODO  Ultimately this will probably work a little differently, where only 'top level' folders will reside at the root
	 *  (for example, everyone's home folders, and whatever folders up there. At this time, data in the Folder object is
	 *  updated, but data in other objects is not (for example, a folder's parent is updated properly if the folder is moved,
	 *  but the folder's path in the parent folder's child array is *not* updated. This must be added here, but it requires
	 *  iterating through the child arrays of *every* folder that could be affected (in this case, the parent folders) and
	 *  the old and new locations. This may be faster to just reload the tree on any affected folder.
	 *
	 * @return the path of this folder.
	 * @throws XVaultException
	 */
	public String getFolderPath() throws XVaultException
	{
		if (directoryPath == null)
		{
			throw new XVaultException("Error: This folder object has not been populated with data yet!");
		}
		return directoryPath;
	}

	/**
	 * Builds the child folder array for this folder. If the specified pointer to
	 * the child folders is a valid pointer (ie. it's not null), then the old Vector
	 * containing the child folders will be discarded, so this should only be called
	 * right after the constructor is called, or in isolated cases (for example, when
	 * a folder has been created or deleted, a reference to the parent of that folder will
	 * need to be updated as well).
	 *
	 * @param inChildFolders
	 */
	protected void setChildFolders(Vector inChildFolders)
	{
		childFolders = inChildFolders;
		childListUpdated = true;
	}




	/**
	 * Returns a list of folders that the specified XVaultSession can access to those
	 * that the dbResults resultset is from a statement like 'SELECT * FROM XC_FOLDER'
	 * (unrestricted), but this will return a list of folders that can be access by the
	 * specified xvaultSession.
	 *
	 * @param xvaultSession
	 * @param dbConnection
	 * @return
	 */
	public static Vector getFolderList(XVaultSession xvaultSession,
									   IDBConnection dbConnection) throws XVaultException
	{
		return getFolderList(xvaultSession, null, dbConnection);
	}

	/**
	 * This will return an array of root folders that has already been initialized (ie. populated)
	 * <br>
	 *  Folder tree:<br>
	 *    -Home Folder<br>
	 *    -Account Folders<br>
	 *    -Account Folders<br>
	 *    -<br>
	 *
	 * @param xvaultSession
	 * @param rootFolderID			The folderID that is the root folder that must be looked up. If this is
	 * 						null, then this function will use all of the root folders.
	 * @param dbConnection
	 * @return
	 */
	public static Vector getFolderList(XVaultSession xvaultSession,
									   Long rootFolderID,
									   IDBConnection dbConnection) throws XVaultException
	{
		Vector rootFolders = new Vector();
		Folder tempFolder = new Folder();
		Folder rootFolder = null;
		StringBuffer userIDList = null;

		// First, we need to get a list of all UserIDs to find folders for.

		try
		{
			// In all cases, we'll always have the current user's ID.
			userIDList = new StringBuffer(xvaultSession.getUserID().toString());

			// Now, we need to get a list of other UserIDs that the current user has permission
			// to view. The method will get all XCMembership records for this user
			// (ie. all companies) which have MODULE_CODE_VAULT as the module type, and all
			// entities that those memberships belong to. It will also check to make sure the
			// company entitiy modules_provisioned contains MODULE_CODE_VAULT as well.
			Vector entityList = new Vector();
			Vector membershipList = new Vector();
			xvaultSession.getMembershipListForMember(entityList,
													 membershipList,
													 XVaultSession.MODULE_TYPE_CODE_VAULT,
													 dbConnection);
			for (int x = 0; x < entityList.size(); x++)
			{
				XCUser currEntity = (XCUser) entityList.elementAt(x);
				XCMembership currMembership = (XCMembership) membershipList.elementAt(x);
				if ((currEntity.getModulesProvisioned() == null ||
					 currEntity.getModulesProvisioned().indexOf(XVaultSession.MODULE_TYPE_CODE_VAULT) > -1) &&
					(currMembership.getModuleTypeCode() == null ||
					 currMembership.getModuleTypeCode().indexOf(XVaultSession.MODULE_TYPE_CODE_VAULT) > -1))
				{
					userIDList.append(", " + currEntity.getXCUserID().toString());
				}
			}
		}
		catch (Exception e)
		{
			throw new XVaultException("Could not get the list of UserIDs", e);
		}

		// Now, with the userIDList, we can generate a SQL SELECT statement
		// that will get a list of folders where the UserID is in the specified list
		StringBuffer selectStatement = new StringBuffer("SELECT * FROM " +
												  tempFolder.getTableName() +
												  " WHERE XC_USER_ID IN ( " + userIDList.toString() + ")" +
												  " ORDER BY display_name");

		// If we are currently constructing folders for a subtree, then
		// first select the root folder where the folderID matches.
		if (rootFolderID != null)
		{
			try
			{
				rootFolder = new Folder();
				rootFolder.setXCFolderID(rootFolderID);
				dbConnection.executeSelect(rootFolder);
			}
			catch (DBException e)
			{
				throw new XVaultException("Error: Could not find specified root folder!", e);
			}
		}


		// At this point, we now have a list of folders that can be accessed by the
		// current user (including any and all sub folders, since any and all folders
		// for this user will appear).
		try
		{
			// Folders without a parent folder are root folders, and are kept if the
			// session may view them. All other folders are collected as child folders
			// and attached to their parents below.
			Vector resultList = dbConnection.executeQuery(selectStatement.toString());
			Vector childFolders = new Vector();
			for (int x = 0; x < resultList.size(); x++)
			{
				Folder currFolder = new Folder();
				HashMap currRow = (HashMap) resultList.elementAt(x);
				currFolder.populateFromHashMap(currRow);

				if (rootFolder != null)
				{
					// Building a subtree: all other folders are candidate descendants.
					if (!rootFolderID.equals(currFolder.getXCFolderID()))
					{
						childFolders.add(currFolder);
					}
				}
				else if (currFolder.getParentFolderID() != null &&
					currFolder.getParentFolderID().longValue() != 0)
				{
					// This is a child folder
					childFolders.add(currFolder);
				}
				else
				{
					// This is a folder that does not have a parent folder.
					if (xvaultSession.hasPermission(currFolder, XVaultAction.View))
					{
						rootFolders.add(currFolder);
					}
				}
			}

			if (rootFolder != null && xvaultSession.hasPermission(rootFolder, XVaultAction.View))
			{
				rootFolders.add(rootFolder);
			}

			// Now, populate the child arrays of the rootFolders.
			// to do this, all we need to do is call a recursive routine
			// that will start with this root folder, and find all of
			// its children, etc.
			for (int x = 0; x < rootFolders.size(); x++)
			{
				Folder currRootFolder = (Folder) rootFolders.elementAt(x);
				currRootFolder.setFolderPath("/" + currRootFolder.getDisplayName());
				populateChildList(currRootFolder, childFolders);
			}

			// Now, find the home folders for this user, and company, if it
			// is present, and move them to the top of the tree.
			XCUser currUser = xvaultSession.getUser();
			XCUser currCompany = xvaultSession.getCompany();
			Folder userFolder = null;
			Folder companyFolder = null;
			for (int x = 0; x < rootFolders.size(); x++)
			{
				Folder currFolder = (Folder) rootFolders.elementAt(x);
				if (currFolder.getXCUserID().longValue() == currUser.getXCUserID().longValue())
				{
					userFolder = currFolder;
					rootFolders.remove(x);
					x--;
				}
				else if (currFolder.getXCUserID().longValue() == currCompany.getXCUserID().longValue())
				{
					companyFolder = currFolder;
					rootFolders.remove(x);
					x--;
				}
			}

			// Now add these folders to the head of the list (if needed)
			if (userFolder != null)
			{
				// Don't add the user folder to the list (or allow the user
				// to select it) if the user's role is 0  (meaning they don't
				// get to see any files). If it is 0, then they should only
				// def be able to see certin files and folders based on the
				// permissions table.
				if (xvaultSession.getCompanyRole(xvaultSession.getUser(), dbConnection).getAccessLevel() > 0)
				{
					rootFolders.add(0, userFolder);
				}
			}
			if (companyFolder != null)
			{
				rootFolders.add(0, companyFolder);
			}

			return rootFolders;

		}
		catch (Exception e)
		{
			throw new XVaultException("Error: A problem occurred while trying to get the folder list from the database.", e);
		}
	}

	/**
	 * Recursive method used to populate the child folders array.
	 * This method will search through all of the folders in the
	 * specified folderList (which is a list of folders that is not a
	 * root folder), and find the ones that have this root folder specified
	 * as a root folder. It will remove each of these from the specified folderList
	 * (which is a list pointer), and add those to the child folders list. Then
	 * it calls this method on each of the child folders of this folder that was
	 * just populated.
	 */
	public static void populateChildList(Folder parentFolder, Vector folderList) throws XVaultException
	{
		Vector children = new Vector();

		for (int x = 0; x < folderList.size(); x++)
		{
			Folder currFolder = (Folder) folderList.elementAt(x);
			if (parentFolder.getXCFolderID().equals(currFolder.getParentFolderID()))
			{
				folderList.removeElementAt(x);
				x--;
				currFolder.setFolderPath(parentFolder.getFolderPath() + "/" + currFolder.getDisplayName());
				children.add(currFolder);
			}
		}

		// Now this array can be processed. Each child folder is treated as the
		// parent at the next level of recursion, using the remaining folder list,
		// and is then given its parent folder.
		for (int x = 0; x < children.size(); x++)
		{
			Folder currFolder = (Folder) children.elementAt(x);
			populateChildList(currFolder, folderList);
			currFolder.setParentFolder(parentFolder);
			children.set(x, currFolder);
		}

		// Now, update this objects array. That should pull all descendents
		// into the array of this object.
		parentFolder.setChildFolders(children);
	}


	/*
	 * Methods and properties to be used by Struts in creating a tree.
	 * TODO Use an interface for this
	 */
	/**
	 * Sets the level of this folder (ie. the number of parents between it
	 * and the root folder). Root folders will be at level 0.
	 */
	public void setLevel(int inValue)
	{
		level = inValue;
	}

	/**
	 * Returns the level of this folder (ie. the number of parents between it
	 * and the root folder). Root folders will be at level 0.
	 */
	public int getLevel()
	{
		return level;
	}

	/**
	 * Returns a copy of this Folder's data, but with no child folders attached.
	 * Returns null if the copy fails.
	 */
	public Folder copy()
	{
		try
		{
			Folder retFolder = (Folder) this.clone();
			retFolder.childFolders = new Vector();
			return retFolder;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
