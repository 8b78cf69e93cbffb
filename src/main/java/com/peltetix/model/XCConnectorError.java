/*
 * Extends the generated connector error record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONNECTOR_ERROR;

public class XCConnectorError
    extends XC_CONNECTOR_ERROR
{

    public XCConnectorError() {
    }

}
