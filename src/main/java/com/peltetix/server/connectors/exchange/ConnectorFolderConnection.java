/*
 * Folder connection model that maps its stored item type code to a StoredItemType and reads its
 * enabled flag.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.model.XCConnectorFolderConnection;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.web.XCConnectSession;

public class ConnectorFolderConnection extends XCConnectorFolderConnection {

    /**
     * Returns null both for a null code and for any code other than the calendar, contacts and
     * tasks module codes.
     */
    public StoredItemType getFolderType() {
        if (getItemTypeCode() != null && getItemTypeCode().equals(XCConnectSession.MODULE_TYPE_CODE_CALENDAR)) {
            return StoredItemType.calendar;
        } else if (getItemTypeCode() != null && getItemTypeCode().equals(XCConnectSession.MODULE_TYPE_CODE_CONTACTS)) {
            return StoredItemType.contacts;
        } else if (getItemTypeCode() != null && getItemTypeCode().equals(XCConnectSession.MODULE_TYPE_CODE_TASKS)) {
            return StoredItemType.tasks;
        }

        return null;
    }

    public boolean isEnabled() {
        // A null flag counts as enabled; otherwise only values above zero do, so 1 is enabled and
        // 0 is not.
        return (getEnabled() == null || getEnabled() > 0) ? true : false;
    }

}
