package com.peltetix.server.connectors.evolution.dataserver;

import GNOME.GConf.ConfigBasicValue;
import GNOME.GConf.ConfigDatabase;
import GNOME.GConf.ConfigList;
import GNOME.GConf.ConfigServer;
import GNOME.GConf.ConfigServerHelper;
import GNOME.GConf.ConfigValue;

import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.ParserException;
import com.ralrarex.xml.SimpleNode;
import com.peltetix.XCException;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.common.GuidGenerator;
import com.peltetix.server.IcalDateFormat;
import com.peltetix.server.connectors.BaseDataRepository;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.DataRepositoryException;
import com.peltetix.server.connectors.FolderKey;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.ItemFolder;
import com.peltetix.server.connectors.PersonalFolderNotFoundException;
import com.peltetix.server.connectors.RepositoryItem;
import com.peltetix.server.connectors.ServerEntity;
import com.peltetix.server.connectors.StoredItem;
import com.peltetix.server.connectors.StoredItemManager;
import com.peltetix.server.connectors.StoredItemManagerException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.evolution.BonoboObjectNotFoundException;
import com.peltetix.server.connectors.evolution.EvolutionBaseItem;
import com.peltetix.server.connectors.evolution.EvolutionConfiguration;
import com.peltetix.server.connectors.evolution.EvolutionDataRepository;
import com.peltetix.server.connectors.evolution.EvolutionFolder;
import com.peltetix.server.connectors.evolution.EvolutionRepository;
import com.peltetix.server.connectors.evolution.EvolutionStoredItem;
import com.peltetix.server.connectors.evolution.EvolutionStoredItemManager;
import com.peltetix.server.connectors.evolution.dataserver.version20.DataServerCalendarFolder;
import com.peltetix.server.connectors.evolution.dataserver.version20.DataServerTaskFolder;
import com.peltetix.server.formats.encoders.EncodingException;
import com.peltetix.server.formats.encoders.XmlEncoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.ALMEVIK.Evolution.Addressbook.Book;
import org.ALMEVIK.Evolution.Addressbook.BookFactory;
import org.ALMEVIK.Evolution.Addressbook.BookFactoryHelper;
import org.ALMEVIK.Evolution.Addressbook.BookListener;
import org.ALMEVIK.Evolution.Addressbook.BookListenerHelper;
import org.ALMEVIK.Evolution.Addressbook.BookListenerPOATie;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class EvolutionDataServerRepository extends BaseDataRepository implements EvolutionRepository
{
	private static final Logger logger = Logger.getLogger( EvolutionDataServerRepository.class.getName() );
	
    private static final String PROPERTIES_FILE = "evolution-connector.properties";
    
	private EvolutionConfiguration configuration = null;
	/**
	 * Holds EvolutionFolder instances. A folder is identified by the pair of entity guid and item
	 * type. getFolder returns the first match, so this list should hold at most one folder per
	 * pair.
	 */
	private Vector folderList = new Vector();
	private XmlEncoder xmlEncoder = new XmlEncoder();
	
	// Flag is set to true after the initialize() method is called
	private boolean initialized = false;
	
    // The object request broker
    private ORB orb = null;

    // The Portable Object Adapter
    private POA poa = null;
    
    // The Evolution Address Book Factory object
    private BookFactory addressbookFactory = null;
    
    // The Evolution Calendar Factory object
    private org.omg.CORBA.Object calendarFactoryObject = null;
    
    // The map of folders that we get from the GConf settings
    private Map gconfFolderMap = new HashMap();
    
    // The main stored item manager for this Evolution repository
    private EvolutionStoredItemManager storedItemManager = null;
    
    // Holder for the number of the current operation
    private int operationID = 1;
    
    // Holder for the version number of the Evolution Data Server
    private ApplicationVersion dataServerVersion = null;
    
    // Set while createFolder retries after a re-initialize, so that it retries only once
    private boolean retryingCreateFolder = false;
    
    
    /**
     * Default constructor
     */
    public EvolutionDataServerRepository()
    {
		return;
    }

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#canHandleType(com.peltetix.server.connectors.StoredItemType)
     */
    public boolean canHandleType( StoredItemType itemType )
    {
        // Only these three item types are handled. getFolderInstance throws for any other type.
        if ( itemType == StoredItemType.contacts ||
             itemType == StoredItemType.calendar ||
             itemType == StoredItemType.tasks )
        {
            return true;
            
        }// if ( itemType == StoredItemType.contacts ||
        
        return false;
        
    }// canHandleType( StoredItemType itemType )

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#createFolder(com.peltetix.server.connectors.FolderKey, java.lang.String, com.peltetix.server.connectors.ServerEntity, com.peltetix.server.connectors.ConnectorSession)
     */
    public void createFolder( FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession ) throws DataRepositoryException, PersonalFolderNotFoundException
    {
        // Get the list of folders from gconf
        Vector gconfFolderList = getGConfFolderList();
        
        // A personal folder reuses the existing GConf source whose display name matches the
        // configured personal folder name. Any other folder gets a new source: a new uid, a
        // directory under <base>/<type>/local/, and an entry added to the GConf list. The folder
        // list is saved to disk in both cases.
        logger.debug( "Creating folder: " + displayName );
        
        String entityGuid = folderKey.getEntityGuid();
        String typeName = folderKey.getItemType().getName();
        // typePath stays null if the key is none of the three handled types. The directory path in
        // the non-personal branch would then contain "null".
        String typePath = null;
        File newFolderDirectory = null;
        boolean personalFolder = false;
        String folderPath = displayName;
        GConfFolder evolutionFolder = null;
        
        // Get the base directory for the new folder
    	if ( folderKey.isCalendarFolder() )
    	{
    	    typePath = "calendar";
    	    
    	}// if ( folderKey.isCalendarFolder() )
    	else if ( folderKey.isTasksFolder() )
    	{
    	    typePath = "tasks";
    	    
    	}// else if ( folderKey.isTasksFolder() )
    	else if ( folderKey.isContactsFolder() )
    	{
    	    typePath = "addressbook";
    	    
    	}// else if ( folderKey.isContactsFolder() )
        
        
    	// Check to see if it is a personal folder
        if ( folderKey.getEntityGuid().equals( connectorSession.getLoggedInEntity().getGuid() ) )
        {
            personalFolder = true;
            logger.debug( "User's personal folder..." );
                        
            String personalFolderName = null;
            
            if ( folderKey.isCalendarFolder() )
            {
                // Get the name of the personal folder for this type of item
                personalFolderName = configuration.getPersonalFolderName( StoredItemType.calendar );
                    
            }// if ( folderKey.isCalendarFolder() )
            else if ( folderKey.isTasksFolder() )
            {
                // Get the name of the personal folder for this type of item
                personalFolderName = configuration.getPersonalFolderName( StoredItemType.tasks );
                    
            }// else if ( folderKey.isTasksFolder() )
            else if ( folderKey.isContactsFolder() )
            {
                // Get the name of the personal folder for this type of item
                personalFolderName = configuration.getPersonalFolderName( StoredItemType.contacts );
                
            }// else if ( folderKey.isContactsFolder() )
            
            // There is no break in the loop below. If several GConf folders share the name and
            // type, the last one wins.
            boolean foundPersonalFolder = false;
            
            // An exception in this loop, such as a null displayName on a GConf entry, triggers a
            // forced re-initialize and one recursive retry; an exception in the retry is thrown.
            try
            {
                // Search through the folder list to find the user's personal folder
                for ( int x = 0; x < gconfFolderList.size(); x++ )
                {
                    GConfFolder gconfFolder = ( GConfFolder )gconfFolderList.elementAt( x );
                    
                    // If the folder has the correct type and display name, then we found it
                    if ( gconfFolder.displayName.equals( personalFolderName ) && gconfFolder.folderType == folderKey.getItemType() )
                    {
                        evolutionFolder = gconfFolder;
                        foundPersonalFolder = true;
                        
                    }// if ( gconfFolder.displayName.equals( personalFolderName ) && gconfFolder.folderType == folderKey.getItemType() )
                }
            }
            catch( Exception e )
            {
                // try once more, reinitialize and continue
                if ( retryingCreateFolder )
                {
                    throw new DataRepositoryException( "Could not search the GConf folder list.", e );
                }
                retryingCreateFolder = true;
                try
                {
                    initialize( true );
                    createFolder( folderKey, displayName, folderEntity, connectorSession );
                }
                finally
                {
                    retryingCreateFolder = false;
                }
                return;
            }
            
            
            // If the folder was not found, throw an exception
            if ( foundPersonalFolder == false )
            {
                // The message names the configured personal folder name, which may be null if the
                // configuration has none for this type.
                throw new PersonalFolderNotFoundException( "Could not find the user's personal " + typeName + " folder: " + personalFolderName, folderKey.getItemType() );
                
            }// if ( foundPersonalFolder == false )
            
            EvolutionFolder newFolder = getFolderInstance( false, displayName, folderKey.getEntityGuid(), folderKey.getItemType(), personalFolder, evolutionFolder );
            
            // Add the new folder to the list of known folders
            folderList.add( newFolder );
            
        }// if ( folderKey.getEntityGuid().equals( connectorSession.getLoggedInEntity().getGuid() ) )
        else
        {
            // Otherwise, create the GConf folder object that we need
            evolutionFolder = new GConfFolder();
            evolutionFolder.displayName = displayName;
            
            // The generated guid serves as the GConf source uid, the directory name and the
            // relative URI all at once.
            try
            {
                evolutionFolder.uid = GuidGenerator.getNext();
            }
            catch( XCException e )
            {
                throw new DataRepositoryException( "Failed to generate a new guid." );
            }
            
            // Create the folder on disk
            File folderDirectory = new File( configuration.getEvolutionBaseDirectory() + "/" + typePath + "/local/" + evolutionFolder.uid );
            
            if ( folderDirectory.exists() == false )
            {
                logger.debug( "Creating directory: " + folderDirectory.getPath() );
                
                // Directory does not exist, so try to create it
                if ( folderDirectory.mkdir() == false )
                {
                    throw new DataRepositoryException( "Could not create the folder: " + folderDirectory.getPath() );
                    
                }// if ( folderDirectory.mkdir() == false )
                
            }// if ( folderDirectory.exists() == false )
                
            evolutionFolder.absoluteUri = "file://" + folderDirectory.getPath();
            
            evolutionFolder.folderType = folderKey.getItemType();
            evolutionFolder.relativeUri = evolutionFolder.uid;
            
            // createIfNeeded is true only here. A folder loaded from disk or a personal folder is
            // never created by this call.
            EvolutionFolder newFolder = getFolderInstance( true, displayName, folderKey.getEntityGuid(), folderKey.getItemType(), personalFolder, evolutionFolder );
            
            Vector foldersToAddList = new Vector();
            foldersToAddList.add( evolutionFolder );
            
            // update the GConf folder list with the new folder
            updateGConfFolderList( gconfFolderList, foldersToAddList, null );
            
            // Add the new folder to the list of known folders
            folderList.add( newFolder );
            
        }// else
        
        try
        {
            // Save the folder configuration
            saveFolderConfiguration();
            
            logger.debug( "There are now: " + folderList.size() + " folders..." );
        }
        catch( Exception e )
        {
            throw new DataRepositoryException( "An error occurred while creating the new folder.", e );
            
        }// catch( Exception e )
        
    }// createFolder( FolderKey folderKey, String displayName, ServerEntity folderEntity, ConnectorSession connectorSession )

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#deleteExtraServerFolders(java.util.Vector, com.peltetix.server.connectors.ConnectorSession)
     */
    public void deleteExtraServerFolders( Vector folderKeys, ConnectorSession connectorSession ) throws DataRepositoryException
    {
        // Works on a copy so folderList is not changed while the keys are matched. After the loop,
        // the copy holds only the folders that have no matching key.
        Vector tempFolderList = new Vector();
        tempFolderList.addAll( folderList );
        
        // Iterate through all of the known folders to determine which ones exist on the server
        // and which ones don't
        for ( int x = 0; x < tempFolderList.size(); x++ )
        {
            EvolutionFolder evolutionFolder = ( EvolutionFolder )tempFolderList.elementAt( x );
            
            // Iterate through the set of folder keys, check for a matching folder
            for ( int y = 0; y < folderKeys.size(); y++ )
            {
                FolderKey currKey = ( FolderKey )folderKeys.elementAt( y );
                
                if ( evolutionFolder.getEntityGuid().equals( currKey.getEntityGuid() ) &&
                     currKey.getItemType() == evolutionFolder.getItemType() )
                {
                    // Remove the folder, decrement the iterator
                    tempFolderList.remove( x );
                    x--;
                    
                    // Set the inner iterator to it's max value so we can stop the inner loop
                    y = folderKeys.size();
                    
                }// if ( evolutionFolder.getEntityGuid().equals( currKey.getEntityGuid() ) )
            }
        }
        
        // If there are any extra folders, then delete them
        if ( tempFolderList.size() > 0 )
        {
            Vector gconfFoldersToDelete = new Vector();
            
            // Get the list of gconf-based folders
            Vector gconfFolderList = getGConfFolderList();
            
            // Now iterate through the list of folders that we have remaining and delete each folder from the gconf edits
            // and delete the directories from local storage
            for ( int x = 0; x < tempFolderList.size(); x++ )
            {
                EvolutionFolder folderToDelete = ( EvolutionFolder )tempFolderList.elementAt( x );
                
                GConfFolder gconfFolder = null;
                
                // Look through the gconf folder list to get the GConf reference to the folder
                for ( int y = 0; y < gconfFolderList.size(); y++ )
                {
                    GConfFolder tempFolder = ( GConfFolder )gconfFolderList.elementAt( y );
                    
                    // If we found the matching gconf folder
                    if ( tempFolder.uid.equals( folderToDelete.getEvolutionGuid() ) )
                    {
                        // Store the gconf folder reference so we can delete it later
                        gconfFolder = tempFolder;
                        
                    }// if ( tempFolder.uid.equals( folderToDelete.getEvolutionGuid() ) )
                    
                }// for ( int y = 0; y < gconfFolderList.size(); y++ )
                
                // If we found the folder to delete
                if ( gconfFolder != null )
                {
                    logger.debug( "Trying to delete the folder: " + folderToDelete.getDisplayName() );
                    gconfFoldersToDelete.add( gconfFolder );
                    
                }// if ( gconfFolder != null )
                else
                {
                    // Otherwise, remove the folder from the list, we didn't find it
                    tempFolderList.remove( x );
                    x--;
                    
                }// else
            }
            
            // Now try to update the GConf folder list
            updateGConfFolderList( gconfFolderList, null, gconfFoldersToDelete );
            
            // Now that we've deleted the folders from GConf, delete them locally too
            for ( int x = 0; x < tempFolderList.size(); x++ )
            {
                EvolutionFolder folderToDelete = ( EvolutionFolder )tempFolderList.elementAt( x );
                
                // Drop the folder from the list of known folders
                folderList.remove( folderToDelete );
                
                // Any folder that is not a contacts folder is cast to the calendar class. This
                // covers tasks folders, which subclass it in getFolderInstance.
                if ( folderToDelete.isContactsFolder() )
                {
                    ( ( EvolutionDataServerContactFolder )folderToDelete ).deleteAddressbook();
                    
                }// if ( folderToDelete.isContactsFolder() )
                else
                {
                    ( ( EvolutionDataServerCalendarFolder )folderToDelete ).deleteCalendar();
                    
                }// else
                
            }// for ( int x = 0; x < tempFolderList.size(); x++ )
            
            // Save the folder list now
            saveFolderConfiguration();
            
        }// if ( tempFolderList.size() > 0 )
        
    }// deleteExtraServerFolders( Vector folderKeys, ConnectorSession connectorSession )

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#endingSynchronizationCycle()
     */
    public void endingSynchronizationCycle( ConnectorSession connectorSession ) throws ConnectorException
    {
        // nothing to do...
    	return;
    }

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#folderExists(com.peltetix.server.connectors.FolderKey, java.lang.String, com.peltetix.server.connectors.ServerEntity, com.peltetix.server.connectors.ConnectorSession)
     */
    public boolean folderExists( FolderKey folderKey, String folderDisplayName, ServerEntity folderEntity, ConnectorSession connectorSession ) throws DataRepositoryException
    {
        // Loop through all the folders in the vector to see if the specified
        // folder exists.
        for ( int x = 0; x < folderList.size(); x++ )
        {
            // A matching folder whose display name differs is renamed, both locally and in GConf,
            // as a side effect of this check.
            EvolutionFolder evolutionFolder = ( EvolutionFolder )folderList.elementAt( x );
            
            // If we find a folder with matching guid and item type, then check it
            if ( evolutionFolder.getEntityGuid().equals( folderKey.getEntityGuid() ) &&
                 evolutionFolder.getItemType() == folderKey.getItemType() )
            {
                // Check the display name, if it's different, then change it
                if ( evolutionFolder.getDisplayName().equals( folderDisplayName ) == false )
                {
                    renameFolder( evolutionFolder, folderDisplayName );
                    
                }// if ( evolutionFolder.getDisplayName().equals( folderDisplayName ) == false )
                       
                // If the folder is a personal folder, then we'll always return true
                if ( evolutionFolder.getIsPersonalFolder() )
                {
                    return true;
                    
                }// if ( evolutionFolder.getIsPersonalFolder() )
                
                // Otherwise, get the list of folders from GConf and see
                // if the folder exists.
                Vector gconfFolderList = getGConfFolderList();
                
                // Loop through the gconf folders until we find the specific folder.
                for ( int y = 0; y < gconfFolderList.size(); y++ )
                {
                    GConfFolder tempFolder = ( GConfFolder )gconfFolderList.elementAt( y );
                    
                    // If the type and guid are the same, then we found the folder
                    if ( tempFolder.folderType == evolutionFolder.getItemType() &&
                         tempFolder.uid.equals( evolutionFolder.getEvolutionGuid() ) )
                    {
                        logger.debug( "Found the GConf folder for the folder: " + folderDisplayName );
                        return true;
                        
                    }// if ( tempFolder.folderType == evolutionFolder.getItemType() && ...
                }
                
                // Otherwise, we should delete the folder from the list because it
                // doesn't actually exist anymore
                folderList.remove( x );
                x = folderList.size();
                
            }// if ( evolutionFolder.getEntityGuid().equals( folderKey.getEntityGuid() ) && ...
        }
        
        // Otherwise, return false
        return false;
    }

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#getConnectorConfiguration()
     */
    public ConnectorConfiguration getConnectorConfiguration() throws DataRepositoryException
    {
        // If the configuration object has not been previously loaded, then
        // create and initialize it.
        if ( configuration == null )
        {
            // The configuration is created and stored before the properties are loaded. If loading
            // throws, the half-initialized object stays cached, and later calls return it without
            // retrying.
            configuration = new EvolutionDataServerConfiguration();
            
            try
            {
                // Construct the properties file reference
                File propertiesFile = new File( configuration.getConnectorStorageDirectory(), PROPERTIES_FILE );
                
                // Load the properties from the properties file.
                Properties properties = new Properties();
                
                // If the properties file is missing, the configuration is initialized from an
                // empty Properties object.
                if ( propertiesFile != null && propertiesFile.exists() )
                {
                    InputStream inputStream = new FileInputStream( propertiesFile );
                    properties.load( inputStream );
                    inputStream.close();
                    
                }// if ( propertiesFile != null && propertiesFile.exists() )
                
                // Now that we have the properties, initialize the configuration object
                // with them.
                configuration.initialize( properties );
                
            }
            catch( Exception e )
            {
                throw new DataRepositoryException( "Could not retrieve the connector configuration due to an exception.", e );
                
            }// catch()
            
        }// if ( configuration == null )
        
        // Return the configuration object to the caller
        return configuration;
        
    }// getConnectorConfiguration()

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#getFolder(com.peltetix.server.connectors.FolderKey)
     */
    protected ItemFolder getFolder( FolderKey folderKey ) throws DataRepositoryException
    {
        // loop through the list and find the specific folder to return
        for ( int x = 0; x < folderList.size(); x++ )
        {
            EvolutionFolder tempFolder = ( EvolutionFolder )folderList.elementAt( x );
            
            // If the type and guid are the same, then that's the folder!
            if ( tempFolder.getEntityGuid().equals( folderKey.getEntityGuid() ) && tempFolder.getItemType() == folderKey.getItemType() )
            {
                return tempFolder;
                
            }// if ( tempFolder.getEntityGuid().equals( folderKey.getEntityGuid() ) && tempFolder.getItemType() == folderKey.getItemType() )
            
        }// for ( int x = 0; x < folderList.size(); x++ )
        
        // If we didn't find the folder, then throw an exception
        throw new DataRepositoryException( "Could not find the folder with GUID: " + folderKey.getEntityGuid() + " and type: " + folderKey.getItemType().getName() );
        
    }// getFolder( FolderKey folderKey )
    
    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#initialize()
     */
    public void initialize() throws DataRepositoryException
    {
    	// By default, we don't force the connector to take action
    	initialize( false );
    	
        return;
        
    }// initialize()

    /**
     * With force set to true, the ORB and the factory references are rebuilt and the folder list
     * is reloaded from disk. Any folder objects held in folderList before the call are replaced.
     */
    public void initialize( boolean force ) throws DataRepositoryException
    {
        // Only load the Bonobo object IOR's the first time we initialize
    	if ( initialized == false || force )
    	{
	        try
	        {
	            // Create and initialize the ORB
	            org.omg.CORBA.Object tempObject = null;
	            
	            Properties properties = new Properties();
	            
	    	    // A fresh ORB is created on every forced re-initialize. The previous ORB is
	    	    // shut down first.
	    	    if ( orb != null )
	    	    {
	    	        orb.shutdown( false );
	    	    }
	    	    orb = org.omg.CORBA.ORB.init( ( String[] )null, properties );
	    	    
	    	    // Lookup and activate the POA object
	    	    org.omg.CORBA.Object poaObject = orb.resolve_initial_references( "RootPOA" );
	    	    poa = POAHelper.narrow( poaObject );
	    	    poa.the_POAManager().activate();
	    	    
	    	    // Lookup and store the cached CORBA objects for later use.
	    	    
	    	    // Get the BookFactory for addressbook objects
	    	    String addressbookFactoryIor = getEvolutionObjectIor( "GNOME_Evolution_DataServer_BookFactory" );
	    	    logger.debug( "AddressBookFactory IOR: " + addressbookFactoryIor );
	    	    
	    	    tempObject = orb.string_to_object( addressbookFactoryIor );
	    	    addressbookFactory = BookFactoryHelper.narrow( tempObject );
	    	    
	    	    String calendarFactoryIor = getEvolutionObjectIor( "GNOME_Evolution_DataServer_CalFactory" );
	    	    logger.debug( "CalFactory IOR: " + calendarFactoryIor );
	    	    
	    	    // Kept as an untyped reference. The folder classes narrow it themselves in
	    	    // setCalendar.
	    	    calendarFactoryObject = orb.string_to_object( calendarFactoryIor );
	    	    
	    	    // Load the list of known folders from disk
	    	    loadFolderConfiguration();
	    	    
	        }// try
	        catch( DataRepositoryException e )
	        {
	            // Re-throw the exception without doing anything, since we already got here
	            throw e;
	            
	        }// catch( DataRepositoryException e )
	        catch( Exception e )
	        {
	            logger.error( "An exception occurred while performing the CORBA calls.", e );
	            throw new DataRepositoryException( "An exception occurred while performing the CORBA calls.", e );
	            
	        }// catch( Exception e )
	        
	        // Set the flag to true so we don't re-initialize the connector again.
	        initialized = true;
    	}
    	
    }// initialize( boolean force )
    
    /**
     * This method will get the IOR (stringified reference) from Bonobo for the
     * given string.
     * 
     * @param baseString The object from which we need to retrieve the IOR.
     * @return The stringified Bonobo CORBA reference.
     */
    private String getEvolutionObjectIor( String baseString ) throws DataRepositoryException 
    {
        // Set the return IOR string to null initially
        String retIor = null;
        
        // Get a copy of the string that we have stored within our configuration, loading it first
        getConnectorConfiguration();
        String versionToTry = configuration.getEvolutionDataServerVersion();
        
        // The IOR that prevoiously worked may no longer work, so if we get a bonobo object
        // not found error, then we need to do some things:
        //  1] set the IOR to null
        //  2] set the version to test to be one number lower
        
        // Try to get the object IOR
        try
        {
            retIor = EvolutionDataRepository.getBonoboObjectIor( baseString + ":" + versionToTry, true );
        }
        catch( BonoboObjectNotFoundException e )
        {
            // Did not find it, so try below.
            logger.debug( "Did not find object with string: " + baseString + ":" + versionToTry );
        }
        
        // Now, loop through ten minor versions looking for a matching object.
        for ( int x = 9; x >= 0 && retIor == null; x-- )
        {
            // Set the version to try
            versionToTry = "1." + x;
            
            if ( versionToTry.equals( configuration.getEvolutionDataServerVersion() ) )
            {
                continue;
                
            }// if ( versionToTry.equals( configuration.getEvolutionDataServerVersion() ) )
                
            try
            {
                retIor = EvolutionDataRepository.getBonoboObjectIor( baseString + ":" + versionToTry, true );
                configuration.setEvolutionDataServerVersion( versionToTry );
            }
            catch( BonoboObjectNotFoundException e )
            {
                // Did not find it, so try the next lower number...
                logger.debug( "Did not find object with string: " + baseString + ":" + versionToTry );
                
            }// catch( BonoboObjectNotFoundException e )
            
        }// for ( int x = 9; x >= 0 && retIor == null; x-- )
        
        // wasn't able to get the object IOR in any case, so throw an exception
        if ( retIor == null )
        {
            throw new DataRepositoryException( "Could not find the Evolution object: " + baseString );
        }
        
        // If the configured version succeeded directly, versionToTry still holds it, so that is
        // the version recorded.
        if ( dataServerVersion == null )
        {
            // Set the version number for the data server
            dataServerVersion = new ApplicationVersion( versionToTry );
            
        }// if ( dataServerVersion == null )
        
        return retIor;
    }
    
    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#isAvailable()
     */
    public boolean isAvailable( StringBuffer errorMessage ) throws DataRepositoryException
    {
        // Loop through all of the folders in the Evolution repository and re-initialize
        // the repository if any of them is not available.
        for ( int x = 0; x < folderList.size(); x++ )
        {
            EvolutionFolder evolutionFolder = ( EvolutionFolder )folderList.elementAt( x );
            
            // Any unavailable folder forces a full re-initialize. The method returns true whatever
            // the outcome, and errorMessage is never written.
            if ( evolutionFolder.isAvailable() == false )
            {
                initialize( true );
                
            }// if ( evolutionFolder.isAvailable() == false )
        }
        
        return true;
        
    }// isAvailable()
    
    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#shutdown()
     */
    public void shutdown() throws DataRepositoryException
    {
        // nothing to do...
        return;
    }

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#startingSynchronizationCycle()
     */
    public void startingSynchronizationCycle( ConnectorSession connectorSession ) throws ConnectorException
    {
        // nothing to do...
    	return;
    }

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#updateConnectorConfiguration(com.peltetix.server.connectors.ConnectorConfiguration)
     */
    public void updateConnectorConfiguration( ConnectorConfiguration configuration ) throws DataRepositoryException
    {
        try
        {
            logger.debug( "Saving the connector configuration..." );
            
            // The cast requires the passed configuration to be an EvolutionConfiguration. If it is
            // not, the resulting ClassCastException is wrapped in DataRepositoryException below.
            this.configuration = ( EvolutionConfiguration )configuration;
            
            // Ignore the changes if the user's entity guid is null
            if ( this.configuration.getUserEntityGuid() != null )
            {
                // Update the user's personal folders if necessary
                updatePersonalFolder( this.configuration.getUserEntityGuid(), this.configuration.getPersonalFolderName( StoredItemType.calendar ), StoredItemType.calendar );
                updatePersonalFolder( this.configuration.getUserEntityGuid(), this.configuration.getPersonalFolderName( StoredItemType.contacts ), StoredItemType.contacts );
                updatePersonalFolder( this.configuration.getUserEntityGuid(), this.configuration.getPersonalFolderName( StoredItemType.tasks ), StoredItemType.tasks );
                
            }// if ( this.configuration.getUserEntityGuid() != null )
            
            // Create the properties file reference
            File propertiesFile = new File( this.configuration.getConnectorStorageDirectory(), PROPERTIES_FILE );
            
            // If the properties file doesn't exist, then create it
            if ( propertiesFile.exists() == false )
            {
                propertiesFile.createNewFile();
                
            }// if ( propertiesFile.exists() == false )
            
            // create the propertires to serialize out to disk
            Properties evolutionProperties = new Properties();
            
            // Serialize the configuration properties
            this.configuration.serialize( evolutionProperties );
            
            OutputStream outputStream = new FileOutputStream( propertiesFile );
            evolutionProperties.store( outputStream, "Evolution Connector Properties" );
            outputStream.close();
            
            // Update the free/busy URL within evolution so we can get the free/busy from the proxy
            updateFreeBusyTemplate( configuration );
            
        }// try
        catch( Exception e )
        {
            logger.error( "An unexpected error occurred...", e );
            
            throw new DataRepositoryException( "Could not update the connector configuration due to an exception.", e );
            
        }// catch( Exception e )
        
        return;
        
    }// updateConnectorConfiguration( ConnectorConfiguration configuration )

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#updateStoredItem(com.peltetix.server.connectors.FolderKey, com.peltetix.server.connectors.RepositoryItem, com.peltetix.server.connectors.StoredItem)
     */
    public void updateStoredItem( FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem ) throws DataRepositoryException
    {
    	EvolutionBaseItem dataItem = ( EvolutionBaseItem )repositoryItem;
        EvolutionStoredItem evolutionStoredItem = ( EvolutionStoredItem )storedItem;
        
        logger.debug( "Updating stored item CRC to : " + dataItem.getItemCRC() );
        
        // Set the CRC information
        evolutionStoredItem.setItemCRC( dataItem.getItemCRC() );
        // The view CRC is set to the item CRC as well, so both start out equal after an update.
        evolutionStoredItem.setItemViewCRC( dataItem.getItemCRC() );
        
        // Set the modification date
        evolutionStoredItem.setDateStamp( repositoryItem.getLastModifiedDate() );
        
    }// updateStoredItem( FolderKey folderKey, RepositoryItem repositoryItem, StoredItem storedItem )

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#getStoredItemManager()
     */
    public StoredItemManager getStoredItemManager() throws DataRepositoryException, StoredItemManagerException
    {
        if ( storedItemManager == null )
        {
            // Create a new stored item manager
            storedItemManager = new EvolutionStoredItemManager();
            
            try
            {
                // Get the connector's storage directory to create the stored item directory
                File storageDirectory = getConnectorConfiguration().getConnectorStorageDirectory();
                
                File storedItemDirectory = new File( storageDirectory, "stored-items" );
                
                if ( storedItemDirectory.exists() == false )
                {
                    // Make the storage directory
                    storedItemDirectory.mkdir();
                    
                }// if ( storedItemDirectory.exists() == false )
                
                storedItemManager.initialize( storedItemDirectory );
                
            }// try
            catch( InvalidConfigurationException e )
            {
                throw new DataRepositoryException( "Could not create a new stored item manager due to an unexpected error.", e );
                
            }// catch( InvalidConfigurationException e )
            
        }// if ( storedItemManager == null )
        
        return storedItemManager;
        
    }// getStoredItemManager()

    /* (non-Javadoc)
     * @see com.peltetix.server.connectors.DataRepository#getAllowedPersonalFolderNames(com.peltetix.server.connectors.StoredItemType)
     */
    public Vector getAllowedPersonalFolderNames( StoredItemType folderType ) throws DataRepositoryException
    {
        // Lists the GConf folders of the given type whose display name is not already used by a
        // non-personal known folder. This is the set a user may pick a personal folder from.
        Vector allowedFolders = new Vector();
        
        Vector gconfFolderList = getGConfFolderList();
        
        for ( int x = 0; x < gconfFolderList.size(); x++ )
        {
            GConfFolder gconfFolder = ( GConfFolder )gconfFolderList.elementAt( x );
            
            if ( gconfFolder.folderType == folderType )
            {
                boolean found = false;
                
                for ( int y = 0; y < folderList.size(); y++ )
                {
                    EvolutionFolder tempFolder = ( EvolutionFolder )folderList.elementAt( y );
                    
                    if ( tempFolder.getDisplayName().equals( gconfFolder.displayName ) && tempFolder.getIsPersonalFolder() == false )
                    {
                        found = true;
                        
                    }// if ( tempFolder.getDisplayName().equals( gconfFolder.displayName ) && tempFolder.getIsPersonalFolder() == false )
                    
                }// for ( int y = 0; y < folderList.size(); y++ )
                
                if ( found == false )
                {
                    allowedFolders.add( gconfFolder.displayName );
                    
                }// if ( found == false )
                
            }// if ( gconfFolder.folderType == folderType )
            
        }// for ( int x = 0; x < gconfFolderList.size(); x++ )
        
        return allowedFolders;
        
    }// getAllowedPersonalFolderNames( StoredItemType folderType )
    
    
    /**
     * This method will rename the given folder and update the change within GConf.
     * 
     * @param folderToRename The folder to rename.
     * @param displayName The new name of the folder.
     */
    private void renameFolder( EvolutionFolder folderToRename, String displayName ) throws DataRepositoryException 
    {
        // Change the display name on the folder
        folderToRename.setDisplayName( displayName );
        
        Vector gconfFolderList = getGConfFolderList();
        
        // Find the folder to rename within GConf and rename it
        for ( int x = 0; x < gconfFolderList.size(); x++ )
        {
            GConfFolder tempFolder = ( GConfFolder )gconfFolderList.elementAt( x );
            
            // If we found the folder
            if ( tempFolder.uid.equals( folderToRename.getEvolutionGuid() ) )
            {
                tempFolder.displayName = displayName;
                
                // Save the changes to GConf
                updateGConfFolderList( gconfFolderList, null, null );
                return;
            }
        }
        
    }// renameFolder( EvolutionFolder folderToRename, String displayName )
    
    /**
     * This method will load the evolution connector configuration from disk.
     */
    private void loadFolderConfiguration() throws DataRepositoryException 
    {
        try
        {
            // Get the data directory
            File dataDirectory = getConnectorConfiguration().getConnectorStorageDirectory();
            
            // If we do not have a data directory to store data about our connector,
            // then we should just return.
            if ( dataDirectory == null || dataDirectory.isDirectory() == false )
            {
                return;
                
            }// if ( dataDirectory == null || dataDirectory.isDirectory() == false )
            
            // Get the folder list file
            File folderFile = new File( dataDirectory, "evolution-configuration.xml" );
            
            if ( folderFile.exists() == false )
            {
                return;
                
            }// if ( folderFile.exists() == false )
            
            // Parse the file
            DomParser parser = new DomParser();
            
            FileReader fileReader = new FileReader( folderFile );
            
            SimpleNode rootNode = parser.parse( fileReader );
            
            fileReader.close();
            
            Vector folderNodes = new Vector();
            
            // Clear the folder list
            folderList.clear();
            gconfFolderMap.clear();
            
            // The GConf list is read once, and each saved folder is matched against it by uid and
            // type. Saved folders with no GConf source are skipped, and are lost at the next save.
            Vector gconfFolders = getGConfFolderList();
            
            // Get the list of folder nodes from the xml file
            rootNode.getChildNodeListByName( "EvolutionFolder", folderNodes );
            
            // Iterate through all of the folder nodes found and create new folder object instances
            for ( int x = 0; x < folderNodes.size(); x++ )
            {
                SimpleNode folderNode = ( SimpleNode )folderNodes.elementAt( x );
                
                // Retrieve all of the properties of the folder
                String entityGuid = folderNode.getAttributeValue( "EntityGuid" );
                StoredItemType itemType = StoredItemType.getItemType( folderNode.getAttributeValue( "FolderType" ) );
                String displayName = folderNode.getAttributeValue( "DisplayName" );
                String evolutionGuid = folderNode.getAttributeValue( "EvolutionGuid" );
                
                String personalString = folderNode.getAttributeValue( "Personal" );
                
                boolean isPersonal = false;
                
                // Save writes "True" or "False", and the comparison ignores case. A missing
                // Personal attribute would throw here and fail the whole load.
                if ( personalString.equalsIgnoreCase( "true" ) )
                {
                    isPersonal = true;
                    
                }// if ( personalString.equalsIgnoreCase( "true" ) )
                
                // Check to make sure the folder exists within the GConf folder list
                boolean found = false;
                
                for ( int y = 0; found == false && y < gconfFolders.size(); y++ )
                {
                    GConfFolder gconfFolder = ( GConfFolder )gconfFolders.elementAt( y );
                    
                    if ( gconfFolder.uid.equals( evolutionGuid ) && gconfFolder.folderType == itemType )
                    {
                        // Get a new folder instance
                        EvolutionFolder newFolder = getFolderInstance( false, displayName, entityGuid, itemType, isPersonal, gconfFolder );
                        
                        // Don't forget to add the folder to the folder list!
                        folderList.add( newFolder );
                        
                        found = true;
                        
                    }// if ( gconfFolder.uid.equals( evolutionGuid ) && gconfFolder.folderType == itemType )
                }
                
                if ( !found )
                {
                    logger.debug( "Did not find the folder: " + displayName + " of type : " + itemType.getName() + " in the GConf folder list, ignoring it." );
                    
                }// if ( !found )
                
            }// for ( int x = 0; x < folderNodes.size(); x++ )
        }
        catch( Exception e )
        {
            throw new DataRepositoryException( "Could not load the folder list due to an error.", e );
            
        }// catch( Exception e )
        
    }// loadFolderConfiguration()
    
    /**
     * This method will save the current folder list to disk so that we can
     * get it every time the system is restarted.
     */
    private void saveFolderConfiguration() throws DataRepositoryException 
    {
        logger.debug( "Saving the folder configuration..." );
        
        try
        {
            // Get the data directory
            File dataDirectory = getConnectorConfiguration().getConnectorStorageDirectory();
            
            // Make sure we can actually save data to a directory!
            if ( dataDirectory == null || dataDirectory.isDirectory() == false )
            {
                // This is wrapped into DataRepositoryException by the catch below.
                throw new InvalidConfigurationException( "Could not find the connector storage directory: " + dataDirectory );
                
            }// if ( dataDirectory == null || dataDirectory.isDirectory() == false )
            
            // Get the folder list file
            File folderFile = new File( dataDirectory, "evolution-configuration.xml" );
            
            // Create a string buffer to store the XML
            StringBuffer xmlBuffer = new StringBuffer();
            
            // Add the opening tag
            xmlBuffer.append( "<EvolutionConfiguration>\n" );
            
            // Iterate through all of the folders and append the new folder
            for ( int x = 0; x < folderList.size(); x++ )
            {
                EvolutionFolder currFolder = ( EvolutionFolder )folderList.elementAt( x );
                
                String personalString = "False";
                if ( currFolder.getIsPersonalFolder() )
                {
                    personalString = "True";
                    
                }// if ( currFolder.getIsPersonalFolder() )
                
                // Only DisplayName goes through the XML encoder. The guids and type name are
                // written exactly as they are.
                xmlBuffer.append( "\t<EvolutionFolder EntityGuid=\"" + currFolder.getEntityGuid() + "\" FolderType=\"" +
                				  currFolder.getItemType().getName() + "\" " );
                
                xmlBuffer.append( " DisplayName=\"" + xmlEncoder.encode( currFolder.getDisplayName() ) + "\" Personal=\"" + personalString + "\" EvolutionGuid=\"" + 
                                  currFolder.getEvolutionGuid() + "\" />\n" );
                    
            }// for ()
            
            // Add the closing tag
            xmlBuffer.append( "</EvolutionConfiguration>\n" );
            
            // Now store the XML to disk
            FileWriter fileWriter = new FileWriter( folderFile );
            fileWriter.write( xmlBuffer.toString() );
            fileWriter.close();
        
        }// try
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected error occurred while saving the folder list.", e );
            
        }// catch( Exception e )
        
    }// saveFolderConfiguration()
    
    /**
     * This method will update the personal folders if the user chooses new personal folders
     * in the connector administration.
     * 
     * @param userEntityGuid
     * @param folderName
     * @param folderType
     */
    private void updatePersonalFolder( String userEntityGuid, String folderName, StoredItemType folderType ) throws DataRepositoryException 
    {
        // Loop through all of the folders and see if some of the personal folders need to be
        // changed.
        for ( int x = 0; x < folderList.size(); x++ )
        {
            EvolutionFolder currFolder = ( EvolutionFolder )folderList.elementAt( x );
            
            // If the folder belongs to the user and has the given type
            if ( currFolder.getEntityGuid().equals( userEntityGuid ) && currFolder.getItemType() == folderType )
            {
                // Unless it is still the matching personal folder, we need to remove it
                if ( currFolder.getEvolutionFolderName().equals( folderName ) == false || currFolder.getIsPersonalFolder() == false )
                {
                    // Get rid of the personal folder and rebuild the items so that we can
                    // get different personal folder contents.
                    try
                    {
                        logger.debug( "The personal folder for: " + folderType.getName() + " has changed from: " + currFolder.getEvolutionFolderName() + " to: " + folderName );
                        
                        // Remove the folder from the stored item manager so that
                        // we get the new folder items on the next synchronization
                        StoredItemManager storedItemManager = getStoredItemManager();
                        
                        // Remove the folder
                        storedItemManager.removeFolder( currFolder );
                        
                        // Now clear the folder cache
                        storedItemManager.clearCache();
                        
                        // Delete the xcfolder.xml file so we can get it regenerated
                        File metaFile = new File( currFolder.getFolderDirectory(), "xcfolder.xml" );
                        
                        // If it exists, delete it
                        if ( metaFile.exists() )
                        {
                            metaFile.delete();
                            
                        }// if ( metaFile.exists() )
                        
                    }// try
                    catch( StoredItemManagerException e )
                    {
                        throw new DataRepositoryException( "An unexpected error occurred while removing the folder: " + currFolder.getDisplayName(), e );
                        
                    }// catch( StoredItemManagerException e )
                    
                    // x is decremented after removal so the element that shifts into slot x is
                    // still checked. The saved folder list is not rewritten here.
                    folderList.remove( x );
                    x--;
                    
                }// if ( currFolder.getEvolutionFolderName().equals( folderName ) == false || ... )
                else
                {
                    // Otherwise, we still have the correct folder, so don't waste
                    // our time manipulating the list of folders.
                    return;
                    
                }// else
                
            }// if ( currFolder.getEntityGuid().equals( userEntityGuid ) && currFolder.getItemType() == folderType )
            
        }// for ( int x = 0; x < folderList.size(); x++ )
        
    }// updatePersonalFolder( String userEntityGuid, String folderName, StoredItemType folderType )
    
    /**
     * This method will get a folder instance for the given parameters.
     * @param createIfNeeded Flag indicating whether or not to create the folder at the location if the folder (or 
     * folder directory) does not exist.
     * @param displayName The display name of the folder that you wish to retrieve.
     * @param entityGuid The entity guid of the given folder.
     * @param itemType The type of items that the folder holds.
     * @param isPersonal A flag indicating whether or not the folder is a personal folder.
     * @param gconfFolder The gconf-specific information about the given folder.
     * @return The new folder object instance.
     */
    private EvolutionFolder getFolderInstance( boolean createIfNeeded, String displayName, String entityGuid, StoredItemType itemType, boolean isPersonal, GConfFolder gconfFolder ) throws DataRepositoryException 
    {
        org.omg.CORBA.Object tempObject = null;
        StringBuffer sourceXml = null;
        
        // Create the source xml that we will use for all of the folder types.
        try
        {
            // This source element is the descriptor handed to the book and calendar factories.
            // Only the name is XML-encoded, so uid and URI values are inserted exactly as they
            // are.
            sourceXml = new StringBuffer( "<?xml version=\"1.0\"?>\n<source uid=\"" + gconfFolder.uid + "\" name=\"" + 
                                          xmlEncoder.encode( gconfFolder.displayName ) + "\" relative_uri=\"" +
                                          gconfFolder.relativeUri + "\" uri=\"" + gconfFolder.absoluteUri + "\"/>" );
        }
        catch( EncodingException e )
        {
            throw new DataRepositoryException( "An encoding exception occurred while trying to get the folder instance.", e );
            
        }// catch( EncodingException e )
        
        logger.debug( "Trying to get the folder: " + displayName + " of type: " + itemType.getName() + " with source: \n" + sourceXml.toString() );
        
        // Based on the type of folder requested, create a the new folder instance and
        // return it to the caller.
        EvolutionFolder retFolder = null;
        
        try
        {
            if ( itemType == StoredItemType.contacts )
            {
                // Create the new evolution contact folder object instance
                EvolutionDataServerContactFolder contactFolder = new EvolutionDataServerContactFolder( orb, poa, displayName, entityGuid, gconfFolder.uid, isPersonal, getStoredItemManager() );

                // The folder itself serves as the book listener servant. It is registered with the
                // POA so the factory can call back into it.
                BookListenerPOATie bookListenerPOATie = new BookListenerPOATie( contactFolder, poa );
                tempObject = poa.servant_to_reference( bookListenerPOATie );
                BookListener bookListener = BookListenerHelper.narrow( tempObject );
                
                logger.debug( "About to get the book..." );
                
                Book evolutionAddressbook = addressbookFactory.getBook( sourceXml.toString(), bookListener );
                contactFolder.setAddressbook( evolutionAddressbook, createIfNeeded );
    
                // Set the folder to be returned to the caller
                retFolder = contactFolder;
            }
            else if ( itemType == StoredItemType.calendar )
            {
                // Create the new evolution calendar folder object instance
                EvolutionDataServerCalendarFolder calendarFolder = null;
                
                // dataServerVersion must already be set by getEvolutionObjectIor, or this line
                // throws. Data server 1.0 (Evolution 2.0) uses the version20 classes, and 1.2 and
                // later use the version24 classes.
                logger.debug( "DataServer version: " + dataServerVersion.toString() );
                
                if ( dataServerVersion.before( 1, 2, 0 ) )
                {
                    calendarFolder = new DataServerCalendarFolder( orb, poa, displayName, entityGuid, gconfFolder.uid, isPersonal, getStoredItemManager() );
                
                }// if ( dataServerVersion.before( 1, 2, 0 ) )
                else
                {
                    calendarFolder = new com.peltetix.server.connectors.evolution.dataserver.version24.DataServerCalendarFolder( orb, poa, displayName, entityGuid, gconfFolder.uid, isPersonal, getStoredItemManager() );
                    
                }// else
                
                calendarFolder.setCalendar( calendarFactoryObject, sourceXml.toString() );
    
                // Set the folder to be returned to the caller
                retFolder = calendarFolder;
            }
            else if ( itemType == StoredItemType.tasks )
            {
                // Create the new evolution task folder object instance
            	EvolutionDataServerCalendarFolder taskFolder = null;
    
            	logger.debug( "DataServer version: " + dataServerVersion.toString() ); 

                if ( dataServerVersion.before( 1, 2, 0 ) )
                {
                    taskFolder = new DataServerTaskFolder( orb, poa, displayName, entityGuid, gconfFolder.uid, isPersonal, getStoredItemManager() );
                        
                }// if ( dataServerVersion.before( 1, 2, 0 ) )
                else
                {
                    taskFolder = new com.peltetix.server.connectors.evolution.dataserver.version24.DataServerTaskFolder( orb, poa, displayName, entityGuid, gconfFolder.uid, isPersonal, getStoredItemManager() );
	                
                }// else
                
                taskFolder.setCalendar( calendarFactoryObject, sourceXml.toString() );
    
                // Set the folder to be returned to the caller
                retFolder = taskFolder;
            }
        }
        catch( Exception e )
        {
            throw new DataRepositoryException( "An exception occurred while getting the folder instance for folder: " + displayName + " of type: " + itemType.getName(), e );
            
        }// catch( Exception e )
        
        // If we got a folder, then return it
        if ( retFolder != null )
        {
            logger.debug( "Evolution GUID: " + retFolder.getEvolutionGuid() + " uid: " + gconfFolder.uid );
            
            return retFolder;
        }
        else
        {
            // Reached only for an unhandled item type. An unhandled type passes the type checks
            // above without error and arrives here.
            throw new DataRepositoryException( "Did not handle type: " + itemType.getName() + " and name: " + displayName + " properly..." );
            
        }// else

    }// getFolderInstance( boolean createIfNeeded, String displayName, String entityGuid, StoredItemType itemType, boolean isPersonal, GConfFolder gconfFolder )
    
    /**
     * This method will return a Vector of GConfFolder objects that represent
     * the list of folders found within the GConf settings for Evolution.
     * @return The Vector of GConfFolder objects describing the list of folders that we
     * currently get from GConf.
     */
    private Vector getGConfFolderList() throws DataRepositoryException
    {
        // Reads the current sources live from GConf on each call, with no caching. Each call
        // reconnects through getGConfIOR.
        try
        {
            Vector gconfFolderList = new Vector();
            
            // Get the IOR for the gconf interface
            org.omg.CORBA.Object gconfObject = orb.string_to_object( getGConfIOR() );
            ConfigServer gconfServer = ConfigServerHelper.narrow( gconfObject );
            ConfigDatabase gconfDatabase = gconfServer.get_default_database();
            
            // Do a lookup on the address book sources
            ConfigValue tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/addressbook/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            ConfigList configList = tempValue.list_value();
            
            // Add the gconf folders from the config list to the folder list
            addGConfFoldersFromConfigList( gconfFolderList, configList, StoredItemType.contacts );
            
            // Do a lookup on the calendar sources
            tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/calendar/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            configList = tempValue.list_value();
            
            // Add the gconf folders from the config list to the folder list
            addGConfFoldersFromConfigList( gconfFolderList, configList, StoredItemType.calendar );
            
            // Do a lookup on the task sources
            tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/tasks/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            configList = tempValue.list_value();
            
            // Add the gconf folders from the config list to the folder list
            addGConfFoldersFromConfigList( gconfFolderList, configList, StoredItemType.tasks );
            
            return gconfFolderList;
        }// try
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected error occurred while retrieving the folder list from gconf.", e );
            
        }// catch( Exception e )
        
    }// getGConfFolderList()

    /**
     * This method will get the path to the GConf IOR.
     * @return The IOR string used to retrieve local configuration values from Evolution.
     */
    private String getGConfIOR() throws DataRepositoryException
    {
        try
        {
            // Find the home path for the user and get the user's username
            File userHomePath = new File( System.getProperty( "user.home" ) );
            // The user name is taken as the last part of the home directory path, not from the
            // user.name property.
            String username = userHomePath.getName();
            
            // Try two possible places to locate and read the IOR file
            File gconfIorFile = new File( "/tmp/gconfd-" + username + "/lock/ior" );
            File gconfIorFile2 = new File( userHomePath, "/.gconfd/lock/ior" );
            
            logger.debug( "Checking paths: " + gconfIorFile.getPath() + " and: " + gconfIorFile2.getPath() );
            
            // Check gconf ior file two, and if it's newer, we'll use it instead of number one
            if ( gconfIorFile2.exists() )
            {
                // When both IOR files exist, the one modified more recently is used.
                if ( gconfIorFile.exists() == false || gconfIorFile2.lastModified() > gconfIorFile.lastModified() )
                {
                    gconfIorFile = gconfIorFile2;
                    
                }// if ( gconfIorFile.exists() == false || gconfIorFile2.lastModified() > gconfIorFile.lastModified() )
                
            }// if ( gconfIorFile2.exists() )
            
            if ( gconfIorFile.exists() == false )
            {
                throw new DataRepositoryException( "Could not find the ior file with path: " + gconfIorFile.getPath() );
            
            }// if ( gconfIorFile.exists() == false )

            // Build the reader for the ior file
            BufferedReader reader = new BufferedReader( new InputStreamReader( new FileInputStream( gconfIorFile ) ) );
            
            // Read in the first line of the file
            String result = null;
            try
            {
                result = reader.readLine();
            }
            finally
            {
                reader.close();
            }
            
            // Find the IOR: part of the line and put that in our return value
            int index = result.indexOf( "IOR:" );
            
            String iorString = result.substring( index );
            
            logger.debug( "GConf IOR string: [" + iorString + "]" );
            
            // Return the IOR string
            return iorString;
            
        }// try
        catch( DataRepositoryException e )
        {
            throw e;
            
        }// catch( DataRepositoryException e )
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected exception occurred while trying to get the GConf IOR.", e );
            
        }// catch( Exception e )
        
    }// getGConfIOR()

    /**
     * This method will update the given GConf folder list based on the folders to add and remove.
     * @param gconfFolderList The list of folders that we should synchronize on.
     * @param foldersToAddList The list of folders to add to the GConf settings.  If this value is null, then it is ignored.
     * @param foldersToRemoveList The list of folders to remove from the GConf settings.  If this value is null, then it is ignored.
     */
    private void updateGConfFolderList( Vector gconfFolderList, Vector foldersToAddList, Vector foldersToRemoveList ) throws DataRepositoryException 
    {
        try
        {
            // This copy is built but not used afterwards.
            Vector tempGConfFolderList = new Vector();
            tempGConfFolderList.addAll( gconfFolderList );
            
            // Get the IOR for the gconf interface
            org.omg.CORBA.Object gconfObject = orb.string_to_object( getGConfIOR() );
            ConfigServer gconfServer = ConfigServerHelper.narrow( gconfObject );
            ConfigDatabase gconfDatabase = gconfServer.get_default_database();
            
            // Do a lookup on the address book sources
            ConfigValue tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/addressbook/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            ConfigList configList = tempValue.list_value();
			
            // All three source keys are rewritten, even when the add and remove lists hold only
            // one type. Each set is a separate GConf write, so a failure part-way leaves the
            // earlier keys already changed.
            updateGConfFolderConfigList( gconfFolderList, configList, foldersToAddList, foldersToRemoveList, StoredItemType.contacts );
            
            // Update the gconf folder list
            tempValue.list_value( configList );
            gconfDatabase.set( "/apps/evolution/addressbook/sources", tempValue );
            
            
            // Do a lookup on the calendar sources
            tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/calendar/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            configList = tempValue.list_value();
            
            updateGConfFolderConfigList( gconfFolderList, configList, foldersToAddList, foldersToRemoveList, StoredItemType.calendar );
            
            // Update the gconf folder list
            tempValue.list_value( configList );
            gconfDatabase.set( "/apps/evolution/calendar/sources", tempValue );
            
            
            // Do a lookup on the task lists
            tempValue = gconfDatabase.lookup_with_locale( "/apps/evolution/tasks/sources", "us", true, new BooleanHolder( false ), new BooleanHolder( true ) );
            configList = tempValue.list_value();
            
            updateGConfFolderConfigList( gconfFolderList, configList, foldersToAddList, foldersToRemoveList, StoredItemType.tasks );
            
            // Update the gconf folder list
            tempValue.list_value( configList );
            gconfDatabase.set( "/apps/evolution/tasks/sources", tempValue );
            
        }// try
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected error occurred while trying to update the GConf folder list.", e );
            
        }// catch( Exception e )
        
    }// updateGConfFolderList( Vector gconfFolderList, Vector foldersToAddList, Vector foldersToRemoveList )
    
    /**
     * This method will add any GConf-based folders found in the configuration list and add them
     * to the GConf folder list.
     * @param gconfFolderList The global list of folders that we should add to.
     * @param configList The configuration for the folders that we should look for in the list.
     * @param folderType The type of folder that the items in the configuration list should be.
     */
    private void addGConfFoldersFromConfigList( Vector gconfFolderList, ConfigList configList, StoredItemType folderType ) throws ParserException 
    {
        // The GConf folder list is an Xml based string, so we have to parse it in order to get
        // the pieces of information that we're after.
        DomParser parser = new DomParser();
        
        Vector childNodeList = new Vector();
        
        // Each folder element is inside a "local" group, so we have to find the local group and parse it out.
        SimpleNode localGroupNode = null;
        
        // Look through all of the folder elements until we find the one that is the "local" group
        for ( int x = 0; localGroupNode == null && x < configList.seq.length; x++ )
        {
            // Get the current configuration element that we are on
            ConfigBasicValue basicValue = configList.seq[ x ];
            
            // The actual value is an xml-formatted string
            String basicValueString = basicValue.string_value();
            
            logger.debug( "Source buffer:\n" + basicValueString );
            
            // Parse the xml string
            SimpleNode tempGroupNode = parser.parseXmlString( basicValueString );
            
            // If a group has no base_uri attribute, getAttributeValue may return null, and the
            // endsWith call then throws ParserException-free NPE that escapes to the caller's
            // catch.
            if ( tempGroupNode.getAttributeValue( "base_uri" ).endsWith( "/local" ) || 
                 tempGroupNode.getAttributeValue( "base_uri" ).endsWith( "/local/" ) )
            {
                localGroupNode = tempGroupNode;
            }
        }
        
        // If we found the local group
        if ( localGroupNode != null )
        {
            // Now parse the child elements within the local group
            childNodeList.clear();
            localGroupNode.getChildNodeList( childNodeList );
            
            // Get the base URI string of the local group
            String baseUri = localGroupNode.getAttributeValue( "base_uri" );
            
            // Iterate through each child node and create a new GConfFolder entry for it
            for ( int y = 0; y < childNodeList.size(); y++ )
            {
                GConfFolder gconfFolder = new GConfFolder();
                
                SimpleNode folderNode = ( SimpleNode )childNodeList.elementAt( y );
                
                // Create the new URI for the folder
                String absoluteUri = baseUri;
                if ( absoluteUri.endsWith( "/" ) == false )
                {
                    absoluteUri += "/";
                    
                }// if ( absoluteUri.endsWith( "/" ) == false )
                
                String relativeUri = folderNode.getAttributeValue( "relative_uri" );
                if ( relativeUri.startsWith( "/" ) )
                {
                    relativeUri = relativeUri.substring( 1 );
                    
                }// if ( relativeUri.startsWith( "/" ) )
                
                absoluteUri += relativeUri;
                
                // Set the node's name and uid
                String displayName = folderNode.getAttributeValue( "name" );
                
                logger.debug( "Absolute URI: " + absoluteUri + " for folder: " + displayName + " and type: " + folderType.getName() );
                
                // Set all the properties of the folder
                gconfFolder.folderType = folderType;
                gconfFolder.absoluteUri = absoluteUri;
                // The stored relative URI keeps any leading slash. Only the absolute URI is
                // normalised.
                gconfFolder.relativeUri = folderNode.getAttributeValue( "relative_uri" );
                gconfFolder.displayName = displayName;
                gconfFolder.uid = folderNode.getAttributeValue( "uid" );
                
                // Add the new GConf folder to the list of folders
                gconfFolderList.add( gconfFolder );
                
            }// for ( int y = 0; y < childNodeList.size(); y++ )
            
        }// if ( localGroupNode != null )
        else
        {
            // A missing local group only logs here, and the type contributes no folders. The
            // update path throws instead.
            logger.error( "Failed to find the local group for type: " + folderType.getName() );
            
        }// else
        
    }// addGConfFoldersFromConfigList( Vector gconfFolderList, ConfigList configList, StoredItemType folderType )
    
    /**
     * This method will update the child folders of the "local" group of the given GConf configuration list.
     * @param gconfFolderList The current global gconf folder list that we are using to update.
     * @param configList The gconf configuration list that we will process.
     * @param foldersToAddList The list of folders to add to GConf if necessary.  If this value is null, then
     * it is ignored. 
     * @param foldersToRemoveList The list of folders to remove from the GConf settings if necessary.  If this value
     * is null, then it is ignored.
     * @param folderType The type of folder that we are focusing on.
     */
    private void updateGConfFolderConfigList( Vector gconfFolderList, ConfigList configList, Vector foldersToAddList, Vector foldersToRemoveList, StoredItemType folderType ) throws DataRepositoryException 
    {
        try
        {
            DomParser parser = new DomParser();
            
            // Each folder element is inside a "local" group, so we have to find the local group and parse it out.
            SimpleNode localGroupNode = null;
            ConfigBasicValue localBasicValue = null;
            
            // Look through all of the folder elements until we find the one that is the "local" group
            for ( int x = 0; localGroupNode == null && x < configList.seq.length; x++ )
            {
                // Get the current configuration element that we are on
                ConfigBasicValue basicValue = configList.seq[ x ];
                
                // The actual value is an xml-formatted string
                String basicValueString = basicValue.string_value();
                
                // Parse the xml string
                SimpleNode tempGroupNode = parser.parseXmlString( basicValueString );
                
                // The detection rule must match addGConfFoldersFromConfigList so both methods edit
                // the same group.
                if ( tempGroupNode.getAttributeValue( "base_uri" ).endsWith( "/local" ) || 
                     tempGroupNode.getAttributeValue( "base_uri" ).endsWith( "/local/" ) )
                {
                    localGroupNode = tempGroupNode;
                    localBasicValue = basicValue;
                }
            }
            
            StringBuffer sourceBuffer = new StringBuffer();
            
            // If we found the folder's local group node
            if ( localGroupNode != null )
            {
                // Create the source buffer that we're going to set for the local group configuration
                sourceBuffer.append( "<?xml version=\"1.0\"?>\n" );
                
                Vector childNodeList = new Vector();
                
                // Add the local group
                sourceBuffer.append( getNodeString( "group", localGroupNode.getAttributeMap(), true ) );
                
                // Now parse the child elements within the local group
                childNodeList.clear();
                localGroupNode.getChildNodeList( childNodeList );
                
                // Go through all of the folders in the list and append the source unless
                // it is in our list of folders to remove
                for ( int x = 0; x < childNodeList.size(); x++ )
                {
                    SimpleNode folderNode = ( SimpleNode )childNodeList.elementAt( x );
                    String uid = folderNode.getAttributeValue( "uid" );
                    
                    Map attributeMap = folderNode.getAttributeMap();
                    
                    boolean found = false;
                    boolean outputElement = true;
                    
                    // Check the list of folders to remove first
                    for ( int y = 0; foldersToRemoveList != null && y < foldersToRemoveList.size(); y++ )
                    {
                        GConfFolder tempFolder = ( GConfFolder )foldersToRemoveList.elementAt( y );
                        
                        // A uid listed for removal is dropped whatever its type, since uids are
                        // unique GUIDs across the source lists.
                        if ( tempFolder.uid.equals( uid ) )
                        {
                            found = true;
                            outputElement = false;
                        }
                    }
                    
                    // Only look for the folder in our known folder list if it hasn't been found
                    // yet.
                    if ( found == false )
                    {
                    	// Try to find the folder from our list of folders
	                    for ( int y = 0; found == false && y < gconfFolderList.size(); y++ )
	                    {
	                        GConfFolder gconfFolder = ( GConfFolder )gconfFolderList.elementAt( y );
	                        
	                        // If we found the gconf folder and it's the same type
	                        if ( gconfFolder.uid.equals( uid ) && folderType == gconfFolder.folderType )
	                        {
	                            // The known display name replaces the stored one. This is how
	                            // renameFolder reaches GConf.
	                            attributeMap.put( "name", gconfFolder.displayName );
	                            
	                            found = true;
	                        }
	                    }
                    }
                    
                    // If we didn't mark the folder to be removed
                    if ( outputElement )
                    {
                        String folderName = ( String )attributeMap.get( "name" );
                        
                        if ( folderName != null )
                        {
                            // Each name is encoded once here, after any rename. Names that were
                            // left untouched are encoded again after parsing.
                            attributeMap.put( "name", xmlEncoder.encode( folderName ) );
                            
                        }// if ( folderName != null )
                        
                        sourceBuffer.append( getNodeString( "source", attributeMap, false ) );
                        
                    }// if ( outputElement )
                    
                }// for ( int x = 0; x < childNodeList.size(); x++ )
                
                // Output each element from the list of folders to add
                for ( int x = 0; foldersToAddList != null && x < foldersToAddList.size(); x++ )
                {
                    GConfFolder newFolder = ( GConfFolder )foldersToAddList.elementAt( x );
                    
                    // Only add the folders of the type we're currently working on
                    if ( newFolder.folderType == folderType )
                    {
                        // New sources get only name, relative_uri and uid. Attributes such as
                        // color are not written.
                        Map attributeMap = new HashMap();

                        attributeMap.put( "name", xmlEncoder.encode( newFolder.displayName ) );
                        attributeMap.put( "relative_uri", newFolder.relativeUri );
                        attributeMap.put( "uid", newFolder.uid );
                        
                        // Add the new source to the buffer
                        sourceBuffer.append( getNodeString( "source", attributeMap, false ) );
                    }
                }
                
                // Now close the group
                sourceBuffer.append( "</group>" );
            
                // Now that we've reset the source buffer's value, we can set that value into the
                // local basic value.
                localBasicValue.string_value( sourceBuffer.toString() );
                
            }// if ( localGroupNode != null )
            else
            {
                // Otherwise we couldn't find the local group
                throw new DataRepositoryException( "Failed to find the local group for type: " + folderType.getName() );
                
            }// else
        }// try
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected exception occurred while trying to update the config list value.", e );
            
        }// catch( Exception e )
        
    }// updateGConfFolderConfigList( Vector gconfFolderList, ConfigList configList, Vector foldersToAddList, Vector foldersToRemoveList, StoredItemType folderType )
    
    /**
     * This method will take in a node name and a map of attributes and create a string
     * representation of the combination.
     * @param nodeName The display name of the node.
     * @param attributeMap The map of key-value pairs that map a string attribute name to a string attribute value.
     * @param hasChildren A flag indicating whether or not the node has child nodes.
     * @return The string version of the combination of the node name and the map of attributes.
     */
    private String getNodeString( String nodeName, Map attributeMap, boolean hasChildren ) throws EncodingException 
    {
        // Create the node buffer and add the node name to the buffer
        StringBuffer nodeBuffer = new StringBuffer( "<" + nodeName );
        
        // Loop through all of the keys contained within the map.
        Iterator keyIter = attributeMap.keySet().iterator();
        
        while ( keyIter.hasNext() )
        {
            String currKey = ( String )keyIter.next();
            
            // Get the specific value for this attribute key.
            String currValue = ( String )attributeMap.get( currKey );

            // Add the new attribute with the current key and value to the node buffer.
            nodeBuffer.append( " " + currKey + "=\"" + currValue + "\"" );
            
        }// while ( keyIter.hasNext() )
        
        // Now add the end-like part, depending on whether or not the node has children or not.
        if ( hasChildren )
        {
            nodeBuffer.append( ">" );
            
        }// if ( hasChildren )
        else
        {
            nodeBuffer.append( "/>" );
            
        }// else
        
        return nodeBuffer.toString();
        
    }// getNodeString( String nodeName, Map attributeMap, boolean hasChildren )
    
    
    /**
     * This method will take in a date-based parameter and format and will translate it into
     * a Gregorian Calendar object and return that to the caller.
     * @param itemString The item string from which we should parse and get the date.
     * @param parameterName The name of the parameter that we should find in the item string.
     * @return The date contained within the given parameter of the item string.
     */
    public static GregorianCalendar getModificationDate( String itemString, String parameterName ) throws DataRepositoryException 
    {
        // Try to parse the value of the parameter and get a real date out of it.
        if ( itemString.indexOf( parameterName ) > 0 )
        {
            String substring = itemString.substring( itemString.indexOf( parameterName ) + parameterName.length() );
            
            StringBuffer lastModifiedBuffer = new StringBuffer();
            // Reads at most 24 characters, stopping at the first whitespace. Colons are kept, so a
            // value like ":20050101T120000Z" keeps its leading colon if the parameter name does
            // not include it.
            for ( int x = 0; x < substring.length() && x < 24; x++ )
            {
                char currentChar = substring.charAt( x );
                
                if ( currentChar != ':' && Character.isWhitespace( currentChar ) )
                {
                    x = substring.length();
                }
                else
                {
                    lastModifiedBuffer.append( currentChar );
                }
            }
            
            // Parse the last modified date
            if ( lastModifiedBuffer.length() > 0 )
            {
                try
                {
                	// A missing "Z" is added so the value is always parsed as UTC. Example:
                	// "20050101T120000" becomes "20050101T120000Z".
                	if ( lastModifiedBuffer.toString().endsWith( "Z" ) == false )
                	{
                		lastModifiedBuffer.append( "Z" );
                		
                	}// if ( lastModifiedBuffer.toString().endsWith( "Z" ) == false )
                	
                    Calendar tempDate = IcalDateFormat.getDate( lastModifiedBuffer.toString() );
                    
                    GregorianCalendar lastModified = new GregorianCalendar();
                    // The result is copied into a new GregorianCalendar that uses the default time
                    // zone. The moment in time is kept.
                    lastModified.setTime( tempDate.getTime() );
                    
                    return lastModified;
                    
                }// try
                catch( Exception e )
                {
                    throw new DataRepositoryException( "Could not parse the date: " + lastModifiedBuffer.toString(), e );
                    
                }// catch( Exception e )
                
            }// if ( lastModifiedBuffer.length() > 0 )
            
        }// if ( itemString.indexOf( parameterName ) > 0 )
        
        return null;
        
    }// getModificationDate( String itemString, String parameterName )
    
    /**
     * This method will update the published free/busy URL template within Evolution so that
     * it will query through our proxy interface.
     * @param configuration The connector configuration that we are using.
     */
    private void updateFreeBusyTemplate( ConnectorConfiguration configuration ) throws DataRepositoryException 
    {
        // If the property is null, then return immediately.
        if ( configuration.getServerAddress() == null )
        {
            return;
        }// if ( configuration.getServerAddress() == null )
        
        try
        {
            // Get the IOR for the gconf interface
            org.omg.CORBA.Object gconfObject = orb.string_to_object( getGConfIOR() );
            ConfigServer gconfServer = ConfigServerHelper.narrow( gconfObject );
            ConfigDatabase gconfDatabase = gconfServer.get_default_database();
            
            // Create the config value for the free/busy template
            ConfigValue freeBusyValue = new ConfigValue();
            
            // %u and %d are placeholders that Evolution fills in, passed through unchanged in the
            // template.
            freeBusyValue.string_value( "http://" + configuration.getServerAddress() + ":" + configuration.getBrowserPort() + "/peltetix/ical/freebusy.jsp?name=%u&server=%d" );
            
            // Change the free/busy publish URL template.
            gconfDatabase.set( "/apps/evolution/calendar/publish/template", freeBusyValue );
            
        }// try
        catch( Exception e )
        {
            throw new DataRepositoryException( "An unexpected error occurred while updating the free/busy template URL.", e );
            
        }// catch( Exception e )
        
    }// updateFreeBusyTemplate( ConnectorConfiguration configuration )


    /**
     * This class will store the gconf folder.
     */
	private class GConfFolder
	{
		public String absoluteUri = null;
		public String relativeUri = null;
		public String color = null;
		public String uid = null;
		public String displayName = null;
		public StoredItemType folderType = null;
		
	}// GConfFolder
	
	

}// EvolutionDataServerRepository
