/*
 * Converts items in both directions on the same object. Server XML is parsed into the VCard or
 * VCalendar of an Evolution item, and that VCard or VCalendar is formatted back into the item's
 * XML. Contacts use the xCard format, and tasks and events use the xCal format; the item's own
 * isContactItem and isTaskItem decide which applies.
 */
package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.FormatConversionException;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.NotEncodedEncoder;
import com.peltetix.server.formats.encoders.XmlEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;
import com.peltetix.server.formats.icalendar.XCalFormat;
import com.peltetix.server.formats.vcard.XCardFormat;

/**
 * Converts between the server's xCal / xCard items and the Evolution items.
 */
public class EvolutionFormatConverter implements FormatConverter
{
    private static final Encoder xmlEncoder = new XmlEncoder();
    /**
     * The XmlEncoder instance also serves as the XML decoder, so parsing encodes and decodes with
     * the same object.
     */
    private static final Decoder xmlDecoder = ( Decoder )xmlEncoder;
    private static final Decoder notEncodedDecoder = ( Decoder )new NotEncodedEncoder();

    /**
     * Expects an EvolutionContactItem, EvolutionTaskItem or EvolutionCalendarItem that is both a
     * synchable item and a repository item; the item is filled in place and returned.
     */
    public RepositoryItem convert( SynchableItem inSyncItem ) throws FormatConversionException
    {
        StringBuffer inXmlData = new StringBuffer( inSyncItem.getItemXml() );
        
        try
        {
            if ( inSyncItem.isContactItem() )
            {
                ( ( EvolutionContactItem )inSyncItem ).setVCard( new XCardFormat( xmlEncoder, xmlDecoder ).parse( inXmlData ) );
            }
            else
            {
                VCalendar vcalendar = new XCalFormat( xmlEncoder, xmlDecoder ).parse( inXmlData );
                
                if ( inSyncItem.isTaskItem() )
                {
                    ( ( EvolutionTaskItem )inSyncItem ).setVCalendar( vcalendar );
                }
                else
                {
                    ( ( EvolutionCalendarItem )inSyncItem ).setVCalendar( vcalendar );
                }
            }
        }
        catch( Exception e )
        {
            // Any failure, whether a parse error or a ClassCastException from an item of the wrong
            // class, is wrapped in a FormatConversionException.
            throw new FormatConversionException( "Could not convert the item due to an exception.", e );
        }
        return ( RepositoryItem )inSyncItem;
    }

    public SynchableItem convert( RepositoryItem inItem ) throws FormatConversionException
    {
        StringBuffer returnBuffer = new StringBuffer();
        
        try
        {
            if ( inItem.isContactItem() )
            {
                // Formatting uses the not-encoded decoder, where parsing uses the XML decoder.
                new XCardFormat( xmlEncoder, notEncodedDecoder ).format( ( ( EvolutionContactItem )inItem ).getVCard(), returnBuffer );
            }
            else
            {
                VCalendar vcalendar = inItem.isTaskItem() ? ( ( EvolutionTaskItem )inItem ).getVCalendar() : ( ( EvolutionCalendarItem )inItem ).getVCalendar();
                new XCalFormat( xmlEncoder, notEncodedDecoder ).format( vcalendar, returnBuffer );
            }
        }
        catch( Exception e )
        {
            throw new FormatConversionException( "An exception occurred while converting the item.", e );
        }
        
        SynchableItem returnItem = ( SynchableItem )inItem;
        // The new XML replaces the item's previous XML on the same object, which is then returned.
        returnItem.setItemXml( returnBuffer.toString() );
        
        return returnItem;
    }
}
