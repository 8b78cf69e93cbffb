package com.peltetix.server.connectors.evolution;

import com.ralrarex.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Finds the CORBA objects that Evolution publishes through Bonobo activation.
 */
public class EvolutionDataRepository
{
    private static final Logger logger = Logger.getLogger( EvolutionDataRepository.class.getName() );

    /**
     * The directory holding one "OAFIID:&lt;iid&gt;.ior" file per activated object, whose first
     * line holds the object's IOR. Set with the system property evolution.ior.dir.
     */
    public static File getIorDirectory()
    {
        // With user.home "/home/u" and no evolution.ior.dir property, this is
        // "/home/u/.xcconnect-evolution/ior".
        return new File( System.getProperty( "evolution.ior.dir", System.getProperty( "user.home" ) + "/.xcconnect-evolution/ior" ) );
    }

    /**
     * Returns the stringified reference of the Bonobo object with the given implementation id.
     * 
     * @param iid The implementation id and version, e.g. "GNOME_Evolution_DataServer_CalFactory:1.2".
     * @param activate Whether the object may be activated; a published object is always running.
     * @return The IOR string.
     * @throws BonoboObjectNotFoundException When no object with this id is published.
     */
    public static String getBonoboObjectIor( String iid, boolean activate ) throws BonoboObjectNotFoundException
    {
        // For the iid "GNOME_Evolution_DataServer_CalFactory:1.2", the file is
        // "OAFIID:GNOME_Evolution_DataServer_CalFactory:1.2.ior".
        File iorFile = new File( getIorDirectory(), "OAFIID:" + iid + ".ior" );
        
        // The activate flag appears only in this log line; the file is read either way.
        logger.debug( "Looking for the Bonobo object: " + iid + " in " + iorFile.getPath() + " (activate: " + activate + ")" );
        
        String line = null;
        
        try
        {
            BufferedReader reader = new BufferedReader( new FileReader( iorFile ) );
            line = reader.readLine();
            reader.close();
        }
        catch( Exception e )
        {
            // Any read failure, including a missing file, becomes this exception, and the cause is
            // dropped.
            throw new BonoboObjectNotFoundException( "Could not find the Bonobo object: " + iid );
        }
        
        // Only the first line is read; an empty file gives null.
        if ( line == null || line.indexOf( "IOR:" ) == -1 )
        {
            throw new BonoboObjectNotFoundException( "The Bonobo object: " + iid + " has no IOR in " + iorFile.getPath() );
        }
        
        // Any text before "IOR:" is dropped; for example, "x IOR:0102 " yields "IOR:0102".
        return line.substring( line.indexOf( "IOR:" ) ).trim();
    }
}
