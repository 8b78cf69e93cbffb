package com.peltetix.server.connectors;

import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.IcalDateFormat;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A base implementation, which implements the common methods and members and
 * leaves the rest to subclasses.
 */

public class BaseStoredItem implements StoredItem, Cloneable {
    private String serverGuid = null;

    private String localGuid = null;

    private Calendar dateStamp = null;

    private Calendar itemEndDate = null;

    private boolean isPrivate = false;

    private Map additionalParameters = new HashMap();

    private boolean isConfirmed = false;

    private boolean isOnServer = false;

    public String getServerGuid() {
        return serverGuid;
    }

    public void setServerGuid(String serverGuid) {
        this.serverGuid = serverGuid;
    }

    public String getLocalGuid() {
        return localGuid;
    }

    public void setLocalGuid(String localGuid) {
        this.localGuid = localGuid;
    }

    public Calendar getDateStamp() {
        return dateStamp;
    }

    public void setDateStamp(Calendar dateStamp) {
        this.dateStamp = dateStamp;
    }

    public Calendar getItemEndDate() {
        return itemEndDate;
    }
    
    public void setItemEndDate(Calendar inValue)
    {
    	itemEndDate = inValue;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public boolean getIsOnServer() {
        return isOnServer;
    }

    public void setIsOnServer(boolean isOnServer) {
        this.isOnServer = isOnServer;
    }

    /**
     * ServerGuid wins; ItemGuid is read only when ServerGuid is missing or empty.
     */
    public final void populateFromXmlNode(SimpleNode xmlNode) {
        serverGuid = xmlNode.getAttributeValue("ServerGuid");
        if (serverGuid == null || serverGuid.length() == 0) {
            // Fall back to the ItemGuid attribute
            serverGuid = xmlNode.getAttributeValue("ItemGuid");
        }
        localGuid = xmlNode.getAttributeValue("LocalGuid");

        // All times are in GMT, but they are in iCal GMT format e.g.
        // 20060317T102614Z
        if (xmlNode.getAttributeValue("DateStamp").length() > 0) {
            try {
                dateStamp = IcalDateFormat
                        .getDate(xmlNode.getAttributeValue("DateStamp"));
                dateStamp.set(Calendar.MILLISECOND, 0);
            } catch (Exception e) {
                // TODO: Handle this
            }
        }

        // ItemEndDate is optional; a missing or unparsable value leaves the field as it was.
        if (xmlNode.getAttributeValue("ItemEndDate") != null && xmlNode.getAttributeValue("ItemEndDate").length() > 0) {
            try {
                itemEndDate = IcalDateFormat
                        .getDate(xmlNode.getAttributeValue("ItemEndDate"));
            } catch (Exception e) {
                // TODO: Handle this
            }
        }

        // The default is false.
        if (xmlNode.getAttributeValue("Private").equalsIgnoreCase("true")) {
            isPrivate = true;
        }

        if (xmlNode.getAttributeValue("IsOnServer").equalsIgnoreCase("true")) {
            isOnServer = true;
        }

        populateAdditionalParameters(xmlNode.getAttributeMap());
    }

    /**
     * Reads the additional parameters from the attribute map of the xml node.
     * Subclasses override this to pick up their own parameters.
     * 
     * @param parameterMap
     *            the attribute name-value pairs of the xml node.
     */
    protected void populateAdditionalParameters(Map parameterMap) {
    }

    /**
     * Attribute order is fixed: LocalGuid, ServerGuid, then the optional dates, Private,
     * IsOnServer, and then the subclass parameters. A null guid is written as the text "null".
     */
    public final String toXmlString() {

        StringBuffer xmlString = new StringBuffer();
        xmlString.append("<StoredItem LocalGuid=\"");
        xmlString.append(localGuid);
        xmlString.append("\" ServerGuid=\"");
        xmlString.append(serverGuid);
        
        if (dateStamp != null) {
            xmlString.append("\" DateStamp=\"");
            xmlString.append(IcalDateFormat.getDate(
                    dateStamp, true));
        }

        if (itemEndDate != null)
        {
            xmlString.append("\" ItemEndDate=\"");
            xmlString.append(IcalDateFormat.getDate(
                    itemEndDate, true));
        }
        
        xmlString.append("\" Private=\"");
        xmlString.append(new Boolean(isPrivate));

        xmlString.append("\" IsOnServer=\"");
        xmlString.append(new Boolean(isOnServer));

        xmlString.append("\" ");

        // The map is reused across calls, so it is cleared before subclasses fill it. Values are
        // written exactly as their toString returns them.
        additionalParameters.clear();
        putAdditionalParameters(additionalParameters);
        if (additionalParameters.size() > 0) {
            Set keySet = additionalParameters.keySet();
            Iterator iter = keySet.iterator();
            while (iter.hasNext()) {
                Object key = iter.next();
                String keyString = key.toString();
                String valueString = additionalParameters.get(key).toString();
                xmlString.append(keyString);
                xmlString.append("=\"");
                xmlString.append(valueString);
                xmlString.append("\" ");
            }
        }
        xmlString.append("/>\n");
        return xmlString.toString();
    }

    /**
     * Puts the additional parameters into the map so that they can be added to
     * the xml node as attributes. Binary data must be converted to a
     * hexadecimal format.
     * 
     * @param additionalParameters
     *            an empty map to fill with additional parameter name-value
     *            pairs.
     */
    protected void putAdditionalParameters(Map additionalParameters) {
    }
}
