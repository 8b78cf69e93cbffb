/*
 * Drives VerisignTransaction against the PFProAPI class on the classpath. While approval is off, a
 * sale must be declined and its reference cannot be refunded. With approval on, a sale succeeds
 * with an authorization code and can then be refunded.
 */
package com.ralrarex.payment;

import static org.junit.Assert.*;

import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;

import com.Verisign.payment.PFProAPI;

public class VerisignTransactionTest {
    private VerisignCreditCard card = new VerisignCreditCard() {
        public String getAccountNumber() { return "4111111111111111"; }
        public GregorianCalendar getExpirationDate() { return new GregorianCalendar(2030, 2, 1); }
        public String getStreetAddress() { return "1 Main St & Co"; }
        public String getPostalCode() { return "12345"; }
    };

    /**
     * Runs after each test so the static approval flag does not carry over into other tests.
     */
    @After
    public void unpaid() {
        PFProAPI.setApproving(false);
    }

    @Test
    public void saleIsDeclinedUnlessApprovedAndRefundNeedsAKnownSale() throws Exception {
        VerisignTransaction transaction = new VerisignTransaction();
        VerisignResponse declined = transaction.processSale(card, "licence", Double.valueOf(1234.5));
        assertFalse(declined.wasSuccessful());
        assertFalse(transaction.processRefund(declined.getReferenceID(), "refund").wasSuccessful());

        // Only sales made after this call are approved; the declined reference stays unrefundable.
        PFProAPI.setApproving(true);
        VerisignResponse sale = transaction.processSale(card, "licence", Double.valueOf(50));
        assertTrue(sale.wasSuccessful());
        assertNotNull(sale.getAuthorizationCode());
        assertTrue(transaction.processRefund(sale.getReferenceID(), "refund").wasSuccessful());
    }
}
