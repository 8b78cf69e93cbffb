/*
 * Declares the calls a connector makes on its user interface: lifecycle, error and message
 * reporting, yes/no questions, upgrade prompts and the setup and status dialogs; as a notification
 * listener it also receives the connector's event notifications.
 */
package com.peltetix.server.connectors;

/**
 * The user interface of a connector.
 */
public interface ConnectorInterface extends ConnectorNotificationListener {

	/**
	 * The answer to a yes/no question; the constants are compared by identity.
	 */
	public static final class ConnectorInterfaceResponse {
		private String name = null;

		/**
		 * The private constructor limits instances to the two constants below, which is why
		 * answers can be compared with ==.
		 */
		private ConnectorInterfaceResponse(String inName) {
			name = inName;
		}

		public String toString() {
			return name;
		}
	}

	public static final ConnectorInterfaceResponse INTERFACE_RESPONSE_YES = new ConnectorInterfaceResponse("Yes");

	public static final ConnectorInterfaceResponse INTERFACE_RESPONSE_NO = new ConnectorInterfaceResponse("No");

	public void initialize(Connector connector);

	public void shutdown();

	public void synchronizationStarted();

	public void synchronizationFinished();

	/**
	 * @param errorCode 3 for an error of the repository (host application), 6 for a configuration error
	 */
	public void handleError(int errorCode, String message);

	public void handleFatalError(int errorCode, String message);

	public void handleMessage(String message);

	public void handleMessage(String message, boolean waitForResponse);

	public ConnectorInterfaceResponse handleYesNoQuestion(String message, String title);

	/**
	 * Answered with a plain boolean, unlike handleYesNoQuestion, which returns one of the two
	 * response constants.
	 */
	public boolean connectorUpgradeRequiredDoNow();

	public void handleConnectorUpgrade(ConnectorSession.ClientUpgradeStatusResult upgradeStatusResult);

	public void displaySetupWizard();

	public void displayWelcomeMessage();

	public void displayConfigurationBox();

	public void displayAboutBox();

	public void enableMenuItems(boolean enableState);

	public void updateSynchStatusInformation(String status, String description);

	public boolean showSynchStatusDialogOnSynch();

	public void handleQuitRequest();
}
