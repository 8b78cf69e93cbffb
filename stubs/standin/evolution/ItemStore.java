package standin.evolution;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Part of the Evolution data server stand-in: the items of one calendar, task list or address
 * book, held in memory as iCalendar or vCard texts keyed by their UID. As the data server's file
 * backends do, it stamps LAST-MODIFIED (iCalendar) or REV (vCard) on every write and gives a new
 * address book contact an id of its own.
 */
public class ItemStore
{
    /** The stores by source uri. */
    private static final LinkedHashMap stores = new LinkedHashMap();

    private static int nextId = 1;

    private final String uri;
    private final LinkedHashMap items = new LinkedHashMap();

    private ItemStore( String uri )
    {
        this.uri = uri;
    }

    /**
     * @param source A source XML with a uri attribute (data server 1.2) or a plain uri (1.0).
     * @param create Whether to make the store when it does not exist.
     * @return the store of the source, or null when it does not exist and create is false; a local
     * source whose directory exists is made in any case
     */
    public static synchronized ItemStore get( String source, boolean create )
    {
        String uri = attribute( source, "uri" );
        
        if ( uri == null )
        {
            uri = source.trim();
        }
        
        ItemStore store = ( ItemStore )stores.get( uri );
        
        // A local source whose directory exists exists, as for the data server's file backends
        if ( store == null && ( create || ( uri.startsWith( "file://" ) && new File( uri.substring( "file://".length() ) ).isDirectory() ) ) )
        {
            store = new ItemStore( uri );
            stores.put( uri, store );
        }
        return store;
    }

    /** Removes the store of the source; returns false when there was none. */
    public static synchronized boolean removeStore( String source )
    {
        ItemStore store = get( source, false );
        return store != null && stores.remove( store.uri ) != null;
    }

    public String getUri()
    {
        return uri;
    }

    /**
     * Adds an item. A calendar item keeps its UID, or gets one if it has none; a contact always
     * gets a new id.
     * 
     * @return the uid of the new item, or null when an item with the same UID exists
     */
    public synchronized String create( String text, boolean isVCard )
    {
        String uid = isVCard ? null : getUid( text );
        
        if ( uid == null )
        {
            uid = ( isVCard ? "pas-id-" : "" ) + Long.toHexString( System.currentTimeMillis() ) + "-" + ( nextId++ ) + ( isVCard ? "" : "@standin" );
            text = setLine( text, "UID", uid );
        }
        else if ( items.containsKey( uid ) )
        {
            return null;
        }
        items.put( uid, stamp( text, isVCard ) );
        return uid;
    }

    /** Replaces the item with the same UID; returns false when there is none. */
    public synchronized boolean modify( String text, boolean isVCard )
    {
        String uid = getUid( text );
        
        if ( uid == null || items.containsKey( uid ) == false )
        {
            return false;
        }
        items.put( uid, stamp( text, isVCard ) );
        return true;
    }

    /** Removes the item; returns false when there is none. */
    public synchronized boolean remove( String uid )
    {
        return items.remove( uid ) != null;
    }

    /** @return the item's text, or null */
    public synchronized String get( String uid )
    {
        return ( String )items.get( uid );
    }

    /**
     * Runs a query: "#t" matches every item, (contains? "field" "text") / (contains "field" "text")
     * the items whose field holds the text ("any" and "x-evolution-any-field" stand for the whole
     * item). Any other query matches nothing.
     */
    public synchronized String[] query( String sexp )
    {
        Vector result = new Vector();
        String[] parts = sexp.trim().split( "\"" );
        boolean all = sexp.trim().equals( "#t" );
        boolean contains = parts.length >= 4 && ( parts[ 0 ].trim().equals( "(contains?" ) || parts[ 0 ].trim().equals( "(contains" ) );
        
        Object[] texts = items.values().toArray();
        
        for ( int x = 0; x < texts.length; x++ )
        {
            String text = ( String )texts[ x ];
            
            if ( all || ( contains && fieldText( text, parts[ 1 ] ).toLowerCase().indexOf( parts[ 3 ].toLowerCase() ) != -1 ) )
            {
                result.add( text );
            }
        }
        return ( String[] )result.toArray( new String[ 0 ] );
    }

    public synchronized int size()
    {
        return items.size();
    }

    private static String fieldText( String text, String field )
    {
        if ( field.equalsIgnoreCase( "any" ) || field.equalsIgnoreCase( "x-evolution-any-field" ) )
        {
            return text;
        }
        String value = getLine( text, field );
        return value == null ? "" : value;
    }

    private static String stamp( String text, boolean isVCard )
    {
        SimpleDateFormat format = new SimpleDateFormat( isVCard ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyyMMdd'T'HHmmss'Z'" );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        return setLine( text, isVCard ? "REV" : "LAST-MODIFIED", format.format( new Date() ) );
    }

    /** @return the UID of an iCalendar or vCard text, or null */
    public static String getUid( String text )
    {
        return getLine( text, "UID" );
    }

    private static String getLine( String text, String name )
    {
        String[] lines = text.split( "\r\n|\n" );
        
        for ( int x = 0; x < lines.length; x++ )
        {
            if ( lines[ x ].toUpperCase().startsWith( name.toUpperCase() + ":" ) || lines[ x ].toUpperCase().startsWith( name.toUpperCase() + ";" ) )
            {
                return lines[ x ].substring( lines[ x ].indexOf( ':' ) + 1 ).trim();
            }
        }
        return null;
    }

    /** Sets the line NAME:value of the outer component, in place of any present. */
    private static String setLine( String text, String name, String value )
    {
        String[] lines = text.split( "\r\n|\n" );
        StringBuffer result = new StringBuffer();
        boolean done = false;
        String end = "END:" + lines[ 0 ].substring( lines[ 0 ].indexOf( ':' ) + 1 ).trim().toUpperCase();
        
        for ( int x = 0; x < lines.length; x++ )
        {
            String upper = lines[ x ].toUpperCase();
            
            if ( upper.startsWith( name + ":" ) || upper.startsWith( name + ";" ) )
            {
                continue;
            }
            if ( done == false && upper.trim().equals( end ) )
            {
                result.append( name + ":" + value + "\r\n" );
                done = true;
            }
            result.append( lines[ x ] + "\r\n" );
        }
        return result.toString();
    }

    /** @return the value of the attribute in an XML text, or null */
    static String attribute( String xml, String name )
    {
        int index = xml.indexOf( " " + name + "=\"" );
        
        if ( index == -1 )
        {
            return null;
        }
        index += name.length() + 3;
        return xml.substring( index, xml.indexOf( '"', index ) );
    }
}
