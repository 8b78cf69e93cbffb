package standin.evolution;

import GNOME.GConf.ConfigBasicValue;
import GNOME.GConf.ConfigDatabase;
import GNOME.GConf.ConfigDatabasePOA;
import GNOME.GConf.ConfigList;
import GNOME.GConf.ConfigServerPOA;
import GNOME.GConf.ConfigValue;
import GNOME.GConf.ConfigValueType;

import java.util.HashMap;

import org.omg.CORBA.BooleanHolder;

/**
 * Part of the Evolution data server stand-in: GConf's configuration server and its default
 * database, held in memory and seeded with Evolution's three source lists. Each list holds the
 * "On This Computer" group, whose base_uri is &lt;base&gt;/{calendar|tasks|addressbook}/local and
 * which holds the source "Personal" (relative_uri "system"), and a group of remote sources.
 */
public class GConf extends ConfigServerPOA
{
    private final Database database = new Database();

    public GConf( String baseDirectory )
    {
        String[][] lists = { { "calendar", "calendar", "webcal://" }, { "tasks", "tasks", "webcal://" }, { "addressbook", "addressbook", "ldap://" } };
        
        for ( int x = 0; x < lists.length; x++ )
        {
            String localGroup = "<?xml version=\"1.0\"?>\n<group uid=\"local-" + lists[ x ][ 0 ] + "@standin\" name=\"On This Computer\" base_uri=\"file://"
                + baseDirectory + "/" + lists[ x ][ 1 ] + "/local\" readonly=\"no\"><source uid=\"system-" + lists[ x ][ 0 ]
                + "@standin\" name=\"Personal\" relative_uri=\"system\"/></group>";
            String remoteGroup = "<?xml version=\"1.0\"?>\n<group uid=\"remote-" + lists[ x ][ 0 ] + "@standin\" name=\"On The Web\" base_uri=\""
                + lists[ x ][ 2 ] + "\" readonly=\"no\"></group>";
            
            ConfigValue value = new ConfigValue();
            value.list_value( new ConfigList( new ConfigBasicValue[] { string( remoteGroup ), string( localGroup ) }, ConfigValueType.StringVal ) );
            database.set( "/apps/evolution/" + lists[ x ][ 0 ] + "/sources", value );
        }
    }

    private static ConfigBasicValue string( String text )
    {
        ConfigBasicValue value = new ConfigBasicValue();
        value.string_value( text );
        return value;
    }

    public ConfigDatabase get_default_database()
    {
        try
        {
            return database._this( _orb() );
        }
        catch( Exception e )
        {
            throw new org.omg.CORBA.INTERNAL( e.toString() );
        }
    }

    /** @return the value of the key in the default database, or null */
    public ConfigValue get( String key )
    {
        return ( ConfigValue )database.values.get( key );
    }

    /** The default database: the values by key. */
    static class Database extends ConfigDatabasePOA
    {
        private final HashMap values = new HashMap();

        /** An unset key reads as an invalid value, as in GConf. */
        public synchronized ConfigValue lookup_with_locale( String key, String locale, boolean useSchemaDefault, BooleanHolder valueIsDefault, BooleanHolder valueIsWritable )
        {
            ConfigValue value = ( ConfigValue )values.get( key );
            
            // This stub ignores the locale and useSchemaDefault, unlike GConf, which can fall back
            // to a schema default.
            valueIsDefault.value = false;
            valueIsWritable.value = true;
            
            if ( value == null )
            {
                value = new ConfigValue();
                value.dummy( 0 );
            }
            return value;
        }

        public synchronized void set( String key, ConfigValue value )
        {
            // This stub neither saves the value nor notifies listeners, unlike gconfd, which does
            // both.
            values.put( key, value );
        }
    }
}
