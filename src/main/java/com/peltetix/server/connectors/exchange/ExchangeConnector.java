package com.peltetix.server.connectors.exchange;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.common.TimeZone;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCConnectorGuidMap;
import com.peltetix.model.XCUser;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.ServerSession;
import com.peltetix.server.TransactionResponse;
import com.peltetix.server.XCServerProperties;
import com.peltetix.server.connectors.BaseConnector;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FormatConversionException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.handlers.ClientGuidMapHandler;
import com.peltetix.server.handlers.ClientInstanceGuidHandler;
import com.peltetix.server.handlers.SynchRequestHandler;
import com.peltetix.server.handlers.TransferredItemsHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.httpclient.protocol.Protocol;

/**
 * This is the base class for the Exchange connector.  When the connector is run,
 * this object is instantiated and the synchronize() method is called.  This method
 * than synchronizes the items in a single Exchange folder.  
 */
public class ExchangeConnector {

	/**
	 * Version of the connector.
	 */
	private ApplicationVersion version = new ApplicationVersion("0.0.1");
	
	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(ExchangeConnector.class.getName());
	
	/**
	 * Map of the Exchange time zones to Java time zones.
	 */
	private static Map exchangeTimeZoneMap = null;
	
	/**
	 * Format converter to use for converting between data formats.
	 */
	private ExchangeFormatConverter formatConverter = new ExchangeFormatConverter();
	
	/**
	 * The connector account.
	 */
	private ConnectorAccount connectorAccount = null;
	
	/**
	 * The guid maps by local and server guid for this connector account.
	 */
	private Map connectorGuidMaps = new HashMap();
	
	/**
	 * The guid maps for all previously synched folders for this entity user.
	 */
	private Map extendedGuidMaps = new HashMap();
	
	/**
	 * This is the exchange folder object.
	 */
	private ExchangeFolder exchangeFolder = null;
	
	/**
	 * This is the connector folder connection.
	 */
	private ConnectorFolderConnection folderConnection = null;
	
	/**
	 * This is the connector server.
	 */
	private ConnectorExternalServer connectorServer = null;
	
	/**
	 * This is the item type for this connector.
	 */
	private StoredItemType itemType = null;
	
	/**
	 * This stores the difference between the server's time and the system time.
	 */
	private long systemTimeOffset = 0;
	
	/**
	 * This is the database connection to use for storing / retrieving state information.
	 */
	private IDBConnection dbConnection = null;
	
	/**
	 * This is the user to sync the items to on the server.
	 */
	private XCUser connectorUser = null;
	
	/**
	 * This is the time zone for the user in this connector account.
	 */
	private TimeZone userTimeZone = null;
	
	/**
	 * This is the time zone for the server this connector is synching with.
	 */
	private TimeZone serverTimeZone = null;

	/**
	 * This boolean stores whether to use the time zone of the server as the time zone of the user
	 * or the Exchange server time zone.
	 */
	private boolean useServerTimeZoneAsUserTimeZone = false;
	
	/**
	 * This sets up the connector object and registers the https protocol handler.
	 */
	public ExchangeConnector() {		
        // HttpClient keeps registered protocols process-wide, so each new connector replaces the
        // https handler for every later request in the JVM, with default port 443.
        Protocol myProtocol = new Protocol("https", new EasyProtocolFactory(), 443);
		Protocol.registerProtocol("https", myProtocol);
	}
	
	/**
	 * This sets up the connector object for performing synchronization.
	 * 
	 * @param inConnectorUser
	 * @param connectorAccount
	 * @param inConnectorServer
	 * @param folderConnection
	 * @param dbConnection
	 * @throws DBException
	 */
	public void initialize(XCUser inConnectorUser, ConnectorAccount connectorAccount,
			ConnectorExternalServer inConnectorServer, ConnectorFolderConnection folderConnection,
			IDBConnection dbConnection) throws DBException {
		this.folderConnection = folderConnection;
		this.dbConnection = dbConnection;
		this.connectorUser = inConnectorUser;
		this.connectorAccount = connectorAccount;
		this.connectorServer = inConnectorServer;
		this.itemType = folderConnection.getFolderType();
		this.userTimeZone = null;
		this.serverTimeZone = null;
		
		// Use the server's configured time zone if one is set, otherwise fall back to the default time zone
		if(inConnectorServer.getXCTimeZoneID() != null) {
			try {
				this.serverTimeZone = TimeZone.getByID(inConnectorServer.getXCTimeZoneID());
			} catch (DBException e) {
				logger.debug("Failed while handling the user's timezone", e);
			}
		}
		// This runs both when no zone ID is configured and when looking one up failed. Only a
		// failure to load the default zone aborts initialization.
		if(this.serverTimeZone == null) {
			try {
				this.serverTimeZone = TimeZone.getDefault();
			} catch (DBException e) {
				logger.error("Failed while trying to retrieve the default timezone", e);
				throw e;
			}
		}	
		
		// The server version must not be null here. Only the exact string "2000" turns this
		// fallback on.
		if(connectorServer.getServerVersion().equals("2000")) {
			// For Exchange 2000, we don't have a way to determine the users time zone and we are assuming it
			// matches the server time zone
			this.useServerTimeZoneAsUserTimeZone  = true;
		}
		
		logger.debug("Using server time zone: " + this.serverTimeZone.getDescription());
	}
	
	/**
	 * This returns a list of the available folders.
	 * 
	 * @param connectorAccount
	 * @param connectorServer
	 * @param itemType
	 * @return Vector
	 */
	public Vector getAvailableFolders(ConnectorAccount connectorAccount, ConnectorExternalServer connectorServer, StoredItemType itemType) {
		// Private folders come first, so updateFolderPathIfNecessary checks private matches before
		// public ones.
		Vector folders = new Vector();

		// First check the private folders
		folders.addAll(this.getAvailableFolders(connectorAccount, connectorServer, itemType, false, null));
		
		// Now look through the public folders for folders of this type
		folders.addAll(this.getAvailableFolders(connectorAccount, connectorServer, itemType, true, null));
		
		return folders;
	}
	
	/**
	 * This returns a list of available folders to sync with if the folder type is the same as the connector type.
	 * 
	 * @param connectorAccount
	 * @param connectorServer
	 * @param itemType
	 * @param publicFolders
	 * @param parentFolder
	 * @return Vector of ConnectorExternalFolder objects 
	 */
	private Vector getAvailableFolders(ConnectorAccount connectorAccount, ConnectorExternalServer connectorServer,
			StoredItemType itemType, boolean publicFolders, ConnectorExternalFolder parentFolder) {
		logger.debug("In getAvailableFolders...");
		Vector folderList = new Vector();
		String contentClass = null;
		
		// Set the searched content class by calendar type
		if(itemType == StoredItemType.contacts) {
			contentClass = "urn:content-classes:contactfolder";
		}
		else if(itemType == StoredItemType.calendar) {
			contentClass = "urn:content-classes:calendarfolder";
		}
		else if(itemType == StoredItemType.tasks) {
			contentClass = "urn:content-classes:taskfolder";
		}
		
		logger.debug("About to try to create the connection...");
		
		try {
			// Create the properties find method
			String baseUrl = getExchangeBaseUrl(connectorAccount, connectorServer, publicFolders);			
			ExchangeFolder.WebDavMethod method;
			SimpleNode resultNode = null;
			
			String extendedBaseUrl = baseUrl;
			if(parentFolder != null) {
				extendedBaseUrl = extendedBaseUrl + parentFolder.getExternalID();
			}
			
			method = new ExchangeFolder.WebDavMethod(extendedBaseUrl, "SEARCH");
			StringBuffer requestBuffer = new StringBuffer();
			
			requestBuffer.append("<D:searchrequest xmlns:D=\"DAV:\" xmlns:s=\"http://schemas.microsoft.com/exchange/security/\">\n");
			requestBuffer.append("<D:sql>\n");
			requestBuffer.append("SELECT \"DAV:id\", \"DAV:href\", \"DAV:contentclass\", \"DAV:displayname\", \"DAV:hassubs\" \n");
			
			if(publicFolders) {
				// We need to get all the folders under the root public folders and get the shallow traversal
				// of that and check it's properties to see if it contains a folder type we're interested in synching.
				requestBuffer.append("From Scope('shallow traversal of \"" + extendedBaseUrl + "\"')\n");
				// Public folders are listed one level at a time. Every subfolder comes back and is
				// kept only if its content class matches.
				requestBuffer.append("WHERE \"DAV:isfolder\" = true ");
			}
			else {
				// We are getting the deep traversal for a private folder.
				// Then later we only process the objects.
				requestBuffer.append("FROM SCOPE('deep traversal of \"" + extendedBaseUrl + "\"')\n");
				requestBuffer.append("WHERE \"DAV:contentclass\" = '" + contentClass + "'");
			}
			// Each level is sorted by display name. Subfolder results are appended right after
			// their parent.
			requestBuffer.append(" ORDER BY \"DAV:displayname\" ");
			requestBuffer.append("</D:sql>\n");
			requestBuffer.append("</D:searchrequest>\n");
			
			method.setRequestBody(requestBuffer.toString());
			resultNode = ExchangeFolder.sendRequest(method, requestBuffer.toString(), connectorAccount.getUsername(), connectorAccount.getPassword(), false);
			Vector responseNodes = new Vector();
			resultNode.getChildNodeListByName("response", responseNodes);
			
			for(int x = 0; x < responseNodes.size(); x++) {
				SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(x);
				ConnectorExternalFolder externalFolder = new ConnectorExternalFolder();
				// This will be the folder path for this path
				String folderHref = responseNode.getElementValue("href");
				
				// Strip the beginning part of the base url if it exists so that we save folder paths that are
				// always unique.
				if(folderHref.startsWith(baseUrl)) {
					folderHref = folderHref.substring(baseUrl.length());
				}
				folderHref = URLDecoder.decode(folderHref);
				externalFolder.setExternalID(folderHref);
				
				// The actual property node will be next (based on header)
				Vector propertyStatusNodes = new Vector();
				boolean hasSubfolders = false;
				if(responseNode.getChildNodeListByName("propstat", propertyStatusNodes)) {
					// Only the first propstat and the first prop element are read. A response
					// without them keeps just its external ID and no item type.
					SimpleNode propertyStatusNode = (SimpleNode)propertyStatusNodes.elementAt(0);
					Vector propertyNodes = new Vector();
					
					if(propertyStatusNode.getChildNodeListByName("prop", propertyNodes)) {
						SimpleNode propertyNode = (SimpleNode)propertyNodes.elementAt(0);						
						externalFolder.setExternalGuid(propertyNode.getElementValue("id"));
						externalFolder.setDisplayName(propertyNode.getElementValue("displayname"));
						externalFolder.setIsPublicFolder(publicFolders);
						
						if(propertyNode.getElementValue("contentclass").equals(contentClass)) {
							externalFolder.setItemType(itemType);
						}
						
						if(publicFolders && propertyNode.getElementValue("hassubs").equals("1")) {
							hasSubfolders = true;
						}						
					}
				}
				
				// If this is not a public folder or if it is a public folder and the item type matches the folder
				// type
				if(externalFolder.isType(itemType)) {
					folderList.add(externalFolder);
				}
				
				// If there are subfolders, retrieve the subfolder items
				if(hasSubfolders) {
					// Retrieve all the subfolder items
					Vector subFolderList = this.getAvailableFolders(connectorAccount, connectorServer, itemType, publicFolders, externalFolder);
					folderList.addAll(subFolderList);
				}
			}
		}
		catch(Exception e) {
			// A failure at this level or a nested one is only logged, and the folders gathered so
			// far are still returned. Callers cannot tell a partial list from a complete one.
			logger.debug(e);
		}
		
		return folderList;
	}
	
	/**
	 * This checks to make sure that a valid connection can be made with the Exchange server.
	 * 
	 * @param connectorAccount
	 * @param connectorServer
	 * @return boolean
	 */
	public boolean checkConnection(ConnectorAccount connectorAccount, ConnectorExternalServer connectorServer) {
		GregorianCalendar responseTime = null;
		
		try {
			// Create the properties find method
			String baseUrl = getExchangeBaseUrl(connectorAccount, connectorServer, false);

			ExchangeFolder.WebDavMethod method;
			SimpleNode resultNode = null;
			
			method = new ExchangeFolder.WebDavMethod(baseUrl, "PROPFIND");
			StringBuffer requestBuffer = new StringBuffer();
			requestBuffer.append("<D:propfind xmlns:D=\"DAV:\">\n");
			requestBuffer.append("<D:allprop/>\n");
			requestBuffer.append("</D:propfind>\n");
			
			method.setRequestBody(requestBuffer.toString());
			
			// The calendar is handed to sendRequest along with the request. The offset below reads
			// its value afterwards as the server's time.
			responseTime = new GregorianCalendar();
			resultNode = ExchangeFolder.sendRequest(method, requestBuffer.toString(), connectorAccount.getUsername(), connectorAccount.getPassword(), false, responseTime);
						
			Vector responseNodes = new Vector();
			resultNode.getChildNodeListByName("response", responseNodes);
			
			// Set the system time offset
			GregorianCalendar currentTime = new GregorianCalendar();
			TimeZone.getDefault();
			
			// The offset is positive when the server is ahead. For example, server 10:00:05 and
			// local 10:00:00 give 5000 ms, which is later added to the local clock before each
			// batch.
			this.systemTimeOffset = responseTime.getTime().getTime() - currentTime.getTime().getTime();
			
			for(int x = 0; x < responseNodes.size(); x++) {
				SimpleNode responseNode = (SimpleNode)responseNodes.elementAt(x);
				ConnectorExternalFolder externalFolder = new ConnectorExternalFolder();
				externalFolder.setExternalID(responseNode.getElementValue("href"));
				
				Vector propertyStatusNodes = new Vector();
				if(responseNode.getChildNodeListByName("propstat", propertyStatusNodes)) {
					SimpleNode propertyStatusNode = (SimpleNode)propertyStatusNodes.elementAt(0);
					Vector propertyNodes = new Vector();
					
					if(propertyStatusNode.getChildNodeListByName("prop", propertyNodes)) {
						logger.debug("Found the property node");
						SimpleNode propertyNode = (SimpleNode)propertyNodes.elementAt(0);
						
						if(!this.useServerTimeZoneAsUserTimeZone) {
							String timeZoneString = propertyNode.getElementValue("timezone");
							logger.debug("The timezone string was: " + timeZoneString);
							// An unmapped or missing zone name falls back to the default zone
							// instead of failing the check.
							String javaTimeZoneID = getJavaTimeZoneIDFromExchangeTimeZone(timeZoneString);
							
							if(javaTimeZoneID != null) {
								logger.debug("Found the Java time zone: " + javaTimeZoneID);
								this.userTimeZone = TimeZone.getByCode(javaTimeZoneID);
							}
							else {
								logger.debug("Failed to find the time zone: " + timeZoneString + " setting to default");
								this.userTimeZone = TimeZone.getDefault();
							}
						}
						else {
							// This Exchange server account does not expose the user's time zone so we
							// just always use the server time zone.
							this.userTimeZone = this.serverTimeZone;
						}
						
					}
				}
			}
		}
		catch(Exception e) {
			// Any failure, including one in the zone lookup, reports the connection as unusable.
			// synchronize then records result code 2.
			logger.debug("Failed with exception", e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * This returns the version of the connector.
	 * 
	 * @return ApplicationVersion
	 */
	public ApplicationVersion getVersion() {
		return version;
	}
	
	/**
	 * This returns the entity guid of the folder connection.
	 * 
	 * @return String
	 */
	private String getEntityGuid() {
		return folderConnection.getFolderEntityGuid();
	}
	
	/**
	 * This does the synchronization of the synchableItems in this folder.
	 */
	public void synchronize() {				
		try {			
			// Test that the connection is available...
			if(!checkConnection(connectorAccount, connectorServer)) { 
				// Thrown as IOException so the run is recorded as a network failure, result code
				// 2.
				throw new IOException("Failed communicating with the server");
			}
			
			// First get all our guid maps for this server guid / xc connector account id
			this.loadConnectorGuidMaps();
			
			// checkConnection must have run before this point. It sets userTimeZone, which is
			// passed to the folder here, and systemTimeOffset, which every batch below uses.
			String folderUrl = getExchangeFolderUrl(connectorAccount, connectorServer, folderConnection);
			this.exchangeFolder = new ExchangeFolder(folderUrl, connectorAccount.getUsername(), 
					connectorAccount.getPassword(), folderConnection.getFolderType(), this.userTimeZone,
					this.serverTimeZone);
			
			Vector createdGuids = new Vector();
			Vector updatedGuids = new Vector();
			Vector deletedGuids = new Vector();
			
			// One entry per local guid, built from the maps just loaded.
			Map storedItemsMap = this.getStoredItemsMap();
			
			// Now retrieve the changed item guids...			
			// Try *twice* to retrieve the changes in this folder and if it fails,
			// then find the name of the current folder and attempt to reload the folder
			// name.
			try {
				this.exchangeFolder.getChangedItems(storedItemsMap, createdGuids, updatedGuids, deletedGuids, null);
			}
			catch(Exception e) {
				try {
					// A retry happens only if a folder with the same external guid is found under
					// a new path. The retry uses the rebuilt URL. If no such folder is found, or
					// the retry also fails, the first exception is rethrown.
					if(this.updateFolderPathIfNecessary(this.exchangeFolder)) {				
						folderUrl = getExchangeFolderUrl(connectorAccount, connectorServer, folderConnection);
						this.exchangeFolder = new ExchangeFolder(folderUrl, connectorAccount.getUsername(), 
								connectorAccount.getPassword(), folderConnection.getFolderType(), this.userTimeZone,
								this.serverTimeZone);
						this.exchangeFolder.getChangedItems(storedItemsMap, createdGuids, updatedGuids, deletedGuids, null);
					}
					else {
						throw e;
					}
				}
				catch(Exception e1) {
					// Whoops, it wasn't just a folder name change...
					throw e;
				}
			}
						
			ServerSession session = new ServerSession();
			XCServerProperties properties = XCServerProperties.getProperties();
			TransactionResponse response = new TransactionResponse(session);
			
			String clientInstanceGuidXml = "<ClientInstanceGuid>" + folderConnection.getClientInstanceGuid() + "</ClientInstanceGuid>";
			
			ClientInstanceGuidHandler instanceGuidHandler = new ClientInstanceGuidHandler();
			SynchRequestHandler synchRequestHandler = new SynchRequestHandler();
			TransferredItemsHandler transferredItemsHandler = new TransferredItemsHandler();
			ClientGuidMapHandler clientGuidMapHandler = new ClientGuidMapHandler();
			
			session.setConnectorName("Exchange");
			session.setConnectorVersion(this.getVersion());
			session.handleLogin(this.connectorUser);
			
			// All four handlers share one session and one response. Results accumulate across
			// calls until they are cleared explicitly after each use.
			instanceGuidHandler.initialize(response, session, properties, dbConnection);
			transferredItemsHandler.initialize(response, session, properties, dbConnection);
			synchRequestHandler.initialize(response, session, properties, dbConnection);
			clientGuidMapHandler.initialize(response, session, properties, dbConnection);
			
			// Send the client instance guid to the server
			instanceGuidHandler.processRequestItem(ExchangeConnector.getXmlNodeFromString(clientInstanceGuidXml));

			boolean done = false;
			
			// Go through both the created and updated items at the same time
			Vector guidsToSend = new Vector();
			// Created and updated items go out together, each sent with action Modify. Deletes
			// follow in their own batches.
			guidsToSend.addAll(createdGuids);
			guidsToSend.addAll(updatedGuids);
			
			// Loop until there are no more guids to synch to the server
			while(guidsToSend.size() > 0) {
				Vector itemsToSend = new Vector();
				
				// Send the items in batches
				for(int x = 0; guidsToSend.size() > 0 && x < 50; x++) {
					// Guids are consumed from the front, up to 50 per pass. For example, 120 guids
					// go out as 50, 50 and 20.
					String localGuid = (String)guidsToSend.elementAt(0);
					RepositoryItem repositoryItem;
					guidsToSend.remove(0);
					
					// Retrieve the item
					repositoryItem = this.exchangeFolder.getItem(localGuid, null);
					
					// An item that can no longer be read is moved to the deleted list and sent as
					// a delete in the next loop.
					if(repositoryItem == null) {
						// If the item could not be retrieved, the item was probably deleted, so add it to the deleted array
						deletedGuids.add(localGuid);
					}
					else {
						SynchableItem synchableItem = 
							this.getSynchableItem(localGuid, folderConnection.getFolderType(), repositoryItem);
						// An item whose conversion failed is left out. A batch that ends up empty
						// is skipped by synchItemsToServer.
						if(synchableItem != null) {
							itemsToSend.add(synchableItem);
						}
					}
				}
				this.synchItemsToServer(transferredItemsHandler, response, session, itemsToSend);
			}
		
			// Now synch all the deleted guids
			while(deletedGuids.size() > 0) {
				Vector itemsToSend = new Vector();
				
				// Send at most fifty at a time
				for(int x = 0; deletedGuids.size() > 0 && x < 50; x++) {
					String localGuid = (String)deletedGuids.elementAt(0);
					deletedGuids.remove(0);
					// With no repository item this builds a delete item carrying only the local
					// guid, the entity guid and an empty object tag.
					SynchableItem synchableItem = this.getSynchableItem(localGuid, folderConnection.getFolderType(), null);
					itemsToSend.add(synchableItem);
				}
				this.synchItemsToServer(transferredItemsHandler, response, session, itemsToSend);
			}
			
			// Now get the items from the server...
			this.getSynchItemsFromServer(synchRequestHandler, response, session);
			
			// Now send all the guid mappings to the server so they are in sync
			this.sendGuidMapsToServer(clientGuidMapHandler, response);
			
			folderConnection.setLastSynchResult(new Long(0)); // Result code 0: Synch succeeded
		}
		catch(IOException e) {
			// If an IO exception occurs, we recognize it as most likely a network connection error...
			folderConnection.setLastSynchResult(new Long(2)); // Result code 2: Synch failed because of network connection; 
		}
		catch(Exception e) {
			logger.debug("An exception occurred while synchronizing...", e);
			folderConnection.setLastSynchResult(new Long(1)); // Result code 1: Synch failed internally

		}
		
		// Update the last synchronziation date, even on a failed...
		folderConnection.setLastSynchDate(new GregorianCalendar());
		try {
			// This saves the result code and date. A failure here is only logged, and the caller
			// is not told.
			dbConnection.executeUpdate(folderConnection);
		}
		catch (Exception e) {
			logger.debug("An exception occurred while updating the synch state.", e);
		}				
	}
	
	/**
	 * This sends the given items to the server and processes the results.
	 * 
	 * @param handler
	 * @param response
	 * @param serverSession
	 * @param itemList
	 */
	private void synchItemsToServer(TransferredItemsHandler handler, TransactionResponse response, ServerSession serverSession, Vector itemList) throws DataRepositoryException {
		logger.debug("In synchItemsToServer");
		
		if(itemList.size() == 0) {
			// If there are no items in this list, just return.  This could happen to if there
			// is an error converting an item to a synchableitem
			return;
		}
		
		// Keep a map of the local guids and synch items so we can reference this
		// collection when dealing with the results
		Map synchItemMap = new HashMap();
		try {
			DomParser parser = new DomParser();
			StringBuffer xmlBuffer = new StringBuffer();
			XCConnectorGuidMap guidMap;
			String isPrivateFlag;
			SynchableItem item;

			xmlBuffer.append("<TransferredItems>");
			
			for(int x = 0; x < itemList.size(); x++) {
				item  = (SynchableItem)itemList.elementAt(x);
				logger.debug("Looking for item with local guid: " + item.getLocalGuid());
				// A mapped item is sent with its ServerGuid attribute. An unmapped one is sent
				// without it.
				guidMap = this.getGuidMapFromLocalGuid(item.getLocalGuid());
				if(guidMap != null) {
					item.setServerGuid(guidMap.getServerGuid());
					logger.debug("Set the server guid to : " + guidMap.getServerGuid());
				}
				
				// Save it in the map as well since there may be errors with particular items and we can
				// keep track of which items had what errors. 
				synchItemMap.put(item.getLocalGuid(), item);
				
				// Set the entity guid
				item.setEntityGuid(this.getEntityGuid());
				
				isPrivateFlag = "False";
				// A null private flag is sent as "False".
				if(item.getPrivateFlag() != null && item.getPrivateFlag()) {
					isPrivateFlag = "True";
				}
				xmlBuffer.append("\t\t<TransferredItem LocalGuid=\"" + item.getLocalGuid() + "\" ");
				
				if(item.getServerGuid() != null) {
					xmlBuffer.append("ServerGuid=\"" + item.getServerGuid() + "\" ");
				}
				xmlBuffer.append("EntityGuid=\"" + item.getEntityGuid() + "\" Action=\"" +
						item.getActionType() + "\" ");
				xmlBuffer.append("ModificationTime=\"" +
						IcalDateFormat.getDate(item.getLastModifiedDate(), true, true) + "\" ");
				xmlBuffer.append("Private=\"" + isPrivateFlag  +"\" >\n");
				xmlBuffer.append(item.getItemXml());
				xmlBuffer.append("\t\t</TransferredItem>");
			}
			
			xmlBuffer.append("</TransferredItems>");

			if(xmlBuffer.length() > 0) {
				logger.debug("Synching:\n" + xmlBuffer.toString());
				SimpleNode itemNode = parser.parseXmlString(xmlBuffer.toString());
				
				// Set the client date time on the server session
				GregorianCalendar currentTime = new GregorianCalendar();
				// The local clock is shifted by systemTimeOffset so the session gets the server's
				// idea of now. The offset is narrowed to int, which only holds for offsets under
				// 2^31 ms, about 24.8 days.
				currentTime.add(GregorianCalendar.MILLISECOND, (int)this.systemTimeOffset);
				serverSession.setClientDateTime(currentTime);
				
				// The response lives through the whole synch, so drop the results of earlier batches
				response.clearTransferredItemResults();
				handler.processRequestItem(itemNode);
				
				if(response.wasSuccessful()) {
					// First we deal with items that were explicitly transfered to the server
					Vector itemResults = response.getTransferredItemResults();
					TransactionResponse.ResultItem resultItem;
					SynchableItem synchItem;
					
					for(int x = 0; x < itemResults.size(); x++) {
						resultItem = (TransactionResponse.ResultItem)itemResults.elementAt(x);
						// Results are paired with sent items by local guid. A result whose local
						// guid was not in this batch gets a null item and is recorded as an error.
						synchItem = (SynchableItem)synchItemMap.get(resultItem.localGuid);
						logger.debug("Successfully synched item with local guid: " + resultItem.localGuid + " and server guid: " + resultItem.serverGuid);
						
						// If the item was successfully saved, and it isn't a delete operation that was unsuccessful
						// because of an invalid serverguid.
						if(synchItem != null && (resultItem.succeeded || synchItem.getActionType().equalsIgnoreCase("delete"))) {
							XCConnectorGuidMap connectorGuidMap = this.getGuidMapFromLocalGuid(resultItem.localGuid);
							
							if(synchItem.getActionType().equalsIgnoreCase("delete")) {
								// This was a successful delete, so just remove the object from the guid map
								if(connectorGuidMap != null) {
									// Remove the object from memory and the database
									this.removeGuidMap(connectorGuidMap);
								}
							}
							else {
								// Save a new guid map to map the local guid back to the server guid
								if(connectorGuidMap == null) {
									connectorGuidMap = new XCConnectorGuidMap();
								}							
								connectorGuidMap.setServerGuid(resultItem.serverGuid);
								connectorGuidMap.setLocalGuid(resultItem.localGuid);
								connectorGuidMap.setLastModified((GregorianCalendar)synchItem.getLastModifiedDate());
								this.saveGuidMap(connectorGuidMap);
							}
						}
						else {
							// There was a problem for this item transfer, so lets create an error for it in 
							// the database
							logger.debug("The synch for item with guid: " + resultItem.serverGuid + " resulted in error: " +
									resultItem.message + " and error type: " + resultItem.errorType);
							this.handleError(null, ConnectorError.synchToServer, resultItem.message,
									resultItem.serverGuid, synchItem);
						}
					}
				}
				
				// Now we should see if the server wants to send some items down to us...
				Vector synchResults = response.getSynchResults();
				TransactionResponse.ResultItem resultItem;
							
				for(int y = 0; y < synchResults.size(); y++) {
					resultItem = (TransactionResponse.ResultItem)synchResults.elementAt(y);
					// Server items that come back with a transfer are applied with itemError true.
					// That means a delete is carried out even when no guid map is known for it.
					processSynchItemFromServer(resultItem.message, resultItem.serverGuid, true);
				}
				// These are cleared so that the next batch and getSynchItemsFromServer do not
				// apply them again.
				response.clearSynchResults();
			}
			else {
				logger.debug("No items updated this iteration...");
			}
		}
		catch(Exception e) {
			logger.debug("An exception occurred while saving the items", e);
			// Any failure aborts the whole synch, and synchronize records it as result code 1.
			throw new DataRepositoryException("An exception occurred while saving the items", e);
		}
		
	}
	
	/**
	 * This method synchronizes items between this repoistory (i.e. the server calls to create the items / updates created here)
	 * 
	 * @param synchHandler
	 * @param response
	 * @param serverSession
	 * @throws DataRepositoryException
	 */
	private void getSynchItemsFromServer(SynchRequestHandler synchHandler, TransactionResponse response, ServerSession serverSession) throws DataRepositoryException {
		StringBuffer synchRequestXmlBuffer;
		boolean done = false;
		String synchIdentifier = null;
		
		try {
			while(!done) {
				synchRequestXmlBuffer = new StringBuffer("<SynchRequest Module=\"" + this.itemType.getName() + "\"");
				
				// The first request has no identifier. Later ones pass back the identifier the
				// server returned, so it continues the same pending set.
				if(synchIdentifier != null) {
					synchRequestXmlBuffer.append(" UniqueIdentifier=\"" + synchIdentifier + "\" ");
				}
				
				synchRequestXmlBuffer.append(">\n");
				synchRequestXmlBuffer.append("</SynchRequest>\n");
				
				// Send that off to the server...
				response.clearSynchResults();
				logger.debug("Synch XML:\n" + synchRequestXmlBuffer.toString());
				
				// Set the client date time on the server session
				GregorianCalendar currentTime = new GregorianCalendar();
				currentTime.add(GregorianCalendar.MILLISECOND, (int)this.systemTimeOffset);
				serverSession.setClientDateTime(currentTime);
				
				synchHandler.processRequestItem(ExchangeConnector.getXmlNodeFromString(synchRequestXmlBuffer.toString()));
				Vector synchResults = response.getSynchResults();
				TransactionResponse.ResultItem resultItem;
				
				for(int x = 0; x < synchResults.size(); x++) {
					resultItem = (TransactionResponse.ResultItem)synchResults.elementAt(x);
					processSynchItemFromServer(resultItem.message, resultItem.serverGuid, false);
				}
	
				// The loop repeats until the server reports nothing pending. Each round's results
				// are applied before the next request is sent.
				if(response.getSynchItemsPending() == 0) {
					logger.debug("No synch items left... done");
					done = true;
				}
				else {
					synchIdentifier = response.getSynchItemsUniqueIdentifier();
				}
			}
		}
		catch(Exception e) {
			throw new DataRepositoryException("An error occurred while processing the synch items from the server.", e);
		}
	}
	
	/**
	 * This processes one item's xml that has been sent from the server.
	 * 
	 * @param itemXml
	 */
	private void processSynchItemFromServer(String itemXml, String serverGuid, boolean itemError) throws DataRepositoryException {
		SynchableItem synchItem = null;
		try {
			SimpleNode itemNode = getXmlNodeFromString(itemXml);
			logger.debug("Processing item with xml: " + itemXml);
			
			// If this is a different entity guid then what's on the server, then we shouldn't save it
			// since we can't retrieve it form the server later.
			if(!this.folderConnection.getFolderEntityGuid().equals(itemNode.getAttributeValue("EntityGuid"))) {
				logger.debug("The retrieved entity guid: " + itemNode.getAttributeValue("EntityGuid") +
						" does not match this connection entity guid; " + this.folderConnection.getFolderEntityGuid() + " ignoring...");
				return;
			}
			
			// Get the item type and make sure it's valid for this connector
			StoredItemType itemType = getItemTypeFromXmlNode(itemNode);
			if(this.folderConnection.getFolderType() != itemType) {
				logger.debug("The server returned an item of type: " + itemType.getName() + " which is not supported by this connector...\n" + itemXml);
				return;
			}
			
			// Create the synchronizable item for this kind of item
			synchItem = getSynchableItemInstance(this.exchangeFolder.getItemType());
			
			// If the data did not come down from the server, there will be no local guid and it should
			// be set to blank
			if(itemNode.getAttributeValue("LocalGuid").length() > 0) {
				synchItem.setLocalGuid(itemNode.getAttributeValue("LocalGuid"));
			}
			
			// The serverGuid and action type aren't embedded in the item xml
			synchItem.setServerGuid(itemNode.getAttributeValue("ServerGuid"));
			synchItem.setActionType(itemNode.getAttributeValue("Action"));
			
			Vector childNodes = new Vector();
			
			// Save the local guid and server guid for this item
			// First just make sure we have the guid mappings set in memory
			if(itemNode.getChildNodeList(childNodes)) {
				SimpleNode objectNode = (SimpleNode)childNodes.elementAt(0);
				
				// Get the local guid for this item
				XCConnectorGuidMap guidMap = this.getGuidMapFromServerGuid(synchItem.getServerGuid());
				if(guidMap != null) {
					synchItem.setLocalGuid(guidMap.getLocalGuid());
					logger.debug("Set the local guid to: " + guidMap.getLocalGuid());
				}
				
				// If this item was deleted, we can just remove it
				if(synchItem.getActionType().equals("Delete")) {
					// Delete the corresponding item then remove the guid map
					if(guidMap != null || itemError) { // We want to make sure it really exists if there was no error
						// When itemError is set and there is no map, the local guid comes only
						// from the LocalGuid attribute. removeGuidMap ignores the null map.
						this.exchangeFolder.deleteItem(synchItem.getLocalGuid());
						this.removeGuidMap(guidMap);
					}
				}
				else {
					synchItem.setItemXml(objectNode.getXmlString());
					RepositoryItem repositoryItem = this.formatConverter.convert(synchItem);
					
					// Update the item in the folder
					this.exchangeFolder.updateItem(repositoryItem);
					
					// Create the guid map if it was null
					if(guidMap == null) {
						guidMap = new XCConnectorGuidMap();
					}
					// The guids are read from the repository item after updateItem, not from
					// synchItem.
					guidMap.setServerGuid(repositoryItem.getServerGuid());
					guidMap.setLocalGuid(repositoryItem.getLocalGuid());
					guidMap.setDateStamp(repositoryItem.getLastModifiedDate());
					this.exchangeFolder.updateStoredItem(repositoryItem, guidMap);
					
					// Save the item
					this.saveGuidMap(guidMap);
				}
			}
			else {
				logger.error("Failed to find the object xml node for string: " + itemXml);
			}
		} catch (FormatConversionException e) {
			handleError(e, ConnectorError.synchFromServer, "Failed converting the object item", serverGuid, synchItem);
		} catch (ParserException e) {
			handleError(e, ConnectorError.synchFromServer, "Failed while parsing the XML", serverGuid, synchItem);
		} catch (DBException e) {
			handleError(e, ConnectorError.synchFromServer, "Failed while communicating with the database", serverGuid, synchItem);
		} catch (DataRepositoryException e) {
			handleError(e, ConnectorError.synchFromServer, e.getMessage(), serverGuid, synchItem);
		}
	}
	
	/**
	 * This gets the guid map by the local guid or returns null if not found.
	 * 
	 * @param localGuid
	 * @return XCConnectorGuidMap
	 */
	private XCConnectorGuidMap getGuidMapFromLocalGuid(String localGuid) {
		XCConnectorGuidMap guidMap = null;
		
		// connectorGuidMaps holds every map under both its local and its server guid, so this
		// lookup and getGuidMapFromServerGuid share one map.
		if(this.connectorGuidMaps.containsKey(localGuid)) {
			guidMap = (XCConnectorGuidMap)this.connectorGuidMaps.get(localGuid);
		}

		// If we have a shared folder and the our map or the extended map containst he sever
		// guid of the synch item, use that as the guid for the guid map
		if(guidMap == null) {
			// The extended guid maps are neccessary on shared folders because a synch item can 
			// be synchronized to two different connectors (and two different guid maps).
			// If neither the main guid map has the server guid (which would be the desired
			// behavior) nor does the extended guid map (which is a search of all the other
			// maps for this user.
			XCConnectorGuidMap tempMap = (XCConnectorGuidMap)this.extendedGuidMaps.get(localGuid);
			
			if(tempMap != null) {
				// The returned copy holds only the two guids and this account's IDs, so tempMap
				// itself is never modified or saved here.
				guidMap = new XCConnectorGuidMap();
				guidMap.setLocalGuid(localGuid);
				guidMap.setServerGuid(tempMap.getServerGuid());
				guidMap.setXCConnectorAccountID(this.connectorAccount.getXCConnectorAccountID());
				guidMap.setXCEntityUserID(this.folderConnection.getXCEntityUserID());
			}
		}
		return guidMap;
	}
	
	/**
	 * This gets the guid map by the server guid or returns null if not found.
	 * 
	 * @param serverGuid
	 * @return XCConnectorGuidMap
	 */
	private XCConnectorGuidMap getGuidMapFromServerGuid(String serverGuid) {
		if(this.connectorGuidMaps.containsKey(serverGuid)) {
			return (XCConnectorGuidMap)connectorGuidMaps.get(serverGuid); 
		}
		return null;
	}
		
	/**
	 * This saves the guid map in the database and also ensures that it is available on next retrieval.
	 * 
	 * @param guidMap
	 */
	private void saveGuidMap(XCConnectorGuidMap guidMap) throws DBException {
		// Always make sure this is included
		guidMap.setXCConnectorAccountID(this.connectorAccount.getXCConnectorAccountID());
		guidMap.setXCEntityUserID(this.folderConnection.getXCEntityUserID());
		
		// Use the local guid as the map lookup key and the server guid also
		this.connectorGuidMaps.put(guidMap.getLocalGuid(), guidMap);
		// Both keys point at the same object, which is why removeGuidMap drops both.
		this.connectorGuidMaps.put(guidMap.getServerGuid(), guidMap);
		
		// Only insert if the xcguidmapid is null; map_on_server is required, so a new map not yet
		// marked is stored as not on the server
		if(guidMap.getXCConnectorGuidMapID() == null) {
			guidMap.setIsOnServer(guidMap.getIsOnServer());
			this.dbConnection.executeInsert(guidMap);
		}
		else {
			this.dbConnection.executeUpdate(guidMap);
		}		
	}
	
	/**
	 * This deletes the guid map from the database and also removes it from memory to prevent it from being used again.
	 * 
	 * @param guidMap
	 */
	private void removeGuidMap(XCConnectorGuidMap guidMap) throws DBException {
		// Only delete it if it is not null
		if(guidMap != null) {
			// Use the local guid as the map lookup key and the server guid also
			this.connectorGuidMaps.remove(guidMap.getLocalGuid());
			this.connectorGuidMaps.remove(guidMap.getServerGuid());
			
			this.dbConnection.executeDelete(guidMap);
		}
	}
	
	/**
	 * This loads the connector guid maps.
	 * 
	 * @throws DBException 
	 */
	private void loadConnectorGuidMaps() throws DBException {
		XCConnectorGuidMap guidMapQuery = new XCConnectorGuidMap();
		XCConnectorGuidMap guidMap;
		guidMapQuery.setXCConnectorAccountID(connectorAccount.getXCConnectorAccountID());
		
		// Add all the guid maps for this connector
		Vector results = this.dbConnection.executeQuery(guidMapQuery);
		for (int x = 0; x < results.size(); x++) {
			guidMap = (XCConnectorGuidMap)results.elementAt(x);
			guidMap.setXCConnectorAccountID(connectorAccount.getXCConnectorAccountID());
			
			// Use the both guids as the lookup map key
			this.connectorGuidMaps.put(guidMap.getLocalGuid(), guidMap);
			this.connectorGuidMaps.put(guidMap.getServerGuid(), guidMap);
			logger.debug("Loaded guid map with server guid: " + guidMap.getServerGuid() + " and local guid: " + guidMap.getLocalGuid());
		}
		
		// Now retrieve the guid maps for this user (to handle cases like a single shared calendar folder
		// synched to two connectors.
		guidMapQuery = new XCConnectorGuidMap();
		guidMapQuery.setXCEntityUserID(this.folderConnection.getXCEntityUserID());
		results = this.dbConnection.executeQuery(guidMapQuery);
		for (int x = 0; x < results.size(); x++) {
			guidMap = (XCConnectorGuidMap)results.elementAt(x);
			// Keyed by local guid only. When several accounts map the same local guid, the last
			// row returned wins. This account's own maps are included too.
			this.extendedGuidMaps.put(guidMap.getLocalGuid(), guidMap);
		}
	}
	
	/**
	 * This gets the map of guids for this connector (on only the local guids which is what is needed by the
	 * folder object).
	 * 
	 * @return Map
	 */
	private Map getStoredItemsMap() {
		HashMap storedItemsMap = new HashMap();
		XCConnectorGuidMap guidMap;
		
		Iterator guidMapIterator = this.connectorGuidMaps.values().iterator();
		while(guidMapIterator.hasNext()) {
			guidMap = (XCConnectorGuidMap)guidMapIterator.next();
			
			// Only save the map for the local guid so we don't get confused on objects that may
			// be linked to both connectors (and have two entries)
			if(!storedItemsMap.containsKey(guidMap.getLocalGuid())) {			
				storedItemsMap.put(guidMap.getLocalGuid(), guidMap);
			}
		}
		
		return storedItemsMap;
	}
	
	
	/**
	 * This sends all the connector guid maps that are unsynchronized with the server to the sever.
	 * 
	 * @param handler
	 * @param transactionResponse
	 */
	private void sendGuidMapsToServer(ClientGuidMapHandler handler, TransactionResponse transactionResponse) throws DataRepositoryException {
		Vector guidMapsToSend = new Vector();
		XCConnectorGuidMap guidMap;
		
		logger.debug("Sending the guid maps to the server as needed...");
		
		try {
			Iterator guidIterator = this.connectorGuidMaps.values().iterator();
			while(guidIterator.hasNext()) {
				guidMap = (XCConnectorGuidMap)guidIterator.next();
				// Only maps not yet confirmed are sent, and they are marked only after the server
				// accepts them. A run that stops early resends them next time.
				if(!guidMap.getIsOnServer()) {
					guidMapsToSend.add(guidMap);
				}
			}
			
			logger.debug("There are: " + guidMapsToSend.size() + " guid maps to send...");
			
			while(guidMapsToSend.size() > 0) {
				int guidMapCount = 0;
				StringBuffer guidMapXml = new StringBuffer("<ClientGuidMaps>\n");
				
				// Loop through at most 50 at a time
				for(int x = 0; guidMapsToSend.size() > 0 && x < 50; x++) {
					guidMap = (XCConnectorGuidMap)guidMapsToSend.elementAt(0);
					guidMapsToSend.removeElementAt(0);
				
					// A map lacking either guid is skipped and stays unconfirmed. A batch with no
					// maps left is not sent.
					if(guidMap.getServerGuid() != null && guidMap.getServerGuid().length() > 0 &&
							guidMap.getLocalGuid() != null && guidMap.getLocalGuid().length() > 0) {
						guidMapCount++;
						guidMapXml.append("<ClientGuidMap EntityGuid=\"" + this.getEntityGuid() + "\" " +
								"ServerGuid=\"" + guidMap.getServerGuid() + "\" LocalGuid=\"" +
								guidMap.getLocalGuid() + "\"/>\n");
					}
				}
				
				guidMapXml.append("</ClientGuidMaps>\n");
				if(guidMapCount > 0) {
					SimpleNode guidMapNode = ExchangeConnector.getXmlNodeFromString(guidMapXml.toString());
					handler.processRequestItem(guidMapNode);

					// Now get the results
					Vector guidMapResults = transactionResponse.getClientGuidMapResults();
					TransactionResponse.ResultItem resultItem;
					
					for(int x = 0; x < guidMapResults.size(); x++) {
						resultItem = (TransactionResponse.ResultItem)guidMapResults.elementAt(x);
						
						// If the guid did not get mapped corretly, it was probably deleted during a sync with the guid maps
						if(resultItem.succeeded) {
							// Results are matched back by server guid. A map removed in the
							// meantime is simply not found.
							guidMap = this.getGuidMapFromServerGuid(resultItem.serverGuid);
							if(guidMap != null) {
								guidMap.setIsOnServer(true);
								this.saveGuidMap(guidMap);
							}
						}
						else {
							logger.debug("Failed to process the guid map for server guid: " +
									resultItem.serverGuid);
						}
					}
					
					transactionResponse.clearClientGuidMapResults();
				}
			}
		}
		catch(Exception e) {
			throw new DataRepositoryException("An unexpected error occurred while processing the client guid maps.", e);
		}
	}
	
	/**
	 * This converts the Java object item to a synchableitem.
	 *
	 * @param localGuid
	 * @param itemType
	 * @param repositoryItem
	 * @throws DataRepositoryException
	 * @return SynchableItem
	 */	
	private SynchableItem getSynchableItem(String localGuid, StoredItemType itemType, RepositoryItem repositoryItem) throws DataRepositoryException {
		SynchableItem synchableItem = null;
		
		if(repositoryItem != null) {
			try {
				synchableItem = formatConverter.convert(repositoryItem);
				synchableItem.setActionType("Modify");
			}
			catch(Exception e) {
				logger.debug("Failed to convert the provided item.", e);
				// Null tells the caller to leave this item out of the batch.
				return null;
			}
		}
		
		if(repositoryItem == null) {
			// An item type without an item class makes getSynchableItemInstance throw
			// DataRepositoryException here.
			synchableItem = getSynchableItemForDelete(itemType);
		}
		
		synchableItem.setLocalGuid(localGuid);
		synchableItem.setEntityGuid(this.getEntityGuid());
		
		return synchableItem;
	}

	/**
	 * This converts the string XML to a simple node.
	 * 
	 * @param xmlString
	 * @return SimpleNode
	 * @throws ParserException
	 */
	private static SimpleNode getXmlNodeFromString(String xmlString) throws ParserException {
		DomParser parser = new DomParser();
		return parser.parseXmlString(xmlString);
	}

	/**
	 * This method creates the xml to use for a synchronization delete request from the
	 * client to the server.
	 * 
	 * @param itemType
	 * @return SynchableItem
	 */
	private SynchableItem getSynchableItemForDelete(StoredItemType itemType) throws DataRepositoryException {
		SynchableItem deleteItem = getSynchableItemInstance(itemType);
		StringBuffer itemXml = new StringBuffer();
		
		deleteItem.setActionType("Delete");
		deleteItem.setLastModifiedDate(new GregorianCalendar());
		
		// This is just an empty object tag, not UID or anything else
		// is neccessary since in a delete everything is specified by
		// server guid and item type.
		if(itemType == StoredItemType.calendar) {
			itemXml.append("<iCalendar><vcalendar><vevent/></vcalendar></iCalendar>\n");
		}
		else if(itemType == StoredItemType.contacts) {
			itemXml.append("<xCard><vCard/></xCard>\n");
		}
		else if(itemType == StoredItemType.tasks) {
			itemXml.append("<iCalendar><vcalendar><vtodo /></vcalendar></iCalendar>\n");
		}
		
		// Set the item xml
		deleteItem.setItemXml(itemXml.toString());
		
		return deleteItem;
	}

	/**
	 * This returns a repository item instance for the given item type for this connector.
	 * 
	 * @param itemType
	 * @return RepositoryItem
	 * @throws DataRepositoryException
	 */
	private RepositoryItem getRepositoryItemInstance(StoredItemType itemType) throws DataRepositoryException {
		return (RepositoryItem)getSynchableItemInstance(itemType);
	}
	
	/**
	 * This returns a synchable item instance for the given item type for this connector.
	 * 
	 * @param itemType
	 * @return SynchableItem
	 * @throws DataRepositoryException
	 */
	private SynchableItem getSynchableItemInstance(StoredItemType itemType) throws DataRepositoryException {
		if(itemType == StoredItemType.contacts) {
			return new ExchangeContactItem();
		}
		else if(itemType == StoredItemType.calendar) {
			return new ExchangeCalendarItem();
		}
		else if(itemType == StoredItemType.tasks) {
			return new ExchangeTaskItem();
		}
		throw new DataRepositoryException("The item type: " + itemType.getName() + " could not be instantiated");
	}
	
	/**
	 * This method handles adding an error to the database for item synchronization.
	 * 
	 * @param exception
	 * @param errorType
	 * @param errorMessage
	 * @param itemGuid
	 * @param problemItem
	 */
	private void handleError(Exception exception, ConnectorError.ConnectorErrorType errorType, String errorMessage, String itemGuid,
			SynchableItem problemItem) {
		if(exception != null) {
			logger.debug("An exception occurred", exception);
		}
		
		// This never throws. A failure to store the error is only logged, so one bad item does not
		// stop the others.
		try {
			ConnectorError connectorError = new ConnectorError();
			// problemItem may be null, and getItemSummary returns "" for it.
			String itemSummary = getItemSummary(problemItem);
			
			connectorError.setMessage(errorMessage);
			connectorError.setItemSummary(itemSummary);
			connectorError.setItemGuid(itemGuid);
			connectorError.setTypeCode(errorType.getTypeCode());
			connectorError.setXCConnectorAccountID(this.connectorAccount.getXCConnectorAccountID());
			connectorError.setXCConnectorFolderConnectionID(this.folderConnection.getXCConnectorFolderConnectionID());
			connectorError.setDateCreated(new GregorianCalendar());
			this.dbConnection.executeInsert(connectorError);
		}
		catch(Exception e) {
			logger.debug("Failed creating the error for message: " + errorMessage + " and guid: " + itemGuid);
		}		
	}
	
	/**
	 * Main method used for testing the connector: lists the contact folders of the server whose base URL
	 * is the first argument (default http://exchange.example/exchange/).
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			XCDatabaseManager.getConnection();
			ExchangeConnector connector = new ExchangeConnector();			
			ConnectorAccount connectorAccount = new ConnectorAccount();
			ConnectorExternalServer connectorServer = new ConnectorExternalServer();
			Vector availableFolders;
			ConnectorExternalFolder externalFolder;
			
			connectorAccount.setUsername("testuser");
			connectorAccount.setPassword("PASSWORD");
			
			connectorServer.setBaseUrl(args.length > 0 ? args[0] : "http://exchange.example/exchange/");
			availableFolders = connector.getAvailableFolders(connectorAccount, connectorServer, StoredItemType.contacts);
			for(int x = 0; x < availableFolders.size(); x++) {
				externalFolder = (ConnectorExternalFolder)availableFolders.elementAt(x);
				logger.debug("Folder name: " + externalFolder.getDisplayName(true) + " id: " + externalFolder.getExternalID());
			}
		}
		catch(Exception e) {
			logger.error("An unexpected exception occurred...", e);
		}
	}
	
	/**
	 * This method gets an human readable summary for the given item type.
	 * 
	 * @return String
	 */
	public static String getItemSummary(SynchableItem synchItem) {
		if(synchItem == null) {
			return "";
		}
		
		// A delete item carries only an empty object tag, so there is nothing to summarise.
		if(synchItem.getActionType().equals("Delete")) {
			return "";
		}
		return BaseConnector.getItemSummary(synchItem);
	}
	
	/**
	 * This method retrieves the item type of the item that is in the xml.
	 * 
	 * @param transferredItemNode
	 * @return StoredItemType
	 */
	public static StoredItemType getItemTypeFromXmlNode(SimpleNode transferredItemNode) {
		Vector tempNodeList = new Vector();
		
		// Get the raw object
		transferredItemNode.getChildNodeList(tempNodeList);
		// Only the first child element decides the type, and element names are compared
		// case-insensitively.
		if(tempNodeList.size() > 0) {
			SimpleNode itemNode = (SimpleNode)tempNodeList.elementAt(0);
			if(itemNode.getName().equalsIgnoreCase("icalendar")) {
				// Look for VTODO in the XML, if there is a vtodo node, we need to return a task
				Vector nodeList = new Vector();
				Vector childObjectList = new Vector();
				
				// First get the evenet node
				if(itemNode.getChildNodeListByName("vcalendar", nodeList)) {
					SimpleNode calendarNode = (SimpleNode)nodeList.elementAt(0);
					// An iCalendar holding a vtodo is a task, otherwise it is a calendar item. One
					// without vcalendar falls through and returns null.
					if(calendarNode.getChildNodeListByName("vtodo", childObjectList)) {
						return StoredItemType.tasks;
					}
					else {
						// If this is just and icalendar tree, it must be a calendar
						return StoredItemType.calendar;
					}
				}
			}
			else if(itemNode.getName().equalsIgnoreCase("xcard")) {
				return StoredItemType.contacts;
			}
			logger.error("Unable to determine the item type for node: " + itemNode.getName());
		}
		logger.error("Unable to determine the item type for node: " + transferredItemNode.getName());
		// Callers must handle null for an item that is not recognised.
		return null;
	}
	
	/**
	 * This gets the Exchange base URL for the given connector.
	 * 
	 * @param connectorAccount
	 * @param connectorServer
	 * @return String
	 */
	public static String getExchangeBaseUrl(ConnectorAccount connectorAccount, ConnectorExternalServer connectorServer, boolean publicFolder) {
		StringBuffer baseUrl = new StringBuffer();
		baseUrl.append(connectorServer.getBaseUrl());
		
		if(!baseUrl.toString().endsWith("/")) {
			baseUrl.append("/");
		}
		
		if(publicFolder) {
			// Eliminate /exchange from the baseurls for public folders
			if(baseUrl.toString().endsWith("exchange/")) {
				int index = baseUrl.indexOf("exchange/");
				baseUrl.replace(index, index + "exchange/".length(), "");
			}
			
			baseUrl.append("public/");
		}
		else {
			if(!baseUrl.toString().endsWith("exchange/")) {				
				baseUrl.append("exchange/");
			}
						
			baseUrl.append(connectorAccount.getUsername() + "/");
		}
		
		return baseUrl.toString();
	}
	/**
	 * This attempts to reload the data from the folder object given (can be used for either public or private folder).
	 * 
	 * @param exchangeFolder
	 * @return boolean indicating whether or not folder was able to be found
	 */
	private boolean updateFolderPathIfNecessary(ExchangeFolder exchangeFolder) {
		logger.debug("Connection failed, checking to see if the folder name changed...");
		
		// First check the private folders
		Vector folderList = this.getAvailableFolders(connectorAccount, connectorServer, exchangeFolder.getItemType());
		ConnectorExternalFolder externalFolder;
		boolean found = false;
		for(int x = 0; found == false && x < folderList.size(); x++) {
			externalFolder = (ConnectorExternalFolder)folderList.elementAt(x);
			// The folder is matched by external guid, because its path is the part that may have
			// changed.
			if(this.folderConnection.getExternalFolderGuid().equals(externalFolder.getExternalGuid())) {
				// If we find the match, make sure that the paths to ensure that the paths are not the same.
				// If we find the exact same path, then this isn't a spurious error.
				if(!this.folderConnection.getFolderPath().equals(externalFolder.getExternalID())) {
					try {
						logger.debug("The folder path changed from: " + this.folderConnection.getFolderPath() +
								" to: " + externalFolder.getExternalID());
						this.folderConnection.setFolderPath(externalFolder.getExternalID());
						this.folderConnection.setExternalFolderName(externalFolder.getDisplayName(false));
						this.dbConnection.executeUpdate(this.folderConnection);
						found = true;
					}
					catch(Exception e) {
						// A failed save leaves found false, so the loop goes on to any later
						// folder with the same guid. Returning false makes the caller rethrow its
						// original error.
						logger.error("Failed while updating the folder connection", e);
					}
				}
			}
		}
		return found;
	}
	
	/**
	 * This gets the Exchange base url for the given connector account, server, and folder connection info
	 * 
	 * @param connectorAccount
	 * @param connectorServer
	 * @param folderConnection
	 * @return String
	 */
	public static String getExchangeFolderUrl(ConnectorAccount connectorAccount, ConnectorExternalServer connectorServer, ConnectorFolderConnection folderConnection) {
		String baseUrl = null;
		
		// Only a public-folder flag of exactly 1 selects the public base. A null or any other
		// value means a private folder.
		if(folderConnection.getExternalPublicFolder() != null && folderConnection.getExternalPublicFolder().longValue() == 1) {
			baseUrl = getExchangeBaseUrl(connectorAccount, connectorServer, true);
		}
		else {
			baseUrl = getExchangeBaseUrl(connectorAccount, connectorServer, false);
		}
		
		return baseUrl + folderConnection.getFolderPath();
	}
	
	/**
	 * This is the mapping between Exchange and Java time zone IDs.
	 *
	 * @param exchangeTimeZone
	 * @return String
	 */
	public static String getJavaTimeZoneIDFromExchangeTimeZone(String exchangeTimeZone) {
		// The map is filled on the first call and shared by all instances.
		if(exchangeTimeZoneMap == null) {
			exchangeTimeZoneMap = new HashMap();
			
			// Most zones are listed under both a short name and a "Standard Time" name. Lookup is
			// exact and case-sensitive, and any other name, or null, returns null.
			exchangeTimeZoneMap.put("Romance", "Europe/Brussels");
			exchangeTimeZoneMap.put("Romance Standard Time", "Europe/Brussels");
			exchangeTimeZoneMap.put("Warsaw", "Europe/Warsaw");
			exchangeTimeZoneMap.put("Central Europe", "Europe/Belgrade");
			exchangeTimeZoneMap.put("Central Europe Standard Time", "Europe/Belgrade");
			exchangeTimeZoneMap.put("Prague Bratislava", "Europe/Belgrade");
			exchangeTimeZoneMap.put("W. Central Africa Standard Time", "Africa/Casablanca");
			exchangeTimeZoneMap.put("FLE", "Europe/Helsinki");
			exchangeTimeZoneMap.put("FLE Standard Time", "Europe/Helsinki");
			exchangeTimeZoneMap.put("GFT", "Europe/Athens");
			exchangeTimeZoneMap.put("GFT Standard Time", "Europe/Athens");
			exchangeTimeZoneMap.put("GTB", "Europe/Athens");
			exchangeTimeZoneMap.put("GTB Standard Time", "Europe/Athens");
			exchangeTimeZoneMap.put("Israel", "Asia/Jerusalem");
			exchangeTimeZoneMap.put("Israel Standard Time", "Asia/Jerusalem");
			exchangeTimeZoneMap.put("Arab", "Asia/Kuwait");
			exchangeTimeZoneMap.put("Arab Standard Time", "Asia/Kuwait");
			exchangeTimeZoneMap.put("Arabic Standard Time", "Asia/Baghdad");
			exchangeTimeZoneMap.put("E. Africa", "Africa/Nairobi");
			exchangeTimeZoneMap.put("E. Africa Standard Time", "Africa/Nairobi");
			exchangeTimeZoneMap.put("Saudi Arabia", "Asia/Kuwait");
			exchangeTimeZoneMap.put("Saudi Arabia Standard Time", "Asia/Kuwait");
			exchangeTimeZoneMap.put("Iran", "Asia/Tehran");
			exchangeTimeZoneMap.put("Iran Standard Time", "Asia/Tehran");
			exchangeTimeZoneMap.put("Afghanistan", "Asia/Kabul");
			exchangeTimeZoneMap.put("Afghanistan Standard Time", "Asia/Kabul");
			exchangeTimeZoneMap.put("India", "Asia/Calcutta");
			exchangeTimeZoneMap.put("India Standard Time", "Asia/Calcutta");
			exchangeTimeZoneMap.put("Myanmar Standard Time", "Asia/Rangoon");
			exchangeTimeZoneMap.put("Nepal Standard Time", "Asia/Katmandu");
			exchangeTimeZoneMap.put("Sri Lanka", "Asia/Colombo");
			exchangeTimeZoneMap.put("Sri Lanka Standard Time", "Asia/Colombo");
			exchangeTimeZoneMap.put("Beijing", "Asia/Hong_Kong");
			exchangeTimeZoneMap.put("China", "Asia/Hong_Kong");
			exchangeTimeZoneMap.put("China Standard Time", "Asia/Hong_Kong");
			exchangeTimeZoneMap.put("AUS Central", "Australia/Darwin");
			exchangeTimeZoneMap.put("AUS Central Standard Time", "Australia/Darwin");
			exchangeTimeZoneMap.put("Cen. Australia", "Australia/Adelaide");
			exchangeTimeZoneMap.put("Cen. Australia Standard Time", "Australia/Adelaide");
			exchangeTimeZoneMap.put("Vladivostok", "Asia/Vladivostok");
			exchangeTimeZoneMap.put("Vladivostok Standard Time", "Asia/Vladivostok");
			exchangeTimeZoneMap.put("West Pacific", "Pacific/Guam");
			exchangeTimeZoneMap.put("West Pacific Standard Time", "Pacific/Guam");
			exchangeTimeZoneMap.put("E. South America", "America/Fortaleza");
			exchangeTimeZoneMap.put("E. South America Standard Time", "America/Fortaleza");
			exchangeTimeZoneMap.put("Greenland Standard Time", "America/Godthab");
			exchangeTimeZoneMap.put("Newfoundland", "America/St_Johns");
			exchangeTimeZoneMap.put("Newfoundland Standard Time", "America/St_Johns");
			exchangeTimeZoneMap.put("Pacific SA", "America/Caracas");
			exchangeTimeZoneMap.put("Pacific SA Standard Time", "America/Caracas");
			exchangeTimeZoneMap.put("SA Western", "America/Caracas");
			exchangeTimeZoneMap.put("SA Western Standard Time", "America/Caracas");
			exchangeTimeZoneMap.put("SA Pacific", "America/Bogota");
			exchangeTimeZoneMap.put("SA Pacific Standard Time", "America/Bogota");
			exchangeTimeZoneMap.put("US Eastern", "America/New_York");
			exchangeTimeZoneMap.put("US Eastern Standard Time", "America/New_York");
			exchangeTimeZoneMap.put("Central America Standard Time", "America/Costa_Rica");
			exchangeTimeZoneMap.put("Mexico", "America/Mexico_City");
			exchangeTimeZoneMap.put("Mexico Standard Time", "America/Mexico_City");
			exchangeTimeZoneMap.put("Canada Central", "America/Winnipeg");
			exchangeTimeZoneMap.put("Canada Central Standard Time", "America/Winnipeg");
			exchangeTimeZoneMap.put("US Mountain", "America/Phoenix");
			exchangeTimeZoneMap.put("US Mountain Standard Time", "America/Phoenix");
			exchangeTimeZoneMap.put("GMT", "Europe/Lisbon");
			exchangeTimeZoneMap.put("GMT Standard Time", "Europe/Lisbon");
			exchangeTimeZoneMap.put("Ekaterinburg", "Asia/Yekaterinburg");
			exchangeTimeZoneMap.put("Ekaterinburg Standard Time", "Asia/Yekaterinburg");
			exchangeTimeZoneMap.put("West Asia", "Asia/Karachi");
			exchangeTimeZoneMap.put("West Asia Standard Time", "Asia/Karachi");
			exchangeTimeZoneMap.put("Central Asia", "Asia/Dhaka");
			exchangeTimeZoneMap.put("Central Asia Standard Time", "Asia/Dhaka");
			exchangeTimeZoneMap.put("N. Central Asia Standard Time", "Asia/Almaty");
			exchangeTimeZoneMap.put("Bangkok", "Asia/Bangkok");
			exchangeTimeZoneMap.put("Bangkok Standard Time", "Asia/Bangkok");
			exchangeTimeZoneMap.put("North Asia Standard Time", "Asia/Krasnoyarsk");
			exchangeTimeZoneMap.put("SE Asia", "Asia/Bangkok");
			exchangeTimeZoneMap.put("SE Asia Standard Time", "Asia/Bangkok");
			exchangeTimeZoneMap.put("North Asia East Standard Time", "Asia/Irkutsk");
			exchangeTimeZoneMap.put("Singapore", "Asia/Singapore");
			exchangeTimeZoneMap.put("Singapore Standard Time", "Asia/Singapore");
			exchangeTimeZoneMap.put("Taipei", "Asia/Taipei");
			exchangeTimeZoneMap.put("Taipei Standard Time", "Asia/Taipei");
			exchangeTimeZoneMap.put("W. Australia", "Australia/Perth");
			exchangeTimeZoneMap.put("W. Australia Standard Time", "Australia/Perth");
			exchangeTimeZoneMap.put("Korea", "Asia/Seoul");
			exchangeTimeZoneMap.put("Korea Standard Time", "Asia/Seoul");
			exchangeTimeZoneMap.put("Tokyo", "Asia/Tokyo");
			exchangeTimeZoneMap.put("Tokyo Standard Time", "Asia/Tokyo");
			exchangeTimeZoneMap.put("Yakutsk", "Asia/Yakutsk");
			exchangeTimeZoneMap.put("Yakutsk Standard Time", "Asia/Yakutsk");
			exchangeTimeZoneMap.put("Central European", "Europe/Belgrade");
			exchangeTimeZoneMap.put("Central European Standard Time", "Europe/Belgrade");
			exchangeTimeZoneMap.put("W. Europe", "Europe/Amsterdam");
			exchangeTimeZoneMap.put("W. Europe Standard Time", "Europe/Amsterdam");
			exchangeTimeZoneMap.put("Tasmania", "Australia/Hobart");
			exchangeTimeZoneMap.put("Tasmania Standard Time", "Australia/Hobart");
			exchangeTimeZoneMap.put("AUS Eastern", "Australia/Sydney");
			exchangeTimeZoneMap.put("AUS Eastern Standard Time", "Australia/Sydney");
			exchangeTimeZoneMap.put("E. Australia", "Australia/Brisbane");
			exchangeTimeZoneMap.put("E. Australia Standard Time", "Australia/Brisbane");
			exchangeTimeZoneMap.put("Sydney Standard Time", "Australia/Sydney");
			exchangeTimeZoneMap.put("Central Pacific", "Asia/Magadan");
			exchangeTimeZoneMap.put("Central Pacific Standard Time", "Asia/Magadan");
			exchangeTimeZoneMap.put("Dateline", "Pacific/Tongatapu");
			exchangeTimeZoneMap.put("Dateline Standard Time", "Pacific/Tongatapu");
			exchangeTimeZoneMap.put("Fiji", "Pacific/Fiji");
			exchangeTimeZoneMap.put("Fiji Standard Time", "Pacific/Fiji");
			exchangeTimeZoneMap.put("Samoa", "Pacific/Apia");
			exchangeTimeZoneMap.put("Samoa Standard Time", "Pacific/Apia");
			exchangeTimeZoneMap.put("Hawaiian", "Pacific/Honolulu");
			exchangeTimeZoneMap.put("Hawaiian Standard Time", "Pacific/Honolulu");
			exchangeTimeZoneMap.put("Alaskan", "America/Anchorage");
			exchangeTimeZoneMap.put("Alaskan Standard Time", "America/Anchorage");
			exchangeTimeZoneMap.put("Pacific", "America/Tijuana");
			exchangeTimeZoneMap.put("Pacific Standard Time", "America/Tijuana");
			exchangeTimeZoneMap.put("Mexico Standard Time 2", "America/Denver");
			exchangeTimeZoneMap.put("Mountain", "America/Denver");
			exchangeTimeZoneMap.put("Mountain Standard Time", "America/Denver");
			exchangeTimeZoneMap.put("Central", "America/Chicago");
			exchangeTimeZoneMap.put("Central Standard Time", "America/Chicago");
			exchangeTimeZoneMap.put("Eastern", "America/New_York");
			exchangeTimeZoneMap.put("Eastern Standard Time", "America/New_York");
			exchangeTimeZoneMap.put("E. Europe", "Europe/Bucharest");
			exchangeTimeZoneMap.put("E. Europe Standard Time", "Europe/Bucharest");
			exchangeTimeZoneMap.put("Egypt", "Africa/Cairo");
			exchangeTimeZoneMap.put("Egypt Standard Time", "Africa/Cairo");
			exchangeTimeZoneMap.put("South Africa", "Africa/Harare");
			exchangeTimeZoneMap.put("South Africa Standard Time", "Africa/Harare");
			exchangeTimeZoneMap.put("Atlantic", "America/Halifax");
			exchangeTimeZoneMap.put("Atlantic Standard Time", "America/Halifax");
			exchangeTimeZoneMap.put("SA Eastern", "America/Buenos_Aires");
			exchangeTimeZoneMap.put("SA Eastern Standard Time", "America/Buenos_Aires");
			exchangeTimeZoneMap.put("Mid-Atlantic", "America/Noronha");
			exchangeTimeZoneMap.put("Mid-Atlantic Standard Time", "America/Noronha");
			exchangeTimeZoneMap.put("Azores", "Atlantic/Azores");
			exchangeTimeZoneMap.put("Azores Standard Time", "Atlantic/Azores");
			exchangeTimeZoneMap.put("Cape Verde Standard Time", "Atlantic/Cape_Verde");
			exchangeTimeZoneMap.put("Russian", "Europe/Moscow");
			exchangeTimeZoneMap.put("Russian Standard Time", "Europe/Moscow");
			exchangeTimeZoneMap.put("New Zealand", "Pacific/Auckland");
			exchangeTimeZoneMap.put("New Zealand Standard Time", "Pacific/Auckland");
			exchangeTimeZoneMap.put("Tonga Standard Time", "Pacific/Tongatapu");
			exchangeTimeZoneMap.put("Arabian", "Asia/Muscat");
			exchangeTimeZoneMap.put("Arabian Standard Time", "Asia/Muscat");
			exchangeTimeZoneMap.put("Caucasus", "Asia/Baku");
			exchangeTimeZoneMap.put("Caucasus Standard Time", "Asia/Baku");
			exchangeTimeZoneMap.put("GMT Standard Time", "Europe/Lisbon");
			exchangeTimeZoneMap.put("Greenwich", "Europe/Lisbon");
			exchangeTimeZoneMap.put("Greenwich Standard Time", "Europe/Lisbon");
		}
		
		return (String)exchangeTimeZoneMap.get(exchangeTimeZone);
	}
	
	
}
