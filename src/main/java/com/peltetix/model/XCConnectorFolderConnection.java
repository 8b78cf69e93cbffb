/*
 * Extends the generated connector folder connection record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONNECTOR_FOLDER_CONNECTION;

public class XCConnectorFolderConnection
    extends XC_CONNECTOR_FOLDER_CONNECTION
{

    public XCConnectorFolderConnection() {

    }

}
