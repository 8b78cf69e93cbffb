package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.common.UserRemovedException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.event.ReportEvent;
import com.peltetix.model.XCFile;
import com.peltetix.model.XCFileLock;
import com.peltetix.model.XCFolder;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSecurityPreferences;
import com.peltetix.security.AbstractSession;
import com.peltetix.security.License;
import com.peltetix.security.LicenseException;
import com.peltetix.security.LicenseExpirationException;
import com.peltetix.security.LicenseLoader;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.SecuredItem;
import com.peltetix.security.UserRole;
import com.peltetix.security.XCAction;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The XVaultSession class is used to maintain an active user session.
 */
public class XVaultSession extends AbstractSession {

	/** The logger.*/
	private static final Logger logger = Logger.getLogger(XVaultSession.class.getName());

	/** The order by filename constant.*/
	public static final String ORDER_BY_FILENAME = "display_name";

	/** The order by date constant.*/
	public static final String ORDER_BY_DATE = "date_created";

	/** The order by username constant.*/
	public static final String ORDER_BY_USERNAME = "created_by_username";

	/** The order by size constant.*/
	public static final String ORDER_BY_SIZE = "size";

	/** The order direction ascending constant.*/
	public static final String ORDER_DIRECTION_ASCENDING = "ASC";

	/** The order direction descending constant.*/
	public static final String ORDER_DIRECTION_DESCENDING = "DESC";

	/** The number of files per directory. */
	public static final int DIRECTORY_ROLL_OVER_COUNT = 100;
	public static final boolean DEFAULT_ENCRYPT_FILES = false;

	/** The password to use in the two-way encryption when xvault.properties names no encryptionKey. */
	private static final String padding = "CHANGE_ME";

	/** The ResourceBundle.*/
	private static ResourceBundle resourceBundle = null;

	/** The Folder tree.*/
	protected FolderTree folderTree = null;

	/** The current folder that the session is using.*/
	protected Folder currentFolder = null;

	/** The XC Vault license.*/
	private static License xvaultLicense = null;

	/** The mutex used to synchronize loading of the license. */
	private static Long mutex = new Long(0);

	/** The timestamp format required for mysql. */
	public static final String MYSQL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** The current value of the field to order by with a default of display name.*/
	private String fileListOrderByField = ORDER_BY_FILENAME;

	/** The current order by direction with a default of ascending order.*/
	private String fileListOrderByDirection = ORDER_DIRECTION_ASCENDING;

	/**
	 * The XVaultSession class constructor.
	 */
	public XVaultSession() {
		super(true);
	}

	public boolean isGuestSession() {
		return false;
	}

	/**
	 * Tells whether the vault runs under an ASP (hosted) licence.
	 * @return - true if the loaded vault licence is an ASP licence.
	 */
	public boolean isAspVersion() {
		return xvaultLicense != null && xvaultLicense.isASPLicense();
	}

	/**
	 * The sessionValidated() method is used to handle necessary tasks to set
	 * up the session.  Specifically here it checks the license, creates the
	 * necessary folders and builds the folder tree.
	 *
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception LicenseException - An exception with the license file has
	 * occurred.
	 * @exception XCException - If an unexpected exception occurs.
	 * @exception LicenseExpirationException - If the license has expired.
	 */
	protected void sessionValidated(IDBConnection dbConnection)
		throws LicenseException, XCException, LicenseExpirationException {
		//Prepare to validate the license file and instantiate it
		try {
			synchronized (mutex) {
				//Check to see if we have a license loaded
				if (xvaultLicense == null || xvaultLicense.isExpired()) {
					License tempLicense =
						LicenseLoader.loadLicenseFromResource(getXvaultLicensePath());
					verifyLicense(
						tempLicense,
						xvaultProductName,
						xvaultAlternateProductName,
						xvaultDisplayName,
						false);

					//We have a valid license
					xvaultLicense = tempLicense;
					ReportEvent reportEvent = new ReportEvent(xvaultLicense);
					EventProcessor.addEvent(reportEvent);
				}
			}
		} catch (LicenseExpirationException e) {
			//The license has expired
			logger.debug("The license has expired...", e);
			throw e;
		} catch (LicenseException e) {
			logger.error(
				"An exception occurred while loading the license file.",
				e);
			throw e;
		} catch (Exception e) {
			logger.error("A license exception occurred.", e);
			throw new LicenseException(
				"A valid license for XC Vault is not present.  If you have any questions please contact customer support.");
		}

		createNecessaryFolders();

		folderTree = new FolderTree(this);
		folderTree.initialize(dbConnection);
	}

	/**
	 * The sessionInvalidated() method is used to free memory when the session
	 * is done.  Specifically here it removes the folder tree and the current
	 * folder.
	 */
	protected void sessionInvalidated() {
		//Make sure memory is freed
		folderTree = null;
		currentFolder = null;
	}

	public boolean encryptFiles() throws XCException {
		boolean encryptFiles = false;

		//Determine if we should encrypt the file or not
		XCUser company = getCompany();
		XCUserSecurityPreferences companyPreferences = getUserSecurityPreferencesByUserID(company.getXCUserID());

		//Check to see if there were any company preferences set for this user's company
		if (companyPreferences == null) {
			//There were no company's preferences available, so just use the
			//default value.
			return DEFAULT_ENCRYPT_FILES;
		}

		//Determine if the company preferences said we should encrypt files
		if (companyPreferences.getEncryptFiles() != null &&
			companyPreferences.getEncryptFiles().longValue() > 0) {
			encryptFiles = true;
		}

		return encryptFiles;
	}

	/**
	 * The getCurrentFileList() method is used to get the list of files for
	 * the current folder.
	 * @return - Vector The list of files in this folder.
	 * @exception XVaultException - An unexpected exception has occurred.
	 */
	public Vector getCurrentFileList() throws XVaultException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			Vector results =
				getFileListForFolder(
					getCurrentFolder(),
					fileListOrderByField,
					fileListOrderByDirection,
					dbConnection);

			//Check to see if we need to order by the creating user
			if (fileListOrderByField.equals(ORDER_BY_USERNAME)) {
				Collections.sort(results, new OrderByCreatedByUsername());
				//The comparator sorts ascending, so reverse the list if descending was specified
				if (ORDER_DIRECTION_DESCENDING.equals(fileListOrderByDirection)) {
					Collections.reverse(results);
				}
			}

			return results;
		} catch (DBException e) {
			throw new XVaultException(
				"An unexpected database error occurred while retrieving the file list.");
		}
	}

	/**
	 * The setFileListOrderBy() method is used to set the order by field and
	 * direction to some defaults.
	 * @param fieldName - The name of the field to order the file list by.
	 * @param direction - The direction to order the files by.
	 */
	public void setFileListOrderBy(String fieldName, String direction) {
		if (fieldName.equals(ORDER_BY_FILENAME)
			|| fieldName.equals(ORDER_BY_DATE)
			|| fieldName.equals(ORDER_BY_USERNAME)
			|| fieldName.equals(ORDER_BY_SIZE)) {
			fileListOrderByField = fieldName;
		}

		if (direction.equals(ORDER_DIRECTION_ASCENDING)
			|| direction.equals(ORDER_DIRECTION_DESCENDING)) {
			fileListOrderByDirection = direction;
		}
	}

	/**
	 * The getFileListOrderByField() method is used to get the field the file
	 * list should be ordered by.
	 * @return - String The field the file list should be ordered by.
	 */
	public String getFileListOrderByField() {
		return fileListOrderByField;
	}

	/**
	 * The getFileListOrderByDirection() method is used to return the direction
	 * to order the file list by.
	 * @return - String The direction to order the file list by.
	 */
	public String getFileListOrderByDirection() {
		return fileListOrderByDirection;
	}

	/**
	 * The getFileListForFolder() method is used to get the file list for a
	 * specific folder.
	 * @param folderToList - The folder to list.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @return - Vector The vector of files for the specified folder.
	 * @exception XVaultException - An unexpected exception has occurred.
	 */
	private static Vector getFileListForFolder(
		Folder folderToList,
		IDBConnection dbConnection)
		throws XVaultException {
		return getFileListForFolder(
			folderToList,
			ORDER_BY_FILENAME,
			ORDER_DIRECTION_DESCENDING,
			dbConnection);
	}

	/**
	 * The getFileListForFolder() method is used to return the list of files
	 * for a specific folder with the specified order.
	 * @param folderToList - The folder to list.
	 * @param orderByField - The field to order by.
	 * @param orderByDirection - The direction to order by.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @return - Vector The list of files for the specified folder.
	 * @exception XVaultException - An unexpected exception has occurred.
	 */
	private static Vector getFileListForFolder(
		Folder folderToList,
		String orderByField,
		String orderByDirection,
		IDBConnection dbConnection)
		throws XVaultException {
		//Check to see if we have a folder
		if (folderToList == null) {
			//No folder was currently selected so there are no files
			return new Vector();
		}

		Vector results = null;
		Vector fileList = new Vector();

		try {
			File file = new File();
			file.setOrderByClause(
				"ORDER BY "
					+ orderByField
					+ " "
					+ orderByDirection
					+ ", display_name, xc_file_id ASC");
			file.setXCFolderID(folderToList.getXCFolderID());

			results = dbConnection.executeQuery(file);
			//have to handle if we have duplicate results...the map will
			//contain only the most up-to-date versions of this file
			Map filenameMap = new HashMap();
			for (int x = 0; x < results.size(); x++) {
				//Get the current file
				File currFile = (File) results.elementAt(x);
				String name = currFile.getDisplayName();
				//If a file with this name hasn't been entered yet, enter
				//it...if a file with this name has been entered, add the previous
				//version and remove the older version
				if (filenameMap.get(name) == null) {
					filenameMap.put(name, currFile);
				} else {
					//Have to get the old version of the file
					File savedFile = (File) filenameMap.get(name);
					//Now compare to see which is older based on the file ID
					if (savedFile.getXCFileID() > currFile.getXCFileID()) {
						//The saved file is the more up-to-date version, add the
						//current file to the saved file's previous versions and
						//remove it from the result list
						savedFile.addPreviousVersion(currFile);
						results.remove(currFile);
					} else {
						//The current file is the more up-to-date version, add the
						//saved file to the current file's previous versions,
						//remove the saved file from the result list and place the
						//current file as the most up-to-date version
						currFile.addPreviousVersion(savedFile);
						results.remove(savedFile);
						filenameMap.put(name, currFile);
					}
					//We have to turn back the counter because the vector
					//shrunk by one and its incremented at the end of the loop
					//anyway
					x--;
				}
			}

			//Add all the results to the list to return
			fileList.addAll(results);

			return fileList;
		} catch (Exception e) {
			logger.error(
				"An exception occurred while trying to list the files in the folder.",
				e);
			throw new XVaultException(
				"An exception occurred while trying to list the files in the folder.",
				e);
		}
	}

	/**
	 * The getUserByID() method is used to retrieve a user with the specified user ID.
	 * @param inUserID - The user ID to look up.
	 * @return - XCUser corresponding to the user specified by the user ID.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	public XCUser getUserByID(Long inUserID) throws XVaultException {
		XCUser retUser = new XCUser();

		try {
			//Create a new XC User with the user id set
			retUser.setXCUserID(inUserID);

			//Execute a query to get that specified user
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			dbConnection.executeSelect(retUser);
		} catch (Exception e) {
			throw new XVaultException(
				"Could not retrieve user with ID: "
					+ inUserID
					+ " due to database exception.",
				e);
		}

		return retUser;
	}

	/**
	 * The clearCache() method is used to handle reinitializing the folder
	 * tree and the permissions cache.
	 * @exception XVaultException - An unexpected exception with the database has
	 * occurred.
	 * @exception UserRemovedException - If the user has been removed.
	 */
	public void clearCache() throws XVaultException, UserRemovedException {
		try {
			//Clear the folder tree
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			createNecessaryFolders();

			folderTree.initialize(dbConnection);
			//Reset the currentFolder if necessary
			if (currentFolder != null) {
				try {
					currentFolder =
						folderTree.getFolder(currentFolder.getXCFolderID());
				} catch (XVaultException e) {
					currentFolder = null;
				}
			}
		} catch (DBException e) {
			throw new XVaultException(
				"An error occurred while clearing the session cache.",
				e);
		}

		//Also need to clear the permissions cache
		clearPermissionsCache();
	}

	public String getCurrentFolderPath() throws XVaultException {
		if (currentFolder == null) {
			throw new XVaultException(
				"Error: The current folder has been deleted by another user.");
		}

		return currentFolder.getFolderPath();
	}

	/**
	 * The setCurrentFolderID() method is used to set the current folder to the
	 * one specified.
	 * @param folderID - The ID of the folder to set the current folder to.
	 * @exception XVaultException - If the folder could not be found.
	 * @exception PermissionDeniedException - If the user is not allowed to access the folder.
	 */
	public void setCurrentFolderID(Long folderID)
		throws XVaultException, PermissionDeniedException, XCException {
		if (folderID == null) {
			currentFolder = null;
		} else {
			Folder requestedFolder = folderTree.getFolder(folderID);
			if (!hasPermission(requestedFolder, XVaultAction.View)) {
				throw new PermissionDeniedException(
					"You do not have permission to access the files in the specified folder.");
			}
			currentFolder = requestedFolder;
		}
	}

	/**
	 * The getCurrentFolderID() method is used to return the ID of the current
	 * folder.
	 * @return - Long The current folder's ID.
	 */
	public Long getCurrentFolderID() {
		if (currentFolder != null) {
			return currentFolder.getXCFolderID();
		} else {
			return null;
		}
	}

	/**
	 * The getCurrentFolder() method is used to return the current folder.
	 * @return - Folder The current folder being used.
	 */
	public Folder getCurrentFolder() {
		return currentFolder;
	}

	/**
	 * The getFolderByID() method is used to find a folder by the specified
	 * folder ID.
	 * @param folderID - The ID of the folder to retrieve.
	 * @return - Folder The folder object corresponding to the specified
	 * folder ID.
	 * @exception XVaultException - An unexpected exception with the database has
	 * occurred.
	 */
	public Folder getFolderByID(Long folderID) throws XVaultException {
		Folder retFolder = null;

		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			Folder queryFolder = new Folder();
			queryFolder.setXCFolderID(folderID);
			Vector folderResults = dbConnection.executeQuery(queryFolder);
			if (folderResults.size() > 0) {
				retFolder = (Folder) folderResults.elementAt(0);
			}
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while getting the folder with ID: "
					+ folderID,
				e);
		}

		return retFolder;
	}

	/**
	 * The getFileByID() method is used to return the file with the specified
	 * file ID.
	 * @param inFileID - The file ID to return.
	 * @return - File The file corresponding with the specified file ID.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 */
	public File getFileByID(Long inFileID)
		throws XVaultException, PermissionDeniedException {
		return getFileByID(inFileID, true);
	}

	/**
	 * The getFileByID() method is used to return the file with the specified
	 * file ID.
	 * @param inFileID - The file ID to return.
	 * @param returnOldVersion - If an older version should be returned.
	 * @return - File The file corresponding with the specified file ID.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 */
	public File getFileByID(Long inFileID, boolean returnOldVersion)
		throws XVaultException, PermissionDeniedException {
		File file = null;

		//first try getting the file from the current list of files
		Vector filesInFolder = getCurrentFileList();
		for (int x = 0; file == null && x < filesInFolder.size(); x++) {
			//Get the current file
			File currFile = (File) filesInFolder.elementAt(x);

			//Check to see if it was the file
			if (currFile.getXCFileID().equals(inFileID)) {
				file = currFile;
			} else {
				//Check to see if an old version is needed
				Vector previousVersions = currFile.getPreviousVersions();
				for (int y = 0; y < previousVersions.size(); y++) {
					currFile = (File) previousVersions.elementAt(y);
					if (currFile.getXCFileID().equals(inFileID)) {
						file = currFile;
						if (!returnOldVersion) {
							file = file.getCurrentVersion();
						}
					}
				}
			}
		}

		//We could have gotten a file that could have been deleted, so verify
		//we have an actual file
		if (file == null) {
			//The file may have been updated...see if we can get it again
			try {
				IDBConnection dbConnection = XCDatabaseManager.getConnection();
				File deleteQueryFile = new File();
				File tempFile = null;

				deleteQueryFile.setXCFileID(inFileID);
				Vector deleteQueryResults =
					dbConnection.executeQuery(deleteQueryFile);
				if (deleteQueryResults.size() > 0) {
					tempFile = (File) deleteQueryResults.elementAt(0);
					if (currentFolder == null
						|| currentFolder
							.getXCFolderID()
							.equals(tempFile.getXCFolderID())) {
						//We have a valid file to return...permission denied
						throw new PermissionDeniedException(
							"You do not have permission to access the file: "
								+ tempFile.getDisplayName());
					} else {
						throw new XVaultException(
							"The file: "
								+ tempFile.getDisplayName()
								+ " has been moved to another folder.");
					}
				}
			} catch (DBException e) {
				//A database error occurred while looking up the file
				throw new XVaultException(e);
			}

			throw new XVaultException(
				"The specified file has been deleted by another user.");
		}

		return file;
	}

	/**
	 * The checkOutFileByID() method is used to checkout the file with the
	 * specified file id and lock it.
	 * @param fileID - The ID of the file to checkout.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XCException - If an unexpected exception occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	public void checkOutFileByID(Long fileID)
		throws PermissionDeniedException, XCException, XVaultException {
		checkOutFileByID(fileID, null);
	}

	/**
	 * The checkOutFileByID() method is used to checkout the file with the specified
	 * file ID and lock it with the specified expiration date.
	 * @param fileID - The file ID of the file to checkout.
	 * @param expirationDate - The expiration date of the file lock.
	 * @return FileLock that was created by this method.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XCException - If an unexpected exception occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	public FileLock checkOutFileByID(
		Long fileID,
		GregorianCalendar expirationDate)
		throws PermissionDeniedException, XCException, XVaultException {
		FileLock newFileLock = null;

		try {
			File fileToCheckOut = getFileByID(fileID);
			if (!hasPermission(fileToCheckOut, XVaultAction.CheckOut)) {
				throw new PermissionDeniedException(
					"You do not have permission to checkout the file: "
						+ fileToCheckOut.getDisplayName());
			}

			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			//Verify that the specified file is not currently checked out
			if (fileToCheckOut.isLocked()) {
				//See if it was checked out by this user, otherwise throw an
				//exception
				if (!fileToCheckOut
					.getLockedByUserID()
					.equals(getUser().getXCUserID())) {
					throw new XVaultException(
						"The specified file is already checked out by another user.");
				}

				//See if we need to handle an expiration date
				if (expirationDate != null) {
					//Pull back all the necessary file lock information
					FileLock lockQuery = new FileLock();
					lockQuery.setXCFileLockID(fileToCheckOut.getXCFileLockID());
					Vector lockResults = dbConnection.executeQuery(lockQuery);
					//Should only be one file lock
					if (lockResults.size() > 0) {
						//The user has already checked this file out, so just adjust the expiration date
						FileLock currentLock = (FileLock) lockResults.elementAt(0);
						currentLock.setExpirationDate(expirationDate);
						dbConnection.executeUpdate(currentLock);

						return currentLock;
					} else {
						throw new XVaultException(
							"The specified file is already checked out by another user.");
					}
				}
			}

			//Set up a new file lock and update the file to point to this lock
			newFileLock = new FileLock();
			newFileLock.setXCFileID(fileToCheckOut.getXCFileID());
			newFileLock.setExpirationDate(expirationDate);
			newFileLock.setDateCreated(new GregorianCalendar());
			newFileLock.setXCUserID(getUserID());

			//Insert the file lock
			dbConnection.executeInsert(newFileLock);

			//Update the file to point to the new file lock
			fileToCheckOut.setXCFileLockID(newFileLock.getXCFileLockID());

			//Bump the date created up to indicate that we changed it
			fileToCheckOut.setDateCreated(new GregorianCalendar());

			dbConnection.executeUpdate(fileToCheckOut);

			//add a history item to the file
			addFileHistoryItem(
				fileToCheckOut,
				"File checked out by user: " + getUser().getUsername(),
				FileActionType.getByName("Checked-Out"));

			return newFileLock;
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while checking out the specified file.");
		}
	}

	/**
	 * The cancelCheckOutFileByID() method is used to cancel a checked out
	 * file for the specified file ID and remove the file lock from the file.
	 * @param fileID - The file ID to cancel the file lock for.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public void cancelCheckOutFileByID(Long fileID)
		throws PermissionDeniedException, XCException, XVaultException {
		try {
			File checkedOutFile = getFileByID(fileID);
			if ((checkedOutFile.getLockedByUserID() == null
				|| !checkedOutFile
					.getLockedByUserID()
					.equals(getUser().getXCUserID()))
				&& !hasPermission(
					checkedOutFile,
					XVaultAction.CancelOthersCheckOut)) {
				//The user does not have the file checked out and the user does
				//not have the ability to cancel another's check out
				throw new PermissionDeniedException(
					"This user does not have the specified file checked out.");
			}

			//Update the file to clear the file lock information
			checkedOutFile.setXCFileLockID(new Long(0));
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			dbConnection.executeUpdate(checkedOutFile);

			//add a history item to the file
			addFileHistoryItem(
				checkedOutFile,
				"File check out cancelled by user: "
					+ getUser().getUsername(),
				FileActionType.getByName("Undo-Check-Out"));
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while cancelling the check out of the specified file.",
				e);
		}
	}

	/**
	 * The checkInFileByID() method is used to check in the file with the specified
	 * file ID and remove the file lock associated with it.
	 * @param fileID - The file ID of the file to check in.
	 * @exception XCException - If an unexpected exception occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	public void checkInFileByID(Long fileID)
		throws XCException, XVaultException {
		try {
			File fileToCheckIn = getFileByID(fileID);
			if (fileToCheckIn == null) {
				throw new XVaultException(
					"The file specified has been deleted by another user.");
			}

			//Verify that the specified file is checked out
			if (!fileToCheckIn.isLocked()
				|| (fileToCheckIn.getLockedByUserID() != null
					&& !fileToCheckIn.getLockedByUserID().equals(getUserID()))) {
				throw new XVaultException(
					"You did not check out the specified file and thus cannot check it in.");
			}

			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			//Remove the file lock from the file
			fileToCheckIn.setXCFileLockID(new Long(0));
			//Bump the date created up to indicate that we changed it
			fileToCheckIn.setDateCreated(new GregorianCalendar());
			dbConnection.executeUpdate(fileToCheckIn);

			//add a history item to the file
			addFileHistoryItem(
				fileToCheckIn,
				"File checked in by user: " + getUser().getUsername(),
				FileActionType.getByName("Checked-In"));
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while checking in the specified file.",
				e);
		}
	}

	/**
	 * The deleteFileByID() method is used to delete the file with the specified
	 * file ID.
	 * @param fileID - The file ID to delete.
	 * @exception XVaultException - If a database error occurs or if the specified file is currently checked out.
	 * @exception PermissionDeniedException - If this user does not have permission to delete the specified file.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public void deleteFileByID(Long fileID)
		throws XVaultException, PermissionDeniedException, XCException {
		try {
			File fileToDelete = getFileByID(fileID);
			if (!hasPermission(fileToDelete, XVaultAction.Delete)) {
				throw new PermissionDeniedException(
					"You do not have permission to delete the file: "
						+ fileToDelete.getDisplayName());
			}

			if (fileToDelete.getFileLock() != null) {
				throw new XVaultException(
					"The specified file is currently checked out and must be checked in before it can be deleted.");
			}

			if (fileToDelete == null) {
				throw new XVaultException(
					"Could not find the file with ID: "
						+ fileID
						+ " to delete.");
			}

			deleteFile(fileToDelete, XCDatabaseManager.getConnection());
		} catch (DBException e) {
			throw new XVaultException(
				"Could not delete the specified file due to a database error.",
				e);
		}
	}

	/**
	 * The deleteCurrentFolder() method is used to delete the current folder.
	 * Any subfolders of the folder will also be deleted.  A vector of
	 * item errors is returned by this method in order to store information
	 * about which files could not be deleted.
	 * @return - Vector of item errors for the items that could not be deleted.
	 * @exception XVaultException - If a database error occurs.
	 * @exception PermissionDeniedException - If this user does not have permission to delete the specified folder.
	 * @exception XCException If an unexpected exception occurs.
	 */
	public Vector deleteCurrentFolder()
		throws XVaultException, PermissionDeniedException, XCException {
		Vector itemErrors = new Vector();

		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			clearCache();

			//The following database operations are handled:
			//1)Delete folder and all subfolders
			//2)Delete all files for the folders
			//3)Delete all old copies of those files

			//Check to see if we have the permission to delete the folder
			//Can't delete default folder or delete a folder we don't have permission to
			if (!(hasPermission(currentFolder, XVaultAction.Delete))
				|| currentFolder.getParentFolderID() == null
				|| currentFolder.getParentFolderID().longValue() == 0) {
				throw new PermissionDeniedException(
					"You do not have permission to delete the folder: "
						+ currentFolder.getDisplayName());
			}

			//Get the folder to delete from the cache
			Folder folderToDelete =
				folderTree.getFolder(currentFolder.getXCFolderID());
			currentFolder = folderToDelete;
			deleteFolder(
				this,
				folderToDelete,
				dbConnection,
				itemErrors,
				false);

			//Clean out the cache again so the correct folder
			//structure is displayed to the user
			clearCache();
		} catch (DBException e) {
			throw new XVaultException(
				"Could not delete the specified folder due to a database error.");
		}

		return itemErrors;
	}

	/**
	 * The deleteFolder() method that handles the actual database work
	 * for deleting a folder.  Using force will force a delete to occur without
	 * performing any permission checks.
	 * @param xvaultSession - The current XVaultSession object.
	 * @param folderToDelete - The folder to perform the delete on.
	 * @param dbConnection - The database connection to use.
	 * @param itemErrors - The list that stores information about files and
	 * folders that could not be deleted.
	 * @param force - If we should override permission checks on files.
	 * @return boolean value that tells if this folder could not be deleted.
	 * @exception DBException - If a database error occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception XCException - If an unexpected error occurs.
	 */
	private static boolean deleteFolder(
		XVaultSession xvaultSession,
		Folder folderToDelete,
		IDBConnection dbConnection,
		Vector itemErrors,
		boolean force)
		throws DBException, XVaultException, XCException {
		boolean hadFailedFiles = false;

		//Delete all subfolders
		Vector childFolders = folderToDelete.getChildFolders();
		for (int x = 0; x < childFolders.size(); x++) {
			//Get the current folder
			Folder currentFolder = (Folder) childFolders.elementAt(x);
			hadFailedFiles |=
				deleteFolder(
					xvaultSession,
					currentFolder,
					dbConnection,
					itemErrors,
					force);
		}

		//Delete everything in the folder
		Vector fileList = getFileListForFolder(folderToDelete, dbConnection);
		for (int x = 0; x < fileList.size(); x++) {
			//Get the current file
			File currentFile = (File) fileList.elementAt(x);
			if (currentFile.getFileLock() != null && !force) {
				hadFailedFiles = true;
				itemErrors.add(XVaultItemError.getLockedError(currentFile));
			} else if (
				(xvaultSession != null
					&& xvaultSession.hasPermission(
						currentFile,
						XVaultAction.Delete))
					|| force) {
				deleteFile(currentFile, dbConnection);
			} else {
				//permission is denied
				hadFailedFiles = true;
				itemErrors.add(
					XVaultItemError.getPermissionDeniedError(currentFile));
			}
		}

		//Now delete the folder from the database as long as nothing failed
		if (!hadFailedFiles) {
			dbConnection.executeDelete(folderToDelete);
		}

		return hadFailedFiles;
	}

	/**
	 * The deleteFile() method is used to handle the work of deleting a file
	 * from the database.
	 * @param fileToDelete - The file to delete.
	 * @param dbConnection - The database connection to use.
	 * @exception DBException - If a database error occurs.
	 * @exception XVaultException - If an unexpected error occurs.
	 */
	private static void deleteFile(
		File fileToDelete,
		IDBConnection dbConnection)
		throws DBException, XVaultException {
		//Delete the original file
		String path = getFilesystemPath(fileToDelete, true);
		java.io.File physicalFile = new java.io.File(path);
		physicalFile.delete();

		//Delete all previous versions of the file
		Vector oldVersions = fileToDelete.getPreviousVersions();
		StringBuffer fileIDList =
			new StringBuffer(fileToDelete.getXCFileID().toString());
		for (int x = 0; x < oldVersions.size(); x++) {
			//Get the current version
			File versionFile = (File) oldVersions.elementAt(x);
			fileIDList.append(", ");
			fileIDList.append(versionFile.getXCFileID());
			//Delete the physical file
			path = getFilesystemPath(versionFile, true);
			physicalFile = new java.io.File(path);
			if (physicalFile.exists() && physicalFile.isFile()) {
				physicalFile.delete();
			}
		}

		//Delete entries from xc_file_history
		String historyDelete =
			"Delete from xc_file_history where xc_file_id in ("
				+ fileIDList.toString()
				+ ")";
		dbConnection.executeStatement(historyDelete);

		//Delete every version of the file from the database
		File deleteQueryFile = new File();
		deleteQueryFile.setXCFolderID(fileToDelete.getXCFolderID());
		deleteQueryFile.setDisplayName(fileToDelete.getDisplayName());
		dbConnection.executeDeleteMultiple(deleteQueryFile);

		//Delete any file locks on the file
		if (fileToDelete.getXCFileLockID() != null) {
			XCFileLock fileLockQuery = new XCFileLock();
			fileLockQuery.setXCFileID(fileToDelete.getXCFileID());
			dbConnection.executeDeleteMultiple(fileLockQuery);
		}

		//Tell the search processor that the file was deleted
		SearchProcessor.fileDeleted(fileToDelete);
	}

	/**
	 * The updateCurrentFolder() method is used to update the current folder in
	 * the database.
	 * @param inFolder - The folder to update to.
	 * @return - boolean true if the update succeeded, otherwise false.
	 * @exception XVaultException - An unexpected exception has occurred.
	 * @exception PermissionDeniedException - If the user doesn't have permission to update the folder.
	 * @exception XCException - If an unexpected error occurs.
	 */
	public boolean updateCurrentFolder(Folder inFolder)
		throws XVaultException, PermissionDeniedException, XCException {
		if (!(hasPermission(currentFolder, XVaultAction.Edit))) {
			throw new PermissionDeniedException(
				"You do not have permission to edit the folder: "
					+ currentFolder.getDisplayName());
		}

		try {
			//Check that no other folder under the same parent uses the new name
			if (currentFolder.getParentFolderID() != null
				&& !currentFolder.getParentFolderID().equals(new Long(0))) {
				Folder parentFolder =
					folderTree.getFolder(
						currentFolder.getParentFolderID());
				Vector childFolders = parentFolder.getChildFolders();
				for (int x = 0; x < childFolders.size(); x++) {
					//Get the current folder
					Folder currChildFolder = (Folder) childFolders.elementAt(x);
					if (currChildFolder
						.getDisplayName()
						.equals(inFolder.getDisplayName())
						&& !currChildFolder.getXCFolderID().equals(
							inFolder.getXCFolderID())) {
						inFolder.handleValidationError(
							"display_name",
							"A folder with the specified name already exists, please choose another name.");
						logger.debug(
							"A folder with the specified name already exists.");
						return false;
					}
				}
			}

			//If the folder does not validate don't do anything
			boolean isValidated = inFolder.validateForUpdate();
			if (!isValidated) {
				logger.debug(
					"Could not validate for update the folder: "
						+ inFolder.getXMLString());
				return false;
			}

			//Can still validate for update, but the specified folder did not
			//refer to the same folder as specified by the session
			if (!inFolder.getXCFolderID().equals(
				currentFolder.getXCFolderID())) {
				//The specified folder did not refer to the same folder
				//specified by the session, so it is not updated
				logger.debug(
					"The specified folder did not have the same ID as the current folder.");
				return false;
			} else {
				currentFolder = inFolder;
			}

			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			dbConnection.executeUpdate(inFolder);

			//Clear the cache
			clearCache();

			//Reset the current folder through the tree
			currentFolder =
				folderTree.getFolder(currentFolder.getXCFolderID());

			return true;
		} catch (DBException e) {
			String errorMessage =
				"Could not update the current folder due to database error.";
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}
	}

	/**
	 * The updateFileByID() method is used to update the file with the specified file ID.
	 * @param inFile - The file to update.
	 * @param fileID - The file ID of the file to update in the database.
	 * @return - True if the file was updated, otherwise false.
	 * @exception XVaultException - An unexpected exception has occurred.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XCException If an unexpected error occurs.
	 */
	public boolean updateFileByID(File inFile, Long fileID)
		throws XVaultException, PermissionDeniedException, XCException {
		//get up-to-date version of file
		File currentFile = getFileByID(fileID);
		if (!(hasPermission(currentFile, XVaultAction.Edit))) {
			throw new PermissionDeniedException(
				"You do not have permission to edit the file: "
					+ currentFile.getDisplayName());
		}

		//make sure the file that is selected isn't currently checked out
		if (currentFile.isLocked()) {
			return false;
		}

		try {
			boolean isValidated = inFile.validateForUpdate();

			if (!isValidated
				|| !inFile.getXCFileID().equals(currentFile.getXCFileID())) {
				return false;
			}

			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			//Update the file
			dbConnection.executeUpdate(inFile);

			//Handle updating previous versions if the name was changed
			if (!currentFile.getDisplayName().equals(inFile.getDisplayName())) {
				Vector previousVersions = currentFile.getPreviousVersions();
				for (int x = 0; x < previousVersions.size(); x++) {
					//Get the current file
					File currFile = (File) previousVersions.elementAt(x);
					currFile.setDisplayName(inFile.getDisplayName());
					dbConnection.executeUpdate(currFile);
				}

				//add a history item to the file
				addFileHistoryItem(
					inFile,
					"Renamed to: "
						+ inFile.getDisplayName()
						+ " from: "
						+ currentFile.getDisplayName(),
					FileActionType.getByName("Renamed"));
			}

			return true;
		} catch (DBException e) {
			String errorMessage =
				"Could not update the specified file due to a database error.";
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}
	}

	/**
	 * The addSubfolder() method is used to add a new subfolder to the current folder.
	 * @param inSubfolder - The subfolder to add to the current folder.
	 * @return - True if the folder was added successfully, otherwise false.
	 * @exception XVaultException - An unexpected exception has occurred.
	 * @exception PermissionDeniedException - If the user is not permitted to add to the current folder.
	 * @exception XCException If an unexpected error occurs.
	 */
	public boolean addSubfolder(Folder inSubfolder)
		throws XVaultException, PermissionDeniedException, XCException {
		if (!(hasPermission(currentFolder, XVaultAction.Insert))) {
			throw new PermissionDeniedException(
				"You do not have permission to add a subfolder to the folder: "
					+ currentFolder.getDisplayName());
		}

		try {
			//reinitialize folder tree to verify folder doesn't exist
			folderTree.initialize(XCDatabaseManager.getConnection());

			//iterate through folder's sub-folders to verify display name of
			//new folder doesn't match existing folder
			Vector childFolders = currentFolder.getChildFolders();
			for (int x = 0; x < childFolders.size(); x++) {
				Folder currFolder = (Folder) childFolders.elementAt(x);
				if (currFolder
					.getDisplayName()
					.equalsIgnoreCase(inSubfolder.getDisplayName())) {
					inSubfolder.handleValidationError(
						"display_name",
						"A subfolder with the specified name already exists in this folder.");
					return false;
				}
			}

			inSubfolder.setParentFolderID(currentFolder.getXCFolderID());
			inSubfolder.setCreatedByUserID(user.getXCUserID());
			inSubfolder.setXCUserID(currentFolder.getOwnerID());
			inSubfolder.setXCCompanyUserID(currentFolder.getXCCompanyUserID());
			inSubfolder.setDateCreated(new GregorianCalendar());

			//Make sure the folder validated
			boolean isValidated = inSubfolder.validateForInsert();
			if (!isValidated) {
				logger.debug("Has validation error: " + inSubfolder);
				return false;
			}

			//Can't have any validation errors to get here, so make a new insert
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			dbConnection.executeInsert(inSubfolder);

			//Rebuild the folder tree so it contains the new folder
			clearCache();

			return true;
		} catch (DBException e) {
			String errorMessage = "Could not add a subfolder due to a database error.";
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}
	}

	/**
	 * The getRootFolderList() method is used to return the root folder list.
	 * @return - Vector The folder tree's root folder list.
	 */
	public Vector getRootFolderList() {
		//Make sure the folder tree is initialized
		if (folderTree == null) {
			return null;
		}

		return folderTree.getRootFolderList();
	}

	/**
	 * The outputFolderTree() method is used to output the folder tree from the root folder.
	 * @param outputWriter - The Writer to write output to.
	 * @exception XVaultException - If a parsing error occurs.
	 */
	public void outputFolderTree(Writer outputWriter)
		throws XVaultException {
		outputFolderTree(null, outputWriter);
	}

	/**
	 * The outputFolderTree() method is used to output the XML equivalent of the folder tree.
	 * @param rootFolder - The root folder to start outputting folders from.  If null the root of the folder tree is used.
	 * @param outputWriter - The Writer to write output to.
	 * @exception XVaultException - If a parsing error occurs.
	 */
	public void outputFolderTree(Folder rootFolder, Writer outputWriter)
		throws XVaultException {
		folderTree.outputFolderTree(rootFolder, outputWriter);
	}

	/**
	 * The outputMoveFolderTree() method is used to output the XML equivalent of the move folder tree.
	 * @param rootFolder - The root folder to start outputting folders from.  If null the root of the folder tree is used.
	 * @param outputWriter - The Writer to write output to.
	 * @param clickedUrl - The clicked URL of the link.
	 * @param rootClickedUrl - The root clicked URL of the link.
	 * @exception XVaultException - If a parsing error occurs.
	 */
	public void outputMoveFolderTree(
		Folder rootFolder,
		Writer outputWriter,
		String clickedUrl,
		String rootClickedUrl)
		throws XVaultException {
		//First, set the clicked urls for the entire folder tree
		String oldClickedUrl = folderTree.getClickedUrl();
		String oldRootClickedUrl = folderTree.getRootClickedUrl();
		folderTree.setClickedUrl(clickedUrl);
		folderTree.setRootClickedUrl(rootClickedUrl);
		//Output the folder tree for the move folder
		folderTree.outputFolderTree(rootFolder, outputWriter);
		//Reset the folder tree's clicked urls back to their originals
		folderTree.setClickedUrl(oldClickedUrl);
		folderTree.setRootClickedUrl(oldRootClickedUrl);
	}

	/**
	 * The moveFile() method is used to move the specified file to the
	 * specified folder.
	 * @param fileID - The ID of the file to move.
	 * @param folderID - The destination folder to move the file to.
	 * @return - True if the file was moved, otherwise false.
	 * @exception XVaultException - If a database error occurs.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public boolean moveFile(Long fileID, Long folderID)
		throws XVaultException, XCException {
		return moveFile(fileID, folderID, false);
	}

	/**
	 * The moveFile() method is used to move the specified file to the specified folder.
	 * @param fileID - The ID of the file to move.
	 * @param folderID - The destination folder to move the file to.
	 * @param overwriteRequested - If overwriting a file is allowed.
	 * @return - True if the file was moved, otherwise false.
	 * @exception XVaultException - If a database error occurs.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public boolean moveFile(
		Long fileID,
		Long folderID,
		boolean overwriteRequested)
		throws XVaultException, XCException {
		//Use the file to be moved and the folder it is to be moved to
		Folder targetFolder = getFolderByID(folderID);
		File targetFile = getFileByID(fileID);
		Long originalFolderID = null;

		if (targetFolder == null) {
			//The target folder was not found, so don't do anything
			logger.debug(
				"Could not find the specified folder: " + folderID + ".");

			return false;
		}

		if (targetFile == null) {
			//The target file was not found, so don't do anything
			logger.debug(
				"Could not find the specified file: " + fileID + ".");

			return false;
		}

		//Check to see that the file is not checked out
		if (targetFile.getXCFileLockID() != null
			&& targetFile.getXCFileLockID().longValue() > 0) {
			throw new XVaultException(
				"The file to move is currently checked out.  Please check it back in before trying again.");
		}

		//Now have the file and the folder, so see if it can be moved
		if (hasPermission(targetFolder, XVaultAction.Insert)
			&& hasPermission(targetFile, XVaultAction.Move)) {
			//Now can do the move through the database
			originalFolderID = targetFile.getXCFolderID();
			try {
				IDBConnection dbConnection =
					XCDatabaseManager.getConnection();

				//if there is a file on the other location with the same name whose locked, don't allow move
				File targetFolderFileQuery = new File();
				targetFolderFileQuery.setDisplayName(
					targetFile.getDisplayName());
				targetFolderFileQuery.setXCFolderID(folderID);

				//so the most current version is first
				targetFolderFileQuery.setOrderByClause(
					" ORDER BY date_created desc");

				Vector fileVersionList =
					dbConnection.executeQuery(targetFolderFileQuery);

				//make sure we aren't moving a file into a folder that already has another file
				//with the same name unless we requested overwrite permission
				if (fileVersionList.size() > 0 && !overwriteRequested) {
					//the current folder already contains a file named displayName
					throw new XVaultException(
						"A file with the name: "
							+ targetFile.getDisplayName()
							+ " already exists in the target folder.  "
							+ "Please rename the file in the target directory or copy the specified "
							+ "file to another folder.");
				}

				File fileToOverwrite = null;
				for (int x = 0; x < fileVersionList.size(); x++) {
					File currFile = (File) fileVersionList.elementAt(x);
					if (x == 0) {
						fileToOverwrite = currFile;
					}
					//see if this version of the file has a file lock
					if (currFile.getXCFileLockID() != null
						&& currFile.getXCFileLockID().longValue() > 0) {
						throw new XVaultException(
							"The file to be overwritten is currently checked out.  "
								+ "Please check it in and try again.");
					}
				}

				handleFileMove(
					targetFile,
					targetFolder,
					fileToOverwrite,
					dbConnection);
			} catch (DBException e) {
				throw new XVaultException(
					"A database error occurred while moving file: "
						+ targetFile.getDisplayName()
						+ " to folder: "
						+ targetFolder.getDisplayName(),
					e);
			}
		} else {
			//permission is denied, so leave the current selection
			logger.debug(
				"This user does not have permission to move the specified file: "
					+ targetFile.getDisplayName()
					+ " to folder: "
					+ targetFolder.getDisplayName());
			return false;
		}

		return true;
	}

	/**
	 * The handleFileMove() method is used to handle all the work related to
	 * moving a file in the database.
	 * @param fileToMove - The file to move.
	 * @param targetFolder - The target folder to move the file to.
	 * @param fileToOverwrite - The file that is being overwritten by this
	 * move.  If the file is not overwriting anything, set to null.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception DBException - If a database error occurs.
	 */
	private void handleFileMove(
		File fileToMove,
		Folder targetFolder,
		File fileToOverwrite,
		IDBConnection dbConnection)
		throws DBException {
		//The following tasks are required:
		//move the file to the new folder
		//move all file versions to the new folder

		Vector previousVersions;
		//Build a list of all the files to update
		StringBuffer filesToUpdate = new StringBuffer();
		//get the most recent version of the file being moved
		filesToUpdate.append(fileToMove.getXCFileID());

		//determine which file is newest
		File mostCurrentFile = fileToMove;
		if (fileToOverwrite != null
			&& fileToOverwrite
				.getDateCreated()
				.after(fileToMove.getDateCreated())) {
			mostCurrentFile = fileToOverwrite;
		}

		previousVersions = fileToMove.getPreviousVersions();

		//update each previous version
		for (int x = 0; x < previousVersions.size(); x++) {
			File prevVersion = (File) previousVersions.elementAt(x);
			filesToUpdate.append(", " + prevVersion.getXCFileID());
		}

		//Move every version of the file to the new folder
		String copyStatement =
			"update xc_file set xc_folder_id = "
				+ targetFolder.getXCFolderID()
				+ ", xc_user_id = "
				+ targetFolder.getXCUserID()
				+ " where xc_file_id in ("
				+ filesToUpdate.toString()
				+ ");";

		dbConnection.executeStatement(copyStatement);

		if (fileToOverwrite != null) {
			StringBuffer updateFiles =
				new StringBuffer(
					"update xc_file set most_current_file_id = "
						+ mostCurrentFile.getXCFileID());

			//Then update the most_current_file_id for all the files in the other folder with the same filename
			updateFiles.append(
				" where lower(display_name) = '"
					+ XCFile.fixStringForSql(fileToMove.getDisplayName())
					+ "' and xc_folder_id = "
					+ targetFolder.getXCFolderID());

			updateFiles.append(
				" and xc_file_id <> " + mostCurrentFile.getXCFileID());

			dbConnection.executeStatement(updateFiles.toString());
		}

		try {
			Folder originalFolder =
				getFolderByID(fileToMove.getXCFolderID());

			if (originalFolder != null) {
				//add a history item to the file
				addFileHistoryItem(
					fileToMove,
					"Moved from: "
						+ originalFolder.getDisplayName()
						+ " to: "
						+ targetFolder.getDisplayName(),
					FileActionType.getByName("Moved"));
			}
		} catch (Exception e) {
			logger.debug(e);
		}
	}

	/**
	 * The copyFile() method is used to copy the specified file to the specified folder.
	 * @param fileID - The ID of the file to copy.
	 * @param folderID - The destination folder to copy the file to.
	 * @return - True if the file was copied, otherwise false.
	 * @exception XVaultException - If a database error occurs.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public boolean copyFile(Long fileID, Long folderID)
		throws XVaultException, XCException {
		//Use the files to be copied and the folder they are to be copied to
		Folder targetFolder = getFolderByID(folderID);
		File targetFile = getFileByID(fileID);

		if (targetFolder == null) {
			//The target folder was not found, so don't do anything
			logger.debug(
				"Could not find the specified folder: " + folderID + ".");

			return false;
		}

		if (targetFile == null) {
			//The target file was not found, so don't do anything
			logger.debug(
				"Could not find the specified file: " + fileID + ".");

			return false;
		}

		//Copy the file to the new folder with the original file name
		return copyFile(
			fileID,
			folderID,
			targetFile.getDisplayName(),
			false);
	}

	/**
	 * The copyFile() method is used to copy the specified file to the specified folder.
	 * Using overwriteRequested allows the user to overwrite another file in the destination folder.
	 * @param fileID - The ID of the file to copy.
	 * @param folderID - The destination folder to copy the file to.
	 * @param targetFilename - The filename to use for the copied file.
	 * @param overwriteRequested - True to overwrite another file in the destination folder, otherwise an exception will be thrown.
	 * @return - True if the file was copied, otherwise false.
	 * @exception XVaultException - If a database error occurs.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public boolean copyFile(
		Long fileID,
		Long folderID,
		String targetFilename,
		boolean overwriteRequested)
		throws XVaultException, XCException {
		//Use the files to be copied and the folder they are to be copied to
		Folder targetFolder = getFolderByID(folderID);
		File targetFile = getFileByID(fileID);

		if (targetFolder == null) {
			//The target folder was not found, so don't do anything
			logger.debug(
				"Could not find the specified folder: " + folderID + ".");

			return false;
		}

		if (targetFile == null) {
			//The target file was not found, so don't do anything
			logger.debug(
				"Could not find the specified file: " + fileID + ".");

			return false;
		}

		return copyFile(
			targetFile,
			targetFolder,
			targetFilename,
			overwriteRequested);
	}

	/**
	 * The copyFile() method is used to copy the specified file to the specified
	 * folder.
	 * Using overwriteRequested allows the user to overwrite another file in the
	 * destination folder.
	 * @param targetFile - The file to copy.
	 * @param targetFolder - The destination folder to copy the file to.
	 * @param targetFilename - The filename to use for the copied file.
	 * @param overwriteRequested - True to overwrite another file in the
	 * destination folder, otherwise an exception will be thrown.
	 * @return - True if the file was copied, otherwise false.
	 * @exception XVaultException - If a database error occurs.
	 * @exception XCException - If an unexpected exception occurs.
	 */
	public boolean copyFile(
		File targetFile,
		Folder targetFolder,
		String targetFilename,
		boolean overwriteRequested)
		throws XVaultException, XCException {
		Long originalFolderID = null;

		//Now have the files and the folder, so see if they can be copied
		if (hasPermission(targetFolder, XVaultAction.Insert)
			&& hasPermission(targetFile, XVaultAction.Copy)) {
			//Now can do the copy through the database
			originalFolderID = targetFile.getXCFolderID();
			try {
				IDBConnection dbConnection =
					XCDatabaseManager.getConnection();

				//if there is a file on the other location with the same name whose locked, don't allow copy
				File targetFolderFileQuery = new File();
				targetFolderFileQuery.setDisplayName(targetFilename);
				targetFolderFileQuery.setXCFolderID(targetFolder.getXCFolderID());

				//so the most current version is first
				targetFolderFileQuery.setOrderByClause(
					" ORDER BY date_created desc");

				Vector fileVersionList =
					dbConnection.executeQuery(targetFolderFileQuery);

				//make sure we aren't copying a file into a folder that already has another file
				//with the same name unless we requested overwrite permission
				if (fileVersionList.size() > 0 && !overwriteRequested) {
					//the current folder already contains a file named displayName
					throw new XVaultException(
						"A file with the name: "
							+ targetFilename
							+ " already exists in the target folder.  "
							+ "Please rename the file in the target directory or copy the specified "
							+ "file to another folder.");
				}

				File fileToOverwrite = null;
				for (int x = 0; x < fileVersionList.size(); x++) {
					File currFile = (File) fileVersionList.elementAt(x);
					if (x == 0) {
						fileToOverwrite = currFile;
					}
					//see if this version of the file has a file lock
					if (currFile.getXCFileLockID() != null
						&& currFile.getXCFileLockID().longValue() > 0) {
						throw new XVaultException(
							"The file to be overwritten is currently checked out.  "
								+ "Please check it in and try again.");
					}
				}

				handleFileCopy(
					targetFile,
					targetFolder,
					targetFilename,
					fileToOverwrite,
					dbConnection);
			} catch (XVaultException e) {
				throw e;
			} catch (DBException e) {
				throw new XVaultException(
					"A database error occurred while copying the file: "
						+ targetFile.getDisplayName()
						+ " to folder: "
						+ targetFolder.getDisplayName(),
					e);
			}
		} else {
			//permission is denied, so leave the current selection
			logger.debug(
				"This user does not have permission to copy the specified file: "
					+ targetFile.getDisplayName()
					+ " to folder: "
					+ targetFolder.getDisplayName());
			return false;
		}

		return true;
	}

	/**
	 * The handleFileCopy() method is used to handle the work of copying a single file on the database
	 * and on the filesystem.
	 * @param fileToCopy - The file to copy
	 * @param targetFolder - The folder to copy the file to.
	 * @param targetFilename - The filename to use for the new file.
	 * @param fileToOverwrite - The file that will be overwritten.  If null, no file
	 * will be overwritten.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	private void handleFileCopy(
		File fileToCopy,
		Folder targetFolder,
		String targetFilename,
		File fileToOverwrite,
		IDBConnection dbConnection)
		throws XVaultException {
		//The following tasks are necessary:
		//1)Insert a new file into the target folder
		//2)Copy over the actual file contents
		try {
			//Copy the file on the filesystem
			String originalPath = getFilesystemPath(fileToCopy, true);
			Long originalFolderID = fileToCopy.getXCFolderID();
			Long originalFileID = fileToCopy.getXCFileID();

			//Update the folder to the ID of the target folder
			fileToCopy.setXCFolderID(targetFolder.getXCFolderID());
			//Update the creator of the file to be this user
			fileToCopy.setCreatedByUserID(getUserID());
			//And update the owner of the file to the owner of the target folder
			fileToCopy.setXCUserID(targetFolder.getXCUserID());
			fileToCopy.setXCFileLockID(new Long(0));

			boolean updateFileToOverwrite = false;
			if (fileToOverwrite != null) {
				//check dates between target overwrite file and the one being copied to determine which is older
				if (fileToOverwrite
					.getDateCreated()
					.before(fileToCopy.getDateCreated())) {
					updateFileToOverwrite = true;
				}
				//point the copy at the file that is being overwritten
				fileToCopy.setMostCurrentFileID(
					fileToOverwrite.getXCFileID());
			}

			//Update the display name of the file to the new file name
			fileToCopy.setDisplayName(targetFilename);
			//Set the file ID to null so the DB layer treats this as an insert
			fileToCopy.setXCFileID(null);
			dbConnection.executeInsert(fileToCopy);

			if (updateFileToOverwrite) {
				//now need to update the most current version ID of all displayNames in this folder...set them to the file that was added up above
				StringBuffer updateFiles =
					new StringBuffer(
						"update xc_file set most_current_file_id = "
							+ fileToCopy.getXCFileID());
				updateFiles.append(
					" where lower(display_name) = '"
						+ XCFile.fixStringForSql(fileToCopy.getDisplayName())
						+ "' and xc_folder_id = "
						+ fileToCopy.getXCFolderID());

				updateFiles.append(
					" and xc_file_id <> " + fileToCopy.getXCFileID());

				dbConnection.executeStatement(updateFiles.toString());
			}

			//Make the new physical file
			String newPath = getFilesystemPath(fileToCopy, false);

			//Copy the original path to the new path
			java.io.File inFile = new java.io.File(originalPath);
			if (!inFile.exists() || !inFile.isFile()) {
				throw new NonexistentEntityException(
					"The file: " + inFile.getPath() + " is no longer available.");
			}
			java.io.File outFile = new java.io.File(newPath);
			InputStream inputStream = new FileInputStream(inFile);
			FileOutputStream outputStream = new FileOutputStream(outFile);
			int bytesRead = 0;
			byte[] buffer = new byte[1024];
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, bytesRead);
			}
			inputStream.close();
			outputStream.close();

			try {
				Folder originalFolder =
					getFolderByID(originalFolderID);

				if (originalFolder != null) {
					//add a history item to the file
					addFileHistoryItem(
						fileToCopy,
						"Copied from: "
							+ originalFolder.getDisplayName()
							+ " to: "
							+ targetFolder.getDisplayName(),
						FileActionType.getByName("Copied"));
				}
			} catch (Exception e) {
				logger.debug(e);
			}
		} catch (Exception e) {
			logger.debug(e);
			throw new XVaultException(
				"An unexpected error occurred while copying the file: "
					+ fileToCopy.getDisplayName(),
				e);
		}
	}

	/**
	 * The copyFolder() method is used to copy the specified folder to the
	 * specified folder.
	 * @param folderToCopy - The folder to copy.
	 * @param targetFolder - The target folder to copy to.
	 * @param targetFolderName - The name to use for the new copied folder.
	 * @param failedFiles - The vector to hold information on any of the files
	 * that failed to be copied.
	 * @param overwriteRequested - If a file is able to overwrite another file.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception EntityAlreadyExistsException - If the specified target folder already exists in the target copy folder.
	 * @exception XCException If an unexpected error occurs.
	 */
	public void copyFolder(
		Folder folderToCopy,
		Folder targetFolder,
		String targetFolderName,
		Vector failedFiles,
		boolean overwriteRequested,
		IDBConnection dbConnection)
		throws XCException,
			XVaultException,
			PermissionDeniedException,
			EntityAlreadyExistsException {
		try {
			if (!hasPermission(folderToCopy, XVaultAction.Copy)) {
				throw new PermissionDeniedException(
					"The user does not have permission to copy the folder: "
						+ folderToCopy.getDisplayName());
			}

			if (!hasPermission(targetFolder, XVaultAction.Insert)) {
				throw new PermissionDeniedException(
					"The user does not have permission to add a folder to the folder: "
						+ targetFolder);
			}

			Vector subfolders = targetFolder.getChildFolders();
			for (int x = 0; x < subfolders.size(); x++) {
				Folder currentFolder = (Folder) subfolders.elementAt(x);
				if (currentFolder
					.getDisplayName()
					.equalsIgnoreCase(targetFolderName)
					&& !overwriteRequested) {
					throw new EntityAlreadyExistsException(
						"A folder with the name: "
							+ targetFolderName
							+ " is already present as a subfolder of: "
							+ targetFolder.getDisplayName());
				}
			}

			handleFolderCopy(
				folderToCopy,
				targetFolder,
				targetFolderName,
				failedFiles,
				overwriteRequested,
				dbConnection);

			//Reinitialize the folder tree to add in the new folder
			clearCache();
		} catch (XVaultException e) {
			throw e;
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while copying the folder.",
				e);
		}
	}

	/**
	 * The handleFolderCopy() method is used to handle the actual work of copying a folder in the database.
	 * @param folderToCopy - The folder to copy to the specified target folder.
	 * @param targetFolder - The folder to copy the folder to.
	 * @param targetFolderName - The name to use for the copied folder.
	 * @param failedFiles - The vector that is used to store files that failed
	 * to be copied.
	 * @param overwriteRequested - If files are allowed to be overwritten.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception DBException - If a database error occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception XCException If an unexpected error occurs.
	 */
	private void handleFolderCopy(
		Folder folderToCopy,
		Folder targetFolder,
		String targetFolderName,
		Vector failedFiles,
		boolean overwriteRequested,
		IDBConnection dbConnection)
		throws XVaultException, DBException, XCException {
		//The following tasks are necessary:
		//1)If a folder with the target name hasn't been created, create a new one
		//2)Copy all the subfolders
		//3)Copy all the files in the folderToCopy to the target
		Folder newFolder = null;

		//Check to see if the folder already exists
		Vector targetSubfolders = targetFolder.getChildFolders();
		if (targetSubfolders.size() == 0) {
			//Now go to the database
			Folder folderQuery = new Folder();
			folderQuery.setParentFolderID(targetFolder.getXCFolderID());
			targetSubfolders = dbConnection.executeQuery(folderQuery);
		}

		for (int x = 0;
			newFolder == null && x < targetSubfolders.size();
			x++) {
			Folder currFolder = (Folder) targetSubfolders.elementAt(x);
			if (currFolder.getDisplayName().equals(targetFolderName)) {
				//We already have a folder with this name, so use it
				newFolder = currFolder;
			}

		}

		if (newFolder == null) {
			//Create a new folder for the target matching this name
			newFolder = folderToCopy.copy();
			newFolder.setXCFolderID(null);
			newFolder.setDisplayName(targetFolderName);
			newFolder.setXCUserID(targetFolder.getXCUserID());
			newFolder.setParentFolderID(targetFolder.getXCFolderID());
			dbConnection.executeInsert(newFolder);
		}

		//Copy over all the subdirectories
		Vector subfolders = folderToCopy.getChildFolders();
		for (int x = 0; x < subfolders.size(); x++) {
			//Get the current subfolder
			Folder subfolder = (Folder) subfolders.elementAt(x);
			handleFolderCopy(
				subfolder,
				newFolder,
				subfolder.getDisplayName(),
				failedFiles,
				overwriteRequested,
				dbConnection);
		}

		//Copy over all the files that were in the folder
		Vector fileList = getFileListForFolder(folderToCopy, dbConnection);
		Vector targetFolderFileList =
			getFileListForFolder(newFolder, dbConnection);
		for (int x = 0; x < fileList.size(); x++) {
			//Get the current file
			File currFile = (File) fileList.elementAt(x);
			//See if we are overwriting anything
			File fileToOverwrite = null;
			boolean doFileCopy = true;
			for (int y = 0;
				fileToOverwrite == null && y < targetFolderFileList.size();
				y++) {
				File targetFolderFile =
					(File) targetFolderFileList.elementAt(y);
				if (targetFolderFile
					.getDisplayName()
					.equalsIgnoreCase(currFile.getDisplayName())) {
					//Then we are overwriting something
					fileToOverwrite = targetFolderFile;
					//Remove this from the list so we do not overwrite this file again
					targetFolderFileList.remove(y);
				}
			}

			if (fileToOverwrite != null) {
				logger.debug(
					"File to overwrite: "
						+ fileToOverwrite.getXMLString());
				doFileCopy = false;
				if (!overwriteRequested) {
					failedFiles.add(
						XVaultItemError.getOverwriteError(
							currFile,
							fileToOverwrite));
				} else if (fileToOverwrite.getFileLock() != null) {
					failedFiles.add(
						XVaultItemError.getLockedError(fileToOverwrite));
				} else if (
					!hasPermission(fileToOverwrite, XVaultAction.Overwrite)) {
					failedFiles.add(
						XVaultItemError.getPermissionDeniedError(
							fileToOverwrite));
				} else {
					doFileCopy = true;
				}
			}

			//See that we are allowed to do the file copy
			if (doFileCopy) {
				handleFileCopy(
					currFile,
					newFolder,
					currFile.getDisplayName(),
					fileToOverwrite,
					dbConnection);
			}
		}
	}

	/**
	 * The moveFolder() method is used to move the specified folder to the
	 * specified folder.
	 * @param folderToMove - The folder to move.
	 * @param targetFolder - The folder to move the folder to.
	 * @param targetFolderName - The name of the new folder.
	 * @param failedFiles - Any files that failed to move.
	 * @param overwriteRequested - If we are to overwrite files that exist.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception PermissionDeniedException - If the user is not permitted to access the specified file.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception EntityAlreadyExistsException - If the specified target folder already exists in the target copy folder.
	 * @exception XCException If an unexpected error occurs.
	 */
	public void moveFolder(
		Folder folderToMove,
		Folder targetFolder,
		String targetFolderName,
		Vector failedFiles,
		boolean overwriteRequested,
		IDBConnection dbConnection)
		throws XCException,
			XVaultException,
			PermissionDeniedException,
			EntityAlreadyExistsException {
		try {
			if (!hasPermission(folderToMove, XVaultAction.Move)) {
				throw new PermissionDeniedException(
					"The user does not have permission to move the folder: "
						+ folderToMove.getDisplayName());
			}

			if (!hasPermission(targetFolder, XVaultAction.Insert)) {
				throw new PermissionDeniedException(
					"The user does not have permission to add a folder to the folder: "
						+ targetFolder);
			}

			//The following tasks are necessary:
			//1)See if the target folder already exists in the new location
			//2)Run a move routine for each folder identified in the original folder
			//	and report any files that could not be moved
			//3)Delete all folders that were completely moved

			Vector subfolders = targetFolder.getChildFolders();
			for (int x = 0; x < subfolders.size(); x++) {
				Folder currentFolder = (Folder) subfolders.elementAt(x);
				if (currentFolder
					.getDisplayName()
					.equalsIgnoreCase(targetFolderName)
					&& !overwriteRequested) {
					throw new EntityAlreadyExistsException(
						"A folder with the name: "
							+ targetFolderName
							+ " is already present as a subfolder of: "
							+ targetFolder.getDisplayName());
				}
			}

			handleFolderMove(
				folderToMove,
				targetFolder,
				targetFolderName,
				failedFiles,
				overwriteRequested,
				dbConnection);

			//Reinitialize the folder tree to add in the new folder
			clearCache();
		} catch (XVaultException e) {
			throw e;
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while copying the folder.",
				e);
		}
	}

	/**
	 * The handleFolderMove() method is used to handle the work involved in
	 * moving a folder in the database.
	 * @param folderToMove - the folder being moved.
	 * @param targetFolder - The target folder of the folder being moved.
	 * @param targetFolderName - The name of the target folder to use.
	 * @param failedFiles - Any files that failed to move.
	 * @param overwriteRequested - If we are to overwrite files currently existing.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @return - boolean true if no errors occurred, otherwise false.
	 * @exception DBException - If a database error occurs.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception XCException If an unexpected error occurs.
	 */
	private boolean handleFolderMove(
		Folder folderToMove,
		Folder targetFolder,
		String targetFolderName,
		Vector failedFiles,
		boolean overwriteRequested,
		IDBConnection dbConnection)
		throws XVaultException, DBException, XCException {

		Folder newFolder = null;

		//Check to see if the folder already exists
		Vector targetSubfolders = targetFolder.getChildFolders();
		if (targetSubfolders.size() == 0) {
			//Now go to the database
			Folder folderQuery = new Folder();
			folderQuery.setParentFolderID(targetFolder.getXCFolderID());
			targetSubfolders = dbConnection.executeQuery(folderQuery);
		}

		for (int x = 0;
			newFolder == null && x < targetSubfolders.size();
			x++) {
			Folder currFolder = (Folder) targetSubfolders.elementAt(x);
			if (currFolder.getDisplayName().equals(targetFolderName)) {
				//We already have a folder with this name, so use it
				newFolder = currFolder;
			}
		}

		if (newFolder == null) {
			//Create a new folder for the target matching this name
			newFolder = folderToMove.copy();
			newFolder.setXCFolderID(null);
			newFolder.setDisplayName(targetFolderName);
			newFolder.setXCUserID(targetFolder.getXCUserID());
			newFolder.setParentFolderID(targetFolder.getXCFolderID());
			dbConnection.executeInsert(newFolder);
		}

		boolean moveFolder = true;

		//Move over all the subdirectories
		Vector subfolders = folderToMove.getChildFolders();
		for (int x = 0; x < subfolders.size(); x++) {
			//Get the current subfolder
			Folder subfolder = (Folder) subfolders.elementAt(x);
			moveFolder &=
				handleFolderMove(
					subfolder,
					newFolder,
					subfolder.getDisplayName(),
					failedFiles,
					overwriteRequested,
					dbConnection);
		}

		//Move over all the files that were in the folder
		Vector fileList = getFileListForFolder(folderToMove, dbConnection);
		Vector targetFolderFileList =
			getFileListForFolder(newFolder, dbConnection);
		for (int x = 0; x < fileList.size(); x++) {
			//Get the current file
			File currFile = (File) fileList.elementAt(x);
			//See if we are overwriting anything
			File fileToOverwrite = null;
			boolean doFileMove = true;

			//See if we can move the file
			if (currFile.getFileLock() != null) {
				doFileMove = false;
				failedFiles.add(XVaultItemError.getLockedError(currFile));
			} else if (!hasPermission(currFile, XVaultAction.Move)) {
				doFileMove = false;
				failedFiles.add(XVaultItemError.getLockedError(currFile));
			} else {
				//We can move the file, check to see if anything is there
				//to overwrite
				for (int y = 0;
					fileToOverwrite == null
						&& y < targetFolderFileList.size();
					y++) {
					File targetFolderFile =
						(File) targetFolderFileList.elementAt(y);
					if (targetFolderFile
						.getDisplayName()
						.equalsIgnoreCase(currFile.getDisplayName())) {
						//Then we are overwriting something
						fileToOverwrite = targetFolderFile;
						//Remove this from the list so we do not overwrite this file again
						targetFolderFileList.remove(y);
					}
				}
			}

			//Now see if we need to handle an overwrite
			if (doFileMove && fileToOverwrite != null) {
				logger.debug(
					"File to overwrite: "
						+ fileToOverwrite.getXMLString());
				doFileMove = false;
				if (!overwriteRequested) {
					failedFiles.add(
						XVaultItemError.getOverwriteError(
							currFile,
							fileToOverwrite));
				} else if (fileToOverwrite.getFileLock() != null) {
					failedFiles.add(
						XVaultItemError.getLockedError(fileToOverwrite));
				} else if (
					!hasPermission(fileToOverwrite, XVaultAction.Overwrite)) {
					failedFiles.add(
						XVaultItemError.getPermissionDeniedError(
							fileToOverwrite));
				} else {
					doFileMove = true;
				}
			}

			//See that we are allowed to do the file move
			if (doFileMove) {
				handleFileMove(
					currFile,
					newFolder,
					fileToOverwrite,
					dbConnection);
			}

			//If it failed be sure to notify the caller
			moveFolder &= doFileMove;
		}

		if (moveFolder) {
			//We were able to move over everything, so go ahead
			//and delete the folder
			dbConnection.executeDelete(folderToMove);
		}

		return moveFolder;
	}

	/**
	 * The addUploadedFiles() method is used to add the uploaded files to the file
	 * list for the current folder.
	 * @param multipartRequestFiles - The vector of multipartRequestFiles
	 * uploaded by the user.
	 * @param failedUploadRequests - The vector of failed upload requests.
	 * @param successfulUploadRequests - The vector of successful upload requests.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception PermissionDeniedException - If the user is not permitted to upload files to the specified folder.
	 * @exception XCException If an unexpected error occurs.
	 */
	public void addUploadedFiles(
		Vector multipartRequestFiles,
		Vector failedUploadRequests,
		Vector successfulUploadRequests)
		throws XVaultException, PermissionDeniedException, XCException {
		if (!hasPermission(currentFolder, XVaultAction.Insert)) {
			throw new PermissionDeniedException(
				"You do not have permission to upload to the folder: "
					+ currentFolder.getDisplayName());
		}

		//Go ahead and try adding all the files to the database
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			Vector currentFiles = getCurrentFileList();
			boolean encryptFiles = encryptFiles();

			for (int x = 0; x < multipartRequestFiles.size(); x++) {
				//Add the file to the database and run it through the
				//filesystem
				MultipartRequest.File currRequestFile =
					(MultipartRequest.File) multipartRequestFiles.elementAt(
						x);
				try {
					if (!addUploadedFile(
						currRequestFile,
						dbConnection,
						currentFiles,
						encryptFiles)) {
						failedUploadRequests.add(currRequestFile);
						logger.info(
							"The uploaded file: "
								+ currRequestFile.getFilename()
								+ " could not be added due to error: "
								+ currRequestFile
									.getFileErrorType()
									.errorTypeName
								+ ".");
					} else {
						successfulUploadRequests.add(currRequestFile);
					}
				} catch (XVaultException e) {
					//Delete the temporary files of this and all remaining
					//requests
					for (int y = x;
						y < multipartRequestFiles.size();
						y++) {
						MultipartRequest.File currRequest =
							(MultipartRequest.File) multipartRequestFiles
								.elementAt(
								y);
						currRequest.deleteFile();
					}

					throw e;
				}
			}

		} catch (XVaultException e) {
			throw e;
		} catch (Exception e) {
			throw new XVaultException(
				"Error: Could not process uploaded files.",
				e);
		}
		logger.info(
			"There were: "
				+ failedUploadRequests.size()
				+ " failures and "
				+ successfulUploadRequests.size()
				+ " successful uploads.");
	}

	/**
	 * The addUploadedFile() method is used to add a new file to the database and
	 * then to move the file on the filesystem from the temporary location to it's new permanent
	 * location.
	 * @param uploadedFile - The file with the content.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @return true if the file was successfully added, false otherwise.
	 * @param currentDirectoryFiles A list of files in the current directory.
	 * @param encryptFile - If the file should be encrypted.
	 */
	private synchronized boolean addUploadedFile(
		MultipartRequest.File uploadedFile,
		IDBConnection dbConnection,
		Vector currentDirectoryFiles,
		boolean encryptFile) throws XVaultException {
		try {
			File fileToOverwrite = null;

			//First check for duplicate filenames in the current directory
			for (int x = 0;
				fileToOverwrite == null && x < currentDirectoryFiles.size();
				x++) {
				//See if the names are the same
				File directoryFile =
					(File) currentDirectoryFiles.elementAt(x);

				//Check for a match
				if (directoryFile
					.getDisplayName()
					.equals(uploadedFile.getFilename())) {
					fileToOverwrite = directoryFile;
				}
			}

			if (fileToOverwrite != null) {
				if (!uploadedFile.getOverwriteRequested()) {
					uploadedFile.setFileErrorType(
						MultipartRequest.File.OverwriteNotRequested);
					uploadedFile.setFileToOverwrite(fileToOverwrite);
					return false;
				}

				if (!hasPermission(fileToOverwrite, XVaultAction.Overwrite)) {
					uploadedFile.setFileErrorType(
						MultipartRequest
							.File
							.OverwritePermissionDenied);
					return false;
				}
			}

			//We are able to add the file...add the uploaded file to the
			//database for processing
			File newFile = new File();
			newFile.setDisplayName(uploadedFile.getFilename());
			newFile.setXCFolderID(currentFolder.getXCFolderID());
			newFile.setXCUserID(currentFolder.getXCUserID());
			newFile.setXCCompanyUserID(currentFolder.getXCCompanyUserID());
			newFile.setDescription(uploadedFile.getDescription());
			newFile.setSize(new Long(uploadedFile.getLength()));
			newFile.setCreatedByUserID(user.getXCUserID());
			newFile.setDateCreated(new GregorianCalendar());
			newFile.setEncrypted(new Long(0));

			if (encryptFile) {
				newFile.setEncrypted(new Long(1));
			}

			dbConnection.executeInsert(newFile);

			//Now handle moving the uploaded file to its permanent location.
			//If this fails the temporary file and the database entry are
			//removed again.
			try {
				//Determine where we need to store the file
				java.io.File newFilePath =
					new java.io.File(getFilesystemPath(newFile, false));

				if (newFilePath.isFile()) {
					logger.debug(
						"The file: "
							+ newFilePath.getPath()
							+ " already exists.  Deleting...");
					newFilePath.delete();
				}

				uploadedFile.renameTo(newFilePath);
			} catch (Exception e) {
				//Not worth trying to remove the directory that may have
				//been created at this point
				uploadedFile.deleteFile();
				dbConnection.executeDelete(newFile);
				throw new XVaultException(
					"Could not add the uploaded file due to an error while creating a directory or "
						+ "renaming the temporary file.",
					e);
			}

			//Update the previous versions of this file with the same name
			if (fileToOverwrite != null) {
				//Unlock the existing entry of the file and update the newly added file to
				//point to the old file's lock if it exists
				if (uploadedFile.getCheckInRequested()
					&& fileToOverwrite.getLockedByUserID() != null
					&& fileToOverwrite
						.getLockedByUserID()
						.equals(getUser().getXCUserID())) {
					//Check in the existing file
					logger.debug(
						"Checking in the file: "
							+ fileToOverwrite.getDisplayName());
					checkInFileByID(fileToOverwrite.getXCFileID());
				} else if (
					fileToOverwrite.getXCFileLockID() != null
						&& fileToOverwrite.getXCFileLockID().longValue() > 0) {
					newFile.setXCFileLockID(
						fileToOverwrite.getXCFileLockID());
					dbConnection.executeUpdate(newFile);
					logger.debug(
						"Updating existing file lock for file: "
							+ newFile.getDisplayName());
				}

				//Update the existing file entries to point to this newer version of the file
				//and remove their file locks
				String updatePrevVersionStatement =
					"update xc_file set xc_file_lock_id = NULL, most_current_file_id = "
						+ newFile.getXCFileID()
						+ " where display_name = '"
						+ XCFile.fixStringForSql(newFile.getDisplayName())
						+ "' and xc_file_id <> "
						+ newFile.getXCFileID()
						+ " and xc_folder_id = "
						+ newFile.getXCFolderID();

				dbConnection.executeStatement(updatePrevVersionStatement);

				//add a history item
				addFileHistoryItem(
					newFile,
					"Overwritten by user: " + getUser().getUsername(),
					FileActionType.getByName("Modified"));
			} else {
				//add a history item
				addFileHistoryItem(
					newFile,
					"Created by user: " + getUser().getUsername(),
					FileActionType.getByName("Created"));
			}

			//The file is stored in its permanent location, so the temporary
			//file is no longer needed
			uploadedFile.deleteFile();
		} catch (Exception e) {
			throw new XVaultException(
				"Could not add uploaded file: " + uploadedFile.getFilename(),
				e);
		}

		return true;
	}

	/**
	 * The getEncryptionKey() method is used to get the password of the
	 * two-way encryption: the encryptionKey of xvault.properties, else padding.
	 * @return - The password the vault files are encrypted with.
	 * @exception XVaultException - If the properties file cannot be read.
	 */
	private static String getEncryptionKey() throws XVaultException {
		String encryptionKey = XVaultProperties.getProperties().getEncryptionKey();
		return encryptionKey != null ? encryptionKey : padding;
	}

	/**
	 * The encryptUploadedFile() method is used to encrypt an uploaded
	 * file and place it into the specified directory.  The original
	 * file is deleted during this process.
	 * @param uploadedFile - The temporary uploaded file.
	 * @param tempDirectory - The temporary directory to place the
	 * file into once it is encrypted.
	 * @return - MultipartRequest.File that points to an encrypted
	 * file in a temporary location.
	 * @exception IOException - If an error occurs during encryption.
	 * @exception XVaultException - If the properties file cannot be read.
	 */
	public static MultipartRequest.File encryptUploadedFile(MultipartRequest.File uploadedFile, String tempDirectory)
		throws IOException, XVaultException {
		MultipartRequest.File encryptedFile = null;
		try {
			BufferedInputStream fileStream = new BufferedInputStream(uploadedFile.getInputStream());
			encryptedFile = new MultipartRequest.File(uploadedFile.getName(), tempDirectory);
			encryptedFile.setLength(uploadedFile.getLength());
			OutputStream outputStream = new BufferedOutputStream(encryptedFile.getOutputStream());
			byte[] buffer = new byte[1024];
			int read = 0;

			while ((read = fileStream.read(buffer)) > 0) {
				byte[] encryptedBuffer = buffer;
				encryptedBuffer = XCEncrypt.encrypt(encryptedBuffer, getEncryptionKey());
				outputStream.write(encryptedBuffer);
			}

			encryptedFile.setOverwriteRequested(uploadedFile.getOverwriteRequested());
			outputStream.flush();
			outputStream.close();
			fileStream.close();

			uploadedFile.deleteFile();
		} catch (IOException e) {
			if (encryptedFile != null) {
				encryptedFile.deleteFile();
			}

			throw e;
		}

		return encryptedFile;
	}

	private static void moveAndHandleEncryptionForUploadedFile(
		MultipartRequest.File uploadedFile,
		java.io.File newFile,
		boolean encryptFile)
		throws IOException {
		InputStream uploadedFileStream = uploadedFile.getInputStream();
		OutputStream encryptedStream = new FileOutputStream(newFile);
		long uploadLength = uploadedFile.getLength();
		byte[] buffer = new byte[1024];

		while (uploadedFileStream.read(buffer) > 0) {
			encryptedStream.write(buffer);
		}
		encryptedStream.close();
	}

	/**
	 * The getFileSystemPath() method is used to get the path of the XVault file.
	 * If shouldExist is set and the file is not found, the path in the old
	 * directory location is returned.
	 * @param file - The XC file to return the path from.
	 * @param shouldExist - If the item needs to exist already.
	 * @exception XVaultException - If the directory could not be created.
	 * @return - The full path of the specified file.
	 */
	private static String getFilesystemPath(XCFile file, boolean shouldExist)
		throws XVaultException {
		XVaultProperties properties = XVaultProperties.getProperties();
		String path = properties.getRootDirectory();
		long directoryOffset = file.getXCFileID().longValue() / DIRECTORY_ROLL_OVER_COUNT;
		path = path + "/xv" + directoryOffset + "/";
		java.io.File directory = new java.io.File(path);
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new XVaultException("Could not create the directory: " + path);
		}

		//Now add the filename to the path to indicate where it should go
		path = path + file.getXCFileID();

		//Handle checking to see if the file should be found
		if (shouldExist) {
			//Fall back to the old directory location if the file is not
			//in the new one
			java.io.File tempFile = new java.io.File(path);
			if (!tempFile.isFile()) {
				logger.debug("Trying to find file in old directory location...");
				path = properties.getRootDirectory() + "/" + file.getXCFileID();
			}
		}

		return path;
	}

	/**
	 * The getFileByID() method is used to get the file corresponding to
	 * the specified file id.
	 * @param inXVaultFileID - The identifier of the file to return.
	 * @return - File The file corresponding to the specified vault file ID.
	 * @exception XVaultException - If a parsing error or an unexpected exception occurs.
	 */
	public File getFileByID(String inXVaultFileID)
		throws XVaultException {
		Long xvaultFileID = null;
		Vector results;

		//Get the file id as a Long so it can be queried against
		//MySQL as a Long
		try {
			xvaultFileID = new Long(inXVaultFileID);
			results = null;
		} catch (NumberFormatException e) {
			throw new XVaultException(
				"Could not convert specified fileID to a Long!",
				e);
		}

		//Now with the appropriate fileID execute a query on the xc dbConnection
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			File file = new File();
			file.setXCFileID(xvaultFileID);

			//Execute the query
			results = dbConnection.executeQuery(file);
		} catch (DBException e) {
			throw new XVaultException(
				"Could not retrieve the file with ID: " + xvaultFileID,
				e);
		}

		//Determine if there was a file returned
		if (results.size() == 0) {
			return null;
		} else {
			return (File) results.elementAt(0);
		}
	}

	/**
	 * The getFileHistoryByID() method is used to get the file history for the specified
	 * file ID.
	 * @param fileID - The ID of the file to get the history for.
	 * @return - Vector containing FileHistory objects.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception PermissionDeniedException - If the user doesn't have permission
	 * to view the file history.
	 */
	public Vector getFileHistoryByID(Long fileID)
		throws XVaultException, PermissionDeniedException {
		Vector fileHistory = new Vector();

		try {
			//Retrieve the file from the file list, this will ensure that it exists
			getCurrentFileList();
			//Now retrieve the file in question
			File fileForHistory = getFileByID(fileID);
			if (fileForHistory == null) {
				//The file was not identified by the specified ID
				throw new XVaultException(
					"Could not find file for history with ID: " + fileID);
			}

			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			StringBuffer historyQuery = new StringBuffer();
			FileHistory historyTemplate = new FileHistory();

			//Set up joins with the user table for the necessary user information
			historyQuery.append(
				"select * from xc_file_history left join xc_user on xc_user.xc_user_id = xc_file_history.performed_by_user_id where xc_file_history.xc_file_id in (");

			//Append all the IDs of the files
			historyQuery.append(fileForHistory.getXCFileID());
			for (int x = 0; x < fileForHistory.previousVersions.size(); x++) {
				//Get the current previous version
				File prevVersion =
					(File) fileForHistory.previousVersions.elementAt(x);
				historyQuery.append(", " + prevVersion.getXCFileID());
			}

			historyQuery.append(
				") AND (xc_user.xc_user_id = xc_file_history.performed_by_user_id OR xc_user.xc_user_id is NULL)");

			historyQuery.append(" ORDER BY occurrence_date DESC");

			fileHistory =
				dbConnection.executeQuery(
					historyQuery.toString(),
					historyTemplate);
		} catch (XVaultException e) {
			throw e;
		} catch (Exception e) {
			throw new XVaultException(
				"An unexpected error occurred while trying to retrieve the file history for file with ID: "
					+ fileID,
				e);
		}

		return fileHistory;
	}

	/**
	 * The handleFileDownload() method is used to handle processing the file download.
	 * @param inXVaultFileID - The XVaultFileID (XCFileID) of the file that
	 * should be downloaded.
	 * @param response - The HttpResponse to the user's request.
	 * @exception XVaultException - If an unexpected error occurs.
	 * @exception PermissionDeniedException - If the user is not allowed to download the specified file.
	 */
	public void handleFileDownload(
		String inXVaultFileID,
		HttpServletResponse response)
		throws XVaultException, PermissionDeniedException {
		File xvaultFile = null;
		boolean successfullyDownloadedFile = false;

		//Now see if we can go ahead with the download of the file
		try {
			//First check to see if we have a file with the specified ID
			xvaultFile = getFileByID(inXVaultFileID);
			if (xvaultFile == null) {
				throw new NonexistentEntityException(
					"The file: "
						+ inXVaultFileID
						+ " is no longer available.");
			}

			//Set the response up as a download of the file
			String filename = xvaultFile.getDisplayName();
			response.setContentType(
				"application/download; name=\""
					+ filename
					+ "\"");
			response.setHeader(
				"Content-Disposition",
				"attachment; filename=\""
					+ filename
					+ "\"");
			response.setContentLength((int) (xvaultFile.getSize().longValue()));

			//Get the output stream to the outside world
			OutputStream outputStream = response.getOutputStream();

			//Now set up the streams to handle reading through the file
			writeFileToOutputStream(xvaultFile, outputStream);

			//Close the output stream so all the information gets out to
			//the client
			outputStream.close();

			successfullyDownloadedFile = true;
		} catch (PermissionDeniedException e) {
			throw e;
		} catch (SocketException e) {
			//The download was probably cancelled.  A stack trace will just fill up the
			//error logs, so no big deal if it get's cancelled
			logger.debug(
				"Download request for file: "
					+ inXVaultFileID
					+ " was cancelled.");
			return;
		} catch (Exception e) {
			String errorMessage =
				"Could not process download request for file: "
					+ inXVaultFileID;
			logger.error(errorMessage, e);
			throw new XVaultException(errorMessage, e);
		}

		if (xvaultFile != null && successfullyDownloadedFile) {
			try {
				//add a history item to the file
				String description =
					"Downloaded by user: " + getUser().getUsername();
				addFileHistoryItem(
					xvaultFile,
					description,
					FileActionType.getByName("Downloaded"));
			} catch (Exception e) {
				logger.debug(e);
			}
		}
	}

	/**
	 * The writeFileToOutputStream() method is used to write the file to the
	 * specified output stream.
	 * @param xvaultFile - The file to write to the output stream.
	 * @param outputStream - The output stream to write information to.
	 * @exception XVaultException - If an unexpected exception occurs.
	 * @exception NonexistentEntityException - If the specified file doesn't exist on the filesystem.
	 * @exception FileNotFoundException - If the specified physical file doesn't exist on the filesystem.
	 * @exception IOException - If an unexpected error occurs while writing a number of bytes to the output stream.
	 * @exception PermissionDeniedException - If the user is not permitted to download the specified file.
	 * @exception XCException If an unexpected error occurs.
	 */
	public void writeFileToOutputStream(
		File xvaultFile,
		OutputStream outputStream)
		throws
			XVaultException,
			PermissionDeniedException,
			NonexistentEntityException,
			FileNotFoundException,
			IOException,
			XCException {
		if (!hasPermission(xvaultFile, XVaultAction.Download)) {
			throw new PermissionDeniedException(
				"You do not have permission to download the file: "
					+ xvaultFile.getDisplayName());
		}

		//See if the file is encrypted and if so handle decrypting it
		//when it is written to the output stream
		boolean fileEncrypted = false;
		if (xvaultFile.getEncrypted() != null
			&& xvaultFile.getEncrypted().longValue() == 1) {
			fileEncrypted = true;
		}

		java.io.File inFile = new java.io.File(getFilesystemPath(xvaultFile, true));

		if (!inFile.exists() || !inFile.isFile()) {
			//The file does not exist at the new or the old location
			throw new NonexistentEntityException(
				"The file: " + inFile.getPath() + " is no longer available.");
		}

		long totalSize = xvaultFile.getSize().longValue();
		FileInputStream fileInputStream = new FileInputStream(inFile);
		byte[] readBytes = new byte[1024];
		byte[] encryptedBytes = new byte[1024];
		int numBytes = 0;
		long totalBytes = xvaultFile.getSize().longValue();
		while ((numBytes = fileInputStream.read(readBytes, 0, 1024)) > -1) {
			if (fileEncrypted) {
				encryptedBytes = XCEncrypt.decrypt(readBytes, getEncryptionKey());
				//encryptedBytes has empty space at the end, so only write
				//the amount that was originally encrypted if we are at
				//the end
				if (totalBytes < encryptedBytes.length) {
					outputStream.write(encryptedBytes, 0, (int)totalBytes);
				} else {
					outputStream.write(encryptedBytes, 0, 1024);
				}
			} else {
				outputStream.write(readBytes, 0, numBytes);
			}
			totalBytes -= numBytes;
		}
		fileInputStream.close();
	}

	/**
	 * The addFileHistoryItem() method is used to add a record to the file history.
	 * @param xvaultFile - The file to add the action for.
	 * @param description - The description of what happened.
	 * @param fileActionType - The type of action that occurred.
	 */
	public void addFileHistoryItem(
		File xvaultFile,
		String description,
		FileActionType fileActionType) {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			FileHistory fileHistory = new FileHistory();
			fileHistory.setXCFileID(xvaultFile.getXCFileID());
			fileHistory.setDescription(description);
			fileHistory.setPerformedByUserID(getUserID());
			fileHistory.setXCFileActionTypeID(
				fileActionType.getXCFileActionTypeID());
			fileHistory.setOccurrenceDate(new GregorianCalendar());

			//Insert it into the database
			dbConnection.executeInsert(fileHistory);
		} catch (Exception e) {
			//we don't even want to throw an exception, because if it fails...
			//file saving is more important than recording it's history
			logger.debug(e);
		}
	}

	/**
	 * The getFileSearchResults() method is used to get the file search results for
	 * the specified keywords and date range.
	 * @param keywords - The keywords to search for.
	 * @param startDate - The date to start the search date range from or null for no range.
	 * @param endDate - The date to end the search date range at or null for no range.
	 * @return - Vector of FileSearchResult objects.
	 * @exception XVaultException - If an unexpected exception occurs.
	 */
	public Vector getFileSearchResults(
		String keywords,
		GregorianCalendar startDate,
		GregorianCalendar endDate)
		throws XVaultException {
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			StringBuffer fileQuery = new StringBuffer();
			fileQuery.append(
				"Select xc_file.*, xc_user_owner.username as owner_username, xc_user_created.username as created_by_username, xc_folder.display_name as folder_display_name ");

			//Append the from clause
			fileQuery.append(
				" from xc_file xc_file, xc_user xc_user_owner, xc_user xc_user_created, xc_folder xc_folder");

			//Add the join in for getting the owner and who created the file
			fileQuery.append(
				" where xc_file.xc_user_id = xc_user_owner.xc_user_id AND xc_file.created_by_user_id = xc_user_created.xc_user_id");

			//Join in the folder of the file
			fileQuery.append(
				" AND xc_folder.xc_folder_id = xc_file.xc_folder_id  ");

			//Add the keyword search query
			if (keywords != null && keywords.length() > 0) {
				//Build the where clause with the keywords and which fields to search
				String currQuery = getSearchQuery(keywords, "xc_file.display_name", false);

				//make sure this really is a valid query
				if (currQuery.trim().length() == 0) {
					throw new XVaultException("Error: The specified query did not contain any actual keywords.");
				}

				fileQuery.append(" AND ( (" + currQuery + ")");

				currQuery = getSearchQuery(keywords, "xc_file.description", true);

				fileQuery.append(" OR (" + currQuery + ") )");
			}

			SimpleDateFormat dateFormat =
				new SimpleDateFormat(MYSQL_TIMESTAMP_FORMAT);

			//Now add the appropriate materials for finding any user
			String userIDList =
				getUserIDListString(
					dbConnection,
					MODULE_TYPE_CODE_VAULT);

			if (startDate != null) {
				//Set the date to the bottom of the scale if necessary
				startDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
				startDate.set(GregorianCalendar.MINUTE, 0);
				startDate.set(GregorianCalendar.SECOND, 0);
				fileQuery.append(
					" AND xc_file.date_created >= '"
						+ dateFormat.format(startDate.getTime())
						+ "'");
			}

			if (endDate != null) {
				endDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
				endDate.set(GregorianCalendar.MINUTE, 59);
				endDate.set(GregorianCalendar.SECOND, 59);
				fileQuery.append(
					" AND xc_file.date_created  <= '"
						+ dateFormat.format(endDate.getTime())
						+ "'");
			}

			fileQuery.append(
				" AND xc_file.xc_user_id in ("
					+ userIDList
					+ ")");

			fileQuery.append(" ORDER BY display_name, date_created");

			//Execute the query
			FileSearchResult templateFile = new FileSearchResult();
			Vector fileResults =
				dbConnection.executeQuery(fileQuery.toString(), templateFile);
			logger.debug("Found : " + fileResults.size() + " files with that search query.");

			//Now we have to build the list of file search results which actually includes only 1 version
			//of each file (the latest) and occurs in the specific folder specified in the last version of
			//that file
			Vector finalResults = new Vector();
			for (int x = 0; x < fileResults.size(); x++) {
				//Get the current file search result
				FileSearchResult currFile =
					(FileSearchResult) fileResults.elementAt(x);

				boolean foundMatch = false;
				//Now search the list of unique files to see if this currFile is
				//representative of the latest version of the file
				for (int y = 0;
					foundMatch == false && y < finalResults.size();
					y++) {
					FileSearchResult currTestMatch =
						(FileSearchResult) finalResults.elementAt(y);
					if (currTestMatch
						.getXCFolderID()
						.equals(currFile.getXCFolderID())
						&& currTestMatch.getDisplayName().equals(
							currFile.getDisplayName())) {
						//The file names and folder IDs match up, so determine which one is older.  Add the older
						//one as a previous version to the newer one and keep the newer one as the actual entry
						if (currTestMatch
							.getDateCreated()
							.before(currFile.getDateCreated())) {
							//The currFile's date is newer than the testMatch
							currFile.addPreviousVersion(currTestMatch);
							//Have to replace the older version of the file with the newer one in the list
							finalResults.set(y, currFile);
						} else {
							//The currTestMatch is newer than the currFile
							currTestMatch.addPreviousVersion(currFile);
							finalResults.set(y, currTestMatch);
						}
						//We don't need to keep looking around because we have
						//found a match
						y = finalResults.size();
						foundMatch = true;
					}
				}
				if (!foundMatch) {
					//This means that the current file was not added to the list of final
					//results and thus the current file is one that should be added to the
					//final results
					finalResults.add(currFile);
				}
			}

			//Have the final list of file search results, now see if it contains so many that
			//we can't go ahead with this search
			XVaultProperties properties = XVaultProperties.getProperties();

			//Determine how many maximum search results there can be
			if (finalResults.size() > properties.getMaxSearchResults().intValue()) {
				throw new XVaultException(
					"Error: "
						+ "The specified query returned more then "
						+ properties.getMaxSearchResults()
						+ " results.  Please refine your query and try again.");
			}

			return finalResults;
		} catch (XVaultException e) {
			throw e;
		} catch (Exception e) {
			throw new XVaultException(
				"An unexpected error occurred while trying to retrieve the file search results.",
				e);
		}
	}

	/**
	 * The getSearchQuery() method is used to get the search query format for a
	 * group of keywords.
	 * @param keywords - The keywords the user entered.
	 * @param databaseField - The field in the database to do the search on.
	 * @param leadingWildcard - If a wildcard is necessary before every word.
	 * @return - String containing the search query to use.
	 */
	public static String getSearchQuery(
		String keywords,
		String databaseField,
		boolean leadingWildcard) {
		Vector keywordList = new Vector();
		StringBuffer searchQuery = new StringBuffer(" ");

		//remove any leading or trailing OR's or AND's
		while (true) {
			keywords = keywords.trim();
			if (keywords.toUpperCase().startsWith("OR ")) {
				keywords = keywords.substring(2);
			} else if (keywords.toUpperCase().startsWith("AND ")) {
				keywords = keywords.substring(3);
			} else if (keywords.toUpperCase().endsWith(" OR")) {
				keywords =
					keywords.substring(0, (keywords.length() - 2));
			} else if (keywords.toUpperCase().endsWith(" AND")) {
				keywords =
					keywords.substring(0, (keywords.length() - 3));
			} else {
				break;
			}
		}

		//Set up the query by parsing out each set of characters that was
		//typed in
		StringTokenizer tokenizer = new StringTokenizer(keywords, " ");
		while (tokenizer.hasMoreTokens()) {
			String currToken = tokenizer.nextToken();
			keywordList.add(currToken);
		}

		//Now handle any quotes that may have been in the keyword, and if so
		//combine the entries within the quotes as one keyword
		boolean withStartQuote = false;
		StringBuffer currQuotedToken = new StringBuffer();
		for (int x = 0; x < keywordList.size(); x++) {
			//Check to see if the current token starts with a quote
			String currToken = (String) keywordList.elementAt(x);
			if (currToken.startsWith("\"")) {
				withStartQuote = true;
				currQuotedToken = new StringBuffer();
				//And remove that starting quote now
				currToken = currToken.substring(1);
			}
			//See that it also has the ending quote on the current token
			//or an end quote is needed
			if (currToken.endsWith("\"")) {
				//Add this last word to the quoted token and remove the last quote
				withStartQuote = false;
				currToken = currToken.substring(0, currToken.length() - 1);
				currQuotedToken.append(currToken);
				keywordList.set(x, currQuotedToken.toString());
			}

			//If we're in a start quote, append to the quoted token, add the current word to
			//the quoted token and remove it from the outer container vector
			if (withStartQuote) {
				currQuotedToken.append(currToken + " ");
				keywordList.remove(x);
				x--;
			}
		}

		boolean alreadyHandledPrefix = false;
		int keywordCount = 0;
		boolean wildcardFound = false;
		//Now build the query from the keywords and the OR/AND operators
		for (int x = 0; x < keywordList.size(); x++) {
			String currKeyword = (String) keywordList.elementAt(x);
			currKeyword = currKeyword.trim();
			if (currKeyword.equalsIgnoreCase("or")) {
				if (!alreadyHandledPrefix
					&& keywordCount != 0
					&& x != keywordList.size() - 1) {
					searchQuery.append(" OR ");
					alreadyHandledPrefix = true;
				}
			} else if (currKeyword.equalsIgnoreCase("and")) {
				if (!alreadyHandledPrefix
					&& keywordCount != 0
					&& x != keywordList.size() - 1) {
					searchQuery.append(" AND ");
					alreadyHandledPrefix = true;
				}
			} else {
				if (keywordCount != 0 && !alreadyHandledPrefix) {
					searchQuery.append(" AND ");
				} else {
					alreadyHandledPrefix = false;
				}

				//Check for a wildcard to ensure leading and trailing wildcards are
				//not added in incorrectly
				if (currKeyword.indexOf('*') != -1) {
					currKeyword = currKeyword.replace('*', '%');
					wildcardFound = true;
				}

				//Get the fields coming up to append this keyword's info to the
				//query
				searchQuery.append(databaseField + " LIKE '");
				//See if a wildcard is needed before the word
				if (!wildcardFound && keywordCount != 0) {
					searchQuery.append("%");
				}

				//Append the keyword
				searchQuery.append(XCFile.fixStringForSql(currKeyword));

				//See if a wildcard is needed at the end of this word
				if (!wildcardFound) {
					searchQuery.append("%");
				}

				searchQuery.append("'");

				keywordCount++;
			}
		}

		//If multiple keywords were given or a leading wildcard was
		//requested, and no wildcard character was found in the query,
		//then insert a leading wildcard
		if ((keywordCount > 1 || leadingWildcard) && !wildcardFound) {
			int pos = searchQuery.toString().indexOf("LIKE '");
			if (pos != -1) {
				pos += 6;
				//make sure no extra % is added
				if (searchQuery.charAt(pos) != '%') {
					searchQuery.insert(pos, "%");
				}
			}
		}

		return searchQuery.toString();
	}

	/**
	 * The createNecessaryFolders() method is used to handle making sure that
	 * the appropriate folders are created during the session.
	 * @exception XVaultException - An unexpected exception occurred while trying to
	 * create the necessary folders for this session.
	 * @exception UserRemovedException - If the user has been removed.
	 */
	private void createNecessaryFolders()
		throws XVaultException, UserRemovedException {
		try {
			//First look to see if the root folder for the current user is in
			//existence
			IDBConnection dbConnection = XCDatabaseManager.getConnection();

			//Get the most up-to-date version of the user
			XCUser currentUser = new XCUser();
			currentUser.setXCUserID(getUserID());
			dbConnection.executeSelect(currentUser);

			//Execute a query on the root folders
			String folderQuery =
				"Select * from xc_folder where parent_folder_id = 0 and"
					+ " xc_user_id in ("
					+ getUser().getXCUserID();

			String entityMemberIDList =
				getEntityMemberIDListString(
					dbConnection,
					MODULE_TYPE_CODE_VAULT);
			if (entityMemberIDList.length() > 0) {
				folderQuery = folderQuery + ", " + entityMemberIDList;
			}
			folderQuery = folderQuery + ")";

			Vector folderList =
				dbConnection.executeQuery(folderQuery, new XCFolder());

			//Now have to see if a root folder was returned for this user
			boolean foundUser = false;
			for (int x = 0; foundUser == false && x < folderList.size(); x++) {
				//Get the current folder
				XCFolder currFolder = (XCFolder) folderList.elementAt(x);
				//See if this folder belongs to the current user
				if (currFolder.getXCUserID().equals(getUser().getXCUserID())) {
					foundUser = true;

					//Check to see if the folder name is correct.  If it isn't, go ahead
					//and update it to the correct one.
					if (!currFolder.getDisplayName().equals(getFolderName(currentUser))) {
						currFolder
							.setDisplayName(getFolderName(currentUser));
						dbConnection.executeUpdate(currFolder);
					}
				}
			}
			if (!foundUser
				&& getCompanyRole(getUser(), dbConnection).getAccessLevel() > 0
				&& (getUser().getModulesProvisioned() == null
					|| getUser().getModulesProvisioned().indexOf(
						MODULE_TYPE_CODE_VAULT)
						>= 0)) {
				//create the root folder for this user
				createFolderForUser(getUser(), dbConnection);
			}

			if (entityMemberIDList.length() > 0) {
				//Now we have to run through the list of entities and make sure that
				//each one of them has a folder
				StringBuffer entityQuery = new StringBuffer();
				entityQuery.append(
					"Select * from xc_user where xc_user_id in ("
						+ entityMemberIDList
						+ ");");
				Vector entityList =
					dbConnection.executeQuery(
						entityQuery.toString(),
						new XCUser());

				for (int x = 0; x < entityList.size(); x++) {
					//Get the current entity
					XCUser currEntity = (XCUser) entityList.elementAt(x);
					//See if there is a folder created for this entity
					boolean foundEntity = false;
					for (int y = 0;
						foundEntity == false && y < folderList.size();
						y++) {
						//Get the current folder
						XCFolder currFolder =
							(XCFolder) folderList.elementAt(y);
						//See if this folder is for the current entity
						if (currFolder
							.getXCUserID()
							.equals(currEntity.getXCUserID())) {
							foundEntity = true;

							//Check to see if the folder name is correct.  If it isn't, go ahead
							//and update it to the correct one.
							if (!currFolder.getDisplayName().equals(getFolderName(currEntity))) {
								currFolder
									.setDisplayName(getFolderName(currEntity));
								dbConnection.executeUpdate(currFolder);
							}
						}
					}
					if ((foundEntity == false)
						&& (currEntity.getModulesProvisioned() == null
							|| currEntity.getModulesProvisioned().indexOf(
								MODULE_TYPE_CODE_VAULT)
								> -1)) {
						createFolderForUser(currEntity, dbConnection);
					}
				}
			}

		} catch (UserRemovedException e) {
			throw e;
		} catch (XCException e) {
			throw new XVaultException(
				"An error occurred while trying to create the necessary folders for this user.",
				e);
		} catch (DBException e) {
			throw new XVaultException(
				"A database error occurred while trying to create the necessary folders for this user.",
				e);
		}
	}

	/**
	 * The hasPermission() method is used to determine if this session has
	 * permission to execute that object.
	 * @param objectToActOn - The secured object to try and manipulate.
	 * @param actionToTake - The action that is to be taken.
	 * @exception XCException - If an unexpected error occurs.
	 * @return - boolean true if permission is granted, otherwise false.
	 */
	public boolean hasPermission(
		SecuredItem objectToActOn,
		XCAction actionToTake)
		throws XCException {
		return super.hasPermission(
			objectToActOn,
			actionToTake,
			MODULE_TYPE_CODE_VAULT);
	}

	/**
	 * The hasPermission() method is used to determine if this session has
	 * permission to execute that object.
	 * @param objectToActOn - The secured object to try and manipulate.
	 * @param xvaultAction - The action that is to be taken.
	 * @exception XCException - If an unexpected error occurs.
	 * @return - boolean true if permission is granted, otherwise false.
	 */
	public boolean hasPermission(
		SecuredItem objectToActOn,
		XVaultAction xvaultAction)
		throws XCException {
		return hasPermission(
			objectToActOn,
			xvaultAction,
			MODULE_TYPE_CODE_VAULT);
	}

	/**
	 * The hasPermission() method is used to determine if this session has
	 * permission to execute that object.
	 * @param objectToActOn - The secured object to try and manipulate.
	 * @param xvaultAction - The action that is to be taken.
	 * @param moduleCode - the module code of the module.
	 * @exception XCException - If an unexpected error occurs.
	 * @return - boolean true if permission is granted, otherwise false.
	 */
	public boolean hasPermission(
		SecuredItem objectToActOn,
		XVaultAction xvaultAction,
		String moduleCode)
		throws XCException {
		//In order to use History you must have access to xVault
		if (xvaultAction == XVaultAction.History) {
			try {
				UserRole companyRole = getCompanyRole(getUser());
				if (companyRole.getAccessLevel() <= 0) {
					return false;
				}
				return true;
			} catch (DBException e) {
				throw new XCException(
					"An unexpected database exception occurred while trying to check permissions.",
					e);
			}
		}

		return super.hasPermission(objectToActOn, xvaultAction, moduleCode);
	}

	/**
	 * The createFolderForUser() method is used to handle creating a new root
	 * folder for the specified user.
	 * @param user - The user to create the folder for.
	 * @param dbConnection - The IDBConnection used to access the database.
	 * @exception DBException - A database exception occurred.
	 */
	private static void createFolderForUser(
		XCUser user,
		IDBConnection dbConnection)
		throws DBException {
		XCFolder newFolder = new XCFolder();
		newFolder.setXCUserID(user.getXCUserID());
		newFolder.setDisplayName(getFolderName(user));
		newFolder.setCreatedByUserID(user.getXCUserID());
		newFolder.setDateCreated(new GregorianCalendar());
		newFolder.setParentFolderID(new Long(0));
		newFolder.setDescription(newFolder.getDisplayName());
		newFolder.setXCCompanyUserID(user.getXCCompanyUserID());
		newFolder.setGloballyPublic(new Long(0));
		dbConnection.executeInsert(newFolder);
	}

	/**
	 * The deleteUserData() method is used to remove the entire folder structure for
	 * the specified user.
	 * @param user - The user to remove the folder structure for.
	 * @param dbConnection - The IDBConnection used to access the database.
	 */
	public static void deleteUserData(
		XCUser user,
		IDBConnection dbConnection) throws XVaultException {
		try {
			//The following tasks are handled:
			//1)Delete folder and all subfolders
			//2)Delete all files
			//3)Delete all file locks

			//Retrieve ALL folders
			Folder folderQuery = new Folder();
			folderQuery.setXCUserID(user.getXCUserID());
			Vector foldersToDelete =
				dbConnection.executeQuery(folderQuery);

			//Run through all the folders and set up root folders
			Vector rootFolderList = new Vector();
			for (int x = 0; x < foldersToDelete.size(); x++) {
				//Get the current folder
				Folder currFolder = (Folder) foldersToDelete.elementAt(x);
				//Check to see if this is a top level folder
				if ((currFolder.getParentFolderID() == null)
					|| (currFolder.getParentFolderID().longValue() == 0)) {
					//This is a top level folder...run through the folder to delete
					//and populate the folder structure
					Folder.populateChildList(currFolder, foldersToDelete);
					//Now that it has a folder structure, take this out of the
					//folderToDelete list and into the root folder list
					rootFolderList.add(currFolder);
					foldersToDelete.remove(x);
					x--;
				}
			}

			//Now run through all the root folders and delete them
			for (int x = 0; x < rootFolderList.size(); x++) {
				//Get the current root folder
				Folder currRootFolder = (Folder) rootFolderList.elementAt(x);
				Vector failedFiles = new Vector();
				deleteFolder(
					null,
					currRootFolder,
					dbConnection,
					failedFiles,
					true);
			}

			//Look up all the file locks for the user
			FileLock lockQuery = new FileLock();
			lockQuery.setXCUserID(user.getXCUserID());
			Vector locksToDelete = dbConnection.executeQuery(lockQuery);
			StringBuffer fileLocksToUpdate = new StringBuffer();
			for (int x = 0; x < locksToDelete.size(); x++) {
				//Get the current file lock
				FileLock currFileLock =
					(FileLock) locksToDelete.elementAt(x);
				if (fileLocksToUpdate.length() > 0) {
					fileLocksToUpdate.append(", ");
				}
				fileLocksToUpdate.append(currFileLock.getXCFileLockID());
			}
			if (fileLocksToUpdate.length() > 0) {
				Vector fileList =
					dbConnection.executeQuery(
						"select * from xc_file where xc_file_lock_id in ("
							+ fileLocksToUpdate.toString()
							+ ")",
						new File());
				//Now remove the relationship from any file locks to files
				String updateQuery =
					"update xc_file set xc_file_lock_id = NULL where xc_file_lock_id in ("
						+ fileLocksToUpdate.toString()
						+ ")";
				dbConnection.executeStatement(updateQuery);
				//Delete the file locks themselves
				String lockDeleteStatement =
					"delete from xc_file_lock where xc_file_lock_id in ("
						+ fileLocksToUpdate.toString()
						+ ");";
				dbConnection.executeStatement(lockDeleteStatement);

				//Now add the file history items
				for (int x = 0; x < fileList.size(); x++) {
					File currFile = (File) fileList.elementAt(x);
					FileHistory newFileHistory = new FileHistory();
					newFileHistory.setXCFileID(currFile.getXCFileID());
					newFileHistory.setXCFileActionTypeID(
						FileActionType
							.getByName("Undo-Check-Out")
							.getXCFileActionTypeID());
					newFileHistory.setPerformedByUserID(user.getXCUserID());
					newFileHistory.setOccurrenceDate(
						new GregorianCalendar());
					newFileHistory.setDescription(
						"Thc check-out was cancelled due to the user being removed.");
					dbConnection.executeInsert(newFileHistory);
				}
			}

		} catch (Exception e) {
			logger.error(e);
			throw new XVaultException("Could not delete the vault data of the user.", e);
		}
	}

	/**
	 * The getResourceString() method is used to return a resource string.
	 * @param key - The key to find the string under.
	 * @return - Always null.
	 */
	public String getResourceString(String key) {
		return null;
	}

	/**
	 * The getWebDavUrl() method is used to create the webdav URL.
	 * @param item - The item to add to the webdav URL.
	 * @param request - The HttpServletRequest object.
	 * @param webDavUrl - The StringBuffer to set to the correct URL.
	 * @return boolean true if the url is the correct length, false otherwise.
	 * @exception XVaultException - If an unexpected error occurs.
	 */
	public boolean getWebDavUrl(
		XVaultItem item,
		HttpServletRequest request,
		StringBuffer webDavUrl)
		throws XVaultException {
		//Append server information
		webDavUrl.append(getBaseServerUrl(request));
		webDavUrl.append("/webdav");

		//Now append information in the folder
		Long parentFolderID = item.getParentFolderID();
		//Keep going until we find out the root folder ID
		Stack folderStack = new Stack();
		while (parentFolderID != null && parentFolderID > 0) {
			Folder parentFolder = getFolderByID(parentFolderID);
			if (parentFolder != null) {
				parentFolderID = parentFolder.getParentFolderID();
				folderStack.add(parentFolder.getDisplayName());
			} else {
				parentFolderID = null;
			}
		}

		//Now that we have all the folder names
		while(folderStack.size() > 0) {
			String folderName = (String) folderStack.pop();
			webDavUrl.append("/" + URLEncoder.encode(folderName));
		}

		if (item.isCollection()) {
			//Append the name of this folder
			webDavUrl.append(
				"/" + URLEncoder.encode(item.getDisplayName()));
		}

		//URLEncoder replaces spaces with + signs, so turn them into %20
		int index;
		while (webDavUrl.toString().indexOf("+") > -1) {
			index = webDavUrl.toString().indexOf("+");
			webDavUrl = webDavUrl.replace(index, index+1, "%20");
		}
		//Turn encoded apostrophes back into plain ones
		while (webDavUrl.toString().indexOf("%27") >= 0) {
			index = webDavUrl.toString().indexOf("%27");
			webDavUrl = webDavUrl.replace(index, index + 3,"'");
		}

		//Make sure this is the correct length.  If it is too long, shorten it
		//a path segment at a time
		if (webDavUrl.length() < 100)
			return true;
		while (webDavUrl.length() > 100) {
			//Remove information until the length works better
			webDavUrl.delete(webDavUrl.toString().lastIndexOf("/"), webDavUrl.length());
		}
		return false;
	}

	/*
	 * The getFolderName() method is used to return the name of the
	 * users home folder based on the username of the user.
	 * @param user - The user to get the folder name for.
	 * @return - String with the folder name for the user.
	 */
	private static String getFolderName(XCUser user) {
		StringBuffer nameBuffer = new StringBuffer();

		String username = user.getUsername();
		if (user.getUserTypeCode().equals("P")
			&& (user.getFirstName() != null && user.getFirstName().length() > 0)
			&& (user.getLastName() != null && user.getLastName().length() > 0)) {
			String firstName = user.getFirstName();
			String lastName = user.getLastName();
			nameBuffer.append(firstName + " " + lastName.substring(0, 1).toUpperCase());
		} else {
			if (username.indexOf("@") > -1) {
				username = username.substring(0, username.indexOf("@"));
			}

			nameBuffer.append(username);
		}

		//Uppercase the first letter on the string
		nameBuffer.setCharAt(
			0,
			Character.toUpperCase(nameBuffer.charAt(0)));
		return nameBuffer.toString();
	}

	/**
	 * The getBaseServerUrl() method is used to get the base server URL, which
	 * uses https if the request is secure.
	 * @param request - The HttpServletRequest so the correct port can be
	 * determined.
	 * @return - String representing the base URL for this server.
	 */
	public static String getBaseServerUrl(HttpServletRequest request) {
		return getBaseServerUrl(request, true);
	}

	/**
	 * The getBaseServerUrl() method is used to get the base server URL, which
	 * uses https if the request is secure.
	 * @param request - The HttpServletRequest so the correct port can be
	 * determined.
	 * @param includeServletContext - If the servlet context should be included.
	 * @return - String representing the base URL for this server.
	 */
	public static String getBaseServerUrl(HttpServletRequest request, boolean includeServletContext) {
		StringBuffer serverUrl = new StringBuffer("http");
		if (request.isSecure()) {
			serverUrl.append("s");
		}
		serverUrl.append("://" + request.getServerName());
		if (request.getServerPort() != 80
			&& request.getServerPort() != 443) {
			serverUrl.append(":" + request.getServerPort());
		}
		if (includeServletContext) {
			serverUrl.append(request.getContextPath());
		}
		return serverUrl.toString();
	}

	/**
	 * The OrderByCreatedByUsername class is used to order the file list based
	 * on the user the file was created by.
	 */
	class OrderByCreatedByUsername implements Comparator {

		/**
		 * The compare() method is used to compare two objects to determine
		 * what order they should go in.
		 * @param o1 - The first object, always a file.
		 * @param o2 - The second object, always a file.
		 */
		public int compare(Object o1, Object o2) {
			//For the given files, compare against the user who created it
			int result =
				((File) o1).getOriginalCreatedByFirstName().compareTo(
					((File) o2).getOriginalCreatedByFirstName());

			if (result == 0) {
				return ((File) o1)
					.getOriginalCreatedByLastName()
					.compareTo(
					((File) o2).getOriginalCreatedByLastName());
			}

			return result;
		}
	}
}
