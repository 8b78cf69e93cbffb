/*
 * Drives a running Evolution data server by hand over CORBA. It reads GConf's reference from its
 * lock file and prints the calendar source groups, then obtains the calendar factory through
 * getBonoboObjectIor and opens, fills, lists and queries one calendar. Each calendar call answers
 * a listener servant later, so the main thread clears ready before each call and polls it
 * afterwards. Last, it sends a folder_created event to a listener served by a second ORB.
 */
package com.peltetix.server.connectors.evolution;

import Bonobo.ListenerHelper;

import GNOME.Evolution.StoragePackage.FolderResult;
import GNOME.Evolution.StoragePackage.FolderResultHelper;
import GNOME.Evolution.StoragePackage.Result;
import GNOME.GConf.ConfigDatabase;
import GNOME.GConf.ConfigServerHelper;
import GNOME.GConf.ConfigValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import org.ALMEVIK.Evolution.Calendar.Cal;
import org.ALMEVIK.Evolution.Calendar.CalFactory;
import org.ALMEVIK.Evolution.Calendar.CalFactoryHelper;
import org.ALMEVIK.Evolution.Calendar.CalListenerHelper;
import org.ALMEVIK.Evolution.Calendar.CalListenerPOATie;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerHelper;
import org.ALMEVIK.Evolution.Calendar.CalViewListenerPOATie;
import org.ALMEVIK.Evolution.Calendar.TYPE_EVENT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Manual test of the GConf and Bonobo listeners against a running Evolution data server 1.0:
 * prints the calendar sources from GConf, opens the local calendar with a CalendarListener, adds
 * an event, lists the objects, runs a query through a calendar view, and sends a folder result to a
 * BonoboEventListener. Usage: TestGConf [source uri]
 */
public class TestGConf
{
    /** Set by the CalendarListener when the answer it waits for has come. */
    public static volatile boolean ready = false;

    /** The calendar objects the CalendarListener received last. */
    public static Vector eventList = new Vector();

    public static void main( String[] args ) throws Exception
    {
        ORB orb = ORB.init( args, null );
        POA poa = POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) );
        // Until its manager is activated, the POA does not dispatch requests, so the callbacks to
        // the listener servants would not arrive.
        poa.the_POAManager().activate();
        
        // GConf publishes its IOR in ~/.gconfd/lock/ior
        BufferedReader reader = new BufferedReader( new FileReader( new File( System.getProperty( "user.home" ), ".gconfd/lock/ior" ) ) );
        String gconfIor = reader.readLine();
        reader.close();
        
        // Any text before "IOR:" on the line is dropped before the reference is turned into an
        // object.
        ConfigDatabase database = ConfigServerHelper.narrow( orb.string_to_object( gconfIor.substring( gconfIor.indexOf( "IOR:" ) ) ) ).get_default_database();
        ConfigValue sources = database.lookup_with_locale( "/apps/evolution/calendar/sources", "us", true, new BooleanHolder(), new BooleanHolder() );
        
        for ( int x = 0; x < sources.list_value().seq.length; x++ )
        {
            System.out.println( "Calendar source group: " + sources.list_value().seq[ x ].string_value() );
        }
        
        // The first argument names the source; without one, the local system calendar under the
        // home directory is used.
        String sourceUri = args.length > 0 ? args[ 0 ] : "file://" + System.getProperty( "user.home" ) + "/.evolution/calendar/local/system";
        
        CalFactory factory = CalFactoryHelper.narrow( orb.string_to_object( EvolutionDataRepository.getBonoboObjectIor( "GNOME_Evolution_DataServer_CalFactory:1.0", true ) ) );
        CalendarListener listener = new CalendarListener();
        
        // servant_to_reference activates the tie in the root POA, which allows implicit
        // activation, and gives the calendar a reference to call back.
        Cal calendar = factory.getCal( sourceUri, TYPE_EVENT.value, CalListenerHelper.narrow( poa.servant_to_reference( new CalListenerPOATie( listener, poa ) ) ) );
        
        // ready is cleared before each call, not after it, so a quick answer is not erased and the
        // wait does not end on an earlier answer.
        ready = false;
        calendar.open( false, "", "" );
        waitUntilReady();
        
        ready = false;
        calendar.createObject( "BEGIN:VEVENT\r\nUID:testgconf-" + System.currentTimeMillis() + "\r\nSUMMARY:TestGConf\r\nDTSTART:20050301T100000Z\r\nDTEND:20050301T110000Z\r\nEND:VEVENT\r\n" );
        waitUntilReady();
        
        ready = false;
        calendar.getObjectList( "#t" );
        waitUntilReady();
        System.out.println( "Objects listed: " + eventList.size() );
        
        ready = false;
        // The same CalendarListener also serves the view through a second tie, so eventList is
        // read again after the query.
        calendar.getQuery( "#t", CalViewListenerHelper.narrow( poa.servant_to_reference( new CalViewListenerPOATie( listener, poa ) ) ) );
        waitUntilReady();
        System.out.println( "Objects in the view: " + eventList.size() );
        
        // The Bonobo listener, served by an ORB of its own, receives a storage's folder result
        ORB listenerOrb = ORB.init( args, null );
        POA listenerPoa = POAHelper.narrow( listenerOrb.resolve_initial_references( "RootPOA" ) );
        listenerPoa.the_POAManager().activate();
        BonoboEventListener eventListener = new BonoboEventListener( "calendar" );
        // The second ORB stringifies the reference and the first ORB turns it back into an object,
        // so the event travels between the two ORBs.
        String eventListenerIor = listenerOrb.object_to_string( listenerPoa.servant_to_reference( eventListener ) );
        Any any = orb.create_any();
        FolderResultHelper.insert( any, new FolderResult( Result.OK, sourceUri ) );
        
        // wait needs the listener's monitor, and the event is sent inside the same block; the wait
        // ends after ten seconds if nothing notifies it sooner.
        synchronized( eventListener )
        {
            ListenerHelper.narrow( orb.string_to_object( eventListenerIor ) ).event( "folder_created", any );
            eventListener.wait( 10000 );
        }
        
        System.out.println( "Done." );
        // shutdown(false) returns without waiting for requests still being processed.
        listenerOrb.shutdown( false );
        orb.shutdown( false );
    }

    private static void waitUntilReady() throws InterruptedException
    {
        // Polls at most 300 times, 100 ms apart, which is about 30 seconds before giving up with
        // an exception.
        for ( int x = 0; x < 300 && ready == false; x++ )
        {
            Thread.sleep( 100 );
        }
        
        if ( ready == false )
        {
            throw new IllegalStateException( "No answer from the calendar." );
        }
    }
}
