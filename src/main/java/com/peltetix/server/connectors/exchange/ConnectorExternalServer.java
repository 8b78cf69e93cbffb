/*
 * Connector server type that adds nothing to its inherited model class.
 */
package com.peltetix.server.connectors.exchange;

import com.peltetix.model.XCConnectorServer;

public class ConnectorExternalServer extends XCConnectorServer {

}
