package test.com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;

/**
 * The configuration of StubConnector. Its storage directory is the system property
 * stubconnector.storage (default: stub-connector in the user's home directory), and its browser
 * command the system property stubconnector.browserCommand (default: xdg-open {url}).
 */
public class StubConfiguration extends ConnectorConfiguration {

	/**
	 * @return the command that starts the browser; "{url}" in it stands for the address to open
	 */
	public String getBrowserCommand() {
		// Only the first "{url}" is replaced; a command without it is started with no address
		// appended.
		return System.getProperty("stubconnector.browserCommand", "xdg-open {url}");
	}

	public File getConnectorStorageDirectory() throws InvalidConfigurationException {
		// The property wins when set; otherwise, for a home directory of /home/u, the result is
		// /home/u/stub-connector.
		File storageDirectory = new File(System.getProperty("stubconnector.storage", new File(System.getProperty("user.home"), "stub-connector").getPath()));
		// An existing directory passes; a missing one is created with its parents; a plain file at
		// that path fails both tests and throws.
		if (!storageDirectory.isDirectory() && !storageDirectory.mkdirs()) {
			throw new InvalidConfigurationException("Could not create the storage directory: " + storageDirectory.getPath());
		}
		return storageDirectory;
	}

	/**
	 * The stub connector synchronises no items.
	 */
	public SynchableItem getSynchableItemInstance(StoredItemType itemType) {
		return null;
	}
}
