package com.ralrarex.payment;

import com.ralrarex.logging.Logger;

import java.util.StringTokenizer;

/**
 * This object houses a response form a VeriSign credit card transaction.
 *
 */
public class VerisignResponse {

    /**
     * Flag indicates that the transaction was successful.
     */
    private boolean wasSuccessful = false;

    /**
     * The reference ID for the transaction.
     */
    private String referenceID;

    /**
     * The response message for the transaction.
     */
    private String responseMessage;

    /**
     * The authorization code for the transaction.
     */
    private String authorizationCode;

    /**
     * The error message for the transaction.
     */
    private String errorMessage;

    /**
     * The response code returned by Verisign.
     */
    private int responseCode;

    /**
     * The address that was sent along with the credit card transaction.
     */
    private String avsAddress;

    /**
     * The zip that was sent along with the credit card transaction.
     */
    private String avsZip;

    /**
     * The IAVS value returned by Verisign.
     */
    private String iAvs;

    /**
     * The logger for this object.
     */
    private static final Logger logger =
        Logger.getLogger(VerisignResponse.class.getName());

    /**
     * Constructor for the VerisignResponse.
     * @param responseString The response string to parse into a VerisignResponse.
     * @throws VerisignException
     */
    public VerisignResponse(String responseString) throws VerisignException {
        parseResponseString(responseString);
    }

    /**
     * Creates a dummy VerisignResponse.
     * @param inWasSuccessful Flag indicates that the transaction was successful.
     * @param inErrorMessage Error message generated durring creating.
     */
    public VerisignResponse(boolean inWasSuccessful, String inErrorMessage) {
        wasSuccessful = inWasSuccessful;
        errorMessage = inErrorMessage;
        // The message fills both the error and the response text, so callers reading either one
        // see it.
        responseMessage = inErrorMessage;
    }

    /**
     * Returns true if the transaction was successful.
     * @return boolean True if the transaction was successful.
     */
    public boolean wasSuccessful() {
        return wasSuccessful;
    }

    /**
     * Returns the reference id.
     * @return String The reference id.
     */
    public String getReferenceID() {
        return referenceID;
    }

    /**
     * Returns the authorization-code.
     * @return String The authorization code.
     */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /**
     * Returns the response message.
     * @return String The response message.
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the error message.
     * @return String The error message.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the response code.
     * @return int The response code.
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Returns the AVS Address.
     * @return String The AVS Address.
     */
    public String getAvsAddress() {
        return avsAddress;
    }

    /**
     * Returns the AVS ZIP.
     * @return String The AVS ZIP.
     */
    public String getAvsZip() {
        return avsZip;
    }

    /**
     * Parses the verisign response string into a VeriSignResponse object.
     * @param responseString The response String to parse.
     * @throws VerisignException
     */
    protected void parseResponseString(String responseString) throws VerisignException {
        logger.debug("ResponseString: " + responseString);
        // The response is a list of NAME=VALUE pairs joined by "&", for example
        // "RESULT=0&PNREF=V19A&RESPMSG=Approved". Empty segments are skipped by the tokenizer.
        StringTokenizer tokenizer = new StringTokenizer(responseString, "&");
        String currentToken;
        while(tokenizer.hasMoreElements()) {
            currentToken = (String)tokenizer.nextElement();
            // A token without "=" makes indexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException. This is unchecked and is not turned into a
            // VerisignException.
            String currName = currentToken.substring(0, currentToken.indexOf("="));
            // Only the first "=" splits the pair, so a value may contain more "=" signs. For
            // example, "RESPMSG=a=b" yields the value "a=b".
            String currValue = currentToken.substring(currName.length() + 1);
            // PNREF, RESULT and RESPMSG match in any letter case, but the later names must match
            // exactly in upper case. A lower-case "avszip" falls through and is logged as
            // unexpected.
            if (currName.equalsIgnoreCase("PNREF")) {
                referenceID = currValue;
            } else if (currName.equalsIgnoreCase("RESULT")) {
                // A value that is not a number throws NumberFormatException from the constructor.
                // If RESULT appears twice, the later value wins, but an earlier success flag stays
                // true.
                responseCode = Integer.parseInt(currValue);
                logger.debug("Result Code: " + responseCode);
                // Only 0 means success. With no RESULT pair at all, responseCode stays 0 while
                // wasSuccessful stays false, and errorMessage stays null.
                if (responseCode == 0) { 
                    wasSuccessful = true;
                } else {
                    setErrorMessage(responseCode);
                }
            } else if (currName.equalsIgnoreCase("RESPMSG")) {
                responseMessage = currValue;
            } else if (currName.equals("AUTHCODE")) {
                authorizationCode = currValue;
            } else if (currName.equals("AVSZIP")) {
                avsZip = currValue;
            } else if (currName.equals("AVSADDR")) {
                avsAddress = currValue;
            } else if (currName.equals("IAVS")) {
                iAvs = currValue;
            } else {
                logger.error("Found unexpected name value pair.  Name: " + currName +
                    " Value: " + currValue);
            }
        }
    }

    /**
     * Sets the appropriate error message based on the response code.
     * @param resultCode The response code to message.
     */
    protected void setErrorMessage(int resultCode) {
        // This maps each result code to a fixed text. Negative codes are failures on the
        // connection or client side, and positive codes come back from the host. The case order
        // has no effect. Codes -27 and -7 share the same text.
        switch(resultCode) {
        case -30: // Invalid timeout value
            errorMessage = "Invalid timeout value";
            break;
        case 7: // Field format error. Invalid information entered. See RESPMSG.
            errorMessage = "Field format error. Invalid information entered. See RESPMSG.";
            break;
        case -28: // Parameter list format error: name
            errorMessage = "Parameter list format error: name";
            break;
        case 8: // Not a transaction server
            errorMessage = "Not a transaction server";
            break;
        case -27: // Parameter list format error: invalid [ ] name length clause
            errorMessage = "Parameter list format error: invalid [ ] name length clause";
            break;
        case -26: // Failed to initialize socket layer
            errorMessage = "Failed to initialize socket layer";
            break;
        case -25: // Failed to create a socket
            errorMessage = "Failed to create a socket";
            break;
        case -24: // Invalid transaction type
            errorMessage = "Invalid transaction type";
            break;
        case -23: // Host address not specified
            errorMessage = "Host address not specified";
            break;
        case -22: // Failed to initialize SSL certificate
            errorMessage = "Failed to initialize SSL certificate";
            break;
        case -21: // Proxy write failed
            errorMessage = "Proxy write failed";
            break;
        case -20: // Proxy read failed
            errorMessage = "Proxy read failed";
            break;
        case -15: // Failed to set socket options
            errorMessage = "Failed to set socket options";
            break;
        case -14: // Too many connections
            errorMessage = "Too many connections";
            break;
        case -13: // Select failure
            errorMessage = "Select failure";
            break;
        case -12: // Timeout waiting for response
            errorMessage = "Timeout waiting for response";
            break;
        case -11: // Proxy authorization failed
            errorMessage = "Proxy authorization failed";
            break;
        case 9: // Too many parameters or invalid stream
            errorMessage = "Too many parameters or invalid stream";
            break;
        case -10: // SSL write failed
            errorMessage = "SSL write failed";
            break;
        case -9: // SSL read failed
            errorMessage = "SSL read failed";
            break;
        case -8: // SSL failed to connect to host
            errorMessage = "SSL failed to connect to host";
            break;
        case -7: // Parameter list format error: invalid [ ] name length clause
            errorMessage = "Parameter list format error: invalid [ ] name length clause";
            break;
        case -6: // Parameter list format error: & in name
            errorMessage = "Parameter list format error: & in name";
            break;
        case -5: // Failed to initialize SSL context
            errorMessage = "Failed to initialize SSL context";
            break;
        case -2: // Failed to resolve hostname
            errorMessage = "Failed to resolve hostname";
            break;
        case -1: // Failed to connect to host
            errorMessage = "Failed to connect to host";
            break;
        case -31: // The certificate chain did not validate, no local certificate found
            errorMessage = "The certificate chain did not validate, no local certificate found";
            break;
        case -32: // The certificate chain did not validate, common name did not match URL
            errorMessage = "The certificate chain did not validate, common name did not match URL";
            break;
        case -29: // Failed to initialize SSL Connection
            errorMessage = "Failed to initialize SSL connection";
            break;
        case -99: // Out of memory
            errorMessage = "Out of memory";
            break;
        case 11: // Client time-out waiting for response
            errorMessage = "Client time-out waiting for response";
            break;
        // Unlike the other cases, this text is written to be shown to the customer, not to the
        // merchant.
        case 12: // Declined. Check the credit card number and transaction information
                 // to make sure they were entered correctly. If this does not resolve
                 // the problem, have the customer call their card-issuing bank to
                 // resolve.
            errorMessage = "The system was unable to process your credit card purchase. " +
                "Please check the account number and other payment information to ensure " +
                "that all items were specified correctly. If this does not resolve the " +
                "problem, please call your credit card company.";
            break;
        case 23: // Invalid account number. Check credit card number and re-submit.
            errorMessage = "Invalid account number. Check credit card number and re-submit.";
            break;
        case 24: // Invalid expiration date. Check and re-submit.
            errorMessage = "Invalid expiration date. Check and re-submit.";
            break;
        case 2: // Invalid tender type. Your merchant bank account does not
                // support the following credit card type that was submitted.
            errorMessage = "Invalid tender type. Your merchant bank account does not " +
                "support the following credit card type that was submitted.";
            break;
        case 3: // Invalid transaction type. Transaction type is not appropriate for
                // this transaction. For example, you cannot credit an authorization-only
                // transaction.
            errorMessage = "Invalid transaction type. Transaction type is not appropriate for " +
                "this transaction. For example, you cannot credit an authorization-only " +
                "transaction.";
            break;
        case 105: // Credit error. Make sure you have not already credited this
                  // transaction, or that this transaction ID is for a creditable
                  // transaction. (For example, you cannot credit an authorization.)
            errorMessage = "Credit error. Make sure you have not already credited this transaction, " +
                "or that this transaction ID is for a creditable transaction. " +
                "(For example, you cannot credit an authorization.)";
            break;
        case 104: // Timeout waiting for processor response. Try your transaction again.
            errorMessage = "Timeout waiting for processor response. Try your transaction again.";
            break;
        case 50: // Insufficient funds available in account
            errorMessage = "Insufficient funds available in account";
            break;
        case 1: // User authentication failed
            errorMessage = "User authentication failed";
            break;
        case 4: // Invalid amount format
            errorMessage = "Invalid amount format";
            break;
        case 5: // Invalid merchant information. Processor does not recognize your merchant
                // account information. Contact your bank account acquirer to resolve this problem.
            errorMessage = "Invalid merchant information. Processor does not recognize your merchant " +
                "account information. Contact your bank account acquirer to resolve this problem. ";
            break;
        case 19: // Original transaction ID not found. The transaction ID you entered for this transaction
                 // is not valid. See RESPMSG.
            errorMessage = "Original transaction ID not found. The transaction ID you entered for " +
                "this transaction is not valid. See RESPMSG.";
            break;
        case 20: // Cannot find the customer reference number
            errorMessage = "Cannot find the customer reference number";
            break;
        case 22: // Invalid ABA number
            errorMessage = "Invalid ABA number";
            break;
        case 25: // Invalid Host Mapping. Transaction type not mapped to this host
            errorMessage = "Invalid Host Mapping. Transaction type not mapped to this host";
            break;
        case 26: // Invalid vendor account
            errorMessage = "Invalid vendor account";
            break;
        case 27: // Insufficient partner permissions
            errorMessage = "Insufficient partner permissions";
            break;
        case 28: // Insufficient user permissions
            errorMessage = "Insufficient user permissions";
            break;
        case 29: // Invalid XML document. This could be caused by an unrecognized XML
                 // tag or a bad XML format that cannot be parsed by the system.
            errorMessage = "Invalid XML document. This could be caused by an unrecognized XML " +
                "tag or a bad XML format that cannot be parsed by the system.";
            break;
        case 30: // Duplicate transaction
            errorMessage = "Duplicate transaction";
            break;
        case 106: // Host not available
            errorMessage = "Host not available";
            break;
        case 10: // Too many line items
            errorMessage = "Too many line items";
            break;
        case 13: // Referral. Transaction was declined but could be approved with a verbal
                 // authorization from the bank that issued the card. Submit a manual Voice
                 // Authorization transaction and enter the verbal auth code.
            errorMessage = "Referral. Transaction was declined but could be approved with a verbal " +
                "authorization from the bank that issued the card. " +
                "Submit a manual Voice Authorization transaction and enter the verbal auth code. ";
            break;
        case 35: // Error in reactivating the recurring profile
            errorMessage = "Error in reactivating the recurring profile";
            break;
        case 31: // Error in adding the recurring profile
            errorMessage = "Error in adding the recurring profile";
            break;
        case 34: // Error in forcing the recurring profile
            errorMessage = "Error in forcing the recurring profile";
            break;
        case 36: // OLTP Transaction failed
            errorMessage = "OLTP Transaction failed ";
            break;
        case 33: // Error in canceling the recurring profile
            errorMessage = "Error in canceling the recurring profile";
            break;
        case 107: // Duplicate Suppression Time out
            errorMessage = "Duplicate suppression time-out";
            break;
        case 32: // Error in modifying the recurring profile
            errorMessage = "Error in modifying the recurring profile";
            break;
        case 101: // Time-out value too small
            errorMessage = "Time-out value too small";
            break;
        case 103: // Error reading response from host
            errorMessage = "Error reading response from host";
            break;
        case 102: // Processor not available
            errorMessage = "Processor not available";
            break;
        case 100: // Transaction type not supported by host
            errorMessage = "Transaction type not supported by host";
            break;
        case 99: // General error. See RESPMSG.
            errorMessage = "General error. See RESPMSG.";
            break;
        // Unknown codes still get a message that includes the number. For example, 42 gives
        // "ResultCode: 42 was not mapped to a message."
        default:
            errorMessage = "ResultCode: " + resultCode + " was not mapped to a message.";
            break;
        }
    }

}
