package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.MultipartRequest;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.XVaultProperties;
import com.peltetix.xvault.XVaultSession;
import com.peltetix.xvault.webdav.WebDavException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This is the class responsible for handling the PUT command: the body becomes a new file, or a
 * new version of an existing one, through the same upload path as the web pages.
 */
public class PutMethod extends WebDavMethod {
    /**
     * The folder's file list may have changed since the last request.
     */
    protected boolean clearCacheBeforeExecution() {
        return true;
    }

    /**
     * PUT creates its target.
     */
    public boolean targetMustExist() {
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
        // Files live in folders only, never at the root level.
        if (requestTarget == null) {
            // targetMustExist is false, so a missing first segment also resolves to null.
            // "/new.txt" ends up here as well as "/".
            throw new WebDavException("Files cannot be stored at the base of the folder tree.", 409);
        }

        // The resolved item is the file itself when it exists, or its parent folder when only the
        // last segment is missing.
        boolean newFile = isParentOfPath(requestTarget, request.getPathInfo());
        if (!newFile && requestTarget.isCollection()) {
            throw new WebDavException("A folder cannot be replaced by a file.", 405);
        }

        MultipartRequest.File uploadedFile = null;
        try {
            // Sets the session's current folder. storeUploadedFile stores into that folder, so
            // this must run first.
            getTreeFolder(requestTarget.getFolderID());
            // The last path segment, with one trailing slash ignored, names the new or replaced
            // file.
            String fileName = getTargetItemString(request.getPathInfo());

            // A file checked out by someone else cannot get a new version.
            if (!newFile) {
                checkNotCheckedOutByOther((File) requestTarget);
            }

            // Store the body in a temporary file below the vault's root directory
            String tempDirectory = XVaultProperties.getProperties().getRootDirectory();
            uploadedFile = new MultipartRequest.File(fileName, tempDirectory);
            OutputStream out = uploadedFile.getOutputStream();
            InputStream in = request.getInputStream();
            byte[] buffer = new byte[8192];
            int read = 0;
            // read returns -1 at end of stream, which ends the copy.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();

            if (xvaultSession.encryptFiles()) {
                // The encrypted upload replaces the plain one, and only that one is stored or
                // deleted below.
                uploadedFile = XVaultSession.encryptUploadedFile(uploadedFile, tempDirectory);
            }
            // Lets an existing file of the same name receive a new version rather than be refused.
            uploadedFile.setOverwriteRequested(true);
            storeUploadedFile(uploadedFile);

            // 201 for a new file, 204 when an existing file got a new version.
            return newFile ? 201 : 204;
        } catch (WebDavException e) {
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (Exception e) {
            // Removes the temporary copy so a failed upload leaves nothing behind.
            if (uploadedFile != null) {
                uploadedFile.deleteFile();
            }
            throw new WebDavException("An unexpected error occurred while storing: " + request.getPathInfo(), e);
        }
    }
}
