package com.peltetix.server.connectors.osx;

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
 * <p>
 * This class is used to convert the server.syncitems stored within the OSX data repository
 * to RepositoryItem objects and visa-versa. It will hide the conversion between the 
 * two layers of abstraction.
 * </p>
 * 
 */
public class OSXFormatConverter implements FormatConverter {
    
    private static final Logger logger = Logger.getLogger(OSXFormatConverter.class.getName());
    
    // Cached Encoder instances
    private static final Encoder escapedEncoder = new EscapedEncoder();
    /**
     * Each encoder object also implements Decoder, so one shared instance serves both directions.
     */
    private static final Decoder escapedDecoder = (Decoder) escapedEncoder;

    private static final Encoder xmlEncoder = new XmlEncoder();
    private static final Decoder xmlDecoder = (Decoder) xmlEncoder;

    private static final Encoder mimeEncoder = new MimeEncoder();
    private static final Decoder mimeDecoder = (Decoder) mimeEncoder;

    /**
     * Used as the decoder when formatting outward, so values written to xml are not decoded a
     * second time.
     */
    private static final Encoder notEncodedEncoder = new NotEncodedEncoder();
    private static final Decoder notEncodedDecoder = (Decoder) notEncodedEncoder;
    
    
    /**
     * This is the constructor for the class.
     */
    public OSXFormatConverter() {
    }
    
    /**
     * Converts a SynchableItem item to an equivelent RepositoryItem object for 
     * a specific data repository.
     * 
     * @param synchableItem the synchable item to convert.
     * @return a reference to the repository item object.
     * @throws FormatConversionException if the conversion fails.
     */
    public RepositoryItem convert(SynchableItem synchableItem) throws FormatConversionException {
	
	// The same object is both a SynchableItem and a RepositoryItem; conversion fills it in place
	// and returns it, it does not make a copy.
	RepositoryItem repositoryItem = (RepositoryItem) synchableItem;
	
	// Determine the type of synchable item and then convert the internal xml xcard or xcal format
	// to an equivelent vcard, vcalendar, vtodo, etc..representation
	if (synchableItem.isContactItem()) {
            StringBuffer xcardString = new StringBuffer(synchableItem.getItemXml());
            // Parsing the stored xml uses the xml decoder so entity-escaped text comes back as
            // plain values.
            XCardFormat xcardFormat = new XCardFormat(xmlEncoder, xmlDecoder);
            
            VCard card = null;
            try {
        	card = xcardFormat.parse(xcardString);
            }
            catch (Exception e) {
        	throw new FormatConversionException("Could not convert the contact item due to an exception.", e);
            }
            // A contact item is expected to be an OSXContactItem; any other class throws
            // ClassCastException.
            OSXContactItem contactItem = (OSXContactItem) repositoryItem;
            contactItem.setVCard(card);
	}
	else if (synchableItem.isCalendarItem() || synchableItem.isTaskItem()) {
            StringBuffer xcalString = new StringBuffer(synchableItem.getItemXml());
            XCalFormat xcalFormat = new XCalFormat(xmlEncoder, xmlDecoder);
            
            VCalendar vcalendar = null;
            try {
                vcalendar = xcalFormat.parse(xcalString);
            }
            catch (Exception e) {
        	// Only the error message differs between calendar and task failures.
        	String itemType = "Calendar";
        	if (synchableItem.isTaskItem()) {
        	    itemType = "Task";
        	}
        	// If an exception occurred, then throw an exception.
                throw new FormatConversionException("Could not convert the " + itemType + " item due to an exception.", e);
            }
            // Calendar and task items share the xcal parse but are stored on different item
            // classes.
            if (synchableItem.isCalendarItem()) {
                OSXCalendarItem calendarItem = (OSXCalendarItem) repositoryItem;
                calendarItem.setVCalendar(vcalendar);
            }
            else {
                OSXTaskItem taskItem = (OSXTaskItem) repositoryItem;
                taskItem.setVCalendar(vcalendar);
            }
        }
	// All done...
	return repositoryItem;
    }
    
    /**
     * Converts a RepositoryItem object to an equivelent SynchableItem object.
     * 
     * This method will convert the item to an XML representation if it needs to.
     * 
     * @param repositoryItem the repository item to convert.
     * @return a reference to the synchable item object.
     * @throws FormatConversionException if the conversion fails.
     */
    public SynchableItem convert(RepositoryItem repositoryItem) throws FormatConversionException {
	// Items that are neither contact, calendar nor task skip both branches and get an empty xml
	// string.
	SynchableItem synchItem = (SynchableItem) repositoryItem;
        // The formated xml buffer.
        StringBuffer xmlBuffer = new StringBuffer();
        
        // Determine the type of repository item and then convert the vcard or vcalendar
        // to an equivelent xml xcard or xcal representation.
        if (repositoryItem.isContactItem()) {
            logger.debug("Converting the contact item...");
            OSXContactItem contactItem = (OSXContactItem) repositoryItem;
            VCard vcard = contactItem.getVCard();
            
            // Now convert the vcard to an xcard
            XCardFormat format = new XCardFormat(xmlEncoder, notEncodedDecoder);
            try {
                // Now format the vcard into an xcard representation.
                format.format(vcard, xmlBuffer);
            }
            catch (Exception e) {
        	// If an exception occurred, then throw an exception.
                throw new FormatConversionException("An exception occurred while converting the contact item.", e);
            }
        }
        else if (synchItem.isCalendarItem() || synchItem.isTaskItem()) {
            VCalendar vcalendar = null;
            if (synchItem.isCalendarItem()) {
                OSXCalendarItem calendarItem = (OSXCalendarItem) repositoryItem;
                vcalendar = calendarItem.getVCalendar();
            }
            else {
                OSXTaskItem taskItem = (OSXTaskItem) repositoryItem;
                vcalendar = taskItem.getVCalendar();
            }
            // Now convert the vcalendar to an xcal
            XCalFormat format = new XCalFormat(xmlEncoder, notEncodedDecoder);
            try {
                // Now format the vcalendar item into an xcal representation.
                format.format(vcalendar, xmlBuffer);
            }
            catch (Exception e) {
        	String itemType = "Calendar";
        	if (synchItem.isTaskItem()) {
        	    itemType = "Task";
        	}
        	// If an exception occurred, then throw an exception.
                throw new FormatConversionException("An exception occurred while converting the " + itemType + " item.", e);
            }
        }
        // Set the item's xml string
        synchItem.setItemXml(xmlBuffer.toString());
        // Logs the whole item xml at debug level.
        logger.debug("Item xml: \n" + synchItem.getItemXml());
	return synchItem;
    }
}
