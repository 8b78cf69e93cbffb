package com.peltetix.server.connectors.wpmail;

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

/**
 * The WPMailFormatConverter class implements the FormatConverter interface for the 
 * repository XC Connect represents.
 */
public class WPMailFormatConverter implements FormatConverter {
	
	private static final Logger logger = Logger.getLogger(WPMailFormatConverter.class.getName());
	
	private static final Encoder escapedEncoder = new EscapedEncoder();
    /**
     * The decoder is the same instance as the encoder, so EscapedEncoder must also implement
     * Decoder or class loading fails here.
     */
    private static final Decoder escapedDecoder = (Decoder) escapedEncoder;

    private static final Encoder xmlEncoder = new XmlEncoder();
    private static final Decoder xmlDecoder = (Decoder) xmlEncoder;

    private static final Encoder mimeEncoder = new MimeEncoder();
    private static final Decoder mimeDecoder = (Decoder) mimeEncoder;

    private static final Encoder notEncodedEncoder = new NotEncodedEncoder();
    private static final Decoder notEncodedDecoder = (Decoder) notEncodedEncoder;

	/**
	 * Converts a XC format syncItem to a local repository item.
	 * 
	 * @param inSyncItem The XC item to be converted.
	 * @return The same item, as a repository item, with its parsed data set.
	 * @throws FormatConversionException If an error occurred while converting the item.
	 */
	public RepositoryItem convert(SynchableItem inSyncItem) throws FormatConversionException {
		
		// The same object is returned; this cast requires every SynchableItem passed in to also be
		// a RepositoryItem, or a ClassCastException is thrown.
		RepositoryItem returnItem = (RepositoryItem)inSyncItem;
		
		if(inSyncItem.isContactItem()) {
			
			// The item XML is copied into a new buffer because the format parsers read from a
			// StringBuffer.
			StringBuffer inXmlData = new StringBuffer(inSyncItem.getItemXml());
			
	        //Convert from the contact.
	        XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
	        
	        VCard tempContact = null;
	        
	        try {
	            tempContact = xcardFormat.parse(inXmlData);
	        }
	        catch (Exception ex) {
	        	// Any parse failure, checked or unchecked, is wrapped so callers only need to
	        	// handle FormatConversionException.
	        	throw new FormatConversionException("Could not convert the contact item due to an exception.",  ex);
	        }
			
			WPMailContactItem tempItem = (WPMailContactItem)returnItem;
			
	        tempItem.setVCard(tempContact);
			
		}
		else if(inSyncItem.isCalendarItem()) {	//Could be a task or a calendar item.
			
			StringBuffer inXmlData = new StringBuffer(inSyncItem.getItemXml());
			
	        //Convert from the calendar.
	        XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
	        
	        VCalendar tempCalendar = null;
	        
	        try {
	        	tempCalendar = xcalFormat.parse(inXmlData);
	        }
	        catch (Exception ex) {
	        	
	        	String itemType = "Calendar";
	        	// The message names the item as a Task when the item reports itself as one;
	        	// otherwise it is reported as Calendar.
	        	if(inSyncItem.isTaskItem())
	        		itemType = "Task";
	        	
	        	throw new FormatConversionException("Could not convert the " + itemType + " item due to an exception.",  ex);
	        	
	        }
			
	        // Only calendar items receive the parsed calendar; a branch entered for a task would
	        // parse the XML and then discard the result.
	        if(inSyncItem.isCalendarItem()) {
		        WPMailCalendarItem tempItem = (WPMailCalendarItem)returnItem;
		        tempItem.setVCalendar(tempCalendar);	        	
	        }
		}
			
		return returnItem;
	}

	/* (non-Javadoc)
	 * @see com.peltetix.server.connectors.FormatConverter#convert(com.peltetix.server.connectors.RepositoryItem)
	 */
	public SynchableItem convert(RepositoryItem inItem) throws FormatConversionException {
		
		// The same object is returned with its XML replaced; the input must also be a
		// SynchableItem.
		SynchableItem returnItem = (SynchableItem)inItem;
		
		// Stays empty for items that are neither contacts, calendars nor tasks, so their item XML
		// is set to an empty string.
		StringBuffer returnBuffer = new StringBuffer();	//used to return the xml data
		
		//Determine which type of item we need to convert.
		if(inItem.isContactItem()) {
			
			logger.debug("Converting the contact item...");
			
			WPMailContactItem tempItem = (WPMailContactItem)inItem;
			
			VCard contact = tempItem.getVCard();
			
			XCardFormat xcardFormat = new XCardFormat(xmlEncoder, //This format knows that attribute values are encoded as XML, and
					notEncodedDecoder); //it leaves the encoded attribute value encoded (for the encoder to decode later). 
			
			try {
				xcardFormat.format(contact, returnBuffer);
			}
			catch(Exception ex) {
				throw new FormatConversionException("An exception occurred while converting the contact item.", ex);
			}
		}
		else if(returnItem.isCalendarItem() || returnItem.isTaskItem()) {
			
			VCalendar calendar = null;
			
			if(returnItem.isCalendarItem()) {
				
				// For a task item that is not a calendar item, calendar stays null and is still
				// passed to format.
				WPMailCalendarItem tempItem = (WPMailCalendarItem)inItem;
				calendar = tempItem.getVCalendar();
				
			}
			
			//Convert.
	        XCalFormat xcalFormat = new XCalFormat(xmlEncoder, //This format knows that attribute values are encoded as XML, and
	                notEncodedDecoder); //it leaves the encoded attribute value encoded (for the encoder to decode later).

	        try {
	        	xcalFormat.format(calendar, returnBuffer);
			}
			catch(Exception ex) {
				
				String itemType = "Calendar";
									
				throw new FormatConversionException("An exception occurred while converting the " + itemType + " item.", ex);
			}
			
		}
						
		// Always overwrites the item XML, even when no branch produced any output.
		returnItem.setItemXml(returnBuffer.toString());
		
		logger.debug("Item xml: \n" + returnItem.getItemXml());
		
		return returnItem;
		
	}

}
