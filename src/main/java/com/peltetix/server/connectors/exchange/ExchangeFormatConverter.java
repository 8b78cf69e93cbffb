/*
 * Converts items in both directions between the server's XML and in-memory calendar and contact
 * objects. The inbound convert parses an item's XML with XCalFormat or XCardFormat and stores the
 * resulting VCalendar or VCard on the same item. It stamps the local GUID on that object as its
 * uid and adds a classification for calendars and tasks. The outbound convert writes the uid and
 * classification back from the object, re-serialises it and overwrites the item's XML. Both
 * overloads mutate and return the object they were given, which must be the ExchangeBaseItem
 * subclass matching its item type. Any failure is logged and rethrown as FormatConversionException
 * naming the item's server GUID.
 */
package com.peltetix.server.connectors.exchange;

import com.ralrarex.logging.Logger;
import com.peltetix.common.GuidGenerator;
import com.peltetix.server.connectors.FormatConversionException;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VBaseObject;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.types.StringValue;
import com.peltetix.server.formats.vcard.VCard;
import com.peltetix.server.formats.vcard.XCardFormat;

/**
 * ExchangeFormatConverter handles converting ExchangeItems to XCardFormat and
 * ICalendars format.
 */
public class ExchangeFormatConverter implements FormatConverter {

    private static final Logger logger = Logger.getLogger(ExchangeFormatConverter.class.getName());

    private static final Encoder xmlEncoder = new XmlEncoder();
    /**
     * The XmlEncoder instance doubles as the decoder, so it must also implement Decoder or loading
     * this class fails.
     */
    private static final Decoder xmlDecoder = (Decoder) xmlEncoder;
    private static final Encoder notEncodedEncoder = new NotEncodedEncoder();
    private static final Decoder notEncodedDecoder = (Decoder) notEncodedEncoder;
    
    /**
     * Parses the item's Exchange xml into its calendar, task or contact object.
     *
     * @param synchableItem item to be converted.
     * @return the converted item.
     * @throws FormatConversionException format could not be converted.
     */
    public RepositoryItem convert(SynchableItem synchableItem)
            throws FormatConversionException {

        logger.debug( "Attempting to convert SynchableItem: " + synchableItem.getServerGuid()
                + " to RepositoryItem" );

        // Same object as the argument; the parse results are attached to it, and it is the object
        // that gets returned.
        ExchangeBaseItem repositoryItem = (ExchangeBaseItem)synchableItem;

        logger.debug( "Item xml: \n" + synchableItem.getItemXml() );

        try {
            StringValue uidValue = new StringValue();
            // An existing local GUID is reused; otherwise a new one is generated and saved on the
            // item, so converting the same item again keeps its uid.
            if( synchableItem.getLocalGuid() != null ) {
                uidValue.setValue( synchableItem.getLocalGuid() );
            } else {
                String newGuid = GuidGenerator.getNext();
                uidValue.setValue( newGuid );
                repositoryItem.setLocalGuid( newGuid );
            }

            // Calendar and task items share the iCalendar XML path and differ only in which item
            // class receives the result.
            if( synchableItem.isCalendarItem() || synchableItem.isTaskItem() ) {
                VCard vcard = null;
                StringBuffer xcalString = new StringBuffer( synchableItem.getItemXml() );
                XCalFormat xcalFormat = new XCalFormat( xmlEncoder, xmlDecoder );
                VCalendar vcalendar = xcalFormat.parse( xcalString );
                if( synchableItem.isCalendarItem() ) {
                    // A calendar item that is not an ExchangeCalendarItem throws
                    // ClassCastException here, which the catch below rewraps.
                    ExchangeCalendarItem calendarItem = (ExchangeCalendarItem)repositoryItem;
                    calendarItem.setVCalendar( vcalendar );
                } else {
                    ExchangeTaskItem taskItem = (ExchangeTaskItem)repositoryItem;
                    taskItem.setVCalendar( vcalendar );
                }

                // The event is preferred and the to-do is the fallback; when neither exists,
                // baseObject stays null and the classification call below throws, which surfaces
                // as FormatConversionException.
                VBaseObject baseObject = vcalendar.getEvent();
                if( baseObject == null ) {
                    baseObject = vcalendar.getTodo();
                }

                StringValue tempStringValue = new StringValue();
                // Only an explicit true flag maps to PRIVATE; null and false both give PUBLIC.
                if( synchableItem.getPrivateFlag() != null && synchableItem.getPrivateFlag().booleanValue() ) {
                    tempStringValue.setValue( "PRIVATE" );
                    baseObject.setClassification( tempStringValue );
                } else {
                    tempStringValue.setValue( "PUBLIC" );
                    baseObject.setClassification( tempStringValue );
                }

                // The uid parsed from the XML is replaced with the local GUID.
                baseObject.setUid( uidValue );
            } else if( synchableItem.isContactItem() ) {
                logger.debug("Is a contact item...");
                
                ExchangeContactItem contactItem = (ExchangeContactItem)repositoryItem;
                XCardFormat xcardFormat = new XCardFormat( xmlEncoder, xmlDecoder );
                VCard vcard = xcardFormat.parse( synchableItem.getItemXml() );
                // The local GUID is non-null here, because the step above has already generated
                // and stored one when it was missing.
                vcard.setUid( synchableItem.getLocalGuid() );

                contactItem.setVCard( vcard );                
            } else {
                // Thrown inside the try, so the catch below wraps it again and it ends up as the
                // cause of the generic message.
                throw new FormatConversionException( "Could not handle the specified item because it was not a " +
                        "contact,calendar, or task type." );
            }
        } catch( Exception e ) {
            logger.error( e );
            logger.error( "Could not convert item: " + synchableItem.getItemXml() );
            throw new FormatConversionException( "An unexpected exception occurred while trying to " +
                    "convert the item with guid: " + synchableItem.getServerGuid(), e );
        }

        return repositoryItem;
    }

    /**
     * Converts item into a Exchange supported format.
     *
     * @param inRepositoryItem item to be converted.
     * @return converted in Exchange format.
     * @throws FormatConversionException format could not be converted.
     */
    public SynchableItem convert(RepositoryItem inRepositoryItem)
            throws FormatConversionException {
        ExchangeBaseItem repositoryItem = (ExchangeBaseItem)inRepositoryItem;
        logger.debug("Attempting to convert RepositoryItem: " + repositoryItem.getLocalGuid() + " to SynchableItem");
        SynchableItem synchableItem = (SynchableItem)repositoryItem;
        VBaseObject baseObject = null;

        try {
            StringValue uidValue = new StringValue();
            // The server GUID wins when present; a null server GUID falls back to the local GUID.
            if( repositoryItem.getServerGuid() != null ) {
                uidValue.setValue( repositoryItem.getServerGuid() );
            } else {
                uidValue.setValue( repositoryItem.getLocalGuid() );
            }

            if( synchableItem.isCalendarItem() || synchableItem.isTaskItem() ) {
                logger.debug( "Converting calendar or task item: " + repositoryItem.getItemType().getName() );
                VCalendar vcalendar = null;
                XCalFormat xcalFormat = new XCalFormat( xmlEncoder, xmlDecoder );
                if( synchableItem.isCalendarItem() ) {
                    logger.debug("Converting calendar item...");
                    ExchangeCalendarItem calendarItem = (ExchangeCalendarItem)repositoryItem;

                    vcalendar = calendarItem.getVCalendar();
                    // The event carries the uid and classification
                    baseObject = vcalendar.getEvent();
                } else {
                    logger.debug("Converting task item...");
                    ExchangeTaskItem taskItem = (ExchangeTaskItem)repositoryItem;
                    vcalendar = taskItem.getVCalendar();
                    // The todo carries the uid and classification
                    baseObject = vcalendar.getTodo();
                }

                // Without an event or to-do, the uid and private flag are left as they were, but
                // the calendar is still formatted.
                if( baseObject != null ) {
                    baseObject.setUid( uidValue );
                    StringValue classString = (StringValue)baseObject.getClassification();
                    // Any classification other than exactly PUBLIC, such as PRIVATE or
                    // CONFIDENTIAL, sets the private flag, and a missing classification clears it.
                    // The comparison is case-sensitive, so public in lower case counts as private.
                    if( classString != null && !(classString.getValue().equals( "PUBLIC" )) ) {
                        synchableItem.setPrivateFlag( new Boolean( true ) );
                    } else {
                        synchableItem.setPrivateFlag( new Boolean( false ) );
                    }

                    logger.debug("Private flag: " + synchableItem.getPrivateFlag());
                }

                String xcalString = xcalFormat.format( vcalendar );
                synchableItem.setItemXml( xcalString );
            } else if( synchableItem.isContactItem() ) {
                ExchangeContactItem contactItem = (ExchangeContactItem)synchableItem;
                XCardFormat xcardFormat = new XCardFormat( xmlEncoder, xmlDecoder );

                VCard vcard = contactItem.getVCard();
                if( synchableItem.getPrivateFlag() != null && synchableItem.getPrivateFlag().booleanValue() ) {
                    // Private contacts are written as CONFIDENTIAL rather than the PRIVATE used
                    // for inbound calendar items; null and false give PUBLIC.
                    vcard.setClassification( "CONFIDENTIAL" );
                } else {
                    vcard.setClassification( "PUBLIC" );
                }

                StringBuffer xcardString = new StringBuffer();
                // This format call appends into the supplied buffer instead of returning a string.
                xcardFormat.format( vcard, xcardString );
                synchableItem.setItemXml( xcardString.toString() );
            }

            // Items of any other type skip both branches without error and keep their existing
            // XML, unlike the inbound convert, which throws for them.
            logger.debug( "Item xml:\n" + synchableItem.getItemXml() );
        } catch( Exception e ) {
            logger.error( e );
            throw new FormatConversionException( "An unexpected exception occurred while trying to " +
                    "convert the item with guid: " + synchableItem.getServerGuid(), e );
        }


        return synchableItem;
    }

}
