package com.peltetix.server;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.common.NonexistentEntityException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCUser;
import com.peltetix.security.PermissionDeniedException;
import com.peltetix.security.encryption.DecryptionFailedException;
import com.peltetix.security.encryption.XCEncrypt;
import com.peltetix.server.handlers.AdminActionsHandler;
import com.peltetix.server.handlers.ClientDateTimeHandler;
import com.peltetix.server.handlers.ClientGuidMapHandler;
import com.peltetix.server.handlers.ClientInstanceGuidHandler;
import com.peltetix.server.handlers.ClientUpgradeStatusRequestHandler;
import com.peltetix.server.handlers.EntityMemberListRequestHandler;
import com.peltetix.server.handlers.StoredDataHandler;
import com.peltetix.server.handlers.SynchRequestHandler;
import com.peltetix.server.handlers.TransferredItemsHandler;
import com.peltetix.server.handlers.UserInformationRequestHandler;
import com.peltetix.server.handlers.XCRequestHandler;
import com.peltetix.server.handlers.XCTransferredItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Pooled worker thread that serves one client socket at a time. It waits for setSocket, runs one
 * transaction, clears the socket and hands itself back to the XCServer, then waits again until
 * stopProcessing is called.
 */
public class TransactionHandler extends Thread {
    
    private static Logger logger = Logger.getLogger(TransactionHandler.class.getName());
    
    /** The session for this users transaction. */
    private ServerSession serverSession = null;
    
    /** The ical date format used for dates */
    public static final String icalDateFormat = "yyyyMMdd'T'HHmmss'Z'";
    
    /** The timestamp format used by MySQL. */
    public static final String MYSQL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /** The current user object for this request. */
    private XCUser currUser = null;
    
    /** The xc server to give transaction threads back to when finished. */
    private XCServer xcserver = null;
    
    /**
     * Taken from the static counter in the constructor and used only to tell threads apart in log
     * lines.
     */
    private int transactionNumber = 0;
    
    /**
     * The socket connection used by this thread to communicate with the
     * client.
     */
    protected Socket socket = null;
    
    /**
     * The input connection used by this transaction handler.
     */
    protected BufferedReader inputReader = null;
    
    /**
     * The server property class which bundles all of the server property
     * settings.
     */
    protected ServerProperties serverProperties = null;
    
    /**
     * The transaction response object used to build the outbound response.
     */
    protected TransactionResponse transactionResponse = null;
    
    /** The start of the section that should be encrypted. */
    public static String START_ENCRYPTED_STRING = "<![ENCRYPTED[";
    
    /** The end of the section that should be encrypted. */
    public static String END_ENCRYPTED_STRING = "]]>";
    
    /**
     * Headers written inside an encrypted section, in this order: "BLOCKS:<encrypted
     * length>;PADDING:<count>;" followed by the encrypted text. handleEncryption reads this layout
     * and handleResponseEncryption writes it.
     */
    public static String START_ENCRYPTED_BLOCKS = "BLOCKS:";
    public static String START_ENCRYPTED_PADDING = "PADDING:";
    
    /** Password used for internal item encryption. */
    private static String itemPassword = "ITEM_PASSWORD_PLACEHOLDER";
    
    /**
     * Item files are kept in numbered subdirectories named item ID / this value. Changing it
     * changes where existing files are looked for.
     */
    private static int DIRECTORY_ROLLOVER_NUMBER = 100;
    
    /** Boolean determining if this thread should continue processing. */
    private boolean processing = false;
    
    /** The next transaction number to use. */
    private static int currentTransactionNumber = 1;
    
    public TransactionHandler(
            ServerProperties inServerProperties,
            XCServer xcserver) throws XCServerException {
        
        this.serverProperties = inServerProperties;
        this.xcserver = xcserver;
        
        // Set before the thread starts, so run enters its wait loop instead of exiting at once.
        this.processing = true;
        
        // Numbers start at 1 and are drawn from a static counter shared by all handlers.
        this.transactionNumber = currentTransactionNumber++;
    }
    
    /**
     * Set the socket that this transaction handler will process.
     * 
     * @param inSocket
     * the socket that was received.
     */
    public void setSocket(Socket inSocket) {
        // run holds this monitor for the whole of a transaction and releases it only inside
        // wait(). A new socket can therefore be handed over only while the thread is idle.
        synchronized (this) {
            this.socket = inSocket;
            
            logger.debug("Starting socket processing for thread: "
                    + transactionNumber);
            
            // Wakes run out of its timed wait so the socket is picked up without waiting out the 3
            // second timeout.
            this.notifyAll();
        }
    }
    
    /**
     * Stop this transaction thread from processing.
     */
    public void stopProcessing() {
        // Blocks until any transaction in progress finishes, because run holds the monitor while
        // processing.
        synchronized (this) {
            this.processing = false;
            // Wakes the waiting loop so it sees processing == false and leaves run.
            this.notify();
        }
    }
    
    /**
     * Waits for a socket to be assigned and processes each transaction until
     * this thread is stopped.
     */
    public void run() {
        
        synchronized (this) {
            // The loop runs until stopProcessing clears the flag. processTransaction nulls the
            // socket in its finally block, so each socket is processed exactly once.
            while (processing) {
                
                if (this.socket != null) {
                    logger.debug("Starting transaction for thread: "
                            + transactionNumber);
                    long startTime = System.currentTimeMillis();
                    processTransaction();
                    long endTime = System.currentTimeMillis();
                    // Milliseconds converted to seconds for the log, e.g. 2500 ms is logged as
                    // 2.5.
                    logger.debug("Transaction took: " + (((double) endTime - startTime) / 1000)
                            + " seconds for thread: " + transactionNumber + "");
                } else {
                    try {
                        // Timed wait so the loop also rechecks processing and socket without a
                        // notify. wait releases the monitor, letting setSocket and stopProcessing
                        // get in.
                        this.wait(3000);
                    } catch (Exception e) {
                        // Nothing to do...
                    }
                }
            }
        }
        
        logger.debug("Finished processing...");
    }
    
    /**
     * Processes an XC Connect transaction that originates from a client.  The
     * XML received from the client contains all of the items to be added or
     * modified on the server, and the server responds with the items that are
     * to be added/modified to the client, which may have been added to the
     * server from other XC Connect clients.
     */
    protected void processTransaction() {
        try {
            if (this.socket == null) {
                logger
                        .error("This TransactionHandler has not been initialized with a socket to process");
            }
            
            // Nothing of the previous transaction of this pooled thread is kept.
            this.serverSession = null;
            // The user is set again only by handleEncryption. A null user later means the response
            // goes out unencrypted.
            this.currUser = null;
            this.transactionResponse = new TransactionResponse();
            
            // Set when the client's format version is the reason for the failure.
            boolean clientVersionInsufficient = false;
            
            /*
             * Keeps track if the data we are communicating with is encrypted.
             * If set to true, this will make sure and encrypt the data on the
             * outbound so that the data isn't seen in the clear after a
             * sender or recipient's data has been discovered.
             */
            boolean encryptionRequested = false;
            
            // From here on a non-null socket is assumed; run only calls this method after checking
            // for one.
            logger.info("Accepted connection from: "
                    + socket.getInetAddress() + " for transaction thread: "
                    + transactionNumber);
            
            // The IDBConnection to the database for this request.
            IDBConnection dbConnection = null;
            
            // The output writer for this request.
            PrintStream outputWriter = null;
            
            try {
                // Get the database connection.
                dbConnection = XCDatabaseManager.getConnection();
                
                // Make sure the output writer is initialized properly.
                outputWriter = new PrintStream(socket.getOutputStream(), true);
                // The XML declaration goes out first. The serialized response is printed after it
                // once processing ends, on success and on error alike.
                outputWriter.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                
                /*
                 * Create the server session to be used for the
                 * authentication and request from this client.
                 */
                try {
                    // If the session cannot be created, the request is still read in full before
                    // the exception is rethrown. The outer XCServerException catch then reports it
                    // as a server error.
                    this.serverSession = new ServerSession();
                } catch (XCServerException e) {
                    // Initialize the transaction response that is used to hold the response.
                    this.transactionResponse = new TransactionResponse();
                    // Take in the request first: a client still writing it would lose the answer.
                    try {
                        handleEncryption(socket.getInputStream(), dbConnection);
                    } catch (Exception requestException) {
                        logger.debug(requestException.getMessage());
                    }
                    throw e;
                }
                
                // Initialize the transaction response that is used to hold the response.
                this.transactionResponse = new TransactionResponse(this.serverSession);
                
                // This will handle the decryption of elements that are encrypted.
                String xmlString = handleEncryption(socket
                        .getInputStream(), dbConnection);
                
                // Process the client request and get the corresponding response back
                SimpleNode rootNode = processXml(xmlString);
                
                // Only the exact value "3.0" is accepted. The flag set next makes the
                // XCServerException catch report INSUFFICIENT_CLIENT_VERSION instead of
                // SERVER_ERROR.
                if (!rootNode.getAttributeValue("FormatVersion")
                        .equals("3.0")) {
                    clientVersionInsufficient = true;
                    throw new XCServerException(
                            "The client version is insufficient to synchronize with this server.  " +
                            "Please contact your system administrator to obtain a newer version of the XC Connect client or " +
                            "select 'User Administration on Server' from the XC Connect menu and then click on" +
                            " 'Upgrade my XC Connect Client' from the User Administration page." );
                }
                
                // Get the list of new child nodes.
                Vector childNodes = new Vector();
                rootNode.getChildNodeList(childNodes);
                
                // Make sure this agent transmitted with encrypted on.
                if ((rootNode.getAttributeValue("Encrypted") != null)
                        && (rootNode.getAttributeValue("Encrypted").equals("True"))) {
                    // Matched case-sensitively against "True", unlike the Supports* attributes
                    // below, which ignore case.
                    encryptionRequested = true;
                }
                
                // Get the client name.
                String clientType = "Outlook";
                // Falls back to the default name when ClientName is absent or empty. The same is
                // done for the version below.
                if (rootNode.getAttributeValue("ClientName") != null && rootNode.getAttributeValue("ClientName").length() > 0) {
                    clientType = rootNode.getAttributeValue("ClientName");
                }

                String clientVersion = "Unspecified";
                if (rootNode.getAttributeValue("ClientVersion") != null && rootNode.getAttributeValue("ClientVersion").length() > 0) {
                    clientVersion = rootNode.getAttributeValue("ClientVersion");
                    // The connector version is set only when the client sent one. "Unspecified" is
                    // recorded in the client list but never parsed.
                    this.serverSession.setConnectorVersion(new ApplicationVersion(clientVersion));
                }
                ServerSession.addClient(clientType, clientVersion);
                this.serverSession.setConnectorName(clientType);
                
                // Determine if the client supports reconciliation.
                if (rootNode.getAttributeValue("SupportsReconciliation") != null &&
                        rootNode.getAttributeValue("SupportsReconciliation").equalsIgnoreCase("true")) {
                    this.serverSession.setSupportsReconciliation(true);
                }
                
                // Determine if the client supports repopulate requests.
                if (rootNode.getAttributeValue("SupportsRepopulateRequests") != null &&
                        rootNode.getAttributeValue("SupportsRepopulateRequests").equalsIgnoreCase("true")) {
                    this.serverSession.setSupportsRepopulateRequests(true);
                }
                
                // Make sure that some child nodes were found.
                if (childNodes.size() > 0) {
                    // Requests are processed only when the first child is named Authentication and
                    // the login succeeds. If the first child has another name, nothing is
                    // processed and no error is set. Request nodes are taken from index 1 on.
                    SimpleNode authNode = (SimpleNode) childNodes.elementAt(0);
                    if (authNode.getName().equals("Authentication")) {
                        // Try and process the login request.
                        if (handleLogin(authNode, dbConnection)) {
                            // Get the array of request handlers.
                            Vector handlers = getRequestHandlers(dbConnection);
                            
                            // For each of the child nodes, read in the data
                            for (int x = 1; x < childNodes.size(); x++) {
                                // Get the current request node
                                SimpleNode requestNode = (SimpleNode) childNodes.elementAt(x);
                                
                                // Keeps track if the request was handled or not.
                                boolean handled = false;
                                
                                // See if any of the handlers wanted this node.
                                for (int y = 0; y < handlers.size() && !handled; y++) {
                                    // Get the the current handler class.
                                    XCRequestHandler requestHandler = (XCRequestHandler) handlers.elementAt(y);
                                    
                                    // See if the node can be handled by this handler.
                                    if (requestHandler.canHandle(requestNode)) {
                                        // The first handler whose canHandle accepts the node gets
                                        // it. The order in getRequestHandlers therefore decides
                                        // which handler wins when several could accept the same
                                        // node.
                                        handled = true;
                                        requestHandler.processRequestItem(requestNode);
                                    }
                                }
                                
                                // Set an attribute that notifies the client that the item wasn't recognized.
                                if (!handled) {
                                    // An unrecognized node records an error, but the remaining
                                    // nodes are still processed.
                                    this.transactionResponse.setTransactionError(TransactionResponse.PARSER_ERROR,
                                    "Could not handle the node: " + requestNode.getName());
                                }
                            }
                            
                            // Log the pending item count.
                            logger.debug("Synch items pending...: " + transactionResponse.getSynchItemsPending());
                        }
                    }
                } else {
                    // Reached only when the root has no children at all.
                    this.transactionResponse.setTransactionError(TransactionResponse.AUTHENTICATION_ERROR,
                    "No Authentication tag was present in the XML transmission.");
                }
            } catch (DecryptionFailedException e) {
                // Raised by handleEncryption when the user lookup or the "XC" check fails, so it
                // is reported as an authentication error.
                logger.debug("Could not decrypt the incoming data.", e);
                this.transactionResponse.setTransactionError(TransactionResponse.AUTHENTICATION_ERROR,
                        e.getMessage());
            } catch (XCServerException e) {
                logger.debug(e.getMessage());
                this.transactionResponse
                        .setTransactionError(
                                clientVersionInsufficient ? TransactionResponse.INSUFFICIENT_CLIENT_VERSION
                                        : TransactionResponse.SERVER_ERROR,
                                e.getMessage());
            } catch (XCException e) {
                // Each exception lands in the first catch it matches, so the more specific error
                // codes above take precedence over these.
                logger.debug(e);
                if (this.transactionResponse == null) {
                    this.transactionResponse = new TransactionResponse(null);
                }
                this.transactionResponse.setTransactionError(
                        TransactionResponse.PARSER_ERROR, e
                        .getMessage());
            } catch (Exception e) {
                logger.debug("Could not parse the transferred xml!", e);
                this.transactionResponse.setTransactionError(
                        TransactionResponse.PARSER_ERROR,
                        "Could not parse the transferred xml.  Failed with message: "
                        + e.getMessage());
            }
            
            // Build the response that will be sent back to the client.
            StringBuffer response = new StringBuffer();
            // Serialization itself receives the encryption flag. The marked sections are then
            // encrypted only if a user was found.
            this.transactionResponse.serialize(response, encryptionRequested);
            
            // currUser is set as soon as the username lookup succeeds, before any section is
            // checked. The response is therefore encrypted even when decryption of the request
            // later failed.
            if (this.currUser != null) {
                try {
                    handleResponseEncryption(response, this.serverSession);
                } catch (Exception e) {
                    logger.error(e);
                }
            }
            logger.debug(response.toString());
            
            try {
                outputWriter.print(response.toString());
                outputWriter.flush();
                // Closing the stream also ends the client's read. socket.close below runs whether
                // or not this write succeeded.
                outputWriter.close();
            } catch (Exception e) {
                logger.error("An error occurred while writing the"
                        + " response to the socket!", e);
            }
            
            logger.debug("<============ Closing remote socket,"
                    + " done with this transaction ========================="
                    + ">.");
            
            // Clean up.
            try {
                socket.close();
            } catch (IOException e) {
                logger.error("Error occurred while closing the"
                        + " socket.", e);
            }
        } finally {
            // Remove the socket item for the garbage collector.
            socket = null;
            // Clearing the socket sends run back to waiting. This runs even when an exception
            // escapes, so the thread is always returned to the server.
            inputReader = null;
            
            // Give this thread back to the server.
            xcserver.transactionThreadFinished(this);
        }
    }
    
    /**
     * Builds the set of request handlers for this transaction and initializes
     * each of them.
     * 
     * @param dbConnection
     * The database connection the handlers will use.
     * 
     * @return The initialized request handlers.
     */
    public Vector getRequestHandlers(IDBConnection dbConnection) {
        
        // Will hold the list of request handlers.
        Vector handlers = new Vector();
        
        // Add the request handlers here.
        handlers.add(new TransferredItemsHandler());
        // A new set of handlers is built for every transaction, so no handler state carries over
        // between clients.
        handlers.add(new AdminActionsHandler());
        handlers.add(new SynchRequestHandler());
        handlers.add(new UserInformationRequestHandler());
        handlers.add(new EntityMemberListRequestHandler());
        handlers.add(new ClientDateTimeHandler());
        handlers.add(new ClientInstanceGuidHandler());
        handlers.add(new StoredDataHandler());
        handlers.add(new ClientGuidMapHandler());
        handlers.add(new ClientUpgradeStatusRequestHandler());
        
        // Initialize each of the handlers with the appropriate information.
        for (int x = 0; x < handlers.size(); x++) {
            XCRequestHandler tempHandler = (XCRequestHandler) handlers
                    .elementAt(x);
            // All handlers share this transaction's response, session and connection. They are
            // built only after a successful login, so the session is authenticated.
            tempHandler.initialize(transactionResponse, serverSession,
                    serverProperties, dbConnection);
        }
        
        return handlers;
    }
    
    
    /**
     * Gets the string that should actually be parsed, which means that the
     * encrypted portions of the XML that should be decrypted happens here.
     * 
     * @param inputStream
     * The input stream sent from the client.
     * 
     * @param dbConnection
     * The database connection to use.
     */
    public String handleEncryption(InputStream inputStream,
            IDBConnection dbConnection) throws ParserException,
            DecryptionFailedException {
        
        // set up and read the input stream from the socket
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        // The stream is read in chunks of at most 1024 bytes into one growing buffer.
        byte[] tempBuffer = new byte[1024];
        
        long totalBytes = 0;
        // check for the string matching Length:xxx;, if supplied
        long expectedBytes = -1;
        
        // Read in the stream from the client.
        try {
            int numBytes = 0;
            
            do {
                numBytes = inputStream.read(tempBuffer, 0, 1024);
                
                // End of stream ends the read even if fewer bytes than the Length prefix announced
                // have arrived.
                if (numBytes <= 0)
                    break;
                
                byteArrayStream.write(tempBuffer, 0, numBytes);
                
                // The prefix "Length:<n>;" is looked for only while it is not yet found and fewer
                // than 64 bytes have been counted. Without it, reading continues until the client
                // ends the stream.
                if (expectedBytes == -1 && totalBytes < 8 * 8) {
                    // determine if we can decide our stop condition
                    final Reader reader = new InputStreamReader(
                            new ByteArrayInputStream(byteArrayStream
                                    .toByteArray()));
                    
                    final char[] buffer = new char[1024];
                    // The whole buffer is decoded again with the platform default charset on each
                    // try. Only the first 1024 characters are examined.
                    final int bytesRead = reader.read(buffer, 0, 1024);
                    if (bytesRead > 0) {
                        final StringBuffer lengthBuffer = new StringBuffer();
                        lengthBuffer.append(buffer, 0, bytesRead);
                        
                        // isolate from lengthBuffer the actual length, as
                        // <number>
                        if (lengthBuffer.toString().startsWith("Length:")) {
                            final String lengthString = lengthBuffer
                                    .substring("Length:".length());
                            
                            final int index = lengthString.indexOf(";");
                            
                            if (index >= 0) {
                                try {
                                    final String expectedBytesString = lengthString
                                            .substring(0, index);
                                    expectedBytes = Long.parseLong(lengthString
                                            .substring(0, index));
                                    logger.debug("Will be expecting: "
                                            + expectedBytes + " bytes...");
                                    /*
                                     * Subtract how many bytes from the length
                                     * string that we read
                                     */
                                    final int bytesToRemove = expectedBytesString
                                            .length()
                                            + "length:".length() + 1;
                                    // Keeps the count to payload bytes only. For "Length:1500;"
                                    // the 4 digits, 7 prefix characters and the ';' make 12 bytes,
                                    // and reading stops once 1500 more bytes are counted.
                                    numBytes -= bytesToRemove;
                                } catch (Exception e) {
                                    // A length that does not parse leaves expectedBytes at -1. It
                                    // is tried again on the next chunk while under 64 bytes,
                                    // otherwise the read runs to end of stream.
                                    logger.error("Could not parse: "
                                            + lengthString
                                            .substring(0, index));
                                }
                                
                            }
                        }
                    }
                    reader.close();
                    
                }
                totalBytes += numBytes;
            } while ((expectedBytes == -1) || (totalBytes < expectedBytes));
        } catch (IOException e) {
            throw new ParserException("An IO error occurred"
                    + " while reading in the stream.");
        }
        
        // Converted with the platform default charset, the same one used when probing for the
        // prefix above.
        StringBuffer tempStringBuffer = new StringBuffer(byteArrayStream
                .toString());
        
        logger.debug(tempStringBuffer);
        
        if (tempStringBuffer.toString().startsWith("Length:")) {
            /*
             * read the data as a set of bytes strings can affect the
             * length calculation due to double-byte characters
             */
            
            // delete everything up until "Length:"
            tempStringBuffer.delete(0, "Length:".length());
            // get the index of the end of the length string
            final int index = tempStringBuffer.toString().indexOf(";");
            // delete everything up until that index
            tempStringBuffer.delete(0, index + 1);
            
        }
        
        // The username is taken from the raw text before anything is decrypted, because the user
        // is needed to decrypt. It must therefore sit outside any encrypted section.
        try {
            String startUsernameString = "<Username>";
            int usernameIndex = tempStringBuffer.toString().indexOf(
                    startUsernameString);
            
            if (usernameIndex == -1) {
                throw new DecryptionFailedException(
                        "Could not find the username element in the transaction"
                        + " to use for decryption!");
            }
            
            usernameIndex += startUsernameString.length();
            // If </Username> is missing the index is -1 and substring throws. That surfaces as a
            // ParserException from the catch below.
            int endUsernameIndex = tempStringBuffer.toString().indexOf(
                    "</Username>", usernameIndex);
            
            String username = decodeForXml(tempStringBuffer.substring(
                    usernameIndex, endUsernameIndex));
            
            // Get the user with this username.
            XCUser queryUser = new XCUser();
            queryUser.setUsername(username);
            // Only users with type code "P" match. Zero or several matches are rejected the same
            // way.
            queryUser.setUserTypeCode("P");
            Vector userResults = dbConnection.executeQuery(queryUser);
            
            if (userResults.size() != 1) {
                throw new DecryptionFailedException(
                        "Could not find the user with the username: "
                        + username);
            } else {
                // Set before any section is verified. processTransaction uses it to decide whether
                // to encrypt the response.
                this.currUser = (XCUser) (userResults.elementAt(0));
            }
            
            int startIndex = 0;
            
            String findEncryptedString = START_ENCRYPTED_STRING;
            
            // Each pass searches from the start again, because the section just handled has been
            // replaced by its plain text.
            while ((startIndex = tempStringBuffer.toString().indexOf(
                    findEncryptedString)) != -1) {
                
                // The block count starts right after both markers. In
                // "<![ENCRYPTED[BLOCKS:16;PADDING:1;" plus 16 characters plus "]]>", the number
                // begins 13 + 7 = 20 characters after startIndex.
                int tempIndex = startIndex + START_ENCRYPTED_BLOCKS.length();
                
                int semicolonIndex = tempStringBuffer.toString().indexOf(
                        ';', tempIndex + findEncryptedString.length());
                
                String numBlocksString = tempStringBuffer.substring(
                        tempIndex + findEncryptedString.length(),
                        semicolonIndex);
                
                // Counts characters of encrypted text, not cipher blocks. It is the length that
                // handleResponseEncryption writes.
                int numBlocks = Integer.parseInt(numBlocksString);
                
                String paddingStartString = START_ENCRYPTED_PADDING;
                
                int paddingIndex = tempStringBuffer.toString().indexOf(
                        paddingStartString, semicolonIndex);
                
                semicolonIndex = tempStringBuffer.toString().indexOf(
                        ';', paddingIndex + paddingStartString.length());
                
                String paddingLengthString = tempStringBuffer.substring(
                        paddingIndex + paddingStartString.length(),
                        semicolonIndex);
                
                int paddingBytes = Integer.parseInt(paddingLengthString);
                
                // Exactly numBlocks characters after the padding header's ';'. The end marker is
                // assumed to follow immediately.
                String toDecrypt = tempStringBuffer.substring(
                        semicolonIndex + 1, semicolonIndex + numBlocks + 1);
                
                String decryptedResult = ServerSession
                        .decryptDataForUser(this.currUser, toDecrypt);
                
                // Removes the padding count from the end before checking the "XC" prefix. A count
                // larger than the text makes substring throw, which is reported as a
                // ParserException.
                decryptedResult = decryptedResult.substring(0, decryptedResult
                        .length()
                        - paddingBytes);
                
                /*
                 * Make sure the decrypted result starts with the "XC"
                 * string, which verifies that the decryption succeeded.
                 */
                if (!decryptedResult.startsWith("XC")) {
                    // A missing "XC" prefix is taken to mean the wrong key, so it is reported as a
                    // bad username or password.
                    throw new DecryptionFailedException(
                            "The specified username and password was"
                            + " invalid.  Please try again.");
                } else {
                    // Drops the two verification characters added by the sender.
                    decryptedResult = decryptedResult.substring(2);
                }
                
                /*
                 * Replace the encrypted data with the decrypted result.
                 * Add the size of the encryption tag because this is what
                 * we are getting rid of.
                 */
                tempStringBuffer.replace(startIndex, semicolonIndex
                        + numBlocks + 1 + END_ENCRYPTED_STRING.length(),
                        decryptedResult);
                
            }
        } catch (DecryptionFailedException e) {
            // Rethrown unchanged so the caller can report it as an authentication error instead of
            // a parser error.
            throw e;
        } catch (Exception e) {
            throw new ParserException(
                    "An error occurred while extracting encrypted data.", e);
        }
        
        return tempStringBuffer.toString();
    }
    
    /**
     * Handles the initial processing of the XML to see what should be
     * transferred.
     * 
     * @param xmlString
     * The xml sent to the server.
     * 
     * @return The results of parsing the XML.
     */
    protected SimpleNode processXml(String xmlString) throws ParserException {
        // A new parser is created on every call.
        DomParser domParser = new DomParser();
        
        SimpleNode rootNode = domParser.parseXmlString(xmlString
                .toString());
        return rootNode;
    }
    
    /**
     * Handles the login portion of the request, matching the username and
     * password against the server.
     * 
     * @param authNode
     * The node containing the authentication information to be matched up
     * with an entity in the server.
     * 
     * @param dbConnection
     * The database connection to use.
     * 
     * @return A boolean set to true if the user successfully logged in, or
     * false if the login failed.  When the login fails the transaction
     * response object is set with an error explaining the problem.
     * 
     * @throws DBException
     * If the attempted database interaction fails.
     */
    protected boolean handleLogin(SimpleNode authNode,
            IDBConnection dbConnection) throws DBException, XCException {
        
        // Both values are sent encoded, so they are decoded before the credentials are checked.
        String username = decodeForXml(authNode
                .getElementValue("Username"));
        String password = decodeForXml(authNode
                .getElementValue("Password"));
        
        if (serverSession.handleLogin(username, password)) {
            return true;
        } else {
            // A failed login is reported through the response, not by an exception. The caller
            // then skips all request nodes.
            transactionResponse.setTransactionError(
                    TransactionResponse.AUTHENTICATION_ERROR,
                    "Could not authenticate user: " + username
                    + " with the specified password.");
        }
        
        return false;
    }
    
    /**
     * Gets a GregorianCalendar object from a valid ical date.
     * 
     * @exception ParserException
     * If date format is incorrect, or the date is invalid.
     * 
     * @param icalDate
     * The string date in ical format.
     */
    public static GregorianCalendar getCalendarFromIcalDate(String icalDate)
            throws ParserException {
        
        // Set up the date formatter with the correct date format.
        SimpleDateFormat formatted = new SimpleDateFormat(icalDateFormat);
        // The pattern ends in a literal 'Z', so the time is read as GMT. SimpleDateFormat is
        // created per call because it is not thread-safe. It is lenient by default, so
        // out-of-range fields roll over instead of failing.
        formatted.setTimeZone(TimeZone.getTimeZone("GMT"));
        
        // Calendar object to return.
        GregorianCalendar retCalendar = new GregorianCalendar();
        Date specifiedDate = null;
        
        try {
            specifiedDate = formatted.parse(icalDate);
            
            if (specifiedDate == null) {
                throw new ParserException(
                        "Could not parse the specified ical date: "
                        + icalDate);
            }
            
        } catch (ParseException e) {
            throw new ParserException(
                    "Could not parse the specified ical date: "
                    + icalDate, e);
        }
        
        // Set the specified date.
        retCalendar.setTime(specifiedDate);
        
        return retCalendar;
    }
    
    /**
     * Replaces the data that is flagged for encryption with the encrypted
     * data, prefixed with its length and padding.
     * 
     * @param response
     * The outgoing xml response.
     * 
     * @param serverSession
     * the server session object contains the encryption information for this
     * transaction.
     */
    public static void handleResponseEncryption(StringBuffer response,
            ServerSession serverSession) throws XCException {
        int index = -1;
        
        // The search resumes one past the current start marker. Text written into an earlier
        // section is therefore not scanned again.
        while ((index = response.toString().indexOf(
                START_ENCRYPTED_STRING, index + 1)) > -1) {
            
            // The first end marker after the start ends the section. The plain data must not
            // contain "]]>".
            int endEncryptedIndex = response.toString().indexOf(
                    END_ENCRYPTED_STRING, index);
            
            // Get the string that should be encrypted.
            String dataToEncrypt = response.substring(index
                    + START_ENCRYPTED_STRING.length(), endEncryptedIndex);
            
            // Add extra data to verify decryption.
            dataToEncrypt = "XC" + dataToEncrypt;
            
            // Encrypted for the session's user, the counterpart of decryptDataForUser on the
            // request side.
            String encryptedString = ServerSession.encryptDataForUser(
                    serverSession.getUser(), dataToEncrypt);
            
            StringBuffer tempString = new StringBuffer();
            
            /*
             * Replace the plain data with the block count, the padding
             * length and the encrypted data.
             */
            tempString.append(START_ENCRYPTED_BLOCKS);
            tempString.append(encryptedString.length());
            tempString.append(";");
            tempString.append(START_ENCRYPTED_PADDING);
            // Half the encrypted length minus the plain length. For 7 characters ("XC" plus 5)
            // encrypted to 16 characters this writes PADDING:1.
            tempString.append((encryptedString.length() / 2)
                    - dataToEncrypt.length());
            tempString.append(";");
            tempString.append(encryptedString);
            
            // Only the text between the markers is replaced. The start and end markers stay, so
            // the client sees the same layout this server parses.
            response.replace(index + START_ENCRYPTED_STRING.length(),
                    endEncryptedIndex, tempString.toString());
        }
    }
    
    /**
     * Creates the item xml that should be sent to the client for the specific
     * transferred item node.  This will build the TransferredItem xml and wrap
     * it around the specified item xml.
     * 
     * @param currItem
     * This is the current item node being worked with.
     * 
     * @param serverProperties
     * Set of properties to use while executing the current item.
     * 
     * @param session
     * Used to determine if the current user session matches the user entity id.
     * 
     * @param dbConnection
     * Connection to the database.
     * 
     * @param itemXml
     * The item xml that will be appended to.
     */
    public static void getItemXml(XCTransferredItem currItem,
            ServerProperties serverProperties, ServerSession session,
            IDBConnection dbConnection, StringBuffer itemXml)
    throws XCException, DBException, NonexistentEntityException {
        
        boolean sendItem = false;
        boolean repopulateRequest = false;
        
        // A repopulate request takes precedence over the private and deleted checks.
        if (currItem.getRepopulateRequest() != null) {
            
            // Just send back the repopulate request.
            repopulateRequest = true;
            sendItem = false;
        } else if ((currItem.getPrivateFlag() == null)
                || (currItem.getPrivateFlag().longValue() == 0)) {
            sendItem = true;
        } else {
            /*
             * This item is private, and only the ones that are owned
             * by this person or marked private by this person, can be
             * modified or deleted
             */
            boolean markedPrivateByThisUser = (currItem
                    .getMarkedPrivateByUserID() == null)
                    || (currItem.getMarkedPrivateByUserID().equals(session
                            .getUser().getXCUserID()));
            
            // The item's owner ID must be non-null here.
            boolean thisUsersFolder = (currItem.getXCUserID()
                    .equals(session.getUser().getXCUserID()));
            
            if (thisUsersFolder || markedPrivateByThisUser) {
                sendItem = true;
            }
        }
        
        // Deleted items, and private items this user may not see, always fall through to the
        // delete branch unless a repopulate was requested.
        if (sendItem
                && (currItem.getDeletedFlag() == null || currItem
                .getDeletedFlag().longValue() == 0)) {
            
            currItem.getGuid();
            
            // Loads the stored body first, then wraps it in the envelope.
            // handleTransferredItemEnvelope wraps the whole buffer, so it should hold only this
            // item.
            getItemXml(currItem, serverProperties, itemXml);
            
            // Wrap the transferred item around the item xml.
            handleTransferredItemEnvelope(itemXml, currItem, "Modify",
                    session, dbConnection);
        } else if (repopulateRequest) {
            logger.debug("Sending repopulate request XML for item: "
                    + currItem.getGuid()
                    + " with owner ID: "
                    + currItem.getXCUserID()
                    + ".");
            
            // Build and return the request item xml.
            itemXml.append(getRepopulateRequestItemXml(currItem, session,
                    dbConnection));
        } else {
            logger
            .debug("Is private event or deleted item..."
                    + " synching delete back to the user...");
            
            logger.debug("Item Owner ID: " + currItem.getXCUserID()
                    + " Created By ID: " + currItem.getCreatedByUserID()
                    + " Session User ID: "
                    + session.getUser().getXCUserID());
            
            /*
             * Return an item xml that tells the client to delete this
             * item, as it is private or has been deleted.
             */
            itemXml.append(getDeleteItemXml(currItem, session, dbConnection));
        }
    }
    
    /**
     * Reads the stored item xml for the specified item from the file system,
     * decrypting it if needed, and appends it to the given buffer.
     * 
     * @param currItem
     * This is the current item node being worked with.
     * 
     * @param serverProperties
     * Set of properties to use while executing the current item.
     * 
     * @param itemXml
     * The item xml that will be appended to.
     */
    public static void getItemXml(XCTransferredItem currItem,
            ServerProperties serverProperties, StringBuffer itemXml)
    throws XCException {
        
        String itemDirectoryString = serverProperties.getItemXmlDirectory();
        
        Long itemID = currItem.getItemID();
        // For item ID 12345 and a rollover of 100 the file is "<item dir>/123/<guid>.xml". IDs
        // 0-99 share directory 0.
        long directoryOffset = itemID.longValue() / DIRECTORY_ROLLOVER_NUMBER;
        itemDirectoryString += "/" + directoryOffset;
        
        File itemFile = new File(itemDirectoryString, currItem.getGuid()
                + ".xml");
        
        // A guid whose path would resolve outside the shard directory is refused with the same
        // error as a missing file.
        if (!isWithinDirectory(new File(itemDirectoryString), itemFile)) {
            throw new XCException("Could not load item xml file: "
                    + itemFile.getPath());
        }
        
        if (itemFile.exists() && itemFile.isFile()) {
            
            try {
                
                // Reads with the platform default charset, the same one PrintWriter uses in
                // storeItemXml.
                FileReader reader = new FileReader(itemFile);
                
                char[] buffer = new char[1024];
                int readCharacters = 0;
                
                while ((readCharacters = reader.read(buffer)) > 0) {
                    StringBuffer tempBuffer = new StringBuffer();
                    itemXml.append(buffer, 0, readCharacters);
                }
                
                reader.close();
                
                // Stored items are prefixed with their length and encrypted.
                if (itemXml.toString().indexOf(";") < 10 && itemXml.toString().indexOf(";") != -1) {
                    
                    // Reached when the first ';' lies within the first 10 characters, the shape
                    // storeItemXml writes ("<length>;<hex>"). Any other content is taken as plain
                    // xml.
                    String lengthOfItemString = itemXml.substring(0, itemXml.toString().indexOf(";"));
                    int lengthOfItem = Integer.parseInt(lengthOfItemString);
                    
                    String tempString = itemXml.substring(itemXml.toString().indexOf(";") + 1);
                    StringBuffer decryptedXml = new StringBuffer();
                    decryptedXml.append(XCEncrypt.decryptFromHexString(tempString, itemPassword));
                    
                    // Clears the buffer, which also drops anything the caller appended before this
                    // call. The buffer should come in empty.
                    itemXml.delete(0, itemXml.length());
                    // Keeps only the stored plain length, dropping anything past the original
                    // text. For a prefix of "523;" the first 523 characters are kept.
                    itemXml.append(decryptedXml.substring(0, lengthOfItem));
                }

                // A stored TransferredItem is unwrapped to its first child so the envelope added
                // by the caller is not doubled.
                if (itemXml.length() > 0 && itemXml.toString().indexOf("<TransferredItem") != -1) {
                    DomParser parser = new DomParser();
                    Vector childNodeList = new Vector();
                    SimpleNode tempNode = parser.parseXmlString(itemXml.toString());
                    if (tempNode.getName().equalsIgnoreCase("TransferredItem")) {
                        tempNode.getChildNodeList(childNodeList);
                        tempNode = (SimpleNode) childNodeList.elementAt(0);
                        itemXml.delete(0, itemXml.length());
                        itemXml.append(tempNode.getXmlString());
                    }
                }
            } catch (IOException e) {
                throw new XCException(
                        "An IOException occurred while reading from file: "
                        + itemFile.getPath(), e);
            } catch (ParserException e) {
                throw new XCException(
                "A parser exception occurred while processing the item xml.", e);
            }
            
        } else {
            throw new XCException("Could not load item xml file: "
                    + itemFile.getPath());
        }
    }
    
    /**
     * Builds the xml that tells the client to delete the specified item.
     *
     * @param item
     * The item the client should delete.
     *
     * @param session
     * The session of the current user.
     *
     * @param dbConnection
     * The database connection to use.
     *
     * @return The string representing the item xml that contains the guid that
     * was deleted.
     */
    public static String getDeleteItemXml(XCTransferredItem item,
            ServerSession session, IDBConnection dbConnection)
    throws DBException, NonexistentEntityException,
    XCException {
        
        StringBuffer deleteXml = new StringBuffer();
        
        // Each type gets an empty body of its own shape. Any other type gets the envelope alone.
        if (item.isContactItem()) {
            deleteXml.append("<xCard>\n");
            deleteXml.append("<vCard/>\n");
            deleteXml.append("</xCard>\n");
        } else if (item.isCalendarItem()) {
            deleteXml.append("<iCalendar>\n");
            deleteXml.append("<vcalendar>\n");
            deleteXml.append("<vevent />\n");
            deleteXml.append("</vcalendar>\n");
            deleteXml.append("</iCalendar>\n");
        } else if (item.isTaskItem()) {
            deleteXml.append("<iCalendar>\n");
            deleteXml.append("<vcalendar>\n");
            deleteXml.append("<vtodo />\n");
            deleteXml.append("</vcalendar>\n");
            deleteXml.append("</iCalendar>\n");
        }
        
        // Adds the envelope with Action="Delete" so the client removes its copy.
        handleTransferredItemEnvelope(deleteXml, item, "Delete", session,
                dbConnection);
        
        return deleteXml.toString();
    }
    
    /**
     * Builds the xml that asks the client to repopulate the specified item.
     *
     * @param item
     * The item the client should repopulate.
     *
     * @param session
     * The session of the current user.
     *
     * @param dbConnection
     * The database connection to use.
     *
     * @return The string representing the repopulate request item xml.
     */
    public static String getRepopulateRequestItemXml(XCTransferredItem item,
            ServerSession session, IDBConnection dbConnection)
    throws DBException, NonexistentEntityException, XCException {
        
        StringBuffer itemXml = new StringBuffer();
        
        if (item.isContactItem()) {
            itemXml.append("<xCard>\n");
            itemXml.append("<vCard/>\n");
            itemXml.append("</xCard>\n");
        } else if (item.isCalendarItem()) {
            itemXml.append("<iCalendar>\n");
            itemXml.append("<vcalendar>\n");
            itemXml.append("<vevent />\n");
            itemXml.append("</vcalendar>\n");
            itemXml.append("</iCalendar>\n");
        } else if (item.isTaskItem()) {
            itemXml.append("<iCalendar>\n");
            itemXml.append("<vcalendar>\n");
            itemXml.append("<vtodo />\n");
            itemXml.append("</vcalendar>\n");
            itemXml.append("</iCalendar>\n");
        }
        
        // Same empty bodies as getDeleteItemXml, with Action="Repopulate".
        handleTransferredItemEnvelope(itemXml, item, "Repopulate", session,
                dbConnection);
        
        return itemXml.toString();
    }
    
    /**
     * Modifies the item xml to include the transferred item xml tags and
     * the correct information about the item being copied.  This essentially
     * wraps the itemXml within the <TransferredItem> tags, and sets up any
     * attributes that are associated with the item from the db.
     *
     * @param itemXml
     * The item xml to be wrapped.
     *
     * @param currItem
     * The current transferred item node being worked with.
     *
     * @param actionType
     * The action that the client should take with the received data.  Must be
     * one of the following types:
     * <UL>
     * <LI>Modify - Shows that the client should modify the local item
     * specified by the EntityGuid attribute, using the local guid
     * if one was found, or create a new local entity and mark it with
     * the server specified guid</LI>
     * <LI>Delete - Shows that the user no longer can access the entity
     * and it should be deleted from the client</LI>
     * <LI>Repopulate - Asks the client to repopulate the entity
     * requested as it had no knowledge of the guid specified, and will
     * have the client repopulate the information in the server</LI>
     * </UL>
     *
     * @param session
     * session object used to get the entity ID data for the user.
     *
     * @param dbConnection
     * The database connection to use.
     *
     * @exception DBException
     * A database error occurred while processing the transferred items.
     *
     * @exception NonexistentEntityException
     * The user doesn't exist, or doesn't have access...
     *
     * @exception XCException
     * General exception occurred while processing item xml.
     */
    private static void handleTransferredItemEnvelope(StringBuffer itemXml,
            XCTransferredItem currItem, String actionType,
            ServerSession session, IDBConnection dbConnection)
    throws DBException, NonexistentEntityException, XCException,
    PermissionDeniedException {
        
        // Check to see if the client already has this entity...
        String localGuid = session.getLocalGuid(currItem.getGuid(),
                currItem.getXCUserID(), dbConnection);
        
        // Get the owner of the item.
        XCUser owner = session.getEntityByID(currItem.getXCUserID(),
                dbConnection);
        
        // The envelope needs the owner's guid, so a missing owner fails the whole item.
        if (owner == null) {
            throw new XCException("The owner with ID: "
                    + currItem.getXCUserID()
                    + " does not exist...");
        }
        
        // "True" only when the flag is exactly 1. getItemXml treats any non-zero flag as private.
        String privateString = "False";
        
        if ((currItem.getPrivateFlag() != null)
                && (currItem.getPrivateFlag().longValue() == 1)) {
            privateString = "True";
        }
        
        // Build the object start, and surround the original item xml.
        StringBuffer envelopeStart = new StringBuffer();
        
        /*
         * Build the envelope header.  This links it to a server guid and
         * lets the client know what the object represents.
         */
        envelopeStart.append("<TransferredItem ServerGuid=\""
                + currItem.getGuid() + "\" EntityGuid=\""
                + owner.getGuid() + "\"");
        
        // Send to the client the local guid if one was found.
        if (localGuid != null) {
            // LocalGuid is added only when the client already has the entity, so the client can
            // tell a modify from a create.
            envelopeStart.append(" LocalGuid=\"" + localGuid + "\"");
        }
        
        // Add the action type and start the XML.
        envelopeStart.append(" Action=\"" + actionType
                + "\" Private=\"" + privateString + "\">\n");
        
        // Add the header.
        itemXml.insert(0, envelopeStart.toString());
        
        // Close the TransferredItem XML body.
        itemXml.append("\n</TransferredItem>\n");
    }
    
    /**
     * Deletes an item xml file in the server's file system.
     * 
     * @exception XCException
     * An error occurred while deleting the item xml file.
     */
    public static void deleteItemXml(Long itemID, String guid,
            ServerProperties serverProperties) throws XCException {
        
        String itemDirectoryString = serverProperties.getItemXmlDirectory();
        
        // Uses the same shard rule as getItemXml and storeItemXml. All three must agree or files
        // are not found.
        long directoryOffset = itemID.longValue() / DIRECTORY_ROLLOVER_NUMBER;
        itemDirectoryString += "/" + directoryOffset;
        
        File itemFile = new File(itemDirectoryString, guid + ".xml");
        
        if (!isWithinDirectory(new File(itemDirectoryString), itemFile)) {
            throw new XCException("Could not delete item xml file: "
                    + itemFile.getPath());
        }
        
        // A missing file is not an error.
        if (itemFile.exists() && itemFile.isFile()) {
            itemFile.delete();
        }
    }
    
    /**
     * Stores the item xml in the server's file system.
     * 
     * @exception XCServerException
     * An error occurred while saving the item xml file.
     */
    public static void storeItemXml(Long itemID, String currGuid,
            SimpleNode transferredItem, ServerProperties serverProperties)
    throws XCServerException {
        
        Vector nodeList = new Vector();
        String itemXml = null;
        transferredItem.getChildNodeList(nodeList);
        
        // An element with no children is rejected.
        if (nodeList.size() == 0) {
            throw new XCServerException(
            "The specified item xml was empty.");
        }
        
        // For a TransferredItem only the first child is stored, which is the item body without the
        // envelope.
        if (transferredItem.getName().equalsIgnoreCase("TransferredItem")) {
            SimpleNode childNode = (SimpleNode) nodeList.elementAt(0);
            itemXml = childNode.getXmlString();
        } else {
            itemXml = transferredItem.getXmlString();
        }
        
        String itemDirectoryString = serverProperties.getItemXmlDirectory();
        
        long directoryOffset = itemID.longValue() / DIRECTORY_ROLLOVER_NUMBER;
        itemDirectoryString += "/" + directoryOffset;
        
        File itemDirectory = new File(itemDirectoryString);
        File itemFile = new File(itemDirectory, currGuid + ".xml");
        
        // A guid that would write outside the shard directory is rejected before anything is
        // created.
        if (!isWithinDirectory(itemDirectory, itemFile)) {
            throw new XCServerException(
                    "An error occurred while saving item xml to file: "
                    + itemFile.getPath());
        }
        
        try {
            if (!itemDirectory.exists() || !itemDirectory.isDirectory()) {
                // Creates the shard directory on first use, together with any missing parents.
                itemDirectory.mkdirs();
            }
            
            if (!itemFile.exists()) {
                itemFile.createNewFile();
            }
            
            // FileOutputStream without append truncates, so an existing file is overwritten.
            PrintWriter printWriter = new PrintWriter(
                    new FileOutputStream(itemFile));
            
            StringBuffer encryptedItemXml = new StringBuffer();
            
            // The plain character count goes first, before ';'. getItemXml uses it to cut the
            // decrypted text back to its original length, e.g. 523 characters are written as
            // "523;" followed by the hex.
            encryptedItemXml.append(itemXml.length());
            encryptedItemXml.append(";");
            encryptedItemXml.append(XCEncrypt.encryptToHexString(itemXml, itemPassword));            
            
            printWriter.write(encryptedItemXml.toString());
            
            printWriter.close();
            
            logger.info("Wrote item xml for guid: " + currGuid
                    + " to file: " + itemFile.getPath());
            
        } catch (IOException e) {
            throw new XCServerException(
                    "An error occurred while saving item xml to file: "
                    + itemFile.getPath(), e);
        }
    }
    
    /**
     * Retrieves the stored client data.
     * 
     * @exception XCException
     * An error occurred while retrieving the client data.
     */
    public static boolean getClientData(String clientGuid,
            ServerProperties serverProperties, StringBuffer data)
    throws XCException {
        
        String itemDirectoryString = serverProperties.getItemXmlDirectory();
        
        itemDirectoryString += "/client_data";
        
        // Client data lives in "client_data" under the item directory. The shard directories have
        // numeric names, so they cannot clash with it.
        File itemFile = new File(itemDirectoryString, clientGuid + ".dat");
        
        // A clientGuid that would resolve outside client_data is refused.
        if (!isWithinDirectory(new File(itemDirectoryString), itemFile)) {
            throw new XCException("Could not load client data file: "
                    + itemFile.getPath());
        }
        
        if (itemFile.exists() && itemFile.isFile()) {
            try {
                FileReader reader = new FileReader(itemFile);
                
                char[] buffer = new char[1024];
                int readCharacters = 0;
                
                while ((readCharacters = reader.read(buffer)) > 0) {
                    StringBuffer tempBuffer = new StringBuffer();
                    data.append(buffer, 0, readCharacters);
                }
                
                reader.close();
                
            } catch (IOException e) {
                throw new XCException(
                        "An IOException occurred while reading from file: "
                        + itemFile.getPath(), e);
            }
            
            // Returns true whenever the file exists, even if it is empty. data is only appended
            // to.
            return true;
        }

        // No file leaves data untouched.
        return false;
    }

    /**
     * Stores the client specified data to the file system.
     * 
     * @exception XCServerException
     * An error occurred while saving the client data file.
     */
    public static void storeClientData(String clientGuid,
            StringBuffer data, ServerProperties serverProperties)
    throws XCServerException {
        
        String itemDirectoryString = serverProperties.getItemXmlDirectory();
        
        itemDirectoryString += "/client_data";
        
        File itemDirectory = new File(itemDirectoryString);
        File itemFile = new File(itemDirectory, clientGuid + ".dat");
        
        if (!isWithinDirectory(itemDirectory, itemFile)) {
            throw new XCServerException(
                    "An error occurred while saving item xml to file: "
                    + itemFile.getPath());
        }
        
        try {
            if (!itemDirectory.exists() || !itemDirectory.isDirectory()) {
                itemDirectory.mkdirs();
            }
            
            if (!itemFile.exists()) {
                itemFile.createNewFile();
            }
            
            PrintWriter printWriter = new PrintWriter(
                    new FileOutputStream(itemFile));
            
            // Written as given, without the length prefix or encryption used for item files.
            printWriter.write(data.toString());
            
            printWriter.close();
            
            logger.info("Wrote data for client guid: " + clientGuid
                    + " to file: " + itemFile.getPath());
            
        } catch (IOException e) {
            throw new XCServerException(
                    "An error occurred while saving item xml to file: "
                    + itemFile.getPath(), e);
        }
    }

    /**
     * Determines if the given file resolves to a location inside the given
     * directory.
     */
    private static boolean isWithinDirectory(File directory, File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison. A failure to
            // resolve them counts as outside.
            String directoryPath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator stops a sibling with the same prefix from matching, e.g.
            // "/items/12" must not accept "/items/123/x".
            if (!directoryPath.endsWith(File.separator)) {
                directoryPath += File.separator;
            }
            return filePath.startsWith(directoryPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Makes sure that the xml string doesn't contain any invalid characters
     * that might throw the xml parser off.
     *
     * @param xml
     * The xml string that needs to be checked.
     *
     * @return The string that is safe to be added to an xml stream.
     */
    public static String encodeForXml(String xml) {
        StringBuffer xmlBuffer = new StringBuffer(xml);
        
        // Replace any character other than letters, digits and spaces with a numeric character reference.
        for (int x = 0; x < xmlBuffer.length(); x++) {
            // Get the current character to be encoded.
            int currChar = xmlBuffer.charAt(x);
            // Lowercased only for the test, so upper-case letters are kept as they are. The
            // original character is what gets encoded.
            currChar = Character.toLowerCase((char) currChar);
            
            // Keeps characters whose lowercase falls in 'a'-'z' (97-122), digits '0'-'9' (48-57)
            // and the space.
            if (!((currChar >= 97) && (currChar <= 122))
                    && !((currChar >= 48) && (currChar <= 57))
                    && (currChar != ' ')) {
                // Convert the value to a numeric XML value.
                StringBuffer encodedChar = new StringBuffer();
                encodedChar.append("&#");
                // Decimal character reference of the original char, e.g. '&' becomes "&#38;".
                encodedChar.append(new Integer(xmlBuffer.charAt(x)).toString());
                encodedChar.append(";");
                
                xmlBuffer.replace(x, x + 1, encodedChar.toString());
                // Skips past the inserted reference so its own '&', '#' and ';' are not encoded
                // again.
                x += encodedChar.length() - 1;
            }
        }
        
        return xmlBuffer.toString();
    }
    
    /**
     * Converts encoded text back to normal characters.
     */
    public static String decodeForXml(String xml) throws XCException {
        StringBuffer xmlBuffer = new StringBuffer(xml);
        
        for (int x = 0; x < xmlBuffer.length(); x++) {
            if (xmlBuffer.charAt(x) == '&') {
                // Every '&' must have a ';' after it, otherwise an XCException is thrown.
                int position = xmlBuffer.toString().indexOf(';', x);
                
                if (position == -1) {
                    throw new XCException(
                            "Character was encoded improperly... start position: "
                            + x);
                }
                
                // Assumes the "&#<decimal>;" form written by encodeForXml. Anything else between
                // "&#" and ';' makes parseInt throw NumberFormatException.
                String intValueString = xmlBuffer
                        .substring(x + 2, position);
                // The cast keeps only the low 16 bits of the parsed value.
                char charValue = (char) Integer.parseInt(intValueString);
                
                // The loop then moves past the decoded character, so a decoded '&' is not taken as
                // a new reference. For example "&#38;#51;" becomes "&#51;".
                xmlBuffer.replace(x, position + 1, new Character(
                        charValue).toString());
            }
        }
        
        return xmlBuffer.toString();
    }
}
