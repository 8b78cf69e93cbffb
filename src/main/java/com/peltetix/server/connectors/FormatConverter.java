package com.peltetix.server.connectors;

/**
 * Converts items between the server's format (xCal/xCard) and the connector's own items.
 */
public interface FormatConverter {

	/**
	 * Server item to repository item.
	 */
	public RepositoryItem convert(SynchableItem synchableItem) throws FormatConversionException;

	/**
	 * Repository item to server item; either direction may fail with FormatConversionException.
	 */
	public SynchableItem convert(RepositoryItem repositoryItem) throws FormatConversionException;
}
