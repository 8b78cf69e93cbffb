package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.model.XCFileLock;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.FileLock;
import com.peltetix.xvault.MultipartRequest;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.XVaultProperties;
import com.peltetix.xvault.webdav.WebDavException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the class responsible for handling the LOCK command.  An exclusive write lock is a
 * check-out of the file; a LOCK on an unmapped URL creates an empty file first.
 */
public class LockMethod extends WebDavMethod {
    /** The longest lock granted, in seconds (7 days); also used for "Infinite". */
    public static final int MAX_TIMEOUT_SECONDS = 7 * 24 * 3600;

    protected boolean clearCacheBeforeExecution() {
        return true;
    }

    /**
     * A LOCK on an unmapped URL creates the file.
     */
    public boolean targetMustExist() {
        // With false, a missing file reaches execute as its parent folder, and that is how execute
        // tells a new file from an existing one.
        return false;
    }

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command (the parent folder when the file is new).
     * @param dbConnection The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        if (requestTarget == null) {
            // There is no folder at the base in which a file could be created or locked.
            throw new WebDavException("Nothing can be locked at the base of the folder tree.", 409);
        }

        // True when the URL names no existing item and requestTarget is its parent folder.
        boolean unmapped = isParentOfPath(requestTarget, request.getPathInfo());
        if (requestTarget.isCollection() && !unmapped) {
            throw new WebDavException("Folders cannot be locked.", 412);
        }

        try {
            GregorianCalendar expiration = new GregorianCalendar();
            // The timeout is counted from now; Timeout "Second-3600" gives an expiry one hour
            // ahead.
            expiration.add(Calendar.SECOND, getTimeoutSeconds());
            String owner = "";
            Vector nodes = new Vector();

            if (requestNode == null) {
                // An empty body refreshes the lock named in the If header
                String lockToken = getLockTokenFromIfHeader();
                // A refresh needs the If-header token to resolve to the lock the file holds now;
                // an unmapped URL can never be refreshed.
                XCFileLock currentLock = (lockToken == null) ? null : getLockFromLockToken(lockToken, dbConnection);
                if (unmapped || currentLock == null ||
                        !currentLock.getXCFileLockID().equals(((File) requestTarget).getXCFileLockID())) {
                    throw new WebDavException("No lock to refresh was given for: " + request.getPathInfo(), 412);
                }
            } else {
                // Only the first lockscope element is checked, and a body without lockscope is
                // treated as an exclusive lock.
                if (requestNode.getChildNodeListByName("lockscope", nodes) &&
                        ((SimpleNode) nodes.elementAt(0)).getChildNodeListByName("shared", new Vector())) {
                    throw new WebDavException("Only exclusive locks are supported.", 412);
                }
                if (requestNode.getChildNodeListByName("owner", nodes)) {
                    SimpleNode ownerNode = (SimpleNode) nodes.elementAt(0);
                    // The owner's href is preferred, and the trimmed text of the owner element is
                    // used when there is no href.
                    owner = ownerNode.getElementValue("href");
                    if (owner == null || owner.length() == 0) {
                        owner = ownerNode.getValue().trim();
                    }
                }
            }

            getTreeFolder(requestTarget.getFolderID());
            String fileName = getTargetItemString(request.getPathInfo());
            if (unmapped) {
                // Lock-null resource: an empty file holds the lock
                storeUploadedFile(new MultipartRequest.File(fileName, XVaultProperties.getProperties().getRootDirectory()));

                Vector currentFiles = xvaultSession.getCurrentFileList();
                // The loop keeps the last file whose display name equals fileName.
                for (int x = 0; x < currentFiles.size(); x++) {
                    if (((File) currentFiles.elementAt(x)).getDisplayName().equals(fileName)) {
                        requestTarget = (File) currentFiles.elementAt(x);
                    }
                }
            }

            File file = (File) requestTarget;
            // Another user's check-out is refused before this user checks the file out.
            checkNotCheckedOutByOther(file);
            FileLock fileLock = xvaultSession.checkOutFileByID(file.getXCFileID(), expiration);

            // The token is built from the stored row, whose date keeps what the database keeps
            FileLock storedLock = new FileLock();
            storedLock.setXCFileLockID(fileLock.getXCFileLockID());
            storedLock = (FileLock) dbConnection.executeQuery(storedLock).elementAt(0);
            String lockToken = getLockToken(getItemUrl(file), storedLock);

            // The header carries the token in the opaquelocktoken URI form inside angle brackets.
            response.setHeader("Lock-Token", "<opaquelocktoken:" + lockToken + ">");
            responseBuffer.append("<d:prop xmlns:d=\"DAV:\"><d:lockdiscovery>");
            responseBuffer.append(getActiveLockXml(lockToken, owner, storedLock.getExpirationDate()));
            responseBuffer.append("</d:lockdiscovery></d:prop>");

            // 201 when the LOCK created the file, 200 when it locked an existing one.
            return unmapped ? 201 : 200;
        } catch (WebDavException e) {
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while locking: " + request.getPathInfo(), e);
        }
    }

    /**
     * Reads the Timeout header ("Second-3600", "Infinite, Second-4100000000"): its first value,
     * capped at MAX_TIMEOUT_SECONDS; "Infinite" or no header gives the cap.
     */
    protected int getTimeoutSeconds() {
        String timeout = request.getHeader("Timeout");
        if (timeout != null && timeout.trim().length() > 0) {
            // Only the first value counts; "Infinite, Second-4100000000" yields "Infinite" and so
            // the 604800-second cap.
            String firstValue = new StringTokenizer(timeout, ", ").nextToken();
            if (firstValue.startsWith("Second-")) {
                try {
                    // Parsed as a long, so values beyond the int range are capped before the cast;
                    // "Second-3600" gives 3600.
                    return (int) Math.min(MAX_TIMEOUT_SECONDS, Long.parseLong(firstValue.substring("Second-".length())));
                } catch (NumberFormatException e) {
                    // fall through to the cap
                }
            }
        }
        // 604800 seconds, which is 7 days.
        return MAX_TIMEOUT_SECONDS;
    }
}
