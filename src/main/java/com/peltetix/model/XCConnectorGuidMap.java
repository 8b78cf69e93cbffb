/*
 * Adapts the generated connector GUID map record to the stored-item interface. Only the date stamp
 * and the server flag are backed by columns; the privacy, end date and XML members do nothing or
 * return fixed values.
 */
package com.peltetix.model;

import com.ralrarex.xml.SimpleNode;
import com.peltetix.model.generated.XC_CONNECTOR_GUID_MAP;
import com.peltetix.server.connectors.StoredItem;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class XCConnectorGuidMap
    extends XC_CONNECTOR_GUID_MAP
    implements StoredItem
{

    public XCConnectorGuidMap() {
    }

    public Calendar getDateStamp() {
        return getLastModified();
    }

    public boolean getIsOnServer() {

        // A null column or any value other than 1 counts as not on the server.
        if (getMapOnServer() != null && getMapOnServer().longValue() == 1) {
            return true;
        }

        return false;

    }

    public boolean getIsPrivate() {
        return false;
    }

    public Calendar getItemEndDate() {
        return null;
    }

    public void populateFromXmlNode(SimpleNode simpleNode) {

    }

    public void setDateStamp(Calendar calendar) {
        // Because of the cast, callers must pass a GregorianCalendar; any other Calendar subclass
        // throws ClassCastException.
        setLastModified((GregorianCalendar) calendar);
    }

    public void setIsOnServer(boolean isOnServer) {

        // Stores 1 or 0, the values that getIsOnServer reads back.
        if (isOnServer == true) {
            setMapOnServer(new Long(1));
        } else {
            setMapOnServer(new Long(0));
        }

    }

    public void setIsPrivate(boolean isPrivate) {

    }

    public void setItemEndDate(Calendar calendar) {

    }

    public String toXmlString() {
        return "";
    }

}
