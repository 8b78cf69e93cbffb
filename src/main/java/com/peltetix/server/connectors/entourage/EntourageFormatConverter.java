/*
 * Converts an item between its xml text and parsed calendar or contact objects, in both
 * directions, on one object that must implement both SynchableItem and RepositoryItem, since each
 * method casts its argument to the other type and returns it. Inbound, calendar and task xml is
 * parsed by XCalFormat into a VCalendar, and contact xml by XCardFormat into a VCard, which is
 * then attached to the typed item. Outbound, that VCalendar or VCard is formatted back to xml and
 * stored with setItemXml. The encoder and decoder instances are static and shared by all calls.
 */
package com.peltetix.server.connectors.entourage;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.FormatConversionException;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.EscapedEncoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VBaseObject;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.XCardFormat;

/**
 * This is the entourage implementation of the FormatConverter interface
 */
public class EntourageFormatConverter implements FormatConverter {
	/**
	 * A logger
	 */
	private static final Logger logger = Logger.getLogger(EntourageFormatConverter.class.getName());
	
	/**
	 * This represents the escaped encoder-decoder that is interested
	 * in escaping and unescaping all reserved characters.
	 */
	private static final Encoder escapedEncoder = new EscapedEncoder();
	/**
	 * The cast needs the EscapedEncoder to also implement Decoder, so one object handles both
	 * escaping and unescaping; the same pattern holds for the pairs below.
	 */
	private static final Decoder escapedDecoder = (Decoder)escapedEncoder;

	/**
	 * This encoder escapes and unescapes reserved xml characters.
	 */
	private static final Encoder xmlEncoder = new XmlEncoder();
	private static final Decoder xmlDecoder = (Decoder)xmlEncoder;

	/**
	 * The mime encoder-decoder.
	 */
	private static final Encoder mimeEncoder = new MimeEncoder();
	private static final Decoder mimeDecoder = (Decoder)mimeEncoder;

	/**
	 * This encoder does not encode or decode anything.
	 */
	private static final Encoder notEncodedEncoder = new NotEncodedEncoder();
	private static final Decoder notEncodedDecoder = (Decoder)notEncodedEncoder;

	/**
	 * Converts the specified synchable item to the repository item state.
	 * @param synchableItem
	 * @throws FormatConversionException
	 */
	public RepositoryItem convert(SynchableItem synchableItem) throws FormatConversionException {
		// No copy is made: the argument itself is filled in and returned, and it must also be a
		// RepositoryItem or the cast throws ClassCastException.
		RepositoryItem repositoryItem = (RepositoryItem)synchableItem;
		if (synchableItem.isCalendarItem() || synchableItem.isTaskItem()) {
			// comes out as xml
			StringBuffer xcalString = new StringBuffer(synchableItem.getItemXml());
			// create format object
			XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
			// parse the xml
			VCalendar vcalendar = null;
			try {
				// Parsing uses both the xml encoder and the xml decoder; any parse failure is
				// rethrown as FormatConversionException with the cause attached.
				vcalendar = xcalFormat.parse(xcalString);
			}
			catch(Exception eee) {
				throw(new FormatConversionException("Could not convert the calendar item due to an exception.", eee));
			}

			StringValue uid = new StringValue();
			VBaseObject object = null;
			if (vcalendar.getEvent() != null) {
				CalendarItem calendarItem = (CalendarItem)repositoryItem;
				calendarItem.setVCalendar(vcalendar);
			}
			else if (vcalendar.getTodo() != null) {
				TaskItem taskItem = (TaskItem)repositoryItem;
				taskItem.setVCalendar(vcalendar);
			}
		}
		else if (synchableItem.isContactItem()) {
			// comes out as xml
			StringBuffer xcardString = new StringBuffer(synchableItem.getItemXml());
			// create format object
			XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
			// parse the xml
			VCard vcard = null;
			try {
				vcard = xcardFormat.parse(xcardString);
			}
			catch(Exception eee) {
				throw(new FormatConversionException("Could not convert the contact item due to an exception.", eee));
			}

			ContactItem contactItem = (ContactItem)repositoryItem;
			contactItem.setVCard(vcard);
		}
		// Items that are neither calendar, task nor contact pass through with no parsing.
		return repositoryItem;
	}
	
	/**
	 * Converts the given repository item to the synch object.
	 * @param repositoryItem
	 * @throws FormatConversionException
	 */
	public SynchableItem convert(RepositoryItem repositoryItem) throws FormatConversionException {
		// As in the other convert, the argument itself is returned, so it must also be a
		// SynchableItem.
		SynchableItem synchItem = (SynchableItem)repositoryItem;
		
		if (repositoryItem.isCalendarItem() || repositoryItem.isTaskItem()) {
			// get the event or todo from the schedule object
			VCalendar vcalendar = null;
			// The calendar check runs first, so an item reporting both calendar and task is
			// converted as a calendar item.
			if (repositoryItem.isCalendarItem()) {
				logger.debug("Converting the calendar item!");
				CalendarItem calendarItem = (CalendarItem)repositoryItem;
				vcalendar = calendarItem.getVCalendar();
			}
			else if (repositoryItem.isTaskItem()) {
				logger.debug("Converting the task item!");
				TaskItem taskItem = (TaskItem)repositoryItem;
				vcalendar = taskItem.getVCalendar();
			}
			
			// create format object
			XCalFormat xcalFormat = new XCalFormat(xmlEncoder, notEncodedDecoder);
			// The xml goes into a fresh buffer, and setItemXml runs only after formatting
			// succeeds, so a failed format leaves the item's previous xml in place.
			StringBuffer xmlBuffer = new StringBuffer();
			try {
				xcalFormat.format(vcalendar, xmlBuffer);
			}
			catch(Exception eee) {
				throw(new FormatConversionException("An exception occurred while converting the calendar item.", eee));
			}
			
			synchItem.setItemXml(xmlBuffer.toString());
		}
		else if (repositoryItem.isContactItem()) {
			logger.debug("Converting the contact item...");
			ContactItem contactItem = (ContactItem)repositoryItem;
			VCard vcard = contactItem.getVCard();
			
			// Formatting pairs the xml encoder with the no-op decoder, unlike parsing, which uses
			// the xml decoder.
			XCardFormat vcardFormat = new XCardFormat(xmlEncoder, notEncodedDecoder);
			StringBuffer xmlBuffer = new StringBuffer();
			try {
				vcardFormat.format(vcard, xmlBuffer);
			}
			catch(Exception eee) {
				throw(new FormatConversionException("An exception occurred while converting the contact item.", eee));
			}
			
			synchItem.setItemXml(xmlBuffer.toString());
		}
		
		// The item xml is logged even when no branch ran, in which case it is the xml the item
		// already held.
		logger.debug("Item xml: \n" + synchItem.getItemXml());
		
		return(synchItem);
	}
}
