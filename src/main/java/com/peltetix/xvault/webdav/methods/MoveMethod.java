package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.common.EntityAlreadyExistsException;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.XVaultItemError;
import com.peltetix.xvault.webdav.WebDavException;

import java.net.URLDecoder;
import java.util.Vector;

public class MoveMethod extends WebDavMethod {
    private static final Logger logger = Logger.getLogger(MoveMethod.class.getName());

    /**
     * Overridden from the parent class.
     *
     * @return This method indicates that the cache should be cleared of any old data.
     */
    protected boolean clearCacheBeforeExecution() {
        // A move changes both the source and the destination locations, so cached items from
        // earlier requests may be stale.
        return true;
    }

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection  The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        // The Destination header carries a full URL; servlet header lookup ignores case.
        String destination = request.getHeader("destination");
         
        // Make sure a destination has been specified.
        if (destination == null || destination.length() == 0) {
            // WebDAV requires a Destination for MOVE, so a missing or empty header is rejected
            // (400) before anything is resolved.
            throw new WebDavException("Error:  You must specify a destination for this move command!", 400);
        }

        if (debugMethod()) {
            logger.debug("Attempting to move: " + requestTarget.getDisplayName() +
                          " to: " + destination);

            logger.debug("Move target string: " + getPathInfo(destination));
        }

        // Get the destination string from the path (decoded once, as UTF-8).
        try {
            destination = getPathInfo(URLDecoder.decode(destination.replaceAll("\\+", "%2B"), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new WebDavException(e);
        }

        // Get the overwrite header.
        boolean overwriteRequested = true;

        // Overwrite defaults to "T" (RFC 2518 9.6); only "F" refuses to overwrite.
        if ((request.getHeader("overwrite") != null) &&
                request.getHeader("overwrite").equalsIgnoreCase("F")) {
            overwriteRequested = false;
        }

        // Initialize the error Vector.  This Vector will contain information
        // on any errors (such as files being locked or permission denied).
        Vector failedFiles = new Vector();

        // Get the target root folder and the target item.
        String targetName = getTargetItemString(destination);
        // moveTarget is the deepest existing item along the destination path, which may be the
        // parent of a not-yet-existing name.
        XVaultItem moveTarget = getRequestTarget(destination, false);
        // Make the trailing '/' of the target URL and the destination URL
        // match before comparing them.
        String moveTargetUrl = getItemUrl(moveTarget);
        // The raw header value is compared here, not the decoded path.
        String destinationUrl = request.getHeader("destination");

        // A trailing slash is added to whichever side lacks one, e.g. ".../docs" and ".../docs/"
        // both compare as ".../docs/".
        if (moveTargetUrl.endsWith("/") && !destinationUrl.endsWith("/")) {
            destinationUrl = destinationUrl + "/";
        } else if (destinationUrl.endsWith("/") && !moveTargetUrl.endsWith("/")) {
            moveTargetUrl = moveTargetUrl + "/";
        }

        // True only when the destination URL resolves to an item that already exists, not merely
        // to its parent.
        boolean foundTarget = moveTargetUrl.equals(destinationUrl);

        if (debugMethod()) {
            logger.debug("Found target: " + foundTarget + " Comparing: " +
                    moveTargetUrl + " with: " + destinationUrl);
        }

        if (moveTarget == null) {
            // Nothing can be moved to the root folder level.
            throw new WebDavException("Cannot move to root folder level.", 403);
        } else {
            if (debugMethod()) {
                logger.debug("Move Target: " + moveTarget);
                logger.debug("Request Target: " + requestTarget);
            }

            // Set the current folder ID - this will be used for adding the 
            // folders/files.
            try {
                // The session's current folder is set to the source's folder before any rename or
                // move is carried out.
                xvaultSession.setCurrentFolderID(requestTarget.getFolderID());
            } catch (Exception e) {
                throw new WebDavException("Could not set the current folder ID to: " +
                        requestTarget.getFolderID(), e);
            }

            // If the move target is a folder, then we can
            // either move the folder (to an existing or a new
            // folder grouping) or simply rename it if the target
            // folder is the same as the current folder level.

            if (moveTarget.isCollection() && requestTarget.isCollection()) {
                Folder parentFolder = null;

                // Moving a folder.
                parentFolder = (Folder) moveTarget;

                try {
                    // The destination folder exists, so it is either an overwrite or a rename of
                    // the same folder.
                    if (foundTarget) {
                        // If the target exists and overwrite is not requested,
                        // we must abort with an error.
                        if (!overwriteRequested) {
                            // This surfaces as 412 Precondition Failed through the catch below.
                            throw new EntityAlreadyExistsException(
                                    "The specified folder already exists.");
                        }
                        // If this destination doesn't end with a '/', the intention
                        // was to give the folder a new name and move it, rather than
                        // overwrite the same folder.  If the destination string doesn't
                        // end with a / and the destination and source folder point at the
                        // same location, we'll assume the intent was to rename the folder.
                        else if (!destination.endsWith("/")) {
                            if (debugMethod()) {
                                logger.debug("Switching to the parent folder of " +
                                        "this folder, because the target name " +
                                        "was specified...");
                            }

                            // Without a trailing slash the last segment is read as the new name,
                            // so the move goes into the parent of the matched folder.
                            moveTarget = parentFolder.getParentFolder();
                        }
                    }

                    // If the target folder is the parent of the request folder,
                    // the folder stays where it is and is only renamed, unless the
                    // destination named another folder there: that one is overwritten.
                    if (((Folder) moveTarget).getXCFolderID().equals(((Folder) requestTarget).getParentFolderID()) &&
                            (moveTarget == parentFolder || parentFolder.equals(requestTarget))) {
                        ((Folder) requestTarget).setDisplayName(targetName);

                        // Update the current folder.
                        if (!xvaultSession.updateCurrentFolder((Folder) requestTarget)) {
                            throw new WebDavException("Could not rename the specified folder to: " +
                                    moveTarget.getDisplayName(), 403);
                        }

                        // Renaming in place leaves the folder under its current parent, so 204 is
                        // returned with no new resource.
                        return 204;
                    } else {
                        // Items that could not be moved are collected in failedFiles rather than
                        // failing the whole move.
                        xvaultSession.moveFolder((Folder) requestTarget,
                                (Folder) moveTarget,
                                targetName, failedFiles, overwriteRequested,
                                dbConnection);

                        // Any partial failure produces a 207 multistatus body listing each problem
                        // item.
                        if (failedFiles.size() > 0) {
                            responseBuffer.append("\t<d:multistatus xmlns:d='DAV:'>\n");
                            responseBuffer.append("<d:response>\n");

                            for (int x = 0; x < failedFiles.size(); x++) {
                                XVaultItemError itemError = (XVaultItemError) failedFiles.elementAt(x);
                                XVaultItem problemItem = itemError.getProblemItem();

                                responseBuffer.append("<d:href>" +
                                        getItemUrl(problemItem) + "</d:href>\n");

                                // Error types other than LOCKED and PERMISSION_DENIED get an href
                                // with no status line.
                                if (itemError.getErrorType() == XVaultItemError.LOCKED) {
                                    responseBuffer.append("<d:status>HTTP/1.1 423 Locked</d:status>\n");
                                } else if (itemError.getErrorType() ==
                                        XVaultItemError.PERMISSION_DENIED) {
                                    responseBuffer.append("<d:status>HTTP/1.1 403 Forbidden</d:status>\n");
                                }
                            }

                            responseBuffer.append("</d:response>\n");
                            responseBuffer.append("</d:multistatus>\n");

                            return 207;
                        }

                        // 201 when a new resource was created at the destination, 204 when an
                        // existing one was replaced.
                        if (!foundTarget) {
                            return 201;
                        } else {
                            return 204;
                        }
                    }
                } catch (WebDavException e) {
                    throw e;
                } catch (PermissionDeniedException e) {
                    throw new WebDavException("The user does not have permission to move the folder: " +
                            requestTarget.getDisplayName(), 403);
                } catch (EntityAlreadyExistsException e) {
                    // An existing name without an overwrite request maps to 412, as WebDAV does
                    // for Overwrite: F.
                    throw new WebDavException("A folder with the specified name " +
                            "already exists in the target directory: " +
                            requestTarget.getDisplayName(), 412);
                } catch (Exception e) {
                    throw new WebDavException("An unexpected error occurred while moving the folder: " +
                            requestTarget.getDisplayName(), e);
                }
            } else if (!requestTarget.isCollection() &&
                    (moveTarget.isCollection() || !requestTarget.equals(moveTarget))) {
                // Since this isn't a folder - we're moving a file to a
                // different location or renaming it at this level if the
                // target is the same.
                File fileToMove = (File) requestTarget;
                Folder targetFolder = null;

                // When the destination names an existing file, that file's folder becomes the
                // target and the file is the item to overwrite.
                if (moveTarget.isCollection()) {
                    // Get a reference to the last part of the
                    // destination.
                    targetFolder = (Folder) moveTarget;
                } else {
                    // Get the folder reference.
                    targetFolder = getFolderByID(moveTarget.getFolderID());
                }

                try {
                    // The target is the file's own folder, so the file is renamed rather than
                    // moved.
                    if (targetFolder.getFolderID().equals(requestTarget.
                            getFolderID()) && moveTarget.isCollection()) {
                        // The target folder is the file's own folder, so the
                        // file is renamed in place.
                        if (foundTarget) {
                            // No status code is given here, so the default from WebDavException
                            // applies.
                            throw new WebDavException("A file with the " +
                                    "specified name already exists.  Please " +
                                    "choose another name.");
                        }

                        fileToMove.setDisplayName(targetName);

                        // Update the file.
                        if (!xvaultSession.updateFileByID(fileToMove,
                                fileToMove.getXCFileID())) {
                            throw new WebDavException("The specified file " +
                                    "could not be updated.",
                                    403);
                        }
                    } else if (targetFolder.getFolderID().equals(requestTarget.
                            getFolderID()) && moveTarget.isCollection()) {
                        throw new WebDavException("Cannot move a file unto itself.",
                                403);
                    } else if ((fileToMove.getXCFileLockID() == null) || (fileToMove.getXCFileLockID().longValue() <= 0)) {
                        // If we already found a target and we're overwriting a file,
                        // make sure that the target file isn't checked out.
                        if (foundTarget && !moveTarget.isCollection()) {
                            // An existing file at the destination may only be replaced if it is
                            // not checked out.
                            File fileToOverwrite = (File) moveTarget;

                            if (debugMethod()) {
                               logger.debug("File to overwrite: " +
                                    fileToOverwrite.getXMLString());
                            }

                            // A lock ID above zero means the target is checked out, which gives
                            // 423 Locked.
                            if ((fileToOverwrite.getXCFileLockID() != null) && (fileToOverwrite.getXCFileLockID().longValue() > 0)) {
                                throw new WebDavException("The specified file already " +
                                        "exists and is checked out and must be checked " +
                                        "in before it can be overwritten.",
                                        423);
                            }

                            logger.debug("File ID: " + fileToMove.getXCFileID() +
                                    " File Lock ID: " +
                                    fileToMove.getXCFileLockID());

                            // If the file being moved is not checked out by the
                            // user, and the target requires an overwrite to
                            // complete the move, but it hasn't been requested,
                            // we have to throw an exception at this point.
                            if (!overwriteRequested) {
                                // The destination file exists but Overwrite was not "T", so the
                                // move stops with 412.
                                throw new WebDavException("The specified file already " +
                                        "exists and an overwrite was not requested.",
                                        412);
                            }

                            overwriteRequested = true;
                        }

                        // Apply the name given by the destination unless the file is
                        // being moved into an existing folder under its own name.
                        if ((isParentOfPath(moveTarget, destination) || !moveTarget.isCollection()) &&
                                !targetName.equals(fileToMove.getDisplayName())) {
                            fileToMove.setDisplayName(targetName);

                            if (!xvaultSession.updateFileByID(fileToMove,
                                    fileToMove.getXCFileID())) {
                                throw new WebDavException("The specified file " +
                                        "could not be updated.",
                                        403);
                            }
                        }

                        // At this point, we should have the correct folder to
                        // add.  We should be able to do a move.
                        if (!xvaultSession.moveFile(fileToMove.getXCFileID(),
                                targetFolder.getXCFolderID(),
                                overwriteRequested)) {
                            throw new WebDavException("The user does not " +
                                    "have permission to move the file: " +
                                    fileToMove.getDisplayName(),
                                    403);
                        }
                    } else {
                        // The source file carries a positive lock ID, so it cannot be moved until
                        // it is checked in.
                        throw new WebDavException("The file to move is " +
                                "currently checked out.  Please check it back " +
                                "in before trying again.",
                                423);
                    }
                } catch (PermissionDeniedException e) {
                    throw new WebDavException("The user does not have permission " +
                            "to move the file:  " +
                            fileToMove.getDisplayName() +
                            " to folder: " +
                            targetFolder.getDisplayName(),
                            e, 403);
                } catch (WebDavException e) {
                    throw e;
                } catch (Exception e) {
                    throw new WebDavException("An unexpected error occurred while attempting " +
                            "to move the file: " + fileToMove.getDisplayName(), e);
                }

                // If we got this far, the file was moved.
                if (foundTarget) {
                    // 204 when an existing file was overwritten, 201 when the file landed at a new
                    // name.
                    return 204;
                } else {
                    return 201;
                }
            } else {
                // Moving a folder onto a file, or a file onto itself, reaches this branch and is
                // refused.
                throw new WebDavException("Invalid move request.", 403);
            }
        }
    }
}
