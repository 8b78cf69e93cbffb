package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.model.XCFileLock;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

/**
 * This is the class responsible for handling the UNLOCK command: the holder's own lock is checked
 * in; another user's lock is cancelled (which needs the right to cancel others' check-outs).
 */
public class UnlockMethod extends WebDavMethod {
    /**
     * The lock state may have changed since the cached file list was read.
     */
    protected boolean clearCacheBeforeExecution() {
        return true;
    }

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        String lockTokenHeader = request.getHeader("Lock-Token");
        if (lockTokenHeader == null || lockTokenHeader.trim().length() == 0) {
            throw new WebDavException("UNLOCK needs a Lock-Token header.", 400);
        }
        // This check comes after the header check, so a missing header answers 400 even for a
        // folder.
        if (requestTarget == null || requestTarget.isCollection()) {
            throw new WebDavException("Only files can be unlocked.", 409);
        }

        File file = (File) requestTarget;
        XCFileLock fileLock = getLockFromLockToken(stripLockToken(lockTokenHeader), dbConnection);
        // The token must resolve to a lock record that is the file's current lock. A stale token,
        // or one for another file, gives 409.
        if (fileLock == null || !fileLock.getXCFileLockID().equals(file.getXCFileLockID())) {
            throw new WebDavException("The lock token does not match the lock of: " + file.getDisplayName(), 409);
        }

        try {
            getTreeFolder(file.getXCFolderID());
            // The holder's own lock is checked in. Another user's lock is cancelled, which answers
            // 403 for a user without that right.
            if (fileLock.getXCUserID().equals(xvaultSession.getUserID())) {
                xvaultSession.checkInFileByID(file.getXCFileID());
            } else {
                xvaultSession.cancelCheckOutFileByID(file.getXCFileID());
            }
            return 204;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while unlocking: " + request.getPathInfo(), e);
        }
    }
}
