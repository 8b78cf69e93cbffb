/*
 * Answers a WebDAV PROPFIND with a 207 Multi-Status body built in responseBuffer. execute reads
 * which properties the body asks for, then gathers the target (null for the base of the tree) and,
 * unless Depth is "0", its direct children. For each item, getProperties supplies {name, XML
 * value} pairs, and getPropertyXml writes the chosen ones, with known names under a 200 propstat
 * and unknown ones under a 404 propstat. Permission failures become 403, and other unexpected
 * failures are wrapped.
 */
package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.xvault.File;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.util.Vector;

/**
 * This is the class responsible for handling the PROPFIND command (allprop, propname or a list of
 * properties; Depth 0 or 1, where infinity is answered as 1).  The properties are the live DAV:
 * properties of the vault's files and folders.
 */
public class PropFindMethod extends WebDavMethod {
    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        try {
            // Which properties: null for allprop, an empty Vector for propname, else their names
            Vector requestedNames = null;
            boolean namesOnly = false;
            Vector nodes = new Vector();
            // With no body, or a body holding neither propname nor prop (such as allprop),
            // requestedNames stays null and namesOnly false, so every property is returned with
            // its value.
            if (requestNode != null) {
                // For propname, requestedNames stays null so every property is listed, but
                // namesOnly later blanks each value, which getPropertyXml writes as an empty
                // element.
                if (requestNode.getChildNodeListByName("propname", nodes)) {
                    namesOnly = true;
                } else if (requestNode.getChildNodeListByName("prop", nodes)) {
                    Vector propNodes = new Vector();
                    ((SimpleNode) nodes.elementAt(0)).getChildNodeList(propNodes);
                    requestedNames = new Vector();
                    for (int x = 0; x < propNodes.size(); x++) {
                        requestedNames.add(((SimpleNode) propNodes.elementAt(x)).getName());
                    }
                }
            }

            Vector items = new Vector();
            items.add(requestTarget);
            // Any Depth other than "0", including a missing header or "infinity", adds one level
            // of children; nothing deeper is ever walked.
            boolean withChildren = !"0".equals(request.getHeader("Depth"));
            // A null target stands for the base of the tree: its children are the session's root
            // folders, and the null stays in items so the base gets its own response.
            if (requestTarget == null) {
                if (withChildren) {
                    items.addAll(xvaultSession.getRootFolderList());
                }
            } else {
                getTreeFolder(requestTarget.getFolderID());
                if (withChildren && requestTarget.isCollection()) {
                    items.addAll(requestTarget.getChildren());
                }
            }

            responseBuffer.append("<d:multistatus xmlns:d=\"DAV:\">\n");
            for (int x = 0; x < items.size(); x++) {
                XVaultItem item = (XVaultItem) items.elementAt(x);
                Vector properties = getProperties(item);

                StringBuffer found = new StringBuffer();
                StringBuffer missing = new StringBuffer();
                if (requestedNames == null) {
                    for (int y = 0; y < properties.size(); y++) {
                        String[] property = (String[]) properties.elementAt(y);
                        found.append(getPropertyXml(property[0], namesOnly ? "" : property[1]));
                    }
                } else {
                    for (int y = 0; y < requestedNames.size(); y++) {
                        String name = (String) requestedNames.elementAt(y);
                        String value = null;
                        // A linear search in which the last match would win. An empty value still
                        // counts as found, so a file's resourcetype "" is written as an empty
                        // element in the 200 block.
                        for (int z = 0; z < properties.size(); z++) {
                            if (((String[]) properties.elementAt(z))[0].equals(name)) {
                                value = ((String[]) properties.elementAt(z))[1];
                            }
                        }
                        if (value != null) {
                            found.append(getPropertyXml(name, value));
                        } else {
                            // Unknown names are echoed back as empty elements for the 404
                            // propstat, e.g. getetag asked of the base of the tree, which has no
                            // such property.
                            missing.append(getPropertyXml(name, ""));
                        }
                    }
                }

                // Collections and the base always end in exactly one slash: replaceAll strips a
                // trailing slash before one is appended, so "/f" and "/f/" both become "/f/".
                String href = (item == null || item.isCollection()) ? getItemUrl(item).replaceAll("/$", "") + "/" : getItemUrl(item);
                responseBuffer.append("<d:response><d:href>" + xmlEscape(href) + "</d:href>\n");
                // Each propstat block is written only when it holds something; a prop request
                // naming nothing gives a response with just the href.
                if (found.length() > 0) {
                    responseBuffer.append("<d:propstat><d:prop>" + found + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat>\n");
                }
                if (missing.length() > 0) {
                    responseBuffer.append("<d:propstat><d:prop>" + missing + "</d:prop><d:status>HTTP/1.1 404 Not Found</d:status></d:propstat>\n");
                }
                responseBuffer.append("</d:response>\n");
            }
            responseBuffer.append("</d:multistatus>\n");

            return 207;
        } catch (WebDavException e) {
            throw e;
        } catch (PermissionDeniedException e) {
            throw new WebDavException(e.getMessage(), 403);
        } catch (Exception e) {
            throw new WebDavException("An unexpected error occurred while reading the properties of: " +
                    request.getPathInfo(), e);
        }
    }

    /**
     * Returns the live properties of an item (null for the base of the tree) as {name, XML value}.
     */
    protected Vector getProperties(XVaultItem item) throws Exception {
        Vector properties = new Vector();
        // The base of the tree gets just an empty displayname and the collection resourcetype, so
        // clients treat it as a folder.
        if (item == null) {
            properties.add(new String[] {"displayname", ""});
            properties.add(new String[] {"resourcetype", "<d:collection/>"});
            return properties;
        }

        properties.add(new String[] {"displayname", xmlEscape(item.getDisplayName())});
        // The dates and the entity tag are listed only when the item has a creation date;
        // otherwise a request for them lands in the 404 block.
        if (item.getDateCreated() != null) {
            properties.add(new String[] {"creationdate", formatIsoDate(item.getOriginalDateCreated())});
            properties.add(new String[] {"getlastmodified", formatHttpDate(item.getDateCreated())});
            properties.add(new String[] {"getetag", xmlEscape(getEntityTag(item, true))});
        }
        if (item.isCollection()) {
            properties.add(new String[] {"resourcetype", "<d:collection/>"});
            return properties;
        }

        File file = (File) item;
        // The content type is looked up by the display name, falling back to
        // application/octet-stream when the container knows none.
        String contentType = request.getSession().getServletContext().getMimeType(file.getDisplayName());
        properties.add(new String[] {"resourcetype", ""});
        properties.add(new String[] {"getcontentlength", String.valueOf(file.getContentLength())});
        properties.add(new String[] {"getcontenttype", contentType != null ? contentType : "application/octet-stream"});
        properties.add(new String[] {"supportedlock",
                "<d:lockentry><d:lockscope><d:exclusive/></d:lockscope><d:locktype><d:write/></d:locktype></d:lockentry>"});
        String lockXml = "";
        if (file.isLocked()) {
            lockXml = getActiveLockXml(getLockToken(getItemUrl(file), file.getFileLock()),
                    file.getLockedByUsername(), file.getFileLock().getExpirationDate());
        }
        properties.add(new String[] {"lockdiscovery", lockXml});
        return properties;
    }

    /**
     * Returns one property element in the DAV: namespace.
     */
    protected static String getPropertyXml(String name, String value) {
        // value is inserted without escaping, so callers pass ready XML (getProperties escapes
        // text values itself); a null value would throw here.
        if (value.length() == 0) {
            return "<d:" + name + "/>";
        }
        return "<d:" + name + ">" + value + "</d:" + name + ">";
    }
}
