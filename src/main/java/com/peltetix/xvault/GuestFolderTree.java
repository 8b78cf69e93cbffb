package com.peltetix.xvault;

import com.ralrarex.dbconn.IDBConnection;

import java.util.Vector;

/**
 * A special guest FolderTree, which only can provide a tree
 * using the one root folder that is provided - ie., there is no access to the
 * home folder.
 */
public class GuestFolderTree extends FolderTree
{
	Folder guestFolder = null;

	public GuestFolderTree(Folder guestFolder, GuestXVaultSession guestSession)
	{
		this.guestFolder = guestFolder;
		this.xvaultSession = guestSession;
	}
	
	public void initialize(IDBConnection dbConnection) throws XVaultException
	{
		try {
			// The guest folder is the only root, so the owner's other top-level folders never
			// appear in this tree.
			this.rootFolders = new Vector();
			this.rootFolders.add(guestFolder);

			// attach the owner's folders that lie below the guest folder
			Folder folderQuery = new Folder();
			folderQuery.setXCUserID(guestFolder.getXCUserID());
			// Paths start at the guest folder, so no path shows the folders above it.
			guestFolder.setFolderPath("/" + guestFolder.getDisplayName());
			Folder.populateChildList(guestFolder, dbConnection.executeQuery(folderQuery));
			initializeFolderHashMap();
		} catch(Exception e) {
			throw new XVaultException("An unexpected error occurred while retrieving the list of folders.", e);
		}
	}
}
