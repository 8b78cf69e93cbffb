package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.Folder;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the class responsible for handling the MKCOL command.
 */
public class MakeCollectionMethod extends WebDavMethod {
    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    @Override
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        // Every WebDavException below keeps its own status code; other failures are mapped to 403
        // or a generic error in the catch blocks at the end.
        try {
            XVaultItem currentItem = null;
            String newFolderName = null;

            // Parse out the path info and step through it - the root level
            // folder is currently nullified (effectively meaning that
            // we can't create folders at this level).
            String pathInfo = request.getPathInfo();

            // MKCOL on the tree base is refused with 405, because nothing can be created above the
            // root folders.
            if (pathInfo == null || pathInfo.equals("/")) {
                throw new WebDavException(
                        "Cannot create a null resource at the base of the folder tree.",
                        405);
            } else {
                // The container has already decoded the path, so an encoded name such as "a%20b"
                // arrives as the display name "a b".
                // Empty segments are skipped by StringTokenizer, so "/a//b/" is walked as the two
                // tokens "a" and "b".
                StringTokenizer pathTokenizer = new StringTokenizer(pathInfo, "/");

                // Each pass either descends one level or, on the last token, records the name of
                // the folder to create.
                while (pathTokenizer.hasMoreTokens()) {
                    boolean found = false;
                    String currentToken = pathTokenizer.nextToken();

                    // First time through, we iterate over the root folders.
                    if (currentItem == null) {
                        // At root level any folder with a matching display name is accepted; there
                        // is no isCollection check here.
                        Vector rootFolders = xvaultSession.getRootFolderList();

                        for (int x = 0; x < rootFolders.size(); x++) {
                            Folder tempFolder = (Folder) rootFolders.elementAt(x);

                            // The loop does not stop at the first match, so when names repeat, the
                            // last matching folder wins.
                            if (tempFolder.getDisplayName().equals(currentToken)) {
                                currentItem = tempFolder;
                                found = true;
                            }
                        }
                    } else {
                        Vector childItems = currentItem.getChildren();

                        for (int x = 0; x < childItems.size(); x++) {
                            XVaultItem tempItem = (XVaultItem) childItems.elementAt(x);

                            // Only collections count as a parent level, so a file with the same
                            // name as a path segment is not treated as found.
                            if (tempItem.getDisplayName().equals(currentToken) &&
                                    tempItem.isCollection()) {
                                found = true;
                                currentItem = tempItem;
                            }
                        }
                    }

                    // An unmatched token is valid only as the final segment, where it becomes the
                    // new folder's name.
                    if (!found) {
                        // If we haven't found this parent folder level, but there are
                        // other tokens left, we haven't found a valid parent folder.
                        if (pathTokenizer.hasMoreTokens()) {
                            throw new WebDavException(
                                    "The parent folder(s) for the folder: " + pathInfo + " do not exist.",
                                    409);
                        } else {
                            // If we've reached the end of the pathInfo string,
                            // we can create the folder.
                            newFolderName = currentToken;
                        }
                    }

                    // When the final segment already exists as a collection, the request gets 405,
                    // as MKCOL on an existing resource.
                    if (found && !pathTokenizer.hasMoreTokens()) {
                        throw new WebDavException("A resource with the name: " +
                                pathInfo + " already exists.",
                                405);
                    }
                }
            }

            // If we've made it this far, we should be able to add this
            // folder - there should be a parent folder
            // and a folderName to add at that level.
            if (currentItem == null) {
                // This is reached when the single segment given did not match any root folder, so
                // the new folder would sit at root level.
                throw new WebDavException("A folder cannot be created at this location.",
                        403);
            } else {
                // The cast holds because currentItem only ever holds a root folder or a child for
                // which isCollection() was true.
                Folder parentFolder = (Folder) currentItem;
                // The session's current folder decides where addSubfolder places the new folder,
                // so it must be set first.
                xvaultSession.setCurrentFolderID(parentFolder.getXCFolderID());

                // Create a new folder object and add it.
                Folder folderToCreate = new Folder();
                folderToCreate.setDisplayName(newFolderName);
                // A new folder always starts as not globally public.
                folderToCreate.setGloballyPublic(new Long(0));

                // Now add the folder.
                if (!xvaultSession.addSubfolder(folderToCreate)) {
                    throw new WebDavException("An unexpected error occurred while attempting to add the subfolder: " +
                            folderToCreate.getDisplayName());
                }

                // 201 Created is both set on the response and returned to the caller.
                response.setStatus(201);

                return 201;
            }
        } catch (WebDavException e) {
            // This rethrows unchanged so the 405, 409 and 403 codes above are not replaced by the
            // generic handler.
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException("The specified user does not have permission to create the folder: " +
                    request.getPathInfo(), 403);
        } catch (Exception e) {
            throw new WebDavException("An exception occurred while attempting to add a subfolder.", e);
        }
    }

    /**
     * Determines whether the target of this method must exist.
     * In this case - the target doesn't have to exist - we're creating it.
     *
     * @return True if the target must exist, false otherwise.
     */
    public boolean targetMustExist() {
        // MKCOL targets a path that does not exist yet, so dispatch must not reject a missing
        // target.
        return false;
    }
}
