package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.util.Vector;

/**
 * This is the class responsible for handling the DELETE command: a file with all its versions, or
 * a folder with everything below it.
 */
public class DeleteMethod extends WebDavMethod {
    /**
     * The cache is cleared first because a delete changes the stored tree.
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
        if (requestTarget == null) {
            throw new WebDavException("The base of the folder tree cannot be deleted.", 403);
        }

        try {
            if (requestTarget.isCollection()) {
                // A folder is always deleted with everything below it (RFC 2518 8.6.2)
                String depth = request.getHeader("Depth");
                // An absent Depth counts as infinity; any other value such as "0" or "1" gets 400.
                if (depth != null && !depth.equalsIgnoreCase("infinity")) {
                    throw new WebDavException("Folders can only be deleted with Depth: infinity.", 400);
                }

                // Home, company and group folders stay
                if (((Folder) requestTarget).isRootFolder()) {
                    throw new WebDavException("The folder: " + requestTarget.getDisplayName() + " cannot be deleted.", 403);
                }

                // The folder must be selected first, because deleteCurrentFolder acts on the
                // folder selected by this call.
                getTreeFolder(requestTarget.getFolderID());
                Vector itemErrors = xvaultSession.deleteCurrentFolder();
                // Anything that could not be deleted is reported per item in a 207, and what did
                // delete stays deleted.
                if (itemErrors.size() > 0) {
                    appendItemErrors(itemErrors);
                    return 207;
                }
            } else {
                File file = (File) requestTarget;
                // A checked-out file is refused with 423 before anything is removed.
                if (file.isLocked()) {
                    throw new WebDavException("The file: " + file.getDisplayName() + " is checked out.", 423);
                }

                getTreeFolder(file.getXCFolderID());
                xvaultSession.deleteFileByID(file.getXCFileID());
            }

            // 204 No Content for a complete delete of a file or folder.
            return 204;
        } catch (WebDavException e) {
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while deleting: " + request.getPathInfo(), e);
        }
    }
}
