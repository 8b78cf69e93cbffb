package com.peltetix.server.connectors;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.security.encryption.XCEncrypt;
import com.peltetix.server.IcalDateFormat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Calendar;
import java.util.Vector;

/**
 * The client side of the server's protocol. Each transaction opens a socket to the server's
 * xcconnect port, writes "Length:n;" and the request xml (the Authentication element first) and
 * reads the XCTransactionResponse, decrypting the sections the server encrypted.
 */
public class ConnectorSession {

	private static Logger logger = Logger.getLogger(ConnectorSession.class.getName());

	/** the transaction error type the server sends for a refused login */
	public static final String AUTHENTICATION_ERROR = "AuthenticationError";

	/**
	 * An encrypted section is START_ENCRYPTED, "BLOCKS:n;PADDING:m;", n hex digits and
	 * END_ENCRYPTED, in requests and responses alike.
	 */
	private static final String START_ENCRYPTED = "<![ENCRYPTED[";

	private static final String END_ENCRYPTED = "]]>";

	/**
	 * The server's answer to a ClientUpgradeStatusRequest.
	 */
	public static class ClientUpgradeStatusResult {
		public boolean upgradeRequired = false;

		public String newVersion = null;

		/** the server-relative download path */
		public String downloadUrl = null;
	}

	private Connector connector = null;

	private ConnectorConfiguration configuration = null;

	private boolean encrypt = false;

	private ServerEntity loggedInEntity = null;

	private Vector entityList = new Vector();

	private boolean hasVaultAccess = false;

	private boolean hasUserAvailabilityAccess = false;

	private boolean storePassword = true;

	private String serverVersion = null;

	private String serverSerialNumber = null;

	private Calendar lastSynchTransfer = null;

	/**
	 * The ErrorType of the last TransactionError; handleLogin uses it to tell a refused login from
	 * other failures.
	 */
	private String lastErrorType = null;

	/**
	 * @param inConnector the connector, whose name and version are sent as ClientName and ClientVersion
	 * @param inConfiguration the server address, port and credentials
	 * @param inEncrypt whether the password and the items are sent encrypted
	 */
	public ConnectorSession(Connector inConnector, ConnectorConfiguration inConfiguration, boolean inEncrypt) {
		connector = inConnector;
		configuration = inConfiguration;
		encrypt = inEncrypt;
	}

	public ConnectorConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * Logs in and reads the user's information: the logged-in entity and the entities whose
	 * folders the user may synchronise.
	 * 
	 * @return false if the server refused the e-mail address or password
	 * @throws ConnectorException if the server could not be reached or answered with another error
	 */
	public boolean handleLogin() throws ConnectorException {
		SimpleNode response;
		try {
			response = sendTransaction("<UserInformationRequest/>\n");
		} catch (ConnectorException e) {
			// Only a refused login becomes false; an unreachable server and any other error
			// propagate.
			if (AUTHENTICATION_ERROR.equals(lastErrorType)) {
				logger.debug("The server refused the login: " + e.getMessage());
				return false;
			}
			throw e;
		}
		Vector results = new Vector();
		response.getChildNodeListByName("UserInformationResult", results);
		if (results.size() == 0) {
			throw new ConnectorException("The server did not send the user information.");
		}
		SimpleNode userNode = (SimpleNode) results.elementAt(0);
		String lastTransfer = userNode.getAttributeValue("LastSynchTransfer");
		if (lastTransfer != null && lastTransfer.length() > 0) {
			// A date that can not be read is only logged; the previous lastSynchTransfer stays.
			try {
				lastSynchTransfer = IcalDateFormat.getDate(lastTransfer);
			} catch (Exception e) {
				logger.debug("Could not read the last transfer date: " + lastTransfer);
			}
		}
		// Named by the e-mail address at first; replaced below by the membership with the same
		// guid, which also carries the roles.
		loggedInEntity = new ServerEntity(userNode.getAttributeValue("EntityGuid"), configuration.getEmailAddress());
		// Cleared so a second login keeps no entities of the first.
		entityList.clear();
		Vector membershipNodes = new Vector();
		userNode.getChildNodeListByName("UserMembership", membershipNodes);
		for (int x = 0; x < membershipNodes.size(); x++) {
			SimpleNode membershipNode = (SimpleNode) membershipNodes.elementAt(x);
			ServerEntity entity = new ServerEntity(membershipNode.getAttributeValue("EntityGuid"), membershipNode.getAttributeValue("Name"));
			entity.setRole(StoredItemType.calendar, membershipNode.getAttributeValue("Calendar"));
			entity.setRole(StoredItemType.contacts, membershipNode.getAttributeValue("Contacts"));
			entity.setRole(StoredItemType.tasks, membershipNode.getAttributeValue("Tasks"));
			if (entity.getGuid().equals(loggedInEntity.getGuid())) {
				loggedInEntity = entity;
			}
			entityList.add(entity);
		}
		return true;
	}

	public ServerEntity getLoggedInEntity() {
		return loggedInEntity;
	}

	/**
	 * @return the ServerEntity objects of the last login
	 */
	public Vector getEntityList() {
		return entityList;
	}

	public boolean getHasVaultAccess() {
		return hasVaultAccess;
	}

	public boolean getHasUserAvailabilityAccess() {
		return hasUserAvailabilityAccess;
	}

	public boolean getStorePassword() {
		return storePassword;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public String getServerSerialNumber() {
		return serverSerialNumber;
	}

	public Calendar getLastSynchTransfer() {
		return lastSynchTransfer;
	}

	/**
	 * Asks the server whether a newer version of this connector is available.
	 */
	public ClientUpgradeStatusResult getClientUpgradeStatus() throws ConnectorException {
		ClientUpgradeStatusResult result = new ClientUpgradeStatusResult();
		SimpleNode response = sendTransaction("<ClientUpgradeStatusRequest/>\n");
		Vector resultNodes = new Vector();
		response.getChildNodeListByName("ClientUpgradeStatusResult", resultNodes);
		// Without a result element the defaults stand: no upgrade, no version, no path.
		if (resultNodes.size() > 0) {
			SimpleNode resultNode = (SimpleNode) resultNodes.elementAt(0);
			result.upgradeRequired = "true".equalsIgnoreCase(resultNode.getAttributeValue("UpgradeRequired"));
			result.newVersion = resultNode.getAttributeValue("NewVersion");
			result.downloadUrl = resultNode.getElementValue("DownloadURL");
		}
		return result;
	}

	/**
	 * Sends one transaction: the request elements after the Authentication and ClientInstanceGuid
	 * elements.
	 * 
	 * @param requestXml the request elements
	 * @return the XCTransactionResponse element, its encrypted sections decrypted
	 * @throws ConnectorException if the server can not be reached or answers with a TransactionError
	 */
	public SimpleNode sendTransaction(String requestXml) throws ConnectorException {
		// Reset first so lastErrorType only ever describes this transaction.
		lastErrorType = null;
		StringBuffer request = new StringBuffer();
		request.append("<PelteTixTransaction FormatVersion=\"3.0\" ClientName=\"" + encodeForXml(connector.getApplicationName()));
		request.append("\" ClientVersion=\"" + encodeForXml(connector.getVersion()) + "\" Encrypted=\"" + (encrypt ? "True" : "False"));
		request.append("\" SupportsReconciliation=\"true\" SupportsRepopulateRequests=\"true\">\n");
		request.append("<Authentication>\n<Username>" + encodeForXml(configuration.getEmailAddress()) + "</Username>\n");
		// With encryption on, the password goes as an encrypted section; otherwise as plain text
		// inside CDATA.
		request.append("<Password><![CDATA[" + (encrypt ? encryptSection(configuration.getPassword()) : configuration.getPassword()) + "]]></Password>\n");
		request.append("</Authentication>\n");
		if (configuration.getClientInstanceGuid() != null) {
			request.append("<ClientInstanceGuid>" + encodeForXml(configuration.getClientInstanceGuid()) + "</ClientInstanceGuid>\n");
		}
		request.append(requestXml);
		request.append("</PelteTixTransaction>\n");

		String responseString;
		Socket socket = null;
		try {
			// The length prefix counts UTF-8 bytes, not characters: a request holding "é" is one
			// byte longer than its String length.
			byte[] requestBytes = request.toString().getBytes("UTF-8");
			socket = new Socket(configuration.getServerAddress(), configuration.getXCConnectPort());
			OutputStream outputStream = socket.getOutputStream();
			outputStream.write(("Length:" + requestBytes.length + ";").getBytes("UTF-8"));
			outputStream.write(requestBytes);
			outputStream.flush();
			// Half-closing the output marks the end of the request; the response is then read
			// until the server closes its side.
			socket.shutdownOutput();

			InputStream inputStream = socket.getInputStream();
			ByteArrayOutputStream responseBytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				responseBytes.write(buffer, 0, bytesRead);
			}
			responseString = responseBytes.toString("UTF-8");
		} catch (Exception e) {
			throw new ConnectorException("Could not communicate with the server " + configuration.getServerAddress() + " on port "
					+ configuration.getXCConnectPort() + ": " + e.getMessage(), e);
		} finally {
			// Errors while closing are ignored so they do not replace the result or the first
			// exception.
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
			}
		}

		SimpleNode response;
		try {
			response = new DomParser().parseXmlString(decryptSections(responseString));
		} catch (Exception e) {
			throw new ConnectorException("Could not read the server's response: " + e.getMessage(), e);
		}
		// Read before the error check, so these values are updated even by a transaction that
		// fails.
		serverVersion = response.getAttributeValue("VersionNumber");
		serverSerialNumber = response.getAttributeValue("CustomerID");
		hasVaultAccess = "true".equalsIgnoreCase(response.getAttributeValue("XCVault"));
		hasUserAvailabilityAccess = "true".equalsIgnoreCase(response.getAttributeValue("UserAvailability"));
		// Only an explicit "false" turns password storing off; a missing attribute leaves it on.
		storePassword = !"false".equalsIgnoreCase(response.getAttributeValue("StorePassword"));

		Vector errors = new Vector();
		response.getChildNodeListByName("TransactionError", errors);
		if (errors.size() > 0) {
			// Only the first TransactionError is reported.
			SimpleNode errorNode = (SimpleNode) errors.elementAt(0);
			lastErrorType = errorNode.getAttributeValue("ErrorType");
			throw new ConnectorException(errorNode.getValue().trim());
		}
		return response;
	}

	/**
	 * Wraps the text in an encrypted section: "XC" and the text, encrypted with the user's password.
	 */
	String encryptSection(String text) {
		// The "XC" prefix lets decryptSections recognise a wrong password.
		String data = "XC" + text;
		String encrypted = XCEncrypt.encryptToHexString(data, configuration.getPassword());
		// BLOCKS is the hex length and PADDING the bytes beyond the text, two hex digits per byte:
		// for "XCabc" (5 characters) and a 16-digit result, "BLOCKS:16;PADDING:3;".
		return START_ENCRYPTED + "BLOCKS:" + encrypted.length() + ";PADDING:" + (encrypted.length() / 2 - data.length()) + ";" + encrypted + END_ENCRYPTED;
	}

	/**
	 * Replaces each encrypted section of the response by its plain text.
	 */
	String decryptSections(String text) throws ConnectorException {
		StringBuffer buffer = new StringBuffer(text);
		int start;
		// Each pass replaces the first remaining section, so the loop ends when no start marker is
		// left.
		while ((start = buffer.indexOf(START_ENCRYPTED)) != -1) {
			int headerStart = start + START_ENCRYPTED.length();
			// A missing end marker makes substring throw, which is reported as a decryption
			// failure.
			int end = buffer.indexOf(END_ENCRYPTED, headerStart);
			try {
				String section = buffer.substring(headerStart, end);
				int blocksEnd = section.indexOf(';');
				int paddingEnd = section.indexOf(';', blocksEnd + 1);
				int blocks = Integer.parseInt(section.substring("BLOCKS:".length(), blocksEnd));
				int padding = Integer.parseInt(section.substring(blocksEnd + 1 + "PADDING:".length(), paddingEnd));
				// Only the BLOCKS hex digits after the header are decrypted.
				String plain = XCEncrypt.decryptFromHexString(section.substring(paddingEnd + 1, paddingEnd + 1 + blocks), configuration.getPassword());
				// Drops the PADDING characters that fill out the last block.
				plain = plain.substring(0, plain.length() - padding);
				if (!plain.startsWith("XC")) {
					throw new ConnectorException("The server's data could not be decrypted: the passwords of the server and the connector differ.");
				}
				buffer.replace(start, end + END_ENCRYPTED.length(), plain.substring(2));
			} catch (ConnectorException e) {
				throw e;
			} catch (Exception e) {
				throw new ConnectorException("The server's data could not be decrypted.", e);
			}
		}
		return buffer.toString();
	}

	/**
	 * Sends the items (at most one batch) in a TransferredItems element.
	 * 
	 * @param items the SynchableItem objects to send
	 * @return the server's TransferredItemResult elements
	 */
	public Vector sendItems(Vector items) throws ConnectorException {
		StringBuffer request = new StringBuffer("<TransferredItems>\n");
		for (int x = 0; x < items.size(); x++) {
			SynchableItem item = (SynchableItem) items.elementAt(x);
			request.append("<TransferredItem LocalGuid=\"" + encodeForXml(item.getLocalGuid()) + "\" ");
			// ServerGuid is left out when null or empty.
			if (item.getServerGuid() != null && item.getServerGuid().length() > 0) {
				request.append("ServerGuid=\"" + encodeForXml(item.getServerGuid()) + "\" ");
			}
			request.append("EntityGuid=\"" + encodeForXml(item.getEntityGuid()) + "\" Action=\"" + item.getActionType() + "\" ");
			if (item.getLastModifiedDate() != null) {
				request.append("ModificationTime=\"" + IcalDateFormat.getDate(item.getLastModifiedDate(), true, true) + "\" ");
			}
			// A null private flag is sent as False.
			boolean isPrivate = item.getPrivateFlag() != null && item.getPrivateFlag().booleanValue();
			request.append("Private=\"" + (isPrivate ? "True" : "False") + "\">\n");
			// Each item's xml becomes its own encrypted section.
			request.append(encrypt ? encryptSection(item.getItemXml()) : item.getItemXml());
			request.append("\n</TransferredItem>\n");
		}
		request.append("</TransferredItems>\n");
		return getResultNodes(sendTransaction(request.toString()), "TransferredItemResults", "TransferredItemResult");
	}

	/**
	 * Requests the server's changes of one module for the given entities.
	 * 
	 * @param itemType the module
	 * @param entityGuids the entities whose folders are synchronised
	 * @param uniqueIdentifier the identifier of a pending request, or null for a new one
	 * @return the response, holding SynchResults and SynchItemsPending
	 */
	public SimpleNode requestSynchItems(StoredItemType itemType, Vector entityGuids, String uniqueIdentifier) throws ConnectorException {
		StringBuffer request = new StringBuffer("<SynchRequest Module=\"" + itemType.getName() + "\"");
		if (uniqueIdentifier != null) {
			request.append(" UniqueIdentifier=\"" + encodeForXml(uniqueIdentifier) + "\"");
		}
		request.append(">\n");
		// The per-entity Module has its first letter upper-cased: a name "tasks" becomes "Tasks",
		// while SynchRequest keeps the name as is.
		String module = Character.toUpperCase(itemType.getName().charAt(0)) + itemType.getName().substring(1);
		for (int x = 0; x < entityGuids.size(); x++) {
			request.append("<SynchRequestForEntity EntityGuid=\"" + encodeForXml((String) entityGuids.elementAt(x)) + "\" Module=\"" + module + "\"/>\n");
		}
		request.append("</SynchRequest>\n");
		return sendTransaction(request.toString());
	}

	/**
	 * Tells the server the local guids of items the connector created from the server's items.
	 * 
	 * @param storedItems the StoredItem objects to map
	 * @return the ClientGuidMapResult elements
	 */
	public Vector sendClientGuidMaps(String entityGuid, Vector storedItems) throws ConnectorException {
		StringBuffer request = new StringBuffer("<ClientGuidMaps>\n");
		for (int x = 0; x < storedItems.size(); x++) {
			StoredItem storedItem = (StoredItem) storedItems.elementAt(x);
			request.append("<ClientGuidMap EntityGuid=\"" + encodeForXml(entityGuid) + "\" LocalGuid=\"" + encodeForXml(storedItem.getLocalGuid())
					+ "\" ServerGuid=\"" + encodeForXml(storedItem.getServerGuid()) + "\"/>\n");
		}
		request.append("</ClientGuidMaps>\n");
		return getResultNodes(sendTransaction(request.toString()), "ClientGuidMapResults", "ClientGuidMapResult");
	}

	/**
	 * @return the itemName elements inside the response's listName element (the server sends one)
	 */
	static Vector getResultNodes(SimpleNode response, String listName, String itemName) {
		Vector lists = new Vector();
		Vector results = new Vector();
		// Without a listName element the result is empty.
		if (response.getChildNodeListByName(listName, lists)) {
			((SimpleNode) lists.elementAt(0)).getChildNodeListByName(itemName, results);
		}
		return results;
	}

	/**
	 * Writes every character outside printable ASCII and the xml special characters as a numeric
	 * character reference, the form the server decodes the user name from.
	 */
	static String encodeForXml(String value) {
		// null encodes to nothing, so absent values become empty attributes.
		if (value == null) {
			return "";
		}
		StringBuffer encoded = new StringBuffer();
		for (int x = 0; x < value.length(); x++) {
			char c = value.charAt(x);
			// '&' becomes "&#38;" and 'é' becomes "&#233;"; control characters, newlines included,
			// are encoded too.
			if (c < 32 || c > 126 || c == '&' || c == '<' || c == '>' || c == '"' || c == '\'') {
				encoded.append("&#" + (int) c + ";");
			} else {
				encoded.append(c);
			}
		}
		return encoded.toString();
	}
}
