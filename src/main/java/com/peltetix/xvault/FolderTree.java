package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

public class FolderTree
{
	private static final Logger logger = Logger.getLogger(FolderTree.class.getName());
	
	/**
	 * Keyed by folder ID. It holds only folders reachable from rootFolders, and is null until
	 * initializeFolderHashMap runs.
	 */
	private HashMap foldersByID;
	protected Vector rootFolders;
	protected XVaultSession xvaultSession;
	private String clickedUrl = "";
	private String rootClickedUrl = "";
	private String folderTreePage;
	/**
	 * Reset on each output. It gives each folder its 1-based position in depth-first pre-order,
	 * which clickOnFolder uses as its argument.
	 */
	private int nodeCount = 0;
	
	/**
	 * Constructor for subclasses that set up the session themselves.
	 */
	protected FolderTree()
	{
	}
	
	/**
	 * Class Constructor
	 */
	public FolderTree(XVaultSession inXVaultSession)
	{
		rootFolders = null;
		xvaultSession = inXVaultSession;
		
		// Set up some basic templates that each FolderTree will use.
		setClickedUrl("filelist.jsp?folderID=");
		setRootClickedUrl("filelist.jsp");
		
	}
	protected void setClickedUrl(String inValue)
	{
		clickedUrl = inValue;
	}
	protected void setRootClickedUrl(String inValue)
	{
		rootClickedUrl = inValue;
	}
	protected String getRootClickedUrl()
	{
		return rootClickedUrl;
	}
	protected String getClickedUrl()
	{
		return clickedUrl;
	}
	/**
	 * Returns a list of all of the root folders, or null if this tree has not been initialized.
	 * @return
	 */
	public Vector getRootFolderList()
	{
		// This returns a copy, so callers cannot change this tree's root list.
		Vector rootFolderList = new Vector();
		if (rootFolders != null)
		{
			rootFolderList.addAll(rootFolders);
			return rootFolderList;
		}
		return null;
	}
	/**
	 * Initializes this object.
	 *
	 * @throws XVaultException
	 */	
	public void initialize(IDBConnection dbConnection) throws XVaultException
	{		
		try
		{			
			// Get the folder list that this session can access from the database.
			// This will also populate the root folders with all of their children.
			this.rootFolders = Folder.getFolderList(xvaultSession, dbConnection);

			// Now populate the HashMap, so that we can access all folders quickly, by their folderID
			initializeFolderHashMap();

		}
		catch(Exception e)
		{
			String errorMessage = "Error while trying to output the folder tree.";
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}		
	}
	protected void initializeFolderHashMap() throws XVaultException
	{
		Stack folderList = new Stack();
		foldersByID = new HashMap();
		
		// A stack is used to walk the tree: the children of the currently processed
		// folder are pushed onto it, and each folder popped off is added to the HashMap.
		for (int x = 0; x < rootFolders.size(); x++)
		{
			folderList.push(rootFolders.elementAt(x));
		}
		while(folderList.size() > 0)
		{
			Folder currFolder = (Folder)folderList.pop();
			// This throws for any folder that populateChildList never reached. Every folder
			// returned by getFolderList has been through it.
			Vector childFolders = currFolder.getChildFolders();
			if (childFolders != null && childFolders.size() > 0)
			{
				for (int x = 0; x < childFolders.size(); x++)
				{
					folderList.push(childFolders.elementAt(x));
				}
			}
			// If an ID appears twice, the folder popped last replaces the earlier entry.
			foldersByID.put(currFolder.getXCFolderID(), currFolder);
		}		
	}
		
	/**
	 * Outputs the whole folder tree, starting with all root folders.
	 * 
	 * @param outputWriter
	 * @throws XVaultException
	 */
	public void outputFolderTree(Writer outputWriter) throws XVaultException
	{
		outputFolderTree(null, outputWriter);
	}
	public Folder getFolder(Long folderID) throws XVaultException
	{
		if (rootFolders == null || foldersByID == null)
		{
			throw new XVaultException("Error: This FolderTree has not been initialized yet!");
		}
		
		if (foldersByID.get(folderID) == null)
		{
			try
			{
				logger.debug("Could not find folder with ID: " + folderID + " in the hash map!");
				// A row that exists but is missing from the tree lies outside this session's
				// folders. No rows means the folder is gone. Either way this method throws, so it
				// never returns null.
				IDBConnection dbConnection = XCDatabaseManager.getConnection();
				Folder currFolder = new Folder();
				currFolder.setXCFolderID(folderID);
				Vector folderResults = dbConnection.executeQuery(currFolder);			
				if (folderResults.size() > 0)
				{
					throw new XVaultException("You do not have permission to access this folder.");	
				}
				else
				{
					throw new XVaultException("The specified folder has been deleted.");
				}
			}
			catch(DBException e)
			{
				throw new XVaultException(e);
			}
		}
		else
		{
			return (Folder)foldersByID.get(folderID);
		}
	}
	/**
	 * Outputs the JavaScript code for a view of the vault folder tree.
	 * If <code>rootFolder</code> is not null, only its child folders are output;
	 * otherwise all root folders of this tree are output. The folders leading to
	 * the session's current folder are opened automatically.
	 * 
	 * @param rootFolder
	 * @param outputWriter
	 */
	public void outputFolderTree(Folder rootFolder, Writer outputWriter) throws XVaultException
	{
		Vector clickOnList = new Vector();
		StringBuffer clickOnOutput = new StringBuffer();
		nodeCount = 0;
		
		// If we are already in a folder, then a little more information is required.
		// Fill the clickOnList with all of the folderIDs, so that the initializeDocument()
		// method will automatically open up each node to this folder.
		if (xvaultSession.getCurrentFolderID() != null)
		{
			// This throws outside the try below, so the exception reaches the caller unwrapped and
			// nothing has been written yet.
			Folder currFolder = this.getFolder(xvaultSession.getCurrentFolderID());
			clickOnList.add(currFolder.getXCFolderID());
			// The walk stops at a parent ID of null or 0. The comparison unboxes the Long, so it
			// runs only after the null check.
			while (currFolder.getParentFolderID() != null &&
				   currFolder.getParentFolderID() > 0)
			{
				// Get the parent folder of this folder.
				currFolder= this.getFolder(currFolder.getParentFolderID());
				clickOnList.add(currFolder.getXCFolderID());
			}
		}
		
		if (rootFolders == null)
		{
			throw new XVaultException("Error: This FolderTree has not been initialized yet!");
		}
		try
		{
			String folderName = "foldersTree";
			StringBuffer createFolderLine = new StringBuffer();
			createFolderLine.append(folderName + " = gFld(\"\", \"" + this.getRootClickedUrl() + "\", \"images/xvault_header_folderlist.gif\", \"images/xvault_header_folderlist.gif\")\n");		
			outputWriter.write(createFolderLine.toString());
	
			// Use the rootFolder argument if not null, otherwise use all of the root folders
			// previously collected
			Vector outputRootFolders = null;
			if (rootFolder != null)
			{
				// This throws if rootFolder was never populated. The catch below wraps that.
				outputRootFolders = rootFolder.getChildFolders();
			}
			else
			{
				outputRootFolders = rootFolders;
			}
			for (int x = 0; x < outputRootFolders.size(); x++)
			{
				Folder currFolder = (Folder)outputRootFolders.elementAt(x);
				outputFolder(currFolder, folderName, outputWriter, clickOnList, clickOnOutput);
			}
			// Add one additional blank line, like the code should look.
			outputWriter.write("\n");
			outputWriter.write("initializeDocument()\n");
			// These lines run after initializeDocument(), one for each folder on the path to the
			// current folder.
			outputWriter.write(clickOnOutput.toString());
	
		}
		catch(Exception e)
		{
			String errorMessage = "Error while trying to output the folder tree.";
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}
	}
	/**
	 * Recursive method use to output the folder tree for the vault. This is for use 
	 * with the javascript output method.
	 */
	private void outputFolder(Folder inFolder, String parentFolder, Writer outputWriter, Vector clickOnList, StringBuffer clickOnOutput) throws IOException, XVaultException
	{
		// The count is raised before it is used, so the first folder written is node 1.
		nodeCount++;
		// For example, folder ID 42 becomes the JavaScript variable "folder42".
		String folderName = "folder" + inFolder.getXCFolderID();
		
		for (int x = 0; x < clickOnList.size(); x++)
		{
			Long currClickOnID = (Long)clickOnList.elementAt(x);
			if (currClickOnID.equals(inFolder.getXCFolderID()))
			{
				// The calls follow output order, root first, not the current-folder-first order of
				// clickOnList.
				clickOnOutput.append("clickOnFolder(" + new Integer(nodeCount).toString() + ")\r\n");
			}
		}
		
		StringBuffer createFolderLine = new StringBuffer();  
		// For folder ID 42 the link becomes "filelist.jsp?folderID=42" with the default clicked
		// URL.
		createFolderLine.append(folderName + " = insFld(" + parentFolder + ", gFld(\"" + 
								XVaultSession.cleanForJavascript(inFolder.getDisplayName()) + "\", \"" + this.getClickedUrl() + inFolder.getXCFolderID() + "\"))\n");
		outputWriter.write(createFolderLine.toString());
		Vector childFolders = inFolder.getChildFolders();
		for (int x = 0; x < childFolders.size(); x++)
		{
			Folder childFolder = (Folder)childFolders.elementAt(x);
			outputFolder(childFolder, folderName, outputWriter, clickOnList, clickOnOutput);
		}
	}
	
}
