/*
 * Represents one stored file together with the creator and owner names pulled in by a joined
 * query, its checkout lock, and a chain of older versions. getSelectSQL builds the join whose
 * aliased columns populateFromHashMap reads before the superclass fills the table columns. After
 * loading, wasSelectedFromDatabase fetches the lock and releases it when its lock row can't be
 * found exactly once or it has expired beyond a two-minute margin; a release is logged as history
 * and saved to this row. addPreviousVersion gathers older versions under the newest one, counting
 * them and tracking the earliest creation date and creator.
 */
package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.model.XCFile;
import com.peltetix.model.XCUser;
import com.peltetix.security.SecuredItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class File extends XCFile implements SecuredItem, com.peltetix.xvault.XVaultItem {

    /**
     * Older versions held by this file; setPreviousVersions swaps in another Vector, and
     * addPreviousVersion appends to whichever one is current.
     */
    public Vector previousVersions = new Vector();

    private static String dateFormatString = "MMM d, yy h:mm a z";

    /**
     * Named after the superclass, so messages from this class are logged under that name.
     */
    private static Logger logger = Logger.getLogger(XCFile.class.getName());

    private String createdByUsername;

    private String createdByFirstName = null;

    private String createdByLastName = null;

    /**
     * The three original-creator fields are set only by addPreviousVersion when an older version
     * is merged in; while they are null, their getters fall back to the current creator fields.
     */
    private String originalCreatedByUsername = null;

    private String originalCreatedByFirstName = null;

    private String originalCreatedByLastName = null;

    private String ownerUsername;

    private FileLock fileLock = null;

    /**
     * Starts at 1 for this file alone and rises by one for each version added through
     * addPreviousVersion, recursive additions included.
     */
    private int versionNumber = 1;

    private GregorianCalendar originalDateCreated = null;

    /**
     * Grace period in seconds added to a lock's expiration date before it counts as timed out: 2 *
     * 60 = 120.
     */
    private static final int LOCK_TIME_OUT_MARGIN = 2 * 60;

    /**
     * Newest version holding this one; it is this object until addPreviousVersion attaches this
     * file to a newer one.
     */
    private File currentVersion = null;

    public File() {
        currentVersion = this;
    }

    /**
     * Overloads rather than overrides Object.equals. A matching file ID means equal; otherwise
     * both display name and folder ID must match. The argument must be a File, or the cast throws
     * ClassCastException.
     */
    public boolean equals(XVaultItem compareFile) {
        File tempFile = (File) compareFile;
        if (!getXCFileID().equals(tempFile.getXCFileID())) {
            if (getDisplayName().equals(compareFile.getDisplayName()) == false
                    || !getXCFolderID().equals(compareFile.getFolderID()))
                return false;
        }
        return true;
    }

    public boolean isPublic() {
        return false;
    }

    public Vector getChildren() throws XVaultException {
        return new Vector();
    }

    /**
     * For example, "3" once two previous versions have been added.
     */
    public String getVersion() {
        return new Integer(versionNumber).toString();
    }

    public boolean isCollection() {
        return false;
    }

    public Long getContentLength() {
        return getSize();
    }

    /**
     * Until an older version has been merged, this is the row's own creation date.
     */
    public GregorianCalendar getOriginalDateCreated() {
        if (originalDateCreated == null)
            return getDateCreated();
        return originalDateCreated;
    }

    public Long getParentFolderID() {
        return getXCFolderID();
    }

    public Long getFolderID() {
        return getXCFolderID();
    }

    /**
     * Returns "" instead of null, so callers can display the value without a check.
     */
    public String getCreatedByUsername() {
        if (createdByUsername == null)
            return "";
        return createdByUsername;
    }

    public String getCreatedByFirstName() {
        if (createdByFirstName == null)
            return "";
        return createdByFirstName;
    }

    public String getCreatedByLastName() {
        if (createdByLastName == null)
            return "";
        return createdByLastName;
    }

    /**
     * Creator of the oldest merged version; otherwise the current creator, which itself falls back
     * to "".
     */
    public String getOriginalCreatedByUsername() {
        if (originalCreatedByUsername == null)
            return this.getCreatedByUsername();
        return originalCreatedByUsername;
    }

    public String getOriginalCreatedByFirstName() {
        if (originalCreatedByFirstName == null)
            return this.getCreatedByFirstName();
        return originalCreatedByFirstName;
    }

    public String getOriginalCreatedByLastName() {
        if (originalCreatedByLastName == null)
            return this.getCreatedByLastName();
        return originalCreatedByLastName;
    }

    public String getOwnerUsername() {
        if (ownerUsername == null)
            return "";
        return ownerUsername;
    }

    //return the select statement for this.  The user table is joined twice:
    //alias "1" for the creator and alias "2" for the owner.
    public String getSelectSQL() throws DBException {
        XCUser user = new XCUser();
        // Example with file table F and user table U and no filter: "SELECT F.*, U1.username as
        // created_by_username, ... FROM F F, U U1, U U2 WHERE F.created_by_user_id = U1.xc_user_id
        // AND F.xc_user_id = U2.xc_user_id " followed by the order-by clause.
        String selectStatement = "SELECT " + getTableName() + ".*, " + user.getTableName() + "1.username as created_by_username, ";
        selectStatement += user.getTableName() + "1.first_name as created_by_first_name, ";
        selectStatement += user.getTableName() + "1.last_name as created_by_last_name, ";
        selectStatement += user.getTableName() + "2.username as owner_username ";
        selectStatement += "FROM " + getTableName() + " " + getTableName() + ", ";
        selectStatement += user.getTableName() + " " + user.getTableName() + "1, ";
        selectStatement += user.getTableName() + " " + user.getTableName() + "2 " + getWhereClause(false);

        // The join conditions must follow an existing filter with AND, or open the WHERE
        // themselves when there is none; without them, the three tables would be cross-joined.
        if (getWhereClause(false).length() > 0) {
            selectStatement += " AND ";
        } else {
            selectStatement += " WHERE ";
        }

        // These are inner joins, so a file whose creator or owner has no user row is not returned.
        selectStatement += getTableName() + ".created_by_user_id = " + user.getTableName() + "1.xc_user_id AND ";
        selectStatement += getTableName() + ".xc_user_id = " + user.getTableName() + "2.xc_user_id ";
        selectStatement += getOrderByClause();

        return selectStatement;
    }

    /**
     * Usernames are replaced only when their column is present, so a map without them keeps the
     * earlier values. The name fields are always overwritten, possibly with null, which the
     * getters turn into "".
     */
    public void populateFromHashMap(Map inFieldHash, boolean internalUse) {
        if (inFieldHash.get("created_by_username") != null) {
            createdByUsername = (String) inFieldHash.get("created_by_username");
        }
        if (inFieldHash.get("owner_username") != null) {
            ownerUsername = (String) inFieldHash.get("owner_username");
        }
        createdByFirstName = (String) inFieldHash.get("created_by_first_name");
        createdByLastName = (String) inFieldHash.get("created_by_last_name");

        super.populateFromHashMap(inFieldHash, internalUse);
    }

    /**
     * Runs after a load. A nonzero lock ID means the file is checked out, so the lock row is
     * fetched to confirm that it is still valid.
     */
    public void wasSelectedFromDatabase(IDBConnection dbConnection)
            throws DBException {
        if (getXCFileLockID() != null && getXCFileLockID().longValue() != 0) {
            fileLock = new FileLock();
            fileLock.setXCFileLockID(getXCFileLockID());
            Vector lockResults = dbConnection.executeQuery(fileLock);

            // No row or several rows count as a stale checkout. FileLock's select inner-joins the
            // user table, so a lock whose user row is gone returns nothing.
            if (lockResults.size() != 1) {
                FileHistory historyItem = new FileHistory();
                historyItem.setXCFileID(getXCFileID());
                historyItem.setDescription("Canceling checkout for user that no longer exists.");
                // With no usable lock row, the undo is attributed to the file's owner.
                historyItem.setPerformedByUserID(
                        getXCUserID());
                historyItem.setXCFileActionTypeID(FileActionType.getByName("Undo-Check-Out").getXCFileActionTypeID());
                historyItem.setOccurrenceDate(new GregorianCalendar());
                //		            Now back out the checkout.  It all gets logged in history.
                dbConnection.executeInsert(historyItem);
                this.fileLock = null;
                // Zero is treated as unlocked by the check above, so the updated row won't trigger
                // this release again on its next load.
                this.setXCFileLockID(new Long(0));
                dbConnection.executeUpdate(this);
            } else {
                fileLock = (FileLock) lockResults.elementAt(0);
                if (fileLock.getExpirationDate() != null) {
                    GregorianCalendar tempCalendar = new GregorianCalendar();
                    GregorianCalendar expirationDate = new GregorianCalendar();
                    expirationDate.setTime(fileLock.getExpirationDate().getTime());
                    // Example: a lock expiring at 10:00:00 is released only when the file is
                    // loaded after 10:02:00.
                    expirationDate.add(Calendar.SECOND, LOCK_TIME_OUT_MARGIN);
                    //	                  now compare
                    if (tempCalendar.after(expirationDate)) {
                        FileHistory historyItem = new FileHistory();
                        historyItem.setXCFileID(getXCFileID());
                        historyItem.setDescription("The time-out period for this check-out was exceeded.");
                        // A timed-out checkout is attributed to the user who held the lock.
                        historyItem.setPerformedByUserID(
                                fileLock.getXCUserID());
                        historyItem.setXCFileActionTypeID(FileActionType.getByName("Undo-Check-Out").getXCFileActionTypeID());
                        historyItem.setOccurrenceDate(new GregorianCalendar());
                        //			            Now back out the checkout.  It all gets logged in history.
                        dbConnection.executeInsert(historyItem);
                        this.fileLock = null;
                        this.setXCFileLockID(new Long(0));
                        dbConnection.executeUpdate(this);

                    }
                }
            }
        }
    }

    public Long getOwnerID() {
        return getXCUserID();
    }

    public Long getCreatedByID() {
        return getCreatedByUserID();
    }

    public void setPreviousVersions(Vector inFiles) {
        previousVersions = inFiles;
    }

    public File getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Flattens the version tree. inFile and then each of its own previous versions are added
     * directly to this file, and inFile's list is emptied, so the newest version holds them all
     * once. Example: adding B, which holds C, appends B (count 2), then C (count 3), and leaves
     * B's list empty.
     */
    public void addPreviousVersion(File inFile) {
        inFile.currentVersion = this;
        previousVersions.add(inFile);
        versionNumber++;

        // Uses a strict comparison, so on equal dates the existing original fields are kept.
        if (this.getOriginalDateCreated().after(inFile.getOriginalDateCreated())) {
            //only update the original created date if the version being added is older.
            originalDateCreated = inFile.getOriginalDateCreated();
            originalCreatedByUsername = inFile.getOriginalCreatedByUsername();
            originalCreatedByFirstName = inFile.getOriginalCreatedByFirstName();
            originalCreatedByLastName = inFile.getOriginalCreatedByLastName();
        }


        //now do anything in that object that was previous!
        if (inFile.getPreviousVersions() != null) {
            Vector subVersions = inFile.getPreviousVersions();
            for (int x = 0; x < subVersions.size(); x++) {
                this.addPreviousVersion((File) subVersions.elementAt(x));
            }
            // Cleared only after the loop, because subVersions is the same Vector being iterated.
            inFile.clearPreviousVersions();  //should be no duplication.
        }

    }

    private void clearPreviousVersions() {
        previousVersions.clear();
    }

    public Vector getPreviousVersions() {
        return previousVersions;
    }

    /**
     * True exactly while a lock object is held; wasSelectedFromDatabase sets or clears it.
     */
    public boolean isLocked() {
        return (fileLock != null);
    }

    public FileLock getFileLock() {
        return fileLock;
    }

    public GregorianCalendar getLockCreationDate() {
        if (fileLock == null) {
            return null;
        } else {
            return fileLock.getDateCreated();
        }
    }

    public String getLockCreationDateAsString() {
        if (fileLock == null) {
            return null;
        } else {
            // Its own pattern: time first, then the full month name, a two-digit day and a
            // two-digit year, in the JVM's default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a MMMM dd, yy");
            return dateFormat.format(fileLock.getDateCreated().getTime());
        }
    }

    public String getLockedByUsername() {
        if (fileLock == null) {
            return "";
        } else {
            return fileLock.getUsername();
        }
    }

    public String getLockedByFirstName() {
        if (fileLock == null) {
            return "";
        } else {
            return fileLock.getFirstName();
        }
    }

    public String getLockedByLastName() {
        if (fileLock == null) {
            return "";
        } else {
            return fileLock.getLastName();
        }
    }

    public Long getLockedByUserID() {
        if (fileLock == null) {
            return null;
        } else {
            return fileLock.getXCUserID();
        }
    }

    /**
     * Under 1024 bytes the raw count is shown; under 1048576 KB; otherwise MB. Each value is
     * truncated, not rounded, to two decimals. Examples: 1500 bytes gives 1.46484 KB, which
     * becomes 146, then "1.46 KB"; 1049999 bytes gives "1.0 MB".
     */
    public String getSizeAsString() {
        String sizeString = "";

        long size = getSize();

        if (size < 1024) {
            sizeString = getSize() + " bytes";
        } else if (size >= 1024 && size < 1048576) {
            double kbSize = size / 1024.0;
            int tempSize = (int) (kbSize * 100.0);
            kbSize = tempSize / 100.0;
            sizeString = (new Double(kbSize)).toString() + " KB";
        } else {
            double mbSize = size / (1024.0 * 1024.0);
            int tempSize = (int) (mbSize * 100.0);
            mbSize = tempSize / 100.0;
            sizeString = (new Double(mbSize)).toString() + " MB";
        }

        return sizeString;
    }

    /**
     * Any exception, such as one from a null creation date, is logged and replaced by the text
     * "date format error" instead of being thrown.
     */
    public String getDateCreatedAsString(TimeZone timeZone) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(this.dateFormatString);
            GregorianCalendar tempDate = getDateCreated();
            dateFormat.setTimeZone(timeZone);
            return dateFormat.format(tempDate.getTime());
        } catch (Exception e) {
            logger.error("Error: The format: " + this.dateFormatString + " caused an exception.", e);
            return "date format error";
        }
    }
}
