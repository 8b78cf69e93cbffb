package com.ralrarex.dbconn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * This is a default implementation of IDBProperties, the
 * key/value mapped list for the database properties.
 *
 */
public class DBProperties implements IDBProperties
{
    /**
     * This map holds the properties of the database.
     */
    HashMap propertiesList = null;
    
     /**
     * This flag tells whether the specific database supports
     * getting the last row id for the connection that
     * inserted a row. This is different then the absolute last
     * rowid.
     */
    private boolean supportsLastRowID = true;

   
    /**
     * The default constructor simply creates a new empty
     * HashMap to store the properties in.
     *
     */
    public DBProperties()
    {
        // Every accessor reads and writes through this map, so it must exist before any setter
        // runs.
        propertiesList = new HashMap();
    }
    
    /**
     * This method sets the database url to connect to.
     */    
    public void setDatabaseURL( String inDriverURL )
    {
        // Setting null still stores the key: the getter then returns null as if unset, but
        // toString lists the key with "null".
        propertiesList.put( "DatabaseURL", inDriverURL );
    }
    
    /**
     * This method gets the database url to connect to.
     */    
    public String getDatabaseURL()
    {
        // The cast holds because every setter in this class puts only Strings into the map.
        return (String) propertiesList.get( "DatabaseURL" );
    }
    
    /**
     * This method will return the driver class used to connect
     * to the database.
     */
    public String getDriverClass()
    {
        return (String) propertiesList.get( "DriverClass" );
    }
    
    /**
     * This method accepts the driver class used to
     * connect to the database.
     */
    public void setDriverClass( String inDriverClass )
    {
        propertiesList.put( "DriverClass", inDriverClass );
    }
    
    /**
     * This method will set the username used to connect to the database.
     */
    public void setUsername( String inUsername )
    {
        propertiesList.put( "Username", inUsername );
    }
    
    /**
     * This method will get the username used to connect to the database.
     */
    public String getUsername()
    {
        return (String) propertiesList.get( "Username" );
    }
    
    /**
     * This method will set the password used to connect to the database.
     */
    public void setPassword( String inPassword )
    {
         propertiesList.put( "Password", inPassword );
    }
    
    /**
     * This method will get the password used to connect to the database.
     */
    public String getPassword()
    {
        return (String) propertiesList.get( "Password" );
    }

    /**
     * Set to false if the vendor specific database type does not support
     * getting the last row id of an insert statement for the connection
     * that was used to insert the row. In this case, setSupportsLastRowID
     * should be sett to false.
     */
    public void setSupportsLastRowID( boolean inValue )
    {
        // The flag defaults to true, so a database that cannot return the inserting connection's
        // last row id must set it to false explicitly.
        supportsLastRowID = inValue;
    }
    
    /**
     * Get a flag tellig whether the specific database supports
     * getting the last row id for the connection that
     * inserted a row. This is different then the absolute last
     * rowid.
     */
    public boolean getSupportsLastRowID()
    {
        return supportsLastRowID;
    }
    
    /**
     * This method will create a string representation of this object.
     * The password value is masked.
     */
    public String toString()
    {
        String outputString = "";
        outputString = outputString +  "Database Properties: \n";

        //Get the list of keys
        Set keySet = propertiesList.keySet();
        Iterator keySetIter = keySet.iterator();
        // HashMap keeps no fixed order, so the property lines may come out in any order. The
        // supportsLastRowID flag lives outside the map and is never printed.
        while ( keySetIter.hasNext() )
        {
            String currKey = (String) keySetIter.next();
            Object currValue = propertiesList.get( currKey );
            // The password is masked only when it holds a value; a null password prints as "null",
            // and keys never set do not appear at all.
            if ( "Password".equals( currKey ) && currValue != null )
                currValue = "********";
            outputString = outputString + currKey + ": " + currValue + "\n";
        }
        
        return outputString;
    }
    

    /**
     * This method be used to retrieve the name of the schema or database
     * to use.
     */
    public String getSchemaName()
    {
        return (String) propertiesList.get( "SchemaName" );
    }   
    
    
    /**
     * This method can be used to set the name of a schema
     * or database to use. This may or may not need to be filled in.
     * @param inSchemaName
     */
    public void setSchemaName( String inSchemaName )
    {
        propertiesList.put( "SchemaName", inSchemaName );
    }
    
    /**
     * This method will return true/false whether this object has
     * all of the necessary data filled in to use it.
     */
    public boolean isComplete()
    {
        // Only null counts as missing, so an empty string passes. The schema name is not required.
        if ( getUsername() != null && getDatabaseURL() != null &&
             getPassword() != null && getDriverClass() != null )
            return true;
        else
            return false;
    }

}
