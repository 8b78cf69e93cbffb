/*
 * Keeps a card's account number and month/year expiration in plain fields and mirrors them into
 * the inherited card data field as one encrypted hex string. Setting either value re-encrypts once
 * both are present. Loading from the database or from a field map runs the reverse path,
 * decrypting card data back into the two plain fields.
 */
package com.peltetix.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.payment.VerisignCreditCard;
import com.peltetix.model.generated.XC_ASP_CREDIT_CARD;
import com.peltetix.security.encryption.XCEncrypt;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Credit card whose account number and expiration date are kept
 * encrypted in the card data field.
 */
public class XCAspCreditCard extends XC_ASP_CREDIT_CARD
        implements VerisignCreditCard

{
    private String cardNumber = null;
    private GregorianCalendar expirationDate = null;

    /**
     * Passed as the second argument to both the encrypt and the decrypt call below, so writing and
     * reading card data use the same value.
     */
    private static final String padding = "CHANGEME";
    /**
     * Expiration keeps only the month and four-digit year, so the day and time of the calendar are
     * lost on a round trip through card data.
     */
    private static final SimpleDateFormat expirationFormat = new SimpleDateFormat("MM/yyyy");

    /**
     * Logger for use in this class
     */
    private static final Logger logger
            = Logger.getLogger(XCAspCreditCard.class.getName());

    public XCAspCreditCard() {

    }

    public String getAccountNumber() {

        return cardNumber;

    }

    public void setAccountNumber(String inValue) {

        cardNumber = inValue;

        // A null value only clears the plain field; card data keeps its previous encrypted value.
        if (inValue != null)
            updateEncryptedData();

    }

    public GregorianCalendar getExpirationDate() {

        return expirationDate;

    }

    public void setExpirationDate(GregorianCalendar inDate) {

        expirationDate = inDate;

        if (inDate != null)
            updateEncryptedData();

    }

    /**
     * Called when the credit card has been selected from the database and the data
     * needs to be decrypted
     */
    public void wasSelectedFromDatabase(IDBConnection dbConnection) throws DBException {

        updateDecryptedData();

    }

    /**
     * Updates the encrypted data to match the current values of the account
     * number and expiration date
     */
    private void updateEncryptedData() {

        // Nothing is written until both fields are set. The plain text is the account number, a
        // semicolon, then the formatted expiry, for example account 1234 with a March expiry
        // becomes "1234;03/yyyy".
        if (cardNumber != null && expirationDate != null) {

            StringBuffer encryptionBuffer = new StringBuffer();
            encryptionBuffer.append(cardNumber);
            encryptionBuffer.append(";");
            encryptionBuffer.append(expirationFormat.format(expirationDate.getTime()));

            String encryptedVersion = XCEncrypt.encryptToHexString(encryptionBuffer
                    .toString(), padding);
            setCardData(encryptedVersion);

        }

    }

    /**
     * Updates the decrypted data for this item
     */
    private void updateDecryptedData() {

        String tempCardData = getCardData();

        if (tempCardData != null) {

            try {

                StringBuffer decryptionBuffer = new StringBuffer(XCEncrypt.decryptFromHexString(
                        tempCardData, padding));

                // Strips trailing NUL characters left after decryption so they do not end up in
                // the parsed date string.
                while (decryptionBuffer.charAt(decryptionBuffer.length() - 1) == '\0') {
                    decryptionBuffer.deleteCharAt(decryptionBuffer.length() - 1);
                }

                // The semicolon must follow at least one character; otherwise both plain fields
                // keep their current values.
                int index = decryptionBuffer.toString().indexOf(';');
                if (index > 0) {

                    // Get card number first
                    cardNumber = decryptionBuffer.substring(0, index);

                    // Get expiration date
                    String dateString = decryptionBuffer.substring(index + 1);
                    expirationDate = new GregorianCalendar();
                    // Parsing "MM/yyyy" yields the first day of that month at midnight.
                    expirationDate.setTime(expirationFormat.parse(dateString));

                }

            } catch (Exception e) {

                // Any decryption or parsing failure is only logged, and the object stays usable
                // with whatever fields it already had.
                logger.debug("An exception occurred while trying to decrypt the card data.");

            }

        }

    }

    public void populateFromHashMap(Map inFieldHash) {

        // Both setters run before the parent populates its own fields, so card data is rebuilt
        // from the mapped account number and expiration when both are present.
        setAccountNumber((String) super.mapDataObjectToJavaObject(inFieldHash
                .get("account_number"), "java.lang.String"));
        setExpirationDate((GregorianCalendar) super.mapDataObjectToJavaObject(inFieldHash
                .get("expiration_date"), "java.util.GregorianCalendar"));
        super.populateFromHashMap(inFieldHash);

    }

}
