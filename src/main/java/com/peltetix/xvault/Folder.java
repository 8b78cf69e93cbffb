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

public class Folder extends XCFolder implements XVaultItem, Cloneable
{
	private boolean childListUpdated;
    
	private static final Logger logger = Logger.getLogger(XCFolder.class.getName());
    
    
    // a vector of child folder objects
	private Vector childFolders;
    
    
    // This will be the directory path for this folder.
	private String directoryPath;
    
    
    // a pointer to this folder's parent
    private Folder parentFolder = null;
	private int level = 0;
    
	public Folder()
	{
		super();
		childListUpdated = false;
		childFolders = new Vector();
		directoryPath = null;
	}
    
	/*
	 * @see com.peltetix.xvault.XVaultItem#getOwnerID()
	 */
	public Long getOwnerID()
	{
		return this.getXCUserID();
	}
    
	/*
	 * @see com.peltetix.xvault.XVaultItem#isPublic()
	 */
	public boolean isPublic()
	{
		if (this.getGloballyPublic() != null && this.getGloballyPublic().longValue() == 1)
		{
			return true;
		}
		return false;
	}
    
	/*
	 * @see com.peltetix.xvault.XVaultItem#getOriginalDateCreated()
	 */
	public GregorianCalendar getOriginalDateCreated()
	{
		return this.getDateCreated();
	}
    
	/*
	 * @see com.peltetix.xvault.XVaultItem#isCollection()
	 */
	public boolean isCollection()
	{
		return true;
	}
	
	
	/**
	 * used to determine if an object is equal to another
	 */
	public boolean equals(XVaultItem xvaultItem)
	{
		// Matches by folder ID alone and throws NullPointerException if the other item's ID is
		// null.
		if (xvaultItem.getFolderID().equals(this.getFolderID()))
		{
			return true;
		}
		
		return false;
	}
	
    /*
	 * @see com.peltetix.xvault.XVaultItem#getContentLength()
	 */
	public Long getContentLength()
	{
		return new Long(0l);
	}
	
	/**
	 * Get the folderid of this folder
	 */
	public Long getFolderID()
	{
		return getXCFolderID();
	}
	
	/**
	 * Get the children of this folder
	 */
	public Vector getChildren() throws XVaultException
	{
		Vector children = new Vector();
		
		try
		{
			// get all the child files
			File fileQuery = new File();
			fileQuery.setXCFolderID(getXCFolderID());
			fileQuery.setOrderByClause(" ORDER BY display_name, date_created DESC");
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			Vector fileResults = dbConnection.executeQuery(fileQuery);
			
			for (int x = 0; x<fileResults.size(); x++)
			{
				File currFile = (File)fileResults.elementAt(x);
				
				// a file without a most current file id is the current version,
				// so add it.  Otherwise, find the current file and add this as
				// an older version
				if (currFile.getMostCurrentFileID() == null)
				{
					children.add(currFile);
				}
				else
				{
					for (int y=0; y<children.size(); y++)
					{
						File currentFileVersion = (File)children.elementAt(y);
						if (currentFileVersion.getDisplayName().equals(currFile.getDisplayName()))
						{
							currentFileVersion.addPreviousVersion(currFile);
						}
					}
				}
			}	
			
			// add a list of the child folders
			children.addAll(getChildFolders());
		}
		catch (Exception e)
		{
			logger.error("An unexpected error occurred while trying to get the children for this folder.", e);
			throw new XVaultException("An unexpected error occurred while trying to get the children for this folder.", e);
		}
		
		return children;
	}
    
	/**
	 * check to see if this folder is a root folder
	 */
	public boolean isRootFolder()
	{
		if (this.getParentFolderID() == null || this.getParentFolderID().longValue() == 0l)
		{
			return true;
		}
        
		return false;
	}
    
	/**
	 * get the userid of the user who created this folder
	 */
	public Long getCreatedByID()
	{
		return this.getCreatedByUserID();
	}
	
	/*
	 * get the folder description
	 */
	public String getDescription()
	{
		return super.getDescription();
	}
    
	/*
	 * return the display name
	 */
	public String getDisplayName()
	{
		return super.getDisplayName();
	}
    
	/**
	 * get debug information about this object
	 */
	public String getDebugInfo()
	{
		StringBuffer debugInfo = new StringBuffer();
        
		debugInfo.append(super.getDebugInfo());
        
		if (childFolders.size() > 0)
		{
			debugInfo.append("\n Child Folders for: " + this.getDisplayName() + "\n");
		}
        
		for (int x=0; x<childFolders.size(); x++)
		{
			Folder currFolder = (Folder)childFolders.elementAt(x);
			debugInfo.append("\n");
			debugInfo.append(currFolder.getDebugInfo());
		}
        
		if (childFolders.size() > 0)
		{
			debugInfo.append("\n Done with Child Folders for: " + this.getDisplayName() + "\n");
		}
        
		return debugInfo.toString();
	}
    
	/*
	 * wrapper method for getting the child list update flag
	 */
	public boolean getChildListUpdated()
	{
		return childListUpdated;
	}
    
    
	/**
	 * return a vector of child folders
	 */
	public Vector getChildFolders() throws XVaultException
	{
		// Child and parent links exist only after populateChildList has run on this folder.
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
	 * internal method for updating the parent folder of this folder object
	 * @param parentFolder
	 */
	protected void setParentFolder(Folder parentFolder)
	{
		this.parentFolder = parentFolder;
	}
    
	/**
	 * return the parent of this folder
	 */
	public Folder getParentFolder()
		throws XVaultException
	{
		if (childListUpdated == false)
		{
			throw new XVaultException("The child list of folders for this folder has not been initialized.");
		}
		return parentFolder;
	}
    
    
	/**
	 * internal method for setting the directory path of this folder.
     * 
	 * @param inPath
	 */
	protected void setFolderPath(String inPath)
	{
		directoryPath = inPath;
	}
    
	/**
	 * return the directory path for this folder
	 */
	public String getFolderPath() throws XVaultException
	{
        
		// The path is set only while building the tree in getFolderList or populateChildList.
		if (directoryPath == null)
		{
			throw new XVaultException("Error: This folder object has not been populated with data yet!");
		}
        
		return directoryPath;
	}
    
	/**
	 * internal method for updating the child folders
	 * 
	 * 
	 * @param inChildFolders
	 */
	protected void setChildFolders(Vector inChildFolders)
	{
        
		childFolders = inChildFolders;
		childListUpdated = true;
	}
    
	/**
	 * get the list of root folders without a specified root folder
	 */
	public static Vector getFolderList(XVaultSession xvaultSession, IDBConnection dbConnection)
		throws XVaultException
	{
		return getFolderList(xvaultSession, null, dbConnection);
	}
    
	/**
	 * static method for getting a list of all the folders in the vault
     * 
	 */
	public static Vector getFolderList(XVaultSession xvaultSession, Long rootFolderID, IDBConnection dbConnection)
		throws XVaultException
	{
		Vector rootFolders = new Vector();
		Folder tempFolder = new Folder();
		StringBuffer selectStatement = null;
		Folder rootFolder = null;
        StringBuffer userIDList = null;
        
        // start the id list with the user's id
        try
        {
            userIDList = new StringBuffer(xvaultSession.getUserID().toString());   

            // check to see if any of the entities disabled XVault.  If they
            // did then we will exclude them
            Vector entityList = new Vector();
            Vector membershipList = new Vector();
            xvaultSession.getMembershipListForMember(entityList, membershipList, XVaultSession.MODULE_TYPE_CODE_VAULT, dbConnection);
            for (int x=0; x<entityList.size(); x++)
            {
                XCUser currEntity = (XCUser)entityList.elementAt(x);
                // entityList and membershipList are read by the same index, so they must be filled
                // in parallel.
                XCMembership currMembership = (XCMembership)membershipList.elementAt(x);       
                // An entity is included when neither its provisioned modules nor the membership's
                // module code exclude the vault code; a null on either side counts as allowed.
                if ((currEntity.getModulesProvisioned() == null || currEntity.getModulesProvisioned().indexOf(XVaultSession.MODULE_TYPE_CODE_VAULT) > -1) &&  (currMembership.getModuleTypeCode() == null || currMembership.getModuleTypeCode().indexOf(XVaultSession.MODULE_TYPE_CODE_VAULT) > -1))
                {
                    userIDList.append(", " + currEntity.getXCUserID().toString());
                }                
            }    
        }
        catch (Exception e)
        {
            throw new XVaultException("Could not get the list of UserIDs", e);
        }
		
		
		// build the select statement
		selectStatement = new StringBuffer(
			"SELECT * FROM " + tempFolder.getTableName() +
			" WHERE XC_USER_ID IN ( " +
            userIDList.toString() + ")" +
			" ORDER BY display_name");
        
		// if a root folder id was provided then we need to try and load that
		// folder
		if (rootFolderID != null)
		{
			// A missing root folder aborts with an exception.
			try
			{
				rootFolder = new Folder();
				rootFolder.setXCFolderID(rootFolderID);
				dbConnection.executeSelect(rootFolder);
			}
			catch(DBException e)
			{
				throw new XVaultException("Error: Could not find specified root folder!", e);
			}
		}
        
		// try to get the folder list
		try
		{
			Vector resultList = dbConnection.executeQuery(selectStatement.toString());
            
			Vector childFolders = new Vector();
            
			for (int x=0; x<resultList.size(); x++)
			{
				Folder currFolder = new Folder();
				HashMap currRow = (HashMap)resultList.elementAt(x);
                
				currFolder.populateFromHashMap(currRow);
                
				// A parent ID of null or 0 marks a root, matching isRootFolder; only roots pass
				// the View permission check here, children are reached through them.
				if (rootFolder != null)
				{
					// Building a subtree: all other folders are candidate descendants.
					if (!rootFolderID.equals(currFolder.getXCFolderID()))
					{
						childFolders.add(currFolder);
					}
				}
				else if (currFolder.getParentFolderID() != null && currFolder.getParentFolderID().longValue() != 0l)
				{
					childFolders.add(currFolder);
				}
				else
				{
                    // make sure the user has permission to view this folder.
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
            
			// go through each root id and populate the tree
			for (int x=0; x<rootFolders.size(); x++)
			{
				Folder currRootFolder = (Folder)rootFolders.elementAt(x);
				currRootFolder.setFolderPath("/" + currRootFolder.getDisplayName());
				// Children whose parent is missing or not a permitted root stay in childFolders
				// and never appear in the tree.
				populateChildList(currRootFolder, childFolders);
			}

            // move the root folders to their relevant position
			XCUser currUser = xvaultSession.getUser();
			XCUser currCompany = xvaultSession.getCompany();
			Folder userFolder = null;
			Folder companyFolder = null;
			
			for (int x=0; x<rootFolders.size(); x++)
			{
				Folder currFolder = (Folder)rootFolders.elementAt(x);
				
				if (currFolder.getXCUserID().longValue() == currUser.getXCUserID().longValue())
				{
					userFolder = currFolder;
					// Stepping x back after remove keeps the next folder from being skipped.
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
            
			// add the user and company folders if they exist
			if (userFolder != null && xvaultSession.getCompanyRole(xvaultSession.getUser(), dbConnection).getAccessLevel() > 0)
			{
				// Both are inserted at index 0, so the company folder ends up first and the user
				// folder second; the user folder is dropped when the user's company access level
				// is 0 or less.
				rootFolders.add(0, userFolder);
			}
            
			if (companyFolder != null)
			{
				rootFolders.add(0, companyFolder);
			}
		}
		catch (Exception e)
		{
			throw new XVaultException("Error: A problem occurred while trying to get the folder list from the database.", e);
		}
        
		return rootFolders;
	}
    
    /**
     * static method used to populate the child list of a
     * folder
     * 
     * @param parentFolder
     * @param folderList
     * @throws XVaultException
     */
	public static void populateChildList(Folder parentFolder, Vector folderList)
		throws XVaultException
	{
		Vector children = new Vector();        
        
		// move all the folders under this parent to the child list
		for (int x=0; x<folderList.size(); x++)
		{
			Folder currFolder = (Folder)folderList.elementAt(x);
            
			// The parent's ID is the receiver of equals, so a child whose parent ID is null simply
			// never matches.
			if (parentFolder.getXCFolderID().equals(currFolder.getParentFolderID()))
			{
				// remove the item from the list
				folderList.removeElementAt(x);
				x--;
                       
				currFolder.setFolderPath(
					parentFolder.getFolderPath()
					+ "/"
					+ currFolder.getDisplayName());
                
				children.add(currFolder);
			}
		}
        
		// go through loop finding and setting all the children
		for (int x = 0; x<children.size(); x++)
		{
			Folder currFolder = (Folder)children.elementAt(x);
			// Recursion runs after the scan so each child's path is already set when its own
			// children build their paths from it.
			populateChildList(currFolder, folderList);
			currFolder.setParentFolder(parentFolder);
			children.set(x, currFolder);
		}
		// Also marks the child list as initialized, which getChildFolders and getParentFolder
		// require; leaf folders get an empty Vector here.
		parentFolder.setChildFolders(children);
	}
    
	/**
	 * set the level of the folder
	 * @param inValue
	 */
	public void setLevel(int inValue)
	{
		level = inValue;
	}
    
	/**
	 * return the level of the folder
	 */
	public int getLevel()
	{
		return level;
	}
    
    
	/**
	 * make a copy of the folder 
	 */
	public Folder copy()
	{
		try
		{
			Folder retFolder = (Folder)clone();
			// clone is shallow, so the copy gets its own empty child list instead of sharing the
			// original's; parentFolder and the path are still shared.
			retFolder.childFolders = new Vector();
			return retFolder;
		}
		catch (Exception e)
		{
			// Returns null when cloning fails.
			return null;
		}
	}
}
