package com.peltetix.server;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.security.encryption.DecryptionFailedException;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Map;
import java.util.Vector;

/**
 * This class will provide a simple means for an installer process to ensure that both
 * the XC server and the xc2000 db are available and running.
 */
public class CheckServerAvailability {

    // Fields.
    private static Logger logger = Logger.getLogger(CheckServerAvailability.class.getName());
    private String emailAddress = null;
    private String password = null;
    private String encryptedPassword = null;

    // STATIC FIELDS PROVIDED TO CHECK THE RESULT OF THE LAST TRANSACTION - MUST INCLUDE ALL
    // ERROR TYPES AVAILABLE DURING BOTH READ AND WRITE OPERATIONS.
    protected static final String RESULT_TYPE_SUCCESS = "Success";
    protected static final String RESULT_TYPE_PERMISSION_DENIED = "PermissionDenied";
    protected static final String RESULT_TYPE_DATA_ERROR = "DataError";
    protected static final String RESULT_TYPE_NONEXISTENT_ENTITY = "NonexistentEntity";
    protected static final String RESULT_TYPE_ENTITY_ALREADY_EXISTS = "EntityAlreadyExists";
    protected static final String RESULT_TYPE_SYNCH_CONFLICT = "SynchronizationConflict";
    protected static final String RESULT_TYPE_OLDER_MODIFICATION_DATE = "OlderModificationDate";
	// This is returned if there isn't an error message found.  Basically, this means that the transaction will have
	// executed successfully.
	public static String NO_ERROR_MESSAGE_FOUND = "No transaction error found!";
	
	///////////////////////////////
	// ---- Bean operations ---- //
	///////////////////////////////
	/**
	 * Constructor for the CheckServerAvailability class, accepting the parameters
	 * that the class requires for its operations.
	 * @param inEmail The email address for the admin email address of the database to see as available.
	 * @param inPassword The password for logging in as the admin user in order to test user transactions.
	 */
	public CheckServerAvailability(String inEmail, String inPassword) {
		
		emailAddress = inEmail;
		password = inPassword;
		
		// The request carries the encrypted envelope; the plain password stays the key that
		// decrypts the response.
		encryptedPassword = getEncryptedPassword(password);
		
	}
    
    //////////////////////////////////
    // ---- Protected methods ---- //
    //////////////////////////////////
    protected String getHostName() {
        
        return "localhost";
        
    }
    
    
    ////////////////////////////
    // ---- Operations ---- //
    ////////////////////////////
    /**
     * This method will send the server a log in message in order to see whether the server is
     * available and running.
     * @return boolean True if the server responded without a transaction error.
     */
    public boolean execute() {
        
		try {
        
	        StringBuffer serverMessage = new StringBuffer();
	        serverMessage.append("<PelteTixTransaction FormatVersion=\"3.0\" Encrypted=\"False\">");
	        serverMessage.append("\t<Authentication>");
	        serverMessage.append("\t\t<Username>" + emailAddress + "</Username>");
	        serverMessage.append("\t\t<Password><![CDATA[" + encryptedPassword + "]]></Password>");
	        serverMessage.append("\t</Authentication>");
	        serverMessage.append("</PelteTixTransaction>");
        
			SimpleNode serverResponse = sendServerTest(serverMessage.toString());
            
            String errorMessage = findErrorMessage(serverResponse);
            // This is a reference comparison, which works because findErrorMessage returns this
            // same constant object when no error is found.
            if(errorMessage == NO_ERROR_MESSAGE_FOUND) {
                
                return true;
                
            } else {
                
                System.out.println("Error Message: " + errorMessage);
                
            }
            
		} catch(Exception e) {
            logger.debug(e);
            e.printStackTrace();
		}
        
        return false;
        
    }

	/**
	 * Send the string to the server over the network, retrieve the response, parse the result,
	 * and return the response as a SimpleNode object.
	 * @param inMessage The string message to write to the server.
	 * @return SimpleNode The resulting node from parsing the server response.
	 */
	public SimpleNode sendServerTest(String inMessage) throws Exception {

		try {

			// Send the data to the server and see the result...
            XCServerProperties serverProperties = XCServerProperties.getProperties();
			Socket socket = new Socket(getHostName(), serverProperties.getListenPort().intValue());
			PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);

			writer.write(inMessage);
			writer.flush();
			// Shutting down output signals end of request, so the server can respond before the
			// socket closes.
			socket.shutdownOutput();

			// Decrypt the server's response if necessary.
			String result = decryptResponse(socket.getInputStream(), password);
			DomParser parser = new DomParser();
			SimpleNode rootNode = parser.parseXmlString(result);

			// The socket is only closed on success. On an exception the method rethrows without
			// closing it.
			socket.close();

			// Return the XML as a root node.
			return rootNode;

		} catch(IOException e) {

            System.out.println("Failed while connecting to the server with message: " + e.getMessage());
            e.printStackTrace();
            throw e;

		} catch(Exception e) {

            System.out.println("Failed while sending the server test with message: " + e.getMessage());
            throw e;

		}
	}
	
	/**
	 * This will find the error message, if any, in the transaction for the current read or write operation.
	 * This may be an error encountered during a read or during a write operation.
	 * @param inResponse The response returned from the server.
	 * @return String The string representation of the error that occurred, or NO_ERROR_MESSAGE_FOUND.
	 */
	public String findErrorMessage(SimpleNode inResponse) {
		
		// Lookup the TransactionError along with an attribute specifying the error type, if any.
		Vector errorList = new Vector();
		// Only the first TransactionError is reported. Its ErrorType attribute may be null if the
		// attribute is absent.
		inResponse.getChildNodeListByName("TransactionError", errorList);
		String errorMessage = NO_ERROR_MESSAGE_FOUND;
		if(errorList.size() > 0) {
			SimpleNode transactionError = (SimpleNode) errorList.elementAt(0);
			errorMessage = transactionError.getAttributeValue("ErrorType");
		}
		return errorMessage;
		
	}

	/**
	 * This method will encrypt the password according to server's expectations.  This means that the password
	 * should be encrypted using the same algorithm found in the XCEncrypt class.  In addition, the method
	 * will format the password such that the middle tier will recognize and decrypt the password even though it
	 * is a portion of the main transaction.
	 * @param password The password to encrypt for the server.
	 * @return String The encrypted string to send to the server as the password.
	 */
	public static String getEncryptedPassword(String password) {
		
		// The "XC" prefix lets the receiver check, after decrypting, that the key matched, the
		// same as decryptResponse does.
		String dataToEncrypt = "XC" + password;
		
		StringBuffer encryptedPassword = new StringBuffer();
		encryptedPassword.append("<![ENCRYPTED[");
		
		String encryptedData = XCEncrypt.encryptToHexString(dataToEncrypt, password);
		
        encryptedPassword.append("BLOCKS:");
        encryptedPassword.append(encryptedData.length());
        encryptedPassword.append(";PADDING:");
        // Hex uses two characters per byte, so padding is the encrypted byte count minus the plain
        // length. For example, 32 hex characters for a 10-character input gives a padding of 6.
        int paddingLength = (encryptedData.length() / 2) - dataToEncrypt.length();
        encryptedPassword.append(paddingLength);
        encryptedPassword.append(";");
        encryptedPassword.append(encryptedData);
		
		encryptedPassword.append("]]>");
		
		return encryptedPassword.toString();
		
	}

	/**
	 * This method decrypts the response returned to the client.  This
	 * method will NOT decrypt the entire response - only the text that is marked as encrypted data.
	 * 
	 * @param inputStream The stream of data read from the server connection.
	 * @param userPassword The user's password.
	 * @return String The full text of the decrypted response.
	 */
	public static String decryptResponse(InputStream inputStream, String userPassword) throws ParserException, DecryptionFailedException {
		
		// Read the data from the input stream.
		ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
		try {
			
			byte[] byteBuffer = new byte[1024];
			int bytesRead = 0;
			
			// This reads until end of stream, so it depends on the server closing its side.
			while((bytesRead = inputStream.read(byteBuffer, 0, 1024)) > 0) {
				
				byteArrayStream.write(byteBuffer, 0, bytesRead);
				
			}
			
		} catch(Exception e) {
			
			throw new ParserException("An exception occurred while reading the data.", e);
			
		}
		
		// Now there is a stream of bytes from the response in the byteArrayStream.  This data
		// needs to be decrypted where it is encrypted.
		StringBuffer tempStringBuffer = new StringBuffer(new String(byteArrayStream.toByteArray()));
		
		// Lookup the [ENCRYPTED[ tag within the data so that we can determine where the
		// encrypted data starts.
		int startEncryptionIndex = -1;
		// Each loop replaces one encrypted section with plain text, so the search restarts from
		// the beginning until none are left.
		while((startEncryptionIndex = tempStringBuffer.toString().indexOf(TransactionHandler.START_ENCRYPTED_STRING)) != -1) {
            
            // Get the number of blocks in the encrypted data.
            int tempIndex = startEncryptionIndex + TransactionHandler.START_ENCRYPTED_BLOCKS.length();
            int semicolonIndex = tempStringBuffer.toString().indexOf(';', tempIndex + TransactionHandler.START_ENCRYPTED_STRING.length());
            String numBlocksString = tempStringBuffer.substring(tempIndex + TransactionHandler.START_ENCRYPTED_STRING.length(), semicolonIndex);
            int numBlocks = Integer.parseInt(numBlocksString);
            
            // Get the padding information from the block.
            String paddingStartString = TransactionHandler.START_ENCRYPTED_PADDING;
            int paddingIndex = tempStringBuffer.toString().indexOf(paddingStartString, semicolonIndex);
            semicolonIndex = tempStringBuffer.toString().indexOf(';', paddingIndex + paddingStartString.length());
            String paddingLengthString = tempStringBuffer.substring(paddingIndex + paddingStartString.length(), semicolonIndex);
            int paddingBytes = Integer.parseInt(paddingLengthString);
            
            // At this point, all of the encrypted data should be between semicolonIndex and numBlocks after that.
			String toDecrypt = tempStringBuffer.substring(semicolonIndex + 1, semicolonIndex + numBlocks + 1);
			
			// Remove the [ENCRYPTED[SOME ENCRYPTED DATA]] from the string buffer and replace
			// it with the decrypted value.
			String decryptedResult = null;
			try {
				
				decryptedResult = XCEncrypt.decryptFromHexString(toDecrypt, userPassword);
				
			} catch(Exception e) {
				
				throw new DecryptionFailedException("An exception occurred while decrypting the string: " + toDecrypt, e);
				
			}
            
            // The trailing padding bytes declared in the header are stripped before checking the
            // prefix.
            decryptedResult = decryptedResult.substring(0, decryptedResult.length() - paddingBytes);
            System.out.println("Result: " + decryptedResult);
			
			// Verify that the result starts with XC.
			if(decryptedResult.startsWith("XC") == false) {
				
				// A missing "XC" prefix means the wrong key was used, as the message says.
				throw new DecryptionFailedException("The encrypted data could not be decrypted due to a password mismatch between the server and client.");
				
			}
			
			// Remove the XC at the beginning.
			decryptedResult = decryptedResult.substring(2);
			
			// Replace the encrypted data with the decrypted data.
			tempStringBuffer.replace(startEncryptionIndex, semicolonIndex + numBlocks + 1 + TransactionHandler.END_ENCRYPTED_STRING.length(), decryptedResult);
			
		}
		
		return tempStringBuffer.toString();
		
	}
    
    public static boolean checkDatabase() {
        
        try
        {
            
            System.out.println("Checking database availability...");
            IDBConnection dbConnection = XCDatabaseManager.getConnection();
            Vector results = dbConnection.executeQuery("SHOW TABLES");
            for(int x = 0; x < results.size(); x++)
            {
                Map currentRow = (Map)results.elementAt(x);
                // SHOW TABLES returns one column per row, so the first key holds the table name.
                String tableKey = (String)currentRow.keySet().iterator().next();
                String tableName = (String)currentRow.get(tableKey);
                System.out.println("Testing table: " + tableName);
                // Each table is read with a limit of 10, which only checks that it is readable,
                // not the size of its data.
                dbConnection.executeQuery("SELECT * FROM " + tableName, 10);
            }
            
        }
        catch(Exception e)
        {
            System.out.println("Database error: " + e.getMessage());
            e.printStackTrace();
            return(false);
        }
        
        return(true);
        
    }
    
    public static void main(String[] args) {
        
        // Exit codes: 1 for usage, 2 if the server check fails, 3 if the database check fails, and
        // 0 if all checks pass.
        if(args.length < 2)
        {
            System.out.println("Usage: java CheckServerAvailability [test email] [test password]");
            System.exit(1);
        }
        
        // Check whether the server is running.
        System.out.println("Checking availability...");
        CheckServerAvailability availabilityCheck = new CheckServerAvailability(args[0], args[1]);
        if(availabilityCheck.execute() == false)
        {
            System.out.println("Availability check failed!");
            System.exit(2);
        }
        System.out.println("Server availability check passed.");
        
        // Now check for access to the database.
        if(checkDatabase() == false)
        {
            System.out.println("Database check failed!");
            System.exit(3);
        }
        System.out.println("Database check passed...");
        
        System.out.println("\n\nAll checks passed.");
        System.exit(0);
        
    }
    
}
