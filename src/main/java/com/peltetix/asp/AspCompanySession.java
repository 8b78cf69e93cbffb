/*
 * Holds one company record for a session and uses it to save that company's credit cards and to
 * charge purchases of extra access time. One of the two initialize methods must run first, because
 * the other methods read aspCompany without a null check. handlePurchase inserts a purchase row,
 * charges the card, and then either records the authorization and extends the company's expiry, or
 * deletes the inserted row when the charge is declined or any step throws.
 */
package com.peltetix.asp;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.model.IModel;
import com.ralrarex.payment.VerisignResponse;
import com.ralrarex.payment.VerisignTransaction;
import com.peltetix.XCException;
import com.peltetix.admin.AdminSession;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCAspCompany;
import com.peltetix.model.XCAspCreditCard;
import com.peltetix.model.XCAspPurchase;
import com.peltetix.model.XCAspPurchaseOption;
import com.peltetix.security.PermissionDeniedException;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * This class is used to assist with validating the creation/modification of
 * Credit Cards / purchases.
 */
public class AspCompanySession
{
	private static final Logger logger = Logger.getLogger(AspCompanySession.class.getName());
	/** The company the user is a part of */
	XCAspCompany aspCompany = null;

	/**
	 * Only administrators get past the first check. A null company ID or no matching row throws
	 * XCException and leaves aspCompany unchanged.
	 */
	public void initialize(AdminSession adminSession) throws XCException, DBException, PermissionDeniedException
	{
		if(!adminSession.isAdministrator())
		{
			throw new PermissionDeniedException("Only company administrators can access this information");
		}

		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		XCAspCompany aspCompanyQuery = new XCAspCompany();
		Long companyID = adminSession.getUser().getCompanyID();

		if(companyID == null)
		{
			throw new XCException("The company user id was null!");
		}

		aspCompanyQuery.setXCCompanyUserID(companyID);
		// The query object carries only the company user ID, and the first returned row becomes
		// the session's company.
		Vector results = dbConnection.executeQuery(aspCompanyQuery);

		if(results.size() > 0)
		{
			this.aspCompany = (XCAspCompany)results.elementAt(0);
		}
		else
		{
			throw new XCException("Could not find the XCAspCompany record for company ID: " + companyID);
		}
	}

	/**
	 * Initializes the session object with the prepared object
	 * @param aspCompany The ASP Company to initialize
	 */
	public void initialize(XCAspCompany aspCompany)
	{
		this.aspCompany = aspCompany;
	}

	/**
	 * The card always takes the session company's ID and the current time as its creation date. A
	 * card with no ID yet is inserted; one with an ID is updated.
	 */
	public void updateCreditCard(XCAspCreditCard inCard) throws DBException, XCException
	{
		IDBConnection dbConnection = XCDatabaseManager.getConnection();
		inCard.setXCCompanyUserID(this.aspCompany.getXCCompanyUserID());
		inCard.setDateCreated(new GregorianCalendar());

		// This check runs after the ID is copied, so it fails when the loaded company itself has
		// no company user ID.
		if(inCard.getXCCompanyUserID() == null)
		{
			throw new XCException("The company user ID was null!");
		}

		if(inCard.getXCAspCreditCardID() == null)
		{
			dbConnection.executeInsert(inCard);
		}
		else
		{
			dbConnection.executeUpdate(inCard);
		}
	}

	/**
	 * Returns true only when the charge succeeds and the purchase and company updates both
	 * complete.
	 */
	public boolean handlePurchase(XCAspPurchaseOption purchaseOption, XCAspCreditCard creditCard) throws DBException
	{
		boolean wasEvaluating = false;
		Vector toDelete = new Vector();
		GregorianCalendar oldExpirationDate = this.aspCompany.getAccessExpirationDate();
		boolean oldExpirationDateIsNull = false;
		IDBConnection dbConnection = XCDatabaseManager.getConnection();

		// With no current expiry, the purchased months are counted from today instead.
		if(oldExpirationDate == null)
		{
			oldExpirationDate = new GregorianCalendar();
			oldExpirationDateIsNull = true;
		}

		try
		{
			XCAspPurchase aspPurchase = new XCAspPurchase();
			long userCount = 0;
			if(this.aspCompany.getXcconnectUserLimit() != null)
			{
				userCount = this.aspCompany.getXcconnectUserLimit().longValue();
			}
			double costPerUser = purchaseOption.getPerUserCost();
			// Example: a user limit of 25 at 4.0 per user charges 100.0. A null limit charges 0.
			double amount = userCount * costPerUser;

			aspPurchase.setAmount(new Double(amount));
			aspPurchase.setDateCreated(new GregorianCalendar());
			aspPurchase.setXCAspCreditCardID(creditCard.getXCAspCreditCardID());
			aspPurchase.setXCCompanyUserID(this.aspCompany.getXCCompanyUserID());
			aspPurchase.setNotes(purchaseOption.getTitle());
			aspPurchase.setWasRefunded(new Long(0));

			if(this.aspCompany.getEvaluating() != null && this.aspCompany.getEvaluating().longValue() == 1)
			{
				wasEvaluating = true;
			}

			// Calculate the new expiration date
			GregorianCalendar newExpirationDate = new GregorianCalendar();
			newExpirationDate.setTime(oldExpirationDate.getTime());
			// Calendar.add clamps to the month's end, so an expiry of January 31 plus one month
			// becomes the last day of February.
			newExpirationDate.add(java.util.Calendar.MONTH, purchaseOption.getPurchasedMonths().intValue());
			aspPurchase.setNewExpirationDate(newExpirationDate);

			// The purchase is saved before charging. Adding it to toDelete lets both failure paths
			// remove it again.
			dbConnection.executeInsert(aspPurchase);
			toDelete.add(aspPurchase);

			logger.debug("Trying to process purchase...");

			// This setter is called on the class, so the setting applies to later transactions as
			// well, not just this one.
			VerisignTransaction.setRequiresPostalCode(false);

			VerisignTransaction verisignTransaction = new VerisignTransaction();
			String comment = "Purchase of...";
			VerisignResponse response = verisignTransaction.processSale(creditCard, comment, aspPurchase.getAmount());

			if(!response.wasSuccessful())
			{
				// A decline attaches the processor's message to the card's account_number field
				// for display, then deletes the saved purchase so no row remains for a failed
				// charge.
				creditCard.handleValidationError("account_number", response.getErrorMessage());

				for(int x = 0; x < toDelete.size(); x++)
				{
					IModel model = (IModel)toDelete.elementAt(x);
					dbConnection.executeDelete(model);
				}

				return(false);
			}
			else
			{
				// save the authorization code
				aspPurchase.setAuthCode(response.getAuthorizationCode());
				aspPurchase.setTransactionReferenceID(response.getReferenceID());
				dbConnection.executeUpdate(aspPurchase);

				// A successful purchase always clears the evaluation flag and extends the access.
				this.aspCompany.setEvaluating(new Long(0));
				this.aspCompany.setAccessExpirationDate(newExpirationDate);
				dbConnection.executeUpdate(this.aspCompany);

				return(true);
			}
		}
		catch(Exception e)
		{
			// Roll back the records created for this purchase
			for(int x = 0; x < toDelete.size(); x++)
			{
				// An exception from any step in the try block deletes the recorded rows. The
				// method then returns false without rethrowing.
				IModel model = (IModel)toDelete.elementAt(x);
				dbConnection.executeDelete(model);
			}
		}
		return(false);
	}
}
