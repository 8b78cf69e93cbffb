/*
 * Runs as a low-priority event that goes through contacts, then calendar events, then tasks, and
 * handles each item still below WEB_VERSION in the same way. It deletes the item's web rows,
 * rebuilds one from the stored item xml unless the item is flagged deleted, and then writes the
 * new version onto the item. A failure while building one item's row is logged and that item is
 * skipped. Any other failure ends the whole run with an EventException.
 */
package com.peltetix.server;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.Event;
import com.ralrarex.event.EventException;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCCalendarEvent;
import com.peltetix.model.XCContact;
import com.peltetix.model.XCTask;
import com.peltetix.model.XCWebCalendarEvent;
import com.peltetix.model.XCWebContact;
import com.peltetix.model.XCWebTask;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.VEventFieldProxy;
import com.peltetix.server.formats.icalendar.VToDoFieldProxy;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.vcard.VCardFieldProxy;
import com.peltetix.server.formats.vcard.XCardFormat;
import com.peltetix.server.formats.vcard.types.NameValue;
import com.peltetix.server.formats.vcard.types.OrganizationValue;
import com.peltetix.server.handlers.XCTransferredItem;
import com.peltetix.server.web.XCWebItem;

import java.util.Vector;

/**
 * Rebuilds the web rows (xc_web_contact, xc_web_calendar_event, xc_web_task)
 * of the items whose web_version is empty or older than WEB_VERSION, from
 * the stored item xml, and then sets the item's web_version.  The event runs
 * once.
 */
public class WebItemUpdater extends AbstractEvent {

	private static final Logger logger = Logger.getLogger(WebItemUpdater.class.getName());

	/** The version of the web rows written by this updater. */
	public static final long WEB_VERSION = 1;

	/** The number of items updated by the last run. */
	private int itemsUpdated = 0;

	public WebItemUpdater() {
		super(Event.PRIORITY_LOW);
	}

	public String getDescription() {
		return "Updated the web rows of " + itemsUpdated + " items.";
	}

	protected void processEvent() throws EventException {
		// Reset so that getDescription reports only this run, not a total across runs.
		itemsUpdated = 0;
		try {
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			ServerProperties serverProperties = XCServerProperties.getProperties();
			// An exception from one type leaves the item types after it untouched in this run.
			updateItems(new XCContact(), dbConnection, serverProperties);
			updateItems(new XCCalendarEvent(), dbConnection, serverProperties);
			updateItems(new XCTask(), dbConnection, serverProperties);
		} catch (Exception e) {
			// The cause is only logged; the thrown EventException carries only the message.
			logger.error("Could not update the web items.", e);
			throw new EventException("Could not update the web items.");
		}
	}

	/**
	 * Rebuilds the web rows of the items of the type of the template.
	 */
	private void updateItems(XCTransferredItem template, IDBConnection dbConnection,
			ServerProperties serverProperties) throws Exception {

		// Items with a null web_version are included, so rows that have never been converted are
		// picked up too.
		Vector items = dbConnection.executeQuery("select * from " + template.getTableName()
				+ " where web_version is null or web_version < " + WEB_VERSION, template);

		for (int x = 0; x < items.size(); x++) {
			XCTransferredItem item = (XCTransferredItem) items.elementAt(x);

			XCWebItem webItem = getWebItemInstance(item);
			webItem.setTransferredItemID(item.getItemID());
			// The old rows are removed first, so the insert below does not add a second row and a
			// deleted item ends up with none.
			dbConnection.executeDeleteMultiple(webItem);

			// A null flag counts as not deleted; deleted items only lose their web rows and still
			// get the new version.
			if (item.getDeletedFlag() == null || item.getDeletedFlag().longValue() == 0) {
				try {
					StringBuffer itemXml = new StringBuffer();
					TransactionHandler.getItemXml(item, serverProperties, itemXml);

					// A new instance is built here because the one above was used only to select
					// rows for the delete.
					webItem = getWebItemInstance(item);
					webItem.setTransferredItemID(item.getItemID());
					webItem.setXCUserID(item.getXCUserID());
					webItem.setCompanyID(item.getCompanyID());
					webItem.setCreatedByUserID(item.getCreatedByUserID());
					webItem.setGuid(item.getGuid());
					webItem.setDeletedFlag(new Long(0));
					webItem.setPrivateFlag(item.getPrivateFlag());
					webItem.setMarkedPrivateByUserID(item.getMarkedPrivateByUserID());
					webItem.setSystemModificationDate(item.getSystemModificationDate());
					setDisplayFields(webItem, item, itemXml);
					dbConnection.executeInsert(webItem);
				} catch (Exception e) {
					logger.error("Could not build the web row of the item: " + item.getGuid(), e);
					// Skipping the version update and the counter means the query selects this
					// item again on the next run, although its old web rows are already gone.
					continue;
				}
			}

			// A new instance of the item's own class holds only the ID and the version, instead of
			// the loaded item; a failure here is not caught in the loop and ends the run.
			XCTransferredItem versionUpdate = (XCTransferredItem) item.getClass().newInstance();
			versionUpdate.setItemID(item.getItemID());
			versionUpdate.setWebVersion(new Long(WEB_VERSION));
			dbConnection.executeUpdate(versionUpdate);
			itemsUpdated++;
		}
	}

	/** Returns a new web row of the item's type. */
	private static XCWebItem getWebItemInstance(XCTransferredItem item) {
		// Contacts are checked before calendar items; anything that is neither is treated as a
		// task, here and in setDisplayFields.
		if (item.isContactItem()) {
			return new XCWebContact();
		}
		if (item.isCalendarItem()) {
			return new XCWebCalendarEvent();
		}
		return new XCWebTask();
	}

	/**
	 * Sets the columns the web pages show from the item xml.
	 */
	private static void setDisplayFields(XCWebItem webItem, XCTransferredItem item, StringBuffer itemXml)
			throws Exception {

		// One XmlEncoder serves both as encoder and, through the cast, as decoder.
		XmlEncoder encoder = new XmlEncoder();

		if (webItem instanceof XCWebContact) {
			XCardFormat xcardFormat = new XCardFormat(encoder, (Decoder) encoder);
			VCardFieldProxy fieldProxy = new VCardFieldProxy(xcardFormat.parse(itemXml), xcardFormat);
			XCWebContact webContact = (XCWebContact) webItem;
			NameValue name = fieldProxy.getName();
			if (name != null) {
				webContact.setFirstName(name.getFirst());
				webContact.setLastName(name.getLast());
			}
			OrganizationValue organization = fieldProxy.getOrganization();
			if (organization != null) {
				webContact.setCompanyName(organization.getName());
			}
			webContact.setEmail1(fieldProxy.getEmailAddress(VCardFieldProxy.email1));
			webContact.setEmail2(fieldProxy.getEmailAddress(VCardFieldProxy.email2));
			return;
		}

		// Events and tasks share this iCalendar parse; only contacts are read as a vCard above.
		XCalFormat xcalFormat = new XCalFormat(encoder, (Decoder) encoder);
		VCalendar vcalendar = xcalFormat.parse(itemXml);

		if (webItem instanceof XCWebCalendarEvent) {
			VEventFieldProxy fieldProxy = new VEventFieldProxy(vcalendar.getEvent(), xcalFormat);
			XCWebCalendarEvent webEvent = (XCWebCalendarEvent) webItem;
			XCCalendarEvent event = (XCCalendarEvent) item;
			webEvent.setSubject(fieldProxy.getSummary());
			webEvent.setLocation(fieldProxy.getLocation());
			// Start, end, recurring end date and free-busy type come from the item's own columns,
			// while subject, location, flags and rule come from the parsed xml.
			webEvent.setStartDate(event.getStartDate());
			webEvent.setEndDate(event.getEndDate());
			webEvent.setAllDayFlag(new Long(fieldProxy.getIsAllDayEvent() ? 1 : 0));
			webEvent.setRecurringFlag(new Long(fieldProxy.isRecurring() ? 1 : 0));
			// A non-recurring event gets a null rule.
			webEvent.setRrule(fieldProxy.isRecurring() ? fieldProxy.getRecurrenceString() : null);
			webEvent.setRecurringEndDate(event.getRecurringEndDate());
			webEvent.setXCFreeBusyTypeID(event.getXCFreeBusyTypeID());
			webEvent.setModifiedInstanceFlag(new Long(0));
			return;
		}

		VToDoFieldProxy fieldProxy = new VToDoFieldProxy(vcalendar.getTodo(), xcalFormat);
		XCWebTask webTask = (XCWebTask) webItem;
		webTask.setSubject(fieldProxy.getSummary());
		webTask.setStartDate(fieldProxy.getStartDate());
		webTask.setDueDate(fieldProxy.getDueDate());
		webTask.setCompletedDate(fieldProxy.getCompletedDate());
		// Status, percent and priority stay unset when absent; a priority that is not a number
		// makes Long.valueOf throw, and updateItems then logs and skips the item.
		if (fieldProxy.getStatus() != null) {
			webTask.setStatus(fieldProxy.getStatus().toString());
		}
		if (fieldProxy.getPercentCompleted() != null) {
			webTask.setPercentComplete(new Long(fieldProxy.getPercentCompleted().longValue()));
		}
		if (fieldProxy.getPriority() != null && fieldProxy.getPriority().length() > 0) {
			webTask.setPriority(Long.valueOf(fieldProxy.getPriority()));
		}
	}
}
