/*
 * Tests the ASP company life cycle against the database. An evaluation creates a company and an
 * administrator who can log in, and a second evaluation under a company name already taken is
 * refused. A purchase through AspCompanySession fails while PFProAPI is not approving and succeeds
 * once it is. Both tests build their company through evaluationAdmin, each under a name from
 * AdminTestSupport.unique, so they never meet a row left by an earlier run.
 */
package com.peltetix.asp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.Verisign.payment.PFProAPI;
import com.peltetix.admin.AdminSession;
import com.peltetix.admin.AdminTestSupport;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCAspCompany;
import com.peltetix.model.XCAspCreditCard;
import com.peltetix.model.XCAspPurchase;
import com.peltetix.model.XCAspPurchaseOption;
import com.peltetix.model.XCUser;

import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class AspAdminSessionTest {

	/**
	 * PFProAPI's approving switch is static, so it is reset after every test; left on, it would
	 * make the first purchase of the next test succeed when that test expects a decline.
	 */
	@After
	public void declineAgain() {
		PFProAPI.setApproving(false);
	}

	/** Starts an evaluation for a new company; returns its administrator (password PASSWORD). */
	private static XCUser evaluationAdmin(String companyName) throws Exception {
		XCUser company = new XCUser();
		company.setUsername(companyName);
		company.setUserTypeCode("C");
		XCUser admin = new XCUser();
		admin.setUsername("admin@" + companyName + ".example");
		admin.setUserTypeCode("P");
		admin.setFirstName("Ada");
		admin.setLastName("Admin");
		admin.setPassword(AdminTestSupport.PASSWORD);
		// The 5 comes back as the company's user limit, and the purchase test multiplies the
		// per-user cost by it.
		assertTrue(AspAdminSession.startEvaluation(company, admin, 5, 30));
		return admin;
	}

	@Test
	public void evaluationCreatesCompanyAndItsAdminLogsIn() throws Exception {
		String name = AdminTestSupport.unique("ev");
		XCUser admin = evaluationAdmin(name);
		// The lookup relies on startEvaluation having set the company user ID on the admin object
		// passed to it.
		XCAspCompany asp = AspAdminSession.getCompanyAspByUserID(admin.getXCCompanyUserID());
		assertEquals(Long.valueOf(1), asp.getEvaluating());
		assertEquals(Long.valueOf(5), asp.getXcconnectUserLimit());
		assertEquals(admin.getUsername(), AspAdminSession.getCompanyAdministrator(asp).getUsername());
		assertTrue(AspAdminSession.companyExists(name));

		AdminSession session = AdminTestSupport.session(AdminSession.class);
		assertTrue(session.handleLogin(admin.getUsername(), AdminTestSupport.PASSWORD));
		assertTrue(session.isAdministrator());

		XCUser sameName = new XCUser();
		sameName.setUsername(name);
		sameName.setUserTypeCode("C");
		XCUser otherAdmin = new XCUser();
		otherAdmin.setUsername("other@" + name + ".example");
		// Returns false even though the administrator's username is new, because the company
		// username already exists.
		assertFalse(AspAdminSession.startEvaluation(sameName, otherAdmin, 5, 30));
	}

	@Test
	public void purchaseDeclinedThenApproved() throws Exception {
		XCUser admin = evaluationAdmin(AdminTestSupport.unique("pu"));
		XCAspCompany asp = AspAdminSession.getCompanyAspByUserID(admin.getXCCompanyUserID());
		// Kept from before the purchase so the test can measure how far the purchase moves the
		// access expiration date.
		GregorianCalendar oldExpiration = asp.getAccessExpirationDate();
		AspCompanySession session = new AspCompanySession();
		session.initialize(asp);

		XCAspCreditCard card = new XCAspCreditCard();
		card.setAccountNumber("4111111111111111");
		card.setExpirationDate(new GregorianCalendar(2031, 0, 1));
		card.setCardType("Visa");
		card.setFirstName("Ada");
		card.setLastName("Admin");
		card.setStreetAddress("1 Main St");
		card.setCity("Springfield");
		card.setStateCode("IL");
		card.setPostalCode("62701");
		session.updateCreditCard(card);
		// The loop keeps the last option whose term is 12 months; if there is none, option stays
		// null.
		XCAspPurchaseOption option = null;
		Vector options = AspAdminSession.getPurchaseOptions();
		for (int x = 0; x < options.size(); x++) {
			if (((XCAspPurchaseOption) options.elementAt(x)).getPurchasedMonths().longValue() == 12) {
				option = (XCAspPurchaseOption) options.elementAt(x);
			}
		}

		// The query object matches purchase rows by company user ID only.
		XCAspPurchase purchaseQuery = new XCAspPurchase();
		purchaseQuery.setXCCompanyUserID(asp.getXCCompanyUserID());
		// With approving off, the purchase returns false, records an error under account_number on
		// the card, and writes no purchase row for the company.
		assertFalse(session.handlePurchase(option, card));
		assertNotNull(card.getValidationErrorList().get("account_number"));
		assertEquals(0, XCDatabaseManager.getConnection().executeQuery(purchaseQuery).size());

		PFProAPI.setApproving(true);
		assertTrue(session.handlePurchase(option, card));
		Vector purchases = XCDatabaseManager.getConnection().executeQuery(purchaseQuery);
		assertEquals(1, purchases.size());
		XCAspPurchase purchase = (XCAspPurchase) purchases.elementAt(0);
		// The amount is the user limit of 5 times the option's per-user cost, so a cost of 10.00
		// gives 50.00.
		assertEquals(5 * option.getPerUserCost().doubleValue(), purchase.getAmount().doubleValue(), 0.001);
		assertNotNull(purchase.getAuthCode());
		XCAspCompany paid = AspAdminSession.getCompanyAspByUserID(admin.getXCCompanyUserID());
		assertEquals(Long.valueOf(0), paid.getEvaluating());
		GregorianCalendar newExpiration = paid.getAccessExpirationDate();
		// Counts whole months as year times 12 plus month, ignoring the day. An expiry moving from
		// month 2 of year Y to month 2 of year Y+1 gives (12Y+14) minus (12Y+2), which is 12.
		assertEquals(12, newExpiration.get(GregorianCalendar.YEAR) * 12 + newExpiration.get(GregorianCalendar.MONTH)
				- oldExpiration.get(GregorianCalendar.YEAR) * 12 - oldExpiration.get(GregorianCalendar.MONTH));
	}
}
