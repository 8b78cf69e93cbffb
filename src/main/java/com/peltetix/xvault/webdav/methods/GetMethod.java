package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.FileActionType;
import com.peltetix.xvault.XVaultAction;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.io.OutputStream;
import java.util.Vector;

/**
 * This is the class responsible for handling the GET command: a file's (decrypted) content, or a
 * small HTML index for a folder or the root.
 */
public class GetMethod extends WebDavMethod {
    /**
     * Indicates whether the body is sent (HEAD sends the headers only).
     */
    protected boolean includeBody() {
        return true;
    }

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection The thread specific dbConnection.
     * @return The status code (-1, it is set here before the body is written).
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        try {
            // The stream is taken before the status is set, so the status and headers must be set
            // before the first write commits them.
            OutputStream out = response.getOutputStream();

            if (requestTarget == null || requestTarget.isCollection()) {
                // The root lists the root folders, a folder its files and subfolders.
                Vector children = null;
                if (requestTarget == null) {
                    children = xvaultSession.getRootFolderList();
                } else {
                    getTreeFolder(requestTarget.getFolderID());
                    children = requestTarget.getChildren();
                }

                StringBuffer html = new StringBuffer("<html><body><ul>\n");
                for (int x = 0; x < children.size(); x++) {
                    XVaultItem child = (XVaultItem) children.elementAt(x);
                    // Both the link and its text are escaped so names containing & or < keep the
                    // markup intact; folders get a trailing slash.
                    html.append("<li><a href=\"" + xmlEscape(getItemUrl(child)) + (child.isCollection() ? "/" : "") +
                            "\">" + xmlEscape(child.getDisplayName()) + "</a></li>\n");
                }
                html.append("</ul></body></html>\n");
                // Content-Length counts UTF-8 bytes, not characters, so a name with "é" adds 2 to
                // it.
                byte[] htmlBytes = html.toString().getBytes("UTF-8");

                response.setStatus(200);
                response.setContentType("text/html; charset=UTF-8");
                response.setContentLength(htmlBytes.length);
                // HEAD gets the same status, type and length but no body.
                if (includeBody()) {
                    out.write(htmlBytes);
                }
                // -1 because the status was already set above.
                return -1;
            }

            File file = (File) requestTarget;
            getTreeFolder(file.getXCFolderID());
            if (!xvaultSession.hasPermission(file, XVaultAction.Download)) {
                throw new WebDavException("You do not have permission to download the file: " + file.getDisplayName(), 403);
            }

            // The type comes from the display name's extension; unknown names fall back to
            // application/octet-stream.
            String contentType = request.getSession().getServletContext().getMimeType(file.getDisplayName());
            response.setStatus(200);
            response.setContentType(contentType != null ? contentType : "application/octet-stream");
            response.setContentLength(file.getSize().intValue());
            response.setHeader("ETag", getEntityTag(file, true));
            response.setHeader("Last-Modified", formatHttpDate(file.getDateCreated()));

            if (includeBody()) {
                xvaultSession.writeFileToOutputStream(file, out);
                out.flush();

                // History is written only after the content has been sent, so a HEAD request is
                // never recorded as a download.
                xvaultSession.addFileHistoryItem(file, "Downloaded by user: " + xvaultSession.getUser().getUsername(),
                        FileActionType.getByName("Downloaded"));
            }
            return -1;
        } catch (WebDavException e) {
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (NonexistentEntityException e) {
            throw new WebDavException(e.getMessage(), 404);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while reading: " + request.getPathInfo(), e);
        }
    }
}
