package com.peltetix.server.connectors;

import java.util.Vector;

/**
 * A connector: the desktop program that synchronises one PIM application with the server.
 * The connector interface (the GUI) talks to the connector through these methods.
 */
public interface Connector {

	public void attemptLogin();

	public String getApplicationName();

	public String getApplicationTrademarkString();

	public String getVersion();

	public ConnectorConfiguration getConfiguration();

	public void setConfiguration(ConnectorConfiguration configuration);

	/**
	 * Reported by the server with each transaction.
	 */
	public boolean getHasUserAvailabilityAccess();

	public boolean getHasVaultAccess();

	/**
	 * @return the date of the last transfer with the server as text, "N/A" if there was none
	 */
	public String getLastSynchTransfer();

	public String getServerSerialNumber();

	public String getServerVersion();

	/**
	 * @return the errors of the last synchronisation (Strings)
	 */
	public Vector getSynchErrorList();

	/**
	 * Receives the previous and the current version; a failure is reported as a
	 * ConnectorException.
	 */
	public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion) throws ConnectorException;

	public void launchBrowser(String url, ConnectorInterface connectorInterface, ConnectorConfiguration configuration);

	/**
	 * Listeners added here receive the connector's event notifications until removed.
	 */
	public void addNotificationListener(ConnectorNotificationListener notificationListener);

	public void removeNotificationListener(ConnectorNotificationListener notificationListener);

	public void resetConnector();

	public void resetPersonalInformation();

	public void setIsActive(boolean inValue);

	public void shutdown();

	public void startSynchronization();

	public boolean supportsOldAppointmentsRange();
}
