package com.peltetix.xvault.webdav.methods;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.xvault.File;
import com.peltetix.xvault.XVaultItem;
import com.peltetix.xvault.webdav.WebDavException;

import java.util.Vector;

/**
 * This is the class responsible for handling the PROPPATCH command.  The vault keeps no dead
 * properties: the Win32* properties Windows clients set (urn:schemas-microsoft-com:) are accepted
 * and dropped, the live DAV: properties are refused with 409 and any other property with 403.  The
 * update is atomic (RFC 2518 8.2), so once anything is refused the accepted ones answer 424.
 */
public class PropPatchMethod extends WebDavMethod {
    /** The live properties of the vault's items, which cannot be changed. */
    private static final String LIVE_PROPERTIES = " creationdate displayname getcontentlanguage getcontentlength " +
            "getcontenttype getetag getlastmodified lockdiscovery resourcetype source supportedlock ";

    /**
     * The child class method must override this method to process the request.
     *
     * @param requestTarget The target of the command.
     * @param dbConnection The thread specific dbConnection.
     * @return The status code.
     * @throws WebDavException
     */
    protected int execute(XVaultItem requestTarget, IDBConnection dbConnection) throws WebDavException {
        // The body must be a propertyupdate element. Otherwise the answer is 400 and no
        // multistatus is written.
        if (requestNode == null || !requestNode.getName().equals("propertyupdate")) {
            throw new WebDavException("PROPPATCH needs a propertyupdate body.", 400);
        }
        // Only files are checked. A file checked out by another user answers 423 before any
        // property is examined.
        if (requestTarget != null && !requestTarget.isCollection()) {
            checkNotCheckedOutByOther((File) requestTarget);
        }

        // The property names of every set and remove instruction
        Vector names = new Vector();
        Vector instructions = new Vector();
        requestNode.getChildNodeList(instructions);
        // Set and remove instructions are handled alike. Only the property names matter, since
        // nothing is ever stored.
        for (int x = 0; x < instructions.size(); x++) {
            Vector propNodes = new Vector();
            ((SimpleNode) instructions.elementAt(x)).getChildNodeListByName("prop", propNodes);
            for (int y = 0; y < propNodes.size(); y++) {
                Vector properties = new Vector();
                ((SimpleNode) propNodes.elementAt(y)).getChildNodeList(properties);
                for (int z = 0; z < properties.size(); z++) {
                    names.add(((SimpleNode) properties.elementAt(z)).getName());
                }
            }
        }

        boolean refused = false;
        for (int x = 0; x < names.size(); x++) {
            // Any name not starting with "Win32", live ones included, makes the whole update fail,
            // and every accepted name then answers 424. Example: Win32FileAttributes sent with
            // displayname gives 424 and 409.
            refused |= !((String) names.elementAt(x)).startsWith("Win32");
        }

        responseBuffer.append("<d:multistatus xmlns:d=\"DAV:\"><d:response><d:href>" +
                xmlEscape(getItemUrl(requestTarget)) + "</d:href>\n");
        for (int x = 0; x < names.size(); x++) {
            String name = (String) names.elementAt(x);
            String status = refused ? "424 Failed Dependency" : "200 OK";
            // The list is padded with spaces, so only whole names match. For example, "content"
            // does not match inside "getcontenttype".
            if (LIVE_PROPERTIES.indexOf(" " + name + " ") > -1) {
                status = "409 Conflict";
            } else if (!name.startsWith("Win32")) {
                status = "403 Forbidden";
            }
            // Each name gets its own propstat, so a name sent twice is reported twice.
            responseBuffer.append("<d:propstat><d:prop><d:" + name + "/></d:prop><d:status>HTTP/1.1 " + status +
                    "</d:status></d:propstat>\n");
        }
        responseBuffer.append("</d:response></d:multistatus>\n");

        return 207;
    }
}
