package com.ralrarex.payment;

import java.util.GregorianCalendar;

/**
 * The Interface for retrieving data about a credit card from an object.
 */
public interface VerisignCreditCard {

    /**
     * Returns the account number for this credit card.
     * @return String The account number.
     */
    public String getAccountNumber();

   /**
     * Returns the expiration date.
     * @return GregorianCalendar The expiration date.
     */
    public GregorianCalendar getExpirationDate();

   /**
     * Returns the Street Address.
     * @return String The Street Address.
     */
    public String getStreetAddress();

   /**
     * Returns the postal code.
     * @return String The postal code.
     */
    public String getPostalCode();

}
