/*
 * Supplies the settings of the Evolution data-server connector. It keeps one storage directory
 * under the user's home in a static cache that every instance shares. It also maps a stored item
 * type to a new, empty item of the matching Evolution class.
 */
package com.peltetix.server.connectors.evolution.dataserver;

import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;
import com.peltetix.server.connectors.evolution.EvolutionCalendarItem;
import com.peltetix.server.connectors.evolution.EvolutionConfiguration;
import com.peltetix.server.connectors.evolution.EvolutionContactItem;
import com.peltetix.server.connectors.evolution.EvolutionTaskItem;

import java.io.File;

/**
 * The configuration of the connector for the Evolution data server.
 */
public class EvolutionDataServerConfiguration extends EvolutionConfiguration
{
    /**
     * Filled on the first call to getStorageDirectory and reused by every later call and every
     * instance.
     */
    private static File connectorStorageDirectory = null;

    public EvolutionDataServerConfiguration()
    {
        super();
    }

    /**
     * @return the directory ~/evolution-connector, created if needed
     */
    public static File getStorageDirectory() throws InvalidConfigurationException
    {
        // Only the first call builds the path and creates the directory. Later calls return the
        // cached File without checking the disk again.
        if ( connectorStorageDirectory == null )
        {
            connectorStorageDirectory = new File( System.getProperty( "user.home" ), "evolution-connector" );
            
            if ( connectorStorageDirectory.isDirectory() == false )
            {
                connectorStorageDirectory.mkdirs();
                
                // The result of mkdirs is not used; whether the path exists afterwards decides
                // whether this throws.
                if ( connectorStorageDirectory.exists() == false )
                {
                    throw new InvalidConfigurationException( "Could not create the directory: " + connectorStorageDirectory.getPath() );
                }
            }
        }
        return connectorStorageDirectory;
    }

    public File getConnectorStorageDirectory() throws InvalidConfigurationException
    {
        return getStorageDirectory();
    }

    /**
     * Calendar, tasks and contacts each get a new item; any other type, or null, falls through to
     * null.
     */
    public SynchableItem getSynchableItemInstance( StoredItemType itemType )
    {
        if ( itemType == StoredItemType.calendar )
        {
            return new EvolutionCalendarItem();
        }
        else if ( itemType == StoredItemType.tasks )
        {
            return new EvolutionTaskItem();
        }
        else if ( itemType == StoredItemType.contacts )
        {
            return new EvolutionContactItem();
        }
        return null;
    }
}
