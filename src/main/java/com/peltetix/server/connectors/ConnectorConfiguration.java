package com.peltetix.server.connectors;

import com.ralrarex.logging.Logger;
import com.peltetix.common.GuidGenerator;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.File;
import java.util.Properties;

/**
 * Holds all the important configuration details for a particular connector.
 */

public abstract class ConnectorConfiguration implements Cloneable {

	private static Logger logger = Logger
			.getLogger(ConnectorConfiguration.class.getName());

	private static String encryptionKey = "ENCRYPTION_KEY_PLACEHOLDER";

	private String emailAddress = null;

	private String password = null;

	private String serverAddress = null;

        private String browserCommand = null;

	private String clientInstanceGuid = null;

	private SynchableItem synchableItemTemplate = null;

	private boolean manualSynch = true;
	
	private boolean successfulLogin = false;

	private long synchInterval = 60000;

	private Integer synchBackDays = new Integer(0);

	private int browserPort = 80;

	private int xcconnectPort = 10001;

	private String connectorVersion = null;

	private boolean synchAllPastAppointments = false;

	private int synchPastAppointmentsDays = 30;

	private boolean hostedVersion = false;

	/**
	 * Initializes the connector's configuration from the properties file. This
	 * function will decrypt the password using a set encryption key.
	 * 
	 * @param properties
	 * @throws InvalidConfigurationException
	 */
	public void initialize(Properties properties)
			throws InvalidConfigurationException {

		// Missing credentials default to empty strings, but an empty server name is stored as null
		// so that serialize omits it.
		emailAddress = properties.getProperty("emailAddress", "");
		password = properties.getProperty("password", "");
		serverAddress = properties.getProperty("serverName", "");
		if (serverAddress != null && serverAddress.length() == 0) {
			serverAddress = null;
		}
		clientInstanceGuid = properties.getProperty("clientInstanceGuid");
		// A missing instance guid is generated here. serialize writes it back, so the generated
		// value persists from then on.
		if ((clientInstanceGuid == null) || (clientInstanceGuid.equals(""))) {
			try {
				clientInstanceGuid = GuidGenerator
						.getNext();
			} catch (Exception e) {
				throw new InvalidConfigurationException(
						"The client instance guid could not be obtained.", e);
			}
		}
		// Manual synch is on unless the property exists and is something other than "true" in any
		// case.
		String manualSynchString = properties.getProperty("manualSynch",
				"True");

		if (manualSynchString.equalsIgnoreCase("true")) {
			manualSynch = true;
		} else {
			manualSynch = false;
		}
		// A missing synchInterval gives 120000 ms, and an unparsable one falls back to the same
		// value. The field's own default of 60000 applies only when initialize is never called.
		try {
			synchInterval = Long.parseLong(properties.getProperty(
					"synchInterval", "120000"));
		} catch (Exception e) {
			synchInterval = 120000;
		}

		try {
			synchBackDays = new Integer(properties.getProperty(
					"synchBackDays", "0"));
		} catch (Exception e) {
			synchBackDays = new Integer(0);
		}
		
		if (properties.getProperty("successfulLogin") != null &&
                    properties.getProperty("successfulLogin").equalsIgnoreCase("true")) {
                    successfulLogin = true;
		}

		// Make sure past appointments are not synched in by default.
		// Setting must be false unless it is absolutely equal to the String
		// "true"
		synchAllPastAppointments = false;
		if (properties.getProperty("synchAllPastAppointments") != null &&
                    properties.getProperty("synchAllPastAppointments").equalsIgnoreCase("true")) {
                    synchAllPastAppointments = true;
		}

		if (properties.getProperty("synchPastAppointmentsDays") != null) {
			try {
				synchPastAppointmentsDays = Integer.parseInt(properties
						.getProperty("synchPastAppointmentsDays"));
			} catch (Exception e) {
				synchPastAppointmentsDays = 30;
			}
		}

		connectorVersion = properties.getProperty("connectorVersion");

		// An unparsable port is ignored, which keeps the earlier value: 80 for the browser and
		// 10001 for xcconnect.
		if (properties.getProperty("browserPort") != null) {
			try {
				browserPort = Integer.parseInt(properties.getProperty(
						"browserPort", "80"));
			} catch (Exception e) {
			}
		}

		if (properties.getProperty("xcconnectPort") != null) {
			try {
				xcconnectPort = Integer.parseInt(properties.getProperty(
						"xcconnectPort", "10001"));
			} catch (Exception e) {
			}
		}

		// The padding property marks the password as encrypted. Without it the stored text is used
		// as plain text.
		if (properties.getProperty("encryptedPasswordPadding") != null) {
			try {
				int paddingLength = Integer.parseInt(properties
						.getProperty("encryptedPasswordPadding"));
				password = XCEncrypt.decryptFromHexString(password,
						encryptionKey);
				// Decryption yields the padded plaintext, so the trailing padding characters are
				// cut off. Any failure leaves an empty password rather than the ciphertext.
				password = password.substring(0, password.length()
						- paddingLength);
			} catch (Exception e) {
				password = "";
				logger.debug("Could not decrypt the connector password.", e);
			}
		}

		String hostedVersionString = properties.getProperty("hostedVersion");
		if (hostedVersionString != null
				&& hostedVersionString.equalsIgnoreCase("true")) {
			hostedVersion = true;
		}
		// Runs last so subclasses can rely on the email address, server and password already being
		// set.
		subInitialize(properties);
	}

	/**
	 * May be overridden by sub-classes of the connector configuration.
	 * The pre-requisites for this function are that the email address, server
	 * name and password have been set.
	 * 
	 * @param properties
	 * @throws InvalidConfigurationException
	 */
	protected void subInitialize(Properties properties)
			throws InvalidConfigurationException {
	}

	/**
	 * Converts the properties in this configuration to a properties object. The
	 * password will be encrypted.
	 * 
	 * @param properties
	 */
	public void serialize(Properties properties) {
		if (emailAddress != null) {
			properties.setProperty("emailAddress", emailAddress);
		}
		if (password != null) {
			// The padding is recorded so initialize can trim it. For example, a 5-character
			// password that encrypts to 32 hex digits (16 bytes) stores a padding of 11.
			String encryptedPassword = XCEncrypt.encryptToHexString(password,
					encryptionKey);
			properties.setProperty("password", encryptedPassword);
			int padding = (encryptedPassword.length() / 2) - password.length();
			properties
					.setProperty("encryptedPasswordPadding", "" + padding);
		}
		if (serverAddress != null) {
			properties.setProperty("serverName", serverAddress);
		}
		properties.setProperty("synchInterval", Long.toString(synchInterval));
		properties.setProperty("manualSynch", new String("" + manualSynch));
		// clientInstanceGuid is written unconditionally. It is expected to be non-null after
		// initialize or the setter.
		properties.setProperty("clientInstanceGuid", clientInstanceGuid);
		properties.setProperty("synchBackDays", synchBackDays.toString());

		if (connectorVersion != null) {
			properties.setProperty("connectorVersion", connectorVersion);
		}
		
		if (successfulLogin) {
            properties.setProperty("successfulLogin", "true");
		}
		else {
		    properties.setProperty("successfulLogin", "false");
		}

		properties.setProperty("browserPort", Integer.toString(browserPort));

		properties.setProperty("xcconnectPort", Integer.toString(xcconnectPort));

		if (synchAllPastAppointments) {
			properties.setProperty("synchAllPastAppointments", "true");
		} else {
			properties.setProperty("synchAllPastAppointments", "false");
		}

		properties.setProperty("synchPastAppointmentsDays", Integer
				.toString(synchPastAppointmentsDays));

		// hostedVersion is written only when true; initialize treats a missing value as false.
		if (hostedVersion) {
			properties.setProperty("hostedVersion", "true");
		}

		subSerialize(properties);
	}

	/**
	 * Converts the properties for the sub-class and sets them in the properties
	 * object.
	 * 
	 * @param properties
	 */
	protected void subSerialize(Properties properties) {
	}

	/**
	 * Sets the email address and password for this connector.
	 * 
	 * @param inEmailAddress
	 * @param inPassword
	 */
	public void setCredentials(String inEmailAddress, String inPassword) {
		emailAddress = inEmailAddress;
		password = inPassword;
	}

	/**
	 * Sets the server address for this connector.
	 * 
	 * @param inServerAddress
	 */
	public void setServerAddress(String inServerAddress) {
		serverAddress = inServerAddress;
	}

	/**
	 * @return the server address for this connector.
	 */
	public String getServerAddress() {
		return serverAddress;
	}

	/**
	 * @return the email address for this connector.
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @return the password for this connector.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Gets a copy of the this configuration.
	 * 
	 * @return a clone of this object, or null if it could not be cloned
	 */
	public ConnectorConfiguration getCopy() {
		// The clone is shallow: the synchable item template and other object fields are shared
		// with the original.
		try {
			return (ConnectorConfiguration) clone();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The unique GUID of this instance of the connector configuration.
	 * 
	 * @return the unique GUID of this configuration.
	 */
	public String getClientInstanceGuid() {
		return clientInstanceGuid;
	}

	/**
	 * Sets the GUID of this configuration.
	 * 
	 * @param inValue
	 *            the value of the i.d.
	 */
	public void setClientInstanceGuid(String inValue) {
		clientInstanceGuid = inValue;
	}

	/**
	 * Turns manual-only synchronization on and off.
	 * 
	 * @param inValue
	 *            whether the connector should only synch manually.
	 */
	public void setManualSynchOnly(boolean inValue) {
		manualSynch = inValue;
	}

	/**
	 * @return whether the connector should only synch manually.
	 */
	public boolean getManualSynchOnly() {
		return manualSynch;
	}

	/**
	 * Method to set the synch interval.
	 * 
	 * @param milliseconds
	 */
	public void setSynchInterval(long milliseconds) {
		synchInterval = milliseconds;
	}

	/**
	 * @return the time inbetween synchs
	 */
	public long getSynchInterval() {
		return synchInterval;
	}

	/**
	 * Set the number of days to capture appointments in the past.
	 * 
	 * @param inValue
	 *            The number of days to go into the past for synchs.
	 */
	public void setSynchBackDays(int inValue) {
		synchBackDays = new Integer(inValue);
	}

        /**
         * Set the flag that determines if a successful login as be established with the connector
         * @param inValue
         */
        public void setSuccessfulLogin(boolean inValue) {
	    successfulLogin = inValue;
	}

        public boolean getSuccessfulLogin() {
	    return successfulLogin;
	}
	
	/**
	 * @return the number of days to capture appointmetns dated back.
	 */
	public int getSynchBackDays() {
		return synchBackDays.intValue();
	}

	/**
	 * @return whether all appointments in the past defined by
	 *         synchPastAppointmentsDays should be captured and synched.
	 */
	public boolean getSynchAllPastAppointments() {
		return synchAllPastAppointments;
	}

	/**
	 * @param inValue
	 *            Set whether all appointments in the past defined by
	 *            synchPastAppointmentsDays should be captured and synched.
	 */
	public void setSynchAllPastAppointments(boolean inValue) {
		synchAllPastAppointments = inValue;
	}

	/**
	 * @return Get the number of past days the connector should capture all
	 *         appointments for.
	 */
	public int getSynchPastAppointmentsDays() {
		return synchPastAppointmentsDays;
	}

	/**
	 * @param inValue
	 *            Set the number of past days the connector should capture all
	 *            appointments for.
	 */
	public void setSynchPastAppointmentsDays(int inValue) {
		synchPastAppointmentsDays = inValue;
	}

	/**
	 * @return the browser port
	 */
	public int getBrowserPort() {
		return browserPort;
	}

	/**
	 * Method to set the browser port
	 * 
	 * @param inValue
	 */
	public void setBrowserPort(int inValue) {
		browserPort = inValue;
	}

	/**
	 * @return the xcconnect port
	 */
	public int getXCConnectPort() {
		return xcconnectPort;
	}

	/**
	 * Set the xcconnect port
	 * 
	 * @param inValue
	 */
	public void setXCConnectPort(int inValue) {
		xcconnectPort = inValue;
	}

	/**
	 * @return the version of the connection that this configuration is
	 *         compatible with.
	 */
	public String getConnectorVersion() {
		return connectorVersion;
	}

	/**
	 * @param inValue
	 *            the version of the connector that this is compatible with.
	 */
	public void setConnectorVersion(String inValue) {
		connectorVersion = inValue;
	}

	/**
	 * @return Returns true if this is the hosted version.
	 */
	public boolean getIsHostedVersion() {
		return hostedVersion;
	}

	/**
	 * Returns the folder where data for the particular connector will be
	 * stored.
	 * 
	 * @throws InvalidConfigurationException
	 * @return
	 */
	public abstract File getConnectorStorageDirectory()
			throws InvalidConfigurationException;

	/**
	 * Creates a new instance of the synchable item this connector deals with.
	 * 
	 * @param itemType
	 *            the type of synchable item
	 * @return a new instance of the synchable item for this connector
	 */
	public abstract SynchableItem getSynchableItemInstance(
			StoredItemType itemType);

}
