package com.peltetix.xvault.webdav;

import com.peltetix.common.UserRemovedException;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.XVaultException;
import com.peltetix.xvault.XVaultSession;

import java.util.HashMap;

public class WebDavSession extends XVaultSession
{
	/** 
	 * A short-lived cache of folders, keyed by folder ID.
	 */
	HashMap folderCache = new HashMap();

	/**
	 * Clears the session cache of Folder and XVaultItem objects.
	 *
	 * @throws XVaultException if an error occurs
	 * @throws com.peltetix.common.UserRemovedException
	 *
	 */
	public void clearCache() throws XVaultException, UserRemovedException
	{
		// Cleared before the parent cache, so no folder stays here once the parent's data is
		// dropped.
		folderCache.clear();

		super.clearCache();
	}

	public Folder getFolderByID(Long folderID) throws XVaultException
	{
		Folder folder = (Folder) folderCache.get(folderID);

		if(folder == null)
		{
			folder = super.getFolderByID(folderID);
			// Null results are stored too; since get then returns null, those IDs are looked up
			// again every time.
			folderCache.put(folderID, folder);
		}
		
		return folder;
	}	

}
