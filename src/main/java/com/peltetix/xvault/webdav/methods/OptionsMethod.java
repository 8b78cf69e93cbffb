package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.xvault.XVaultAction;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

public class OptionsMethod extends WebDavMethod {
    Logger logger = Logger.getLogger(OptionsMethod.class.getName());

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection  The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        // Report the supported DAV level and the methods allowed
        // on the request target.
        response.addHeader("DAV", "1, 2");

        // OPTIONS is always allowed; other methods are added only when they apply to this target.
        StringBuffer methodsAllowed = new StringBuffer("OPTIONS");

        // A null target is the tree base, which gets a fixed list with no permission checks:
        // it can only be read.
        if (requestTarget == null) {
            methodsAllowed.append(", GET, HEAD, PROPFIND");
        } else {
            try {
                // Setting the folder first makes getCurrentFolder() below return the target's
                // folder for the PUT check.
                xvaultSession.setCurrentFolderID(requestTarget.getFolderID());

                // Check permissions on the current file.
                if (xvaultSession.hasPermission(requestTarget, XVaultAction.View)) {
                    methodsAllowed.append(", GET, HEAD, PROPFIND, PROPPATCH");
                }

                // PUT depends on Insert rights on the containing folder, not on the target itself.
                if (xvaultSession.hasPermission(xvaultSession.getCurrentFolder(),
                        XVaultAction.Insert)) {
                    methodsAllowed.append(", PUT");
                }

                if (xvaultSession.hasPermission(requestTarget, XVaultAction.Copy)) {
                    methodsAllowed.append(", COPY");
                }

                if (xvaultSession.hasPermission(requestTarget, XVaultAction.Move)) {
                    methodsAllowed.append(", MOVE");
                }

                if (xvaultSession.hasPermission(requestTarget, XVaultAction.Delete)) {
                    methodsAllowed.append(", DELETE");
                }

                // Files can be locked (checked out).
                if (!requestTarget.isCollection() &&
                        xvaultSession.hasPermission(requestTarget, XVaultAction.CheckOut)) {
                    methodsAllowed.append(", LOCK, UNLOCK");
                }
            } catch (Exception e) {
                throw new WebDavException("An unexpected error occurred while checking " +
                        "permission on the current request target: " +
                        requestTarget.getDisplayName(), e);
            }
        }

        if (debugMethod()) {
            logger.debug("methods allowed:  " + methodsAllowed.toString());
        }

        response.addHeader("Allow", methodsAllowed.toString());
        // This header tells clients to author through DAV rather than other publishing protocols.
        response.addHeader("MS-Author-Via", "DAV");

        // OPTIONS always succeeds with 200 once the headers are set; permission failures only
        // shorten the Allow list.
        return 200;
    }
}
