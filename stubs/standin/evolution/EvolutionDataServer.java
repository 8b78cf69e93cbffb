package standin.evolution;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Stands in for GNOME Evolution's data server (evolution-data-server 1.0 and 1.2), its Bonobo
 * activation and GConf's daemon: one JacORB process on loopback serving the BookFactory, the
 * CalFactory of each data server version and GConf's ConfigServer, holding the address books,
 * calendars and task lists in memory. It publishes the factories' IORs where
 * EvolutionDataRepository.getBonoboObjectIor looks (OAFIID:&lt;iid&gt;.ior files in the directory
 * of the system property evolution.ior.dir, default ~/.xcconnect-evolution/ior) and GConf's IOR
 * in ~/.gconfd/lock/ior, and makes the
 * local source directories under the system property evolution.base.dir (default ~/.evolution).
 * 
 * Usage: EvolutionDataServer [versions, default 1.2,1.0]. Versions 1.0 and 1.1 serve the 1.0
 * calendar interfaces, later ones the 1.2 interfaces.
 */
public class EvolutionDataServer
{
    private static final Vector publishedFiles = new Vector();

    public static void main( String[] args ) throws Exception
    {
        ORB orb = start( args.length > 0 ? args[ 0 ] : "1.2,1.0" );
        
        System.out.println( "Evolution data server stand-in ready" );
        orb.run();
    }

    /**
     * Starts the servants and publishes their IORs; the returned ORB serves them in its own
     * threads.
     * 
     * @param versions The data server versions to publish, separated by commas.
     */
    public static ORB start( String versions ) throws Exception
    {
        // Listens on loopback only
        Properties properties = new Properties();
        properties.setProperty( "OAIAddr", "127.0.0.1" );
        ORB orb = ORB.init( new String[ 0 ], properties );
        POA poa = POAHelper.narrow( orb.resolve_initial_references( "RootPOA" ) );
        poa.the_POAManager().activate();
        
        File iorDirectory = new File( System.getProperty( "evolution.ior.dir", System.getProperty( "user.home" ) + "/.xcconnect-evolution/ior" ) );
        String baseDirectory = System.getProperty( "evolution.base.dir", System.getProperty( "user.home" ) + "/.evolution" );
        String[] types = { "calendar", "tasks", "addressbook" };
        
        for ( int x = 0; x < types.length; x++ )
        {
            new File( baseDirectory + "/" + types[ x ] + "/local/system" ).mkdirs();
        }
        
        publish( new File( System.getProperty( "user.home" ), ".gconfd/lock/ior" ), ProcessHandle.current().pid() + ":" + orb.object_to_string( poa.servant_to_reference( new GConf( baseDirectory ) ) ) );
        
        String bookFactory = orb.object_to_string( poa.servant_to_reference( new Addressbook() ) );
        String calFactory10 = orb.object_to_string( poa.servant_to_reference( new Calendar10() ) );
        String calFactory12 = orb.object_to_string( poa.servant_to_reference( new Calendar12() ) );
        String[] versionList = versions.split( "," );
        
        for ( int x = 0; x < versionList.length; x++ )
        {
            String version = versionList[ x ].trim();
            boolean isVersion10 = version.equals( "1.0" ) || version.equals( "1.1" );
            
            publish( new File( iorDirectory, "OAFIID:GNOME_Evolution_DataServer_BookFactory:" + version + ".ior" ), bookFactory );
            publish( new File( iorDirectory, "OAFIID:GNOME_Evolution_DataServer_CalFactory:" + version + ".ior" ), isVersion10 ? calFactory10 : calFactory12 );
        }
        
        Runtime.getRuntime().addShutdownHook( new Thread() {
            public void run()
            {
                unpublish();
            }
        } );
        return orb;
    }

    /** Removes the IOR files this stand-in wrote. */
    public static synchronized void unpublish()
    {
        for ( int x = 0; x < publishedFiles.size(); x++ )
        {
            ( ( File )publishedFiles.elementAt( x ) ).delete();
        }
        publishedFiles.clear();
    }

    private static synchronized void publish( File file, String ior ) throws Exception
    {
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter( file );
        writer.write( ior + "\n" );
        writer.close();
        publishedFiles.add( file );
    }
}
