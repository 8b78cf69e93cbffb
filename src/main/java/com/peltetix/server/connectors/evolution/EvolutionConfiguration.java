package com.peltetix.server.connectors.evolution;

import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;

import java.util.Properties;

/**
 * The settings of the Evolution connectors: the Evolution folders used as the user's personal
 * folders, Evolution's data directory, the data server version last found, the user the personal
 * folders belong to and the command that opens the browser.
 */
public abstract class EvolutionConfiguration extends ConnectorConfiguration
{
    private String personalCalendarFolderName = null;
    private String personalContactsFolderName = null;
    private String personalTasksFolderName = null;
    private String evolutionBaseDirectory = null;
    private String evolutionDataServerVersion = null;
    private String userEntityGuid = null;
    private String browserCommand = null;

    /**
     * @return the name of the Evolution folder holding the user's personal items of this type
     */
    public String getPersonalFolderName( StoredItemType itemType )
    {
        if ( itemType == StoredItemType.calendar )
        {
            return personalCalendarFolderName;
        }
        else if ( itemType == StoredItemType.contacts )
        {
            return personalContactsFolderName;
        }
        else if ( itemType == StoredItemType.tasks )
        {
            return personalTasksFolderName;
        }
        // Any other item type has no personal folder and yields null.
        return null;
    }

    /**
     * An item type other than calendar, contacts or tasks is ignored.
     */
    public void setPersonalFolderName( StoredItemType itemType, String inValue )
    {
        if ( itemType == StoredItemType.calendar )
        {
            personalCalendarFolderName = inValue;
        }
        else if ( itemType == StoredItemType.contacts )
        {
            personalContactsFolderName = inValue;
        }
        else if ( itemType == StoredItemType.tasks )
        {
            personalTasksFolderName = inValue;
        }
    }

    /**
     * @return Evolution's data directory, which holds {calendar|tasks|addressbook}/local/&lt;uid&gt;
     */
    public String getEvolutionBaseDirectory()
    {
        return evolutionBaseDirectory;
    }

    /**
     * @return Evolution's data directory unless the configuration names another: the system
     * property evolution.base.dir, by default ~/.evolution
     */
    public static String getDefaultEvolutionBaseDirectory()
    {
        // The evolution.base.dir property wins when set; otherwise, with user.home "/home/u", this
        // gives "/home/u/.evolution".
        return System.getProperty( "evolution.base.dir", System.getProperty( "user.home" ) + "/.evolution" );
    }

    public String getEvolutionDataServerVersion()
    {
        return evolutionDataServerVersion;
    }

    public void setEvolutionDataServerVersion( String inValue )
    {
        evolutionDataServerVersion = inValue;
    }

    public String getUserEntityGuid()
    {
        return userEntityGuid;
    }

    /**
     * @return the command that opens a URL; {url} stands for the URL
     */
    public String getBrowserCommand()
    {
        return browserCommand;
    }

    protected void subInitialize( Properties properties ) throws InvalidConfigurationException
    {
        personalCalendarFolderName = properties.getProperty( "PersonalCalendarFolderName", "Personal" );
        personalContactsFolderName = properties.getProperty( "PersonalContactsFolderName", "Personal" );
        personalTasksFolderName = properties.getProperty( "PersonalTasksFolderName", "Personal" );
        evolutionBaseDirectory = properties.getProperty( "EvolutionBaseDirectory", getDefaultEvolutionBaseDirectory() );
        // These two keys have no default, so they stay null when absent from the properties.
        evolutionDataServerVersion = properties.getProperty( "EvolutionDataServerVersion" );
        // This key is spelled with a lowercase first letter, unlike the others; subSerialize must
        // write the same spelling.
        userEntityGuid = properties.getProperty( "evolutionUserEntityGuid" );
        // launchBrowser replaces {url} in this command with the URL.
        browserCommand = properties.getProperty( "browserCommand", "galeon {url}" );
    }

    /**
     * Null fields are left out, so on the next subInitialize those keys fall back to their
     * defaults.
     */
    protected void subSerialize( Properties properties )
    {
        put( properties, "PersonalCalendarFolderName", personalCalendarFolderName );
        put( properties, "PersonalContactsFolderName", personalContactsFolderName );
        put( properties, "PersonalTasksFolderName", personalTasksFolderName );
        put( properties, "EvolutionBaseDirectory", evolutionBaseDirectory );
        put( properties, "EvolutionDataServerVersion", evolutionDataServerVersion );
        put( properties, "evolutionUserEntityGuid", userEntityGuid );
        put( properties, "browserCommand", browserCommand );
    }

    private static void put( Properties properties, String key, String value )
    {
        // Properties rejects null values with a NullPointerException, so null settings are
        // skipped.
        if ( value != null )
        {
            properties.setProperty( key, value );
        }
    }
}
