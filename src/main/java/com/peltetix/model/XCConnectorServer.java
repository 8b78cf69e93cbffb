/*
 * Extends the generated connector server record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONNECTOR_SERVER;

public class XCConnectorServer
    extends XC_CONNECTOR_SERVER
{

    public XCConnectorServer()
    {
    }

}
