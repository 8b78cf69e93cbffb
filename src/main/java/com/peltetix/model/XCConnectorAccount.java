/*
 * Extends the generated connector account record, adding no fields or behavior.
 */
package com.peltetix.model;

import com.peltetix.model.generated.XC_CONNECTOR_ACCOUNT;

public class XCConnectorAccount
    extends XC_CONNECTOR_ACCOUNT
{

    public XCConnectorAccount() {
    }

}
