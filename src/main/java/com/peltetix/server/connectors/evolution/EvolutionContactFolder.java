package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.DataRepositoryException;

/**
 * Helpers shared by the Evolution folders for vCard and iCalendar texts.
 */
public class EvolutionContactFolder
{
    /**
     * @return the value of the UID line of a vCard or iCalendar text
     * @throws DataRepositoryException When the text has no UID line.
     */
    public static String getVCardUID( String text ) throws DataRepositoryException
    {
        // Splits on CRLF, LF or CR line ends.
        String[] lines = text.split( "\r\n|\n|\r" );
        
        for ( int x = 0; x < lines.length; x++ )
        {
            String upper = lines[ x ].toUpperCase();
            
            // The name is matched without regard to case, and "UID;" admits parameters. The first
            // UID line wins. For example, "UID;X-A=1:abc " yields "abc".
            if ( upper.startsWith( "UID:" ) || upper.startsWith( "UID;" ) )
            {
                return lines[ x ].substring( lines[ x ].indexOf( ':' ) + 1 ).trim();
            }
        }
        
        throw new DataRepositoryException( "No UID was found in the item:\n" + text );
    }
}
