/*
 * Connector account type that adds nothing to its inherited model class.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.model.XCConnectorAccount;

public class ConnectorAccount extends XCConnectorAccount {

    
}
