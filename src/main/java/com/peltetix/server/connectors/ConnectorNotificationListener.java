package com.peltetix.server.connectors;

import com.peltetix.server.connectors.interfaces.ConnectorEventNotification;

/**
 * Receives the connector's event notifications (synchronisation started, finished, failed).
 */
public interface ConnectorNotificationListener {

	/**
	 * ConnectorInterface extends this interface, so the user interface receives these
	 * notifications too.
	 */
	public void handleEventNotification(ConnectorEventNotification notification);
}
