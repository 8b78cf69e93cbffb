/*
 * Implements WebDAV COPY for the vault. It decodes the Destination header into a path and resolves
 * it to either the existing item or the parent folder the copy would go in. For an existing
 * destination it checks kind, identity, overwrite, lock and root rules. It then copies a file,
 * creates an empty folder for Depth 0, or copies a whole folder tree. Permission and name-clash
 * errors are mapped to WebDAV status codes.
 */
package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.net.URLDecoder;
import java.util.Vector;

/**
 * This is the class responsible for handling the COPY command.  Like MOVE, it reads the
 * Destination and Overwrite headers; Depth 0 copies a folder without its content.
 */
public class CopyMethod extends WebDavMethod {
    /**
     * Returns true so the base method clears its cache before execute runs.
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
        String destination = request.getHeader("destination");
        if (destination == null || destination.length() == 0) {
            throw new WebDavException("You must specify a destination for this copy command.", 400);
        }
        if (requestTarget == null) {
            throw new WebDavException("The base of the folder tree cannot be copied.", 403);
        }

        try {
            // Plus signs are escaped to %2B before decoding so they stay literal instead of
            // becoming spaces: "a+b.txt" decodes to "a+b.txt", not "a b.txt".
            destination = getPathInfo(URLDecoder.decode(destination.replaceAll("\\+", "%2B"), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new WebDavException(e);
        }

        // Overwrite defaults to "T" (RFC 2518 9.6)
        boolean overwriteRequested = !"F".equalsIgnoreCase(request.getHeader("overwrite"));
        String targetName = getTargetItemString(destination);

        // The destination itself, or its parent folder when it does not exist yet (a missing
        // parent gives 409)
        XVaultItem copyTarget = getRequestTarget(destination, false);
        if (copyTarget == null) {
            throw new WebDavException("Nothing can be copied to the base of the folder tree.", 403);
        }
        // getRequestTarget returns the parent when the destination is missing. A result that is
        // not the parent of the path therefore means the destination exists.
        boolean foundTarget = !isParentOfPath(copyTarget, destination);

        try {
            Folder targetFolder = null;
            if (foundTarget) {
                if (copyTarget.isCollection() != requestTarget.isCollection()) {
                    throw new WebDavException("The destination is of another kind than the source.", 409);
                }
                if (requestTarget.equals(copyTarget)) {
                    throw new WebDavException("Cannot copy an item onto itself.", 403);
                }
                if (!overwriteRequested) {
                    throw new WebDavException("The destination exists and an overwrite was not requested.", 412);
                }
                if (!copyTarget.isCollection() && ((File) copyTarget).isLocked()) {
                    throw new WebDavException("The destination file is checked out.", 423);
                }
                // A destination whose parent ID is null or 0 is a top-level folder and is never
                // replaced.
                if (copyTarget.getParentFolderID() == null || copyTarget.getParentFolderID().longValue() == 0) {
                    throw new WebDavException("The folder: " + copyTarget.getDisplayName() + " cannot be replaced.", 403);
                }
                // When replacing, the copy goes into the destination's parent; otherwise
                // copyTarget already is the parent folder.
                targetFolder = getTreeFolder(copyTarget.getParentFolderID());
            } else {
                targetFolder = getTreeFolder(copyTarget.getFolderID());
            }

            if (!requestTarget.isCollection()) {
                // copyFile reports a refusal by returning false, which becomes 403.
                if (!xvaultSession.copyFile((File) requestTarget, targetFolder, targetName, overwriteRequested)) {
                    throw new WebDavException("The user does not have permission to copy the file: " +
                            requestTarget.getDisplayName(), 403);
                }
            } else if ("0".equals(request.getHeader("Depth"))) {
                // Depth 0: the folder alone, without its content
                if (!foundTarget) {
                    // Depth 0 on an existing destination does nothing and ends in 204.
                    Folder newFolder = new Folder();
                    newFolder.setDisplayName(targetName);
                    newFolder.setGloballyPublic(new Long(0));
                    if (!xvaultSession.addSubfolder(newFolder)) {
                        throw new WebDavException("The folder: " + targetName + " could not be created.", 403);
                    }
                }
            } else {
                Vector failedFiles = new Vector();
                xvaultSession.copyFolder((Folder) requestTarget, targetFolder, targetName, failedFiles,
                        overwriteRequested, dbConnection);
                // Files that failed are reported item by item, and the answer becomes 207
                // Multi-Status.
                if (failedFiles.size() > 0) {
                    appendItemErrors(failedFiles);
                    return 207;
                }
            }

            // 204 when an existing destination was replaced, 201 when a new item was made.
            return foundTarget ? 204 : 201;
        } catch (WebDavException e) {
            // Rethrown first so the generic handler below does not wrap status codes already
            // chosen.
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (EntityAlreadyExistsException e) {
            // A name clash found by the session is a failed precondition, 412.
            throw new WebDavException(e.getMessage(), 412);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while copying: " + request.getPathInfo(), e);
        }
    }
}
