package com.peltetix.server.connectors.interfaces;

/**
 * An event of the connector that is passed to its notification listeners.
 */
public class ConnectorEventNotification {

	/**
	 * These codes differ from EventHandler's constants: here 2 means finished, while there 2 is
	 * SYNCH_STARTED.
	 */
	public static final int synchronizationStarted = 1;

	public static final int synchronizationFinished = 2;

	public static final int synchronizationError = 3;

	private int type = 0;

	private String message = null;

	public ConnectorEventNotification(int inType, String inMessage) {
		type = inType;
		message = inMessage;
	}

	public int getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
