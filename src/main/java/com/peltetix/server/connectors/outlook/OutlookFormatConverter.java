/*
 * Converts items between their XML text and parsed contact or calendar objects, in both
 * directions, by dispatching on the item's type. Contacts go through XCardFormat into a VCard,
 * while calendar and task items both go through XCalFormat into a VCalendar. Each direction
 * updates the item passed in and returns that same object rather than a copy. Any failure inside
 * the conversion is rethrown as a FormatConversionException.
 */
package com.peltetix.server.connectors.outlook;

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
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.XCardFormat;

public class OutlookFormatConverter implements FormatConverter
{ 
	private static final Logger logger = Logger.getLogger(OutlookFormatConverter.class.getName());
	private final static Encoder escapedEncoder = new EscapedEncoder();
	/**
	 * Each decoder field is its encoder instance cast to Decoder, so each encoder class must
	 * implement both interfaces or class initialization fails.
	 */
	private final static Decoder escapedDecoder = (Decoder) escapedEncoder;
	private final static Encoder xmlEncoder = new XmlEncoder();
	private final static Decoder xmlDecoder = (Decoder) xmlEncoder;
	private final static Encoder mimeEncoder = new MimeEncoder();
	private final static Decoder mimeDecoder = (Decoder) mimeEncoder;
	private final static Encoder notEncodedEncoder = new NotEncodedEncoder();
	private final static Decoder notEncodedDecoder = (Decoder)notEncodedEncoder;
	
	/**
	 * Expects a DataItem. The cast runs before the try block, so a wrong type surfaces as a
	 * ClassCastException rather than a FormatConversionException. An item that is none of contact,
	 * calendar or task comes back unchanged.
	 */
	public RepositoryItem convert(SynchableItem synchableItem) throws FormatConversionException
	{
		logger.debug("Attempting to convert SynchableItem: " + synchableItem.getServerGuid() + " to RepositoryItem");
		DataItem repositoryItem = (DataItem)synchableItem;
		// The parsers read from this copy, and the item's stored XML string itself is left as is.
		StringBuffer itemXml = new StringBuffer(repositoryItem.getItemXml());
		
		try
		{
			if(synchableItem.isContactItem())
			{
				OutlookContactItem contactItem = (OutlookContactItem)repositoryItem;
	    		XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
	    		VCard vcard = xcardFormat.parse(itemXml);
	    		contactItem.setVCard(vcard);
			}
			else if(synchableItem.isCalendarItem())
			{
				OutlookCalendarItem calendarItem = (OutlookCalendarItem)repositoryItem;
				XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
				VCalendar vcalendar = xcalFormat.parse(itemXml);
				calendarItem.setVCalendar(vcalendar);
			}
			else if(synchableItem.isTaskItem())
			{
				OutlookTaskItem taskItem = (OutlookTaskItem)repositoryItem;
				XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
				VCalendar vcalendar = xcalFormat.parse(itemXml);
				taskItem.setVCalendar(vcalendar);
			}
			
			
			return repositoryItem;
		}
		catch(Exception e)
		{
			// Logs the full source XML so the failing input can be inspected, and the original
			// exception is kept as the cause.
			logger.debug("Could not convert the item with xml: \n" + synchableItem.getItemXml());
			throw new FormatConversionException("An error occurred while converting the synchable item.",e);
		}
		
	}

	/**
	 * Reverse of the method above: formats the parsed VCard or VCalendar back to XML and stores it
	 * on the same item through setItemXml, so the item's XML reflects the object last set on it.
	 * Unrecognized item types are returned untouched.
	 */
	public SynchableItem convert(RepositoryItem inRepositoryItem) throws FormatConversionException
	{
		DataItem repositoryItem = (DataItem)inRepositoryItem;
		
		try
		{
			if(repositoryItem.isContactItem())
			{
				OutlookContactItem contactItem = (OutlookContactItem)repositoryItem;
				XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
				String itemXml = xcardFormat.format(contactItem.getVCard());
				logger.debug("Item xml: \n" + itemXml);
				contactItem.setItemXml(itemXml);
			}
			else if(repositoryItem.isCalendarItem())
			{
				OutlookCalendarItem calendarItem = (OutlookCalendarItem)repositoryItem;
				XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
				String itemXml = xcalFormat.format(calendarItem.getVCalendar());
				logger.debug("Item xml: \n" + itemXml);
				calendarItem.setItemXml(itemXml);										
			}
			else if(repositoryItem.isTaskItem())
			{
				OutlookTaskItem taskItem = (OutlookTaskItem)repositoryItem;
				XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
				String itemXml = xcalFormat.format(taskItem.getVCalendar());
				logger.debug("Item xml: \n" + itemXml);				
				taskItem.setItemXml(itemXml);						
			}
			
			return repositoryItem;
		}
		catch(Exception e)
		{
			throw new FormatConversionException("An error occurred while converting the repository item.",e);			
		}
	}

}
