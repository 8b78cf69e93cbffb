/*
 * Runs, on its own thread, synchronisation cycles between a local data repository and the server,
 * reached through a ConnectorSession. initialize() must come first, because run() and every cycle
 * read the configuration it loads. run() waits on synchLock for a request from
 * startSynchronization(), for the interval to pass, or for shutdown(). Each cycle logs in, builds
 * one folder key per entity and item type, and sends local changes in batches. It then applies the
 * server's changes page by page, resends the items the server asked to repopulate, and maps the
 * local guids of items created here. The StoredItemManager records, which pair local and server
 * guids, carry the state from one cycle to the next, along with the optional item xml files under
 * the storage directory.
 */
package com.peltetix.server.connectors;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.connectors.interfaces.ConnectorEventNotification;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * The common part of the desktop connectors. A connector is started with initialize() and run():
 * run() opens the connector interface and then synchronises the repository with the server,
 * when asked to and, unless only manual synchronisation is configured, every synchronisation
 * interval, until shutdown() is called.
 * <p>
 * One cycle logs in, makes sure the repository has a folder for every server entity and item
 * type the user may synchronise, sends the items changed locally since the last cycle, applies
 * the server's changes and tells the server the local guids of the items it created. The stored
 * items (StoredItemManager) keep the state between cycles.
 */
public abstract class BaseConnector extends Thread implements Connector {

	private static Logger logger = Logger.getLogger(BaseConnector.class.getName());

	/** the most items sent to the server in one transaction */
	private static final int ITEM_BATCH_SIZE = 50;

	/** the most SynchRequest pages read in one cycle for one module */
	private static final int MAX_SYNCH_PAGES = 1000;

	/**
	 * Null until initialize() reads it from the repository; setConfiguration() replaces it.
	 */
	private ConnectorConfiguration configuration = null;

	/**
	 * Set only after the server accepts a login, so the access, serial-number and version getters
	 * return false or "" until the first cycle gets that far.
	 */
	private ConnectorSession lastSession = null;

	/**
	 * Notification goes through a copy of this list, so a listener may add or remove listeners
	 * while it is being notified.
	 */
	private Vector notificationListeners = new Vector();

	/**
	 * Cleared when each cycle starts; it collects item failures and, last, the cycle's own failure
	 * message. getSynchErrorList() hands out this same object, not a copy.
	 */
	private Vector synchErrorList = new Vector();

	/**
	 * Taken from the session after login, and set to the current time when a cycle ends without an
	 * exception.
	 */
	private Calendar lastSynchTransfer = null;

	/**
	 * Gates only the timed cycles; a cycle that was asked for runs even while this is false.
	 */
	private boolean isActive = true;

	private boolean shutdownRequested = false;

	/**
	 * Written only while holding synchLock, together with shutdownRequested; run() clears it when
	 * it starts the cycle it asked for.
	 */
	private boolean synchRequested = false;

	private Object synchLock = new Object();

	protected BaseConnector() {
	}

	public abstract ConnectorInterface getConnectorInterface();

	public abstract DataRepository getDataRepository();

	public abstract FormatConverter getFormatConverter();

	/**
	 * When true and the configuration asks for all past appointments, the calendar range reaches
	 * back getSynchPastAppointmentsDays days instead of getSynchBackDays.
	 */
	public boolean supportsOldAppointmentsRange() {
		return false;
	}

	/**
	 * @return true if the last server version of each item is kept in an xml file and handed to
	 *         the repository when the item is read, so that fields the application does not hold
	 *         survive
	 */
	protected boolean supportsItemXmlStorage() {
		return false;
	}

	/**
	 * @return true if the user must restart the application after folders were added or removed
	 */
	protected boolean folderChangeRequiresAppRestart() {
		return false;
	}

	/**
	 * Reads the configuration from the data repository, initializes the repository, and runs the
	 * upgrade steps when the stored configuration belongs to an older version of the connector
	 * (storing the configuration may reach the repository's application, so it comes after).
	 */
	public void initialize() throws ConnectorException {
		DataRepository repository = getDataRepository();
		// The configuration is read before repository.initialize(); the version check and store
		// come after initialisation.
		configuration = repository.getConnectorConfiguration();
		repository.initialize();
		ConnectorVersion currentVersion = new ConnectorVersion(getVersion());
		String storedVersion = configuration.getConnectorVersion();
		// A null stored version means a first start: no upgrade steps run, and only the current
		// version is stored. A stored version that ConnectorVersion.before() does not find older
		// causes no store at all.
		if (storedVersion == null || new ConnectorVersion(storedVersion).before(currentVersion)) {
			if (storedVersion != null) {
				logger.debug("Upgrading from version " + storedVersion + " to " + getVersion());
				handleConnectorUpgrade(new ConnectorVersion(storedVersion), currentVersion);
			}
			configuration.setConnectorVersion(getVersion());
			repository.updateConnectorConfiguration(configuration);
		}
	}

	public void run() {
		ConnectorInterface connectorInterface = getConnectorInterface();
		// The interface gets this connector and is put into its idle state before any cycle can
		// run.
		connectorInterface.initialize(this);
		connectorInterface.enableMenuItems(true);
		connectorInterface.synchronizationFinished();
		// Without a server address or a past successful login, the user sees the welcome message
		// and no cycle runs until one is asked for. Otherwise the first cycle is asked for right
		// away.
		if (configuration.getServerAddress() == null || !configuration.getSuccessfulLogin()) {
			connectorInterface.displayWelcomeMessage();
		} else {
			synchRequested = true;
		}

		// The interval is added to milliseconds: with 600000 the first timed cycle falls ten
		// minutes after start.
		long nextSynchTime = System.currentTimeMillis() + configuration.getSynchInterval();
		while (!shutdownRequested) {
			boolean synchNow = false;
			synchronized (synchLock) {
				// The wait is skipped when a request is already pending; its one-second limit
				// makes the timed check below run about once a second even when nobody notifies.
				if (!synchRequested && !shutdownRequested) {
					try {
						synchLock.wait(1000);
					} catch (InterruptedException e) {
					}
				}
				// A requested cycle always qualifies. A timed one needs the connector to be
				// active, manual-only synchronisation to be off, and the deadline to have passed.
				if (synchRequested || (isActive && !configuration.getManualSynchOnly() && System.currentTimeMillis() >= nextSynchTime)) {
					synchRequested = false;
					// When shutdown was asked for at the same moment, the request is used up but
					// no cycle runs.
					synchNow = !shutdownRequested;
				}
			}
			if (synchNow) {
				// The cycle runs outside the lock, so startSynchronization() and shutdown() never
				// block behind it. A request made during a cycle leaves synchRequested set, and
				// another cycle starts right after.
				synchronize();
				// The next deadline is counted from the end of this cycle, not from its start.
				nextSynchTime = System.currentTimeMillis() + configuration.getSynchInterval();
			}
		}

		try {
			getDataRepository().shutdown();
		} catch (Exception e) {
			logger.error("The data repository could not be shut down.", e);
		}
		connectorInterface.shutdown();
	}

	public void shutdown() {
		synchronized (synchLock) {
			// The loop in run() ends after any cycle that is already running; notifyAll cuts short
			// its one-second wait.
			shutdownRequested = true;
			synchLock.notifyAll();
		}
	}

	public void startSynchronization() {
		synchronized (synchLock) {
			synchRequested = true;
			synchLock.notifyAll();
		}
	}

	/**
	 * Called after the credentials changed: logs in with a synchronisation cycle.
	 */
	public void attemptLogin() {
		// Login happens at the start of every cycle, so a full cycle is the login attempt.
		startSynchronization();
	}

	public void setIsActive(boolean inValue) {
		isActive = inValue;
	}

	public ConnectorConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * Keeps the configuration and stores it through the data repository.
	 */
	public void setConfiguration(ConnectorConfiguration inConfiguration) {
		// The new configuration is kept in memory even when storing it fails; the user is then
		// shown error code 3.
		configuration = inConfiguration;
		try {
			getDataRepository().updateConnectorConfiguration(configuration);
		} catch (DataRepositoryException e) {
			logger.error("The configuration could not be stored.", e);
			getConnectorInterface().handleError(3, "The configuration could not be stored: " + e.getMessage());
		}
	}

	public boolean getHasUserAvailabilityAccess() {
		return lastSession != null && lastSession.getHasUserAvailabilityAccess();
	}

	public boolean getHasVaultAccess() {
		return lastSession != null && lastSession.getHasVaultAccess();
	}

	public String getLastSynchTransfer() {
		if (lastSynchTransfer == null) {
			return "N/A";
		}
		// Formats with a short date and a medium time in the default locale.
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(lastSynchTransfer.getTime());
	}

	public String getServerSerialNumber() {
		return lastSession == null ? "" : lastSession.getServerSerialNumber();
	}

	public String getServerVersion() {
		return lastSession == null ? "" : lastSession.getServerVersion();
	}

	public Vector getSynchErrorList() {
		return synchErrorList;
	}

	public void addNotificationListener(ConnectorNotificationListener notificationListener) {
		notificationListeners.add(notificationListener);
	}

	public void removeNotificationListener(ConnectorNotificationListener notificationListener) {
		notificationListeners.remove(notificationListener);
	}

	private void notifyListeners(int type, String message) {
		ConnectorEventNotification notification = new ConnectorEventNotification(type, message);
		Vector listeners = new Vector(notificationListeners);
		for (int x = 0; x < listeners.size(); x++) {
			((ConnectorNotificationListener) listeners.elementAt(x)).handleEventNotification(notification);
		}
	}

	/**
	 * Forgets the synchronisation state, so that the next cycle sends every item again.
	 */
	public void resetConnector() {
		// Empties the stored-items and item-xml directories and the stored item cache. Without
		// these records every local item looks new to the next cycle. Failures are logged, and the
		// rest is skipped.
		try {
			File storageDirectory = configuration.getConnectorStorageDirectory();
			deleteFiles(new File(storageDirectory, "stored-items"));
			deleteFiles(new File(storageDirectory, "item-xml"));
			getDataRepository().getStoredItemManager().clearCache();
		} catch (Exception e) {
			logger.error("The connector could not be reset.", e);
		}
		// Changed only in memory here; the next successful login sets it again and stores it.
		configuration.setSuccessfulLogin(false);
	}

	/**
	 * Forgets the synchronisation state of the previous user.
	 */
	public void resetPersonalInformation() {
		resetConnector();
	}

	/**
	 * Empties a directory depth first, so each subdirectory is empty when delete() is called on
	 * it. The directory passed in is left in place, and a missing directory (null from listFiles)
	 * deletes nothing.
	 */
	private static void deleteFiles(File directory) {
		File[] files = directory.listFiles();
		for (int x = 0; files != null && x < files.length; x++) {
			if (files[x].isDirectory()) {
				deleteFiles(files[x]);
			}
			files[x].delete();
		}
	}

	/**
	 * Runs one synchronisation cycle and reports its outcome to the connector interface and the
	 * notification listeners.
	 */
	protected void synchronize() {
		ConnectorInterface connectorInterface = getConnectorInterface();
		connectorInterface.synchronizationStarted();
		notifyListeners(ConnectorEventNotification.synchronizationStarted, "Synchronization started.");
		// Cleared before the cycle, so the list always describes the latest cycle only.
		synchErrorList.clear();
		String errorMessage = null;
		try {
			synchronize(new ConnectorSession(this, configuration, true));
		} catch (PersonalFolderNotFoundException e) {
			errorMessage = e.getMessage();
			connectorInterface.handleError(3, errorMessage);
			connectorInterface.displayConfigurationBox();
		} catch (InvalidConfigurationException e) {
			errorMessage = e.getMessage();
			connectorInterface.handleError(6, errorMessage);
		} catch (Exception e) {
			logger.debug("The synchronization failed.", e);
			// Some exceptions carry no message; their toString() is shown instead.
			errorMessage = e.getMessage() == null ? e.toString() : e.getMessage();
			connectorInterface.handleError(3, errorMessage);
		}
		if (errorMessage != null) {
			synchErrorList.add(errorMessage);
			connectorInterface.updateSynchStatusInformation("Synchronization failed", errorMessage);
			notifyListeners(ConnectorEventNotification.synchronizationError, errorMessage);
		} else {
			// On success the status counts the item-level failures, for example "2 item(s) could
			// not be synchronized".
			connectorInterface.updateSynchStatusInformation("Synchronization finished",
					synchErrorList.size() + " item(s) could not be synchronized. Last transfer: " + getLastSynchTransfer());
			notifyListeners(ConnectorEventNotification.synchronizationFinished, "Synchronization finished.");
		}
		// Runs whatever the outcome, so the menus come back after a failed cycle too.
		connectorInterface.enableMenuItems(true);
		connectorInterface.synchronizationFinished();
	}

	/**
	 * The cycle itself, with the given session.
	 */
	protected void synchronize(ConnectorSession session) throws Exception {
		ConnectorInterface connectorInterface = getConnectorInterface();
		DataRepository repository = getDataRepository();
		// Checked before any network call, so a missing address fails at once with a configuration
		// error.
		if (configuration.getServerAddress() == null) {
			throw new InvalidConfigurationException("Please specify the IP address or host name of the XC Connect server.");
		}
		connectorInterface.updateSynchStatusInformation("Logging in", "Logging in to " + configuration.getServerAddress());
		if (!session.handleLogin()) {
			throw new InvalidConfigurationException("The server did not accept the e-mail address and password. Please log in again.");
		}
		lastSession = session;
		// A session that reports no transfer time leaves the previous value in place.
		if (session.getLastSynchTransfer() != null) {
			lastSynchTransfer = session.getLastSynchTransfer();
		}
		// Stored only on the first accepted login, which also lets run() skip the welcome message
		// on the next start.
		if (!configuration.getSuccessfulLogin()) {
			configuration.setSuccessfulLogin(true);
			repository.updateConnectorConfiguration(configuration);
		}
		// The upgrade status is not needed for synchronising, so failing to read it does not stop
		// the cycle.
		try {
			connectorInterface.handleConnectorUpgrade(session.getClientUpgradeStatus());
		} catch (ConnectorException e) {
			logger.debug("The upgrade status could not be read: " + e.getMessage());
		}

		StringBuffer unavailableMessage = new StringBuffer();
		// isAvailable() writes its reason into the buffer, and the reason becomes the exception's
		// message.
		if (!repository.isAvailable(unavailableMessage)) {
			throw new DataRepositoryException(unavailableMessage.toString());
		}
		// Any exception from here on skips endingSynchronizationCycle and the cache clear below;
		// only a complete cycle reaches them.
		repository.startingSynchronizationCycle(session);
		StoredItemManager storedItemManager = repository.getStoredItemManager();

		// One folder per entity and item type the user may synchronise.
		Vector folderKeys = new Vector();
		boolean foldersChanged = false;
		Vector entities = session.getEntityList();
		// This order decides the order in which the server's changes are received: calendar,
		// contacts, tasks.
		StoredItemType[] itemTypes = { StoredItemType.calendar, StoredItemType.contacts, StoredItemType.tasks };
		for (int x = 0; x < entities.size(); x++) {
			ServerEntity entity = (ServerEntity) entities.elementAt(x);
			for (int y = 0; y < itemTypes.length; y++) {
				// A folder is kept only when the entity grants the type and the repository can
				// hold it. With two entities each granting calendar and contacts, four keys
				// result.
				if (entity.hasAccess(itemTypes[y]) && repository.canHandleType(itemTypes[y])) {
					FolderKey folderKey = new EntityFolderKey(entity.getGuid(), itemTypes[y]);
					if (!repository.folderExists(folderKey, entity.getDisplayName(), entity, session)) {
						repository.createFolder(folderKey, entity.getDisplayName(), entity, session);
						foldersChanged = true;
					}
					// Existing folders are added as well as new ones, because the list below tells
					// the repository which server folders to keep.
					folderKeys.add(folderKey);
				}
			}
		}
		repository.deleteExtraServerFolders(folderKeys, session);

		// Local changes of every folder go out before any server change is applied, so the server
		// receives the local edits first.
		for (int x = 0; x < folderKeys.size(); x++) {
			FolderKey folderKey = (FolderKey) folderKeys.elementAt(x);
			connectorInterface.updateSynchStatusInformation("Sending changes", "Sending the changed " + folderKey.getItemType().getName());
			sendLocalChanges(session, folderKey, null);
		}
		// Groups the keys by type so that one request series covers every entity of that type. The
		// four keys above give two calendar keys and two contacts keys, and tasks is skipped.
		for (int y = 0; y < itemTypes.length; y++) {
			Vector typeKeys = new Vector();
			for (int x = 0; x < folderKeys.size(); x++) {
				if (((FolderKey) folderKeys.elementAt(x)).getItemType() == itemTypes[y]) {
					typeKeys.add(folderKeys.elementAt(x));
				}
			}
			if (typeKeys.size() > 0) {
				connectorInterface.updateSynchStatusInformation("Receiving changes", "Receiving the changed " + itemTypes[y].getName());
				applyServerChanges(session, itemTypes[y], typeKeys);
			}
		}
		// Guid maps come after all server changes, so items created locally during this cycle are
		// mapped in the same cycle. processDelayedItemUpdates() takes no key and runs once for
		// each folder that uses delayed updates.
		for (int x = 0; x < folderKeys.size(); x++) {
			sendClientGuidMaps(session, (FolderKey) folderKeys.elementAt(x));
			if (repository.usesDelayedItemUpdates((FolderKey) folderKeys.elementAt(x))) {
				repository.processDelayedItemUpdates();
			}
		}
		repository.endingSynchronizationCycle(session);
		storedItemManager.clearCache();
		// Set only here, after a cycle that raised nothing; item-level failures still count as a
		// completed transfer.
		lastSynchTransfer = new GregorianCalendar();
		if (foldersChanged && folderChangeRequiresAppRestart()) {
			connectorInterface.handleMessage("New folders were added to " + getApplicationName() + ". Please restart "
					+ getApplicationName() + " to see them.");
		}
	}

	/**
	 * Sends the items of the folder that changed since the last cycle, or only the given ones.
	 * 
	 * @param resendGuids the local guids to send, or null for the folder's changes
	 */
	private void sendLocalChanges(ConnectorSession session, FolderKey folderKey, Vector resendGuids) throws ConnectorException {
		DataRepository repository = getDataRepository();
		StoredItemManager storedItemManager = repository.getStoredItemManager();
		// Snapshot of the folder's stored items keyed by local guid. It holds the server guids
		// sent with each item and is passed on for the result processing.
		Map storedItems = storedItemManager.getStoredItemSnapshot(folderKey);
		Vector changedGuids = new Vector();
		Vector deletedGuids = new Vector();
		if (resendGuids == null) {
			Vector createdGuids = new Vector();
			// Only calendar folders get a range start. With getSynchBackDays of 30, changes are
			// looked for from 30 days before now.
			Calendar rangeStartDate = null;
			if (folderKey.isCalendarFolder()) {
				rangeStartDate = new GregorianCalendar();
				if (configuration.getSynchAllPastAppointments() && supportsOldAppointmentsRange()) {
					rangeStartDate.add(Calendar.DAY_OF_MONTH, -configuration.getSynchPastAppointmentsDays());
				} else {
					rangeStartDate.add(Calendar.DAY_OF_MONTH, -configuration.getSynchBackDays());
				}
			}
			// The repository gets its own copy of the snapshot map, so whatever it does to that
			// map leaves the entries used below unchanged.
			repository.getChangedItems(folderKey, new HashMap(storedItems), session, createdGuids, changedGuids, deletedGuids, rangeStartDate);
			// Created items go in front of the changed ones, so new items are sent first.
			changedGuids.addAll(0, createdGuids);
		} else {
			changedGuids.addAll(resendGuids);
		}

		Vector batch = new Vector();
		Map repositoryItems = new HashMap();
		// One pass covers both lists. With 3 changed and 2 deleted guids, indexes 0 to 2 are
		// changes and 3 and 4 are deletions, read at index x minus 3.
		for (int x = 0; x < changedGuids.size() + deletedGuids.size(); x++) {
			boolean deleted = x >= changedGuids.size();
			String localGuid = (String) (deleted ? deletedGuids.elementAt(x - changedGuids.size()) : changedGuids.elementAt(x));
			StoredItem storedItem = (StoredItem) storedItems.get(localGuid);
			SynchableItem synchableItem = null;
			try {
				if (!deleted) {
					// The item built from the last stored server xml goes along, so the repository
					// can carry over fields the application does not keep.
					RepositoryItem repositoryItem = repository.getItem(localGuid, folderKey, session, getStoredRepositoryItem(localGuid, folderKey));
					if (repositoryItem != null) {
						synchableItem = getFormatConverter().convert(repositoryItem);
						synchableItem.setActionType("Modify");
						if (synchableItem.getLastModifiedDate() == null) {
							synchableItem.setLastModifiedDate(repositoryItem.getLastModifiedDate());
						}
						// Kept so the result processing can give the repository item its server
						// guid and stamp the stored record.
						repositoryItems.put(localGuid, repositoryItem);
					} else {
						// A changed item that can no longer be read from the repository is sent as
						// a deletion instead.
						deleted = true;
					}
				}
				if (deleted) {
					// An item the server never received needs no server deletion; only its local
					// record is dropped.
					if (storedItem == null || storedItem.getServerGuid() == null) {
						storedItemManager.removeByLocalGuid(folderKey, localGuid);
						continue;
					}
					synchableItem = getSynchableItemForDelete(folderKey.getItemType());
				}
			} catch (Exception e) {
				logger.debug("The item " + localGuid + " could not be read.", e);
				synchErrorList.add("The item " + localGuid + " could not be read: " + e.getMessage());
				continue;
			}
			synchableItem.setLocalGuid(localGuid);
			synchableItem.setEntityGuid(folderKey.getEntityGuid());
			if (storedItem != null) {
				// New items go without a server guid, which is how the server tells a create from
				// a modify.
				synchableItem.setServerGuid(storedItem.getServerGuid());
			}
			batch.add(synchableItem);
			// Sends every 50 items at once: 120 items go as 50 and 50 here, and the last 20 after
			// the loop.
			if (batch.size() == ITEM_BATCH_SIZE) {
				processTransferredItemResults(folderKey, batch, session.sendItems(batch), repositoryItems, storedItems);
				batch.clear();
			}
		}
		if (batch.size() > 0) {
			processTransferredItemResults(folderKey, batch, session.sendItems(batch), repositoryItems, storedItems);
		}
	}

	private void processTransferredItemResults(FolderKey folderKey, Vector sentItems, Vector results, Map repositoryItems, Map storedItems) throws ConnectorException {
		DataRepository repository = getDataRepository();
		StoredItemManager storedItemManager = repository.getStoredItemManager();
		Map sentItemMap = new HashMap();
		for (int x = 0; x < sentItems.size(); x++) {
			sentItemMap.put(((SynchableItem) sentItems.elementAt(x)).getLocalGuid(), sentItems.elementAt(x));
		}
		// Results are matched to the sent items by their LocalGuid attribute; a result naming no
		// item of this batch is skipped.
		for (int x = 0; x < results.size(); x++) {
			SimpleNode resultNode = (SimpleNode) results.elementAt(x);
			String localGuid = resultNode.getAttributeValue("LocalGuid");
			SynchableItem synchableItem = (SynchableItem) sentItemMap.get(localGuid);
			if (synchableItem == null) {
				continue;
			}
			boolean isDelete = "Delete".equalsIgnoreCase(synchableItem.getActionType());
			// A deletion counts as done even when the server reports failure, so its record and
			// xml are removed either way. A failed create or modify is only listed with the
			// server's text and result type.
			if (!"true".equalsIgnoreCase(resultNode.getAttributeValue("Succeeded")) && !isDelete) {
				synchErrorList.add(getItemSummary(synchableItem) + ": " + resultNode.getValue().trim() + " (" + resultNode.getAttributeValue("ResultType") + ")");
				continue;
			}
			if (isDelete) {
				storedItemManager.removeByLocalGuid(folderKey, localGuid);
				deleteItemXml(localGuid, folderKey);
				continue;
			}
			RepositoryItem repositoryItem = (RepositoryItem) repositoryItems.get(localGuid);
			StoredItem storedItem = (StoredItem) storedItems.get(localGuid);
			// An item sent for the first time has no stored record yet, so a new one is made for
			// it.
			if (storedItem == null) {
				storedItem = storedItemManager.getInstance(folderKey);
			}
			repositoryItem.setServerGuid(resultNode.getAttributeValue("ServerGuid"));
			storedItem.setLocalGuid(localGuid);
			storedItem.setServerGuid(resultNode.getAttributeValue("ServerGuid"));
			storedItem.setDateStamp(repositoryItem.getLastModifiedDate());
			storedItem.setIsPrivate(synchableItem.getPrivateFlag() != null && synchableItem.getPrivateFlag().booleanValue());
			// The server received the item together with its local guid, so it needs no entry in
			// the guid maps.
			storedItem.setIsOnServer(true);
			// The repository is updated first, then the manager's record, then the xml file of the
			// version just sent.
			repository.updateStoredItem(folderKey, repositoryItem, storedItem);
			storedItemManager.set(folderKey, storedItem);
			saveItemXml(localGuid, folderKey, synchableItem.getItemXml());
		}
	}

	/**
	 * Reads the server's changes of one module page by page and applies them to the folders.
	 */
	private void applyServerChanges(ConnectorSession session, StoredItemType itemType, Vector folderKeys) throws ConnectorException {
		// All keys here share one item type, so each entity guid maps to exactly one folder key.
		Map keysByEntity = new HashMap();
		Vector entityGuids = new Vector();
		for (int x = 0; x < folderKeys.size(); x++) {
			FolderKey folderKey = (FolderKey) folderKeys.elementAt(x);
			keysByEntity.put(folderKey.getEntityGuid(), folderKey);
			entityGuids.add(folderKey.getEntityGuid());
		}
		Map resendGuids = new HashMap();
		String uniqueIdentifier = null;
		// The first request has no identifier. Each response carrying SynchItemsPending supplies
		// the UniqueIdentifier for the next page, so at most 1000 pages are read in one cycle.
		for (int page = 0; page < MAX_SYNCH_PAGES; page++) {
			SimpleNode response = session.requestSynchItems(itemType, entityGuids, uniqueIdentifier);
			Vector itemNodes = ConnectorSession.getResultNodes(response, "SynchResults", "TransferredItem");
			for (int x = 0; x < itemNodes.size(); x++) {
				SimpleNode itemNode = (SimpleNode) itemNodes.elementAt(x);
				FolderKey folderKey = (FolderKey) keysByEntity.get(itemNode.getAttributeValue("EntityGuid"));
				if (folderKey == null) {
					// Items of entities without a folder in this cycle are skipped, not applied.
					logger.debug("Ignoring an item of the entity " + itemNode.getAttributeValue("EntityGuid"));
					continue;
				}
				applyServerItem(session, folderKey, itemNode, resendGuids);
			}
			Vector pendingNodes = new Vector();
			response.getChildNodeListByName("SynchItemsPending", pendingNodes);
			if (pendingNodes.size() == 0) {
				break;
			}
			uniqueIdentifier = ((SimpleNode) pendingNodes.elementAt(0)).getAttributeValue("UniqueIdentifier");
		}
		// Repopulate requests collected over all pages are answered only after the paging ends, by
		// resending those items in full within the same cycle.
		Iterator keyIterator = resendGuids.keySet().iterator();
		while (keyIterator.hasNext()) {
			FolderKey folderKey = (FolderKey) keyIterator.next();
			sendLocalChanges(session, folderKey, (Vector) resendGuids.get(folderKey));
		}
	}

	/**
	 * Applies one TransferredItem of the server: creates, updates or deletes the local item, or
	 * notes it for resending when the server asks to have it repopulated.
	 */
	private void applyServerItem(ConnectorSession session, FolderKey folderKey, SimpleNode itemNode, Map resendGuids) throws ConnectorException {
		DataRepository repository = getDataRepository();
		StoredItemManager storedItemManager = repository.getStoredItemManager();
		String serverGuid = itemNode.getAttributeValue("ServerGuid");
		String action = itemNode.getAttributeValue("Action");
		// Looks the item up by server guid first, then by the local guid the server reports, when
		// that attribute is not empty.
		StoredItem storedItem = storedItemManager.getByServerGuid(folderKey, serverGuid);
		if (storedItem == null && itemNode.getAttributeValue("LocalGuid").length() > 0) {
			storedItem = storedItemManager.getByLocalGuid(folderKey, itemNode.getAttributeValue("LocalGuid"));
		}
		SynchableItem synchableItem = configuration.getSynchableItemInstance(folderKey.getItemType());
		try {
			// Deleting an item that has no local record does nothing.
			if ("Delete".equalsIgnoreCase(action)) {
				if (storedItem != null) {
					repository.deleteItem(storedItem.getLocalGuid(), folderKey, session);
					storedItemManager.removeByLocalGuid(folderKey, storedItem.getLocalGuid());
					deleteItemXml(storedItem.getLocalGuid(), folderKey);
				}
				return;
			}
			// Repopulation can only be answered for items with a local record; the guid is queued
			// per folder for applyServerChanges.
			if ("Repopulate".equalsIgnoreCase(action)) {
				if (storedItem != null) {
					Vector guids = (Vector) resendGuids.get(folderKey);
					if (guids == null) {
						guids = new Vector();
						resendGuids.put(folderKey, guids);
					}
					guids.add(storedItem.getLocalGuid());
				}
				return;
			}
			Vector childNodes = new Vector();
			itemNode.getChildNodeList(childNodes);
			synchableItem.setActionType("Modify");
			synchableItem.setEntityGuid(folderKey.getEntityGuid());
			synchableItem.setServerGuid(serverGuid);
			synchableItem.setPrivateFlag(Boolean.valueOf("true".equalsIgnoreCase(itemNode.getAttributeValue("Private"))));
			// The first child node of the TransferredItem holds the item's xml.
			synchableItem.setItemXml(((SimpleNode) childNodes.elementAt(0)).getXmlString());
			if (storedItem != null) {
				synchableItem.setLocalGuid(storedItem.getLocalGuid());
			}
			RepositoryItem repositoryItem = getFormatConverter().convert(synchableItem);
			repositoryItem.setServerGuid(serverGuid);
			boolean isNew = storedItem == null;
			if (isNew) {
				// The repository item's local guid, read below, is set by the repository during
				// createItem or updateItem.
				repository.createItem(repositoryItem, folderKey, session);
				storedItem = storedItemManager.getInstance(folderKey);
			} else {
				repositoryItem.setLocalGuid(storedItem.getLocalGuid());
				repository.updateItem(repositoryItem, folderKey, session);
			}
			// An item created here, or one whose local guid changed, is mapped by sendClientGuidMaps.
			String oldLocalGuid = storedItem.getLocalGuid();
			boolean sameGuid = repositoryItem.getLocalGuid().equals(oldLocalGuid);
			// An update that gave the item a new local guid drops the record under the old guid
			// and moves its xml file to match.
			if (!isNew && !sameGuid) {
				storedItemManager.removeByLocalGuid(folderKey, oldLocalGuid);
				renameItemXml(oldLocalGuid, repositoryItem.getLocalGuid(), folderKey);
			}
			// Stays true only for an existing item that kept its guid and was already mapped. A
			// new item or a renamed one gets false, so sendClientGuidMaps sends its local guid to
			// the server.
			storedItem.setIsOnServer(!isNew && sameGuid && storedItem.getIsOnServer());
			storedItem.setLocalGuid(repositoryItem.getLocalGuid());
			storedItem.setServerGuid(serverGuid);
			storedItem.setDateStamp(repositoryItem.getLastModifiedDate());
			storedItem.setIsPrivate(synchableItem.getPrivateFlag().booleanValue());
			repository.updateStoredItem(folderKey, repositoryItem, storedItem);
			storedItemManager.set(folderKey, storedItem);
			saveItemXml(repositoryItem.getLocalGuid(), folderKey, synchableItem.getItemXml());
		} catch (Exception e) {
			logger.debug("The server's item " + serverGuid + " could not be applied.", e);
			synchErrorList.add(getItemSummary(synchableItem) + ": " + e.getMessage());
		}
	}

	/**
	 * Tells the server the local guids of the folder's items it does not know yet.
	 */
	private void sendClientGuidMaps(ConnectorSession session, FolderKey folderKey) throws ConnectorException {
		StoredItemManager storedItemManager = getDataRepository().getStoredItemManager();
		Vector unmapped = new Vector();
		Iterator itemIterator = storedItemManager.getStoredItemSnapshot(folderKey).values().iterator();
		while (itemIterator.hasNext()) {
			StoredItem storedItem = (StoredItem) itemIterator.next();
			// Only records with both guids that the server does not yet know as mapped are sent.
			if (!storedItem.getIsOnServer() && storedItem.getServerGuid() != null && storedItem.getLocalGuid() != null) {
				unmapped.add(storedItem);
			}
		}
		// Batches of 50: 75 records go as indexes 0 to 49, then 50 to 74.
		for (int start = 0; start < unmapped.size(); start += ITEM_BATCH_SIZE) {
			Vector batch = new Vector(unmapped.subList(start, Math.min(start + ITEM_BATCH_SIZE, unmapped.size())));
			Vector results = session.sendClientGuidMaps(folderKey.getEntityGuid(), batch);
			for (int x = 0; x < results.size(); x++) {
				SimpleNode resultNode = (SimpleNode) results.elementAt(x);
				StoredItem storedItem = storedItemManager.getByLocalGuid(folderKey, resultNode.getAttributeValue("LocalGuid"));
				// Only mappings the server confirms are flagged, so the rest are tried again in
				// the next cycle.
				if (storedItem != null && "true".equalsIgnoreCase(resultNode.getAttributeValue("Succeeded"))) {
					storedItem.setIsOnServer(true);
					storedItemManager.set(folderKey, storedItem);
				}
			}
		}
	}

	/**
	 * @return an item that tells the server to delete its copy
	 */
	private SynchableItem getSynchableItemForDelete(StoredItemType itemType) {
		// A deletion carries only an empty skeleton of the type's xml. Any type other than
		// contacts or tasks gets the calendar event skeleton.
		SynchableItem deleteItem = configuration.getSynchableItemInstance(itemType);
		deleteItem.setActionType("Delete");
		deleteItem.setLastModifiedDate(new GregorianCalendar());
		if (itemType == StoredItemType.contacts) {
			deleteItem.setItemXml("<xCard><vCard/></xCard>");
		} else if (itemType == StoredItemType.tasks) {
			deleteItem.setItemXml("<iCalendar><vcalendar><vtodo/></vcalendar></iCalendar>");
		} else {
			deleteItem.setItemXml("<iCalendar><vcalendar><vevent/></vcalendar></iCalendar>");
		}
		return deleteItem;
	}

	private File getItemXmlFile(String localGuid, FolderKey folderKey) throws InvalidConfigurationException {
		// Files are stored as item-xml, then a directory named after the entity guid and type name
		// joined by "-", then the local guid plus ".xml".
		File folderDirectory = new File(new File(configuration.getConnectorStorageDirectory(), "item-xml"),
				folderKey.getEntityGuid() + "-" + folderKey.getItemType().getName());
		return new File(folderDirectory, localGuid + ".xml");
	}

	private void saveItemXml(String localGuid, FolderKey folderKey, String itemXml) {
		// Saving is skipped when storage is off or either value is null; a write failure is only
		// logged and does not fail the item.
		if (!supportsItemXmlStorage() || localGuid == null || itemXml == null) {
			return;
		}
		try {
			File itemFile = getItemXmlFile(localGuid, folderKey);
			itemFile.getParentFile().mkdirs();
			Writer writer = new FileWriter(itemFile);
			writer.write(itemXml);
			writer.close();
		} catch (Exception e) {
			logger.error("The xml of the item " + localGuid + " could not be stored.", e);
		}
	}

	private void deleteItemXml(String localGuid, FolderKey folderKey) {
		try {
			if (supportsItemXmlStorage()) {
				getItemXmlFile(localGuid, folderKey).delete();
			}
		} catch (Exception e) {
			logger.debug("The xml of the item " + localGuid + " could not be deleted.", e);
		}
	}

	/**
	 * @return the repository item made from the stored server xml of the item, or null
	 */
	private RepositoryItem getStoredRepositoryItem(String localGuid, FolderKey folderKey) {
		// Returns null when storage is off, no file exists, or the file cannot be read or
		// converted, so the caller reads the item without it.
		if (!supportsItemXmlStorage()) {
			return null;
		}
		try {
			File itemFile = getItemXmlFile(localGuid, folderKey);
			if (!itemFile.exists()) {
				return null;
			}
			Reader reader = new FileReader(itemFile);
			SimpleNode itemNode = new DomParser().parse(reader);
			reader.close();
			SynchableItem synchableItem = configuration.getSynchableItemInstance(folderKey.getItemType());
			synchableItem.setActionType("Modify");
			synchableItem.setEntityGuid(folderKey.getEntityGuid());
			synchableItem.setLocalGuid(localGuid);
			synchableItem.setItemXml(itemNode.getXmlString());
			return getFormatConverter().convert(synchableItem);
		} catch (Exception e) {
			logger.debug("The stored xml of the item " + localGuid + " could not be read.", e);
			return null;
		}
	}

	/**
	 * Renames the stored xml file of an item whose local guid changed.
	 */
	protected void renameItemXml(String oldLocalGuid, String newLocalGuid, FolderKey folderKey) throws IOException {
		if (!supportsItemXmlStorage()) {
			return;
		}
		try {
			File oldFile = getItemXmlFile(oldLocalGuid, folderKey);
			// A missing old file is not an error; only a rename that fails raises an IOException.
			if (oldFile.exists() && !oldFile.renameTo(getItemXmlFile(newLocalGuid, folderKey))) {
				throw new IOException("Could not rename " + oldFile.getPath());
			}
		} catch (InvalidConfigurationException e) {
			throw new IOException("The storage directory is not known: " + e.getMessage());
		}
	}

	/**
	 * @return a one-line description of the item for error lists: the summary of an event or task
	 *         or the full name of a contact
	 */
	public static String getItemSummary(SynchableItem synchItem) {
		// Tries, in order, the item's summary, then the first "fn" element for contacts or
		// "summary" element otherwise, then the local guid.
		if (synchItem == null) {
			return "Unknown item";
		}
		if (synchItem.getSummary() != null && synchItem.getSummary().length() > 0) {
			return synchItem.getSummary();
		}
		try {
			SimpleNode itemNode = new DomParser().parseXmlString(synchItem.getItemXml());
			String summary = findElementValue(itemNode, synchItem.isContactItem() ? "fn" : "summary");
			if (summary != null && summary.length() > 0) {
				return summary;
			}
		} catch (Exception e) {
			logger.debug("The item xml could not be read for its summary.", e);
		}
		return "Item " + synchItem.getLocalGuid();
	}

	/**
	 * Searches depth first and returns the trimmed value of the first element whose name matches,
	 * ignoring case; null when none matches.
	 */
	private static String findElementValue(SimpleNode node, String name) {
		if (node.getName().equalsIgnoreCase(name)) {
			return node.getValue().trim();
		}
		Vector childNodes = new Vector();
		node.getChildNodeList(childNodes);
		for (int x = 0; x < childNodes.size(); x++) {
			String value = findElementValue((SimpleNode) childNodes.elementAt(x), name);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	/**
	 * The key of a synchronised folder: a server entity and an item type.
	 */
	static class EntityFolderKey implements FolderKey {
		/**
		 * Compared and hashed by entity guid and item type, so equal keys built separately find
		 * the same entry in the hash maps of applyServerChanges and the stored item manager calls.
		 */
		private String entityGuid = null;

		private StoredItemType itemType = null;

		EntityFolderKey(String inEntityGuid, StoredItemType inItemType) {
			entityGuid = inEntityGuid;
			itemType = inItemType;
		}

		public String getEntityGuid() {
			return entityGuid;
		}

		public StoredItemType getItemType() {
			return itemType;
		}

		public boolean isCalendarFolder() {
			return itemType == StoredItemType.calendar;
		}

		public boolean isContactsFolder() {
			return itemType == StoredItemType.contacts;
		}

		public boolean isTasksFolder() {
			return itemType == StoredItemType.tasks;
		}

		public boolean equals(Object other) {
			// Item types are compared by identity, which holds because keys are built from the
			// StoredItemType constants.
			return other instanceof EntityFolderKey && ((EntityFolderKey) other).entityGuid.equals(entityGuid)
					&& ((EntityFolderKey) other).itemType == itemType;
		}

		public int hashCode() {
			return entityGuid.hashCode() + itemType.hashCode();
		}
	}
}
