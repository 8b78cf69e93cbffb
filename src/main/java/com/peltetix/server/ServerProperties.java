package com.peltetix.server;

/**
 * The server settings as the transaction handler and the request handlers see them.
 * XCServerProperties is the implementation read from xcserver.properties.
 */
public interface ServerProperties {

	/** Returns the port the server listens on for client transactions. */
	public Integer getListenPort();

	/** Returns the directory where the item xml of the stored items is kept. */
	public String getItemXmlDirectory();

	/** Returns the directory holding the connector installers, one folder per connector. */
	public String getConnectorDistributionDirectory();
}
