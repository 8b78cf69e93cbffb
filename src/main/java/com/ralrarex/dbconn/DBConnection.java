package com.ralrarex.dbconn;

import com.ralrarex.logging.Logger;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

/**
 * This class is the default implementation of IDBConnection for the 
 * database access package. The vendor specific code includes the
 * database properties, and the methods getConnection and closeConnection
 * which create new connections to the database and close those connections
 * respectively. Subclass this object to implement your own specific code.
 *
 * @see com.ralrarex.dbconn.IDBConnection
 * @see com.ralrarex.dbconn.BaseConnection
 */
public class DBConnection extends BaseConnection implements IDBConnection
{
    static final Logger logger = Logger.getLogger( com.ralrarex.dbconn.DBConnection.class.getName() );

    /**
     * Shared by all DBConnection instances; it stays null until the first getConnection call
     * reaches the driver load.
     */
    private static Object driverClassInstance = null;

    /**
     * This is an instance of the database properties that
     * were passed in to execute the query against.
     */
    private IDBProperties databaseProperties = null;
    
    /**
     * This is the default constructor, it takes the database properties
     * and a flag telling whether or not to use transactions.
     * @param  inDatabaseProperties An instance of the database properties.
     * @param  useTransactions (this is a flag to tell this class whether
     *         it should use transactions on the database
     *         table for all updates and inserts, as well
     *         as for querys)     
     */
    protected DBConnection( IDBProperties inDatabaseProperties, boolean useTransactions )
    {
        super( useTransactions, inDatabaseProperties );
        // The same properties go to the superclass and are also kept here for the driver, URL and
        // login lookups.
        databaseProperties = inDatabaseProperties;
    }    
    

    /**
     * This method will return a connection that was opened on the database.
     * @return An open connection.
     * @throws DBException If no connection could be made.
     */
    protected Connection getConnection() throws DBException
    {
        // Declared outside the try so the catch can close a partly opened connection. Incomplete
        // properties throw before any driver work, and that error is neither logged nor wrapped.
        Connection retConnection = null;
        //Make sure the properties are complete
        if ( databaseProperties.isComplete() == false )
            throw new DBException( "Error: The specified properties list: \n" + databaseProperties + " did not contain all of the necessary data!" );
        
        if ( driverClassInstance == null )
        {
        }
         //Load the database driver
        try
        {
            if ( driverClassInstance == null )
            {
                // The driver is loaded and registered only once per JVM, because the field is
                // static; later instances reuse it even if their properties name a different
                // driver class.
                driverClassInstance = Class.forName( databaseProperties.getDriverClass() ).newInstance();
                //Register this driver with DriverManager class
                DriverManager.registerDriver ( (Driver) driverClassInstance );
            }
            //Get a connection to the database
            retConnection = DriverManager.getConnection( databaseProperties.getDatabaseURL(), 
                        databaseProperties.getUsername(), databaseProperties.getPassword() );
            //Make sure a valid connection was made, this should
            //never happen, but the database specs are vague
            //enough to allow opening null connections.
            if ( retConnection == null )
                throw new DBException( "Could not establish a database connection, returned null." );
            //Return the connection
            return retConnection;
        }
        catch ( Throwable e )
        {
            //Log the error
            logger.error( "Could not open a database connection!", e );
            // A failure while closing is swallowed so the original error is the one wrapped and
            // rethrown as a DBException.
            try
            {
                //Try to close the connection
                if ( retConnection != null && retConnection.isClosed() == false )
                    retConnection.close();
            }
            catch ( Throwable ex )
            {
            }
            //Rethrow the exception
            throw new DBException( e );
        }
    }
    
    /**
     * This method will close the specified connection.
     */    
    protected void closeConnection( Connection inConnection ) throws DBException
    {
        // A null or already closed connection is a no-op; a failure while closing is logged, then
        // rethrown wrapped in a DBException.
        try
        {
            //Close the connection and set it to null
            if ( inConnection != null && inConnection.isClosed() == false )     
	            inConnection.close();
        }
        catch ( Exception e )
        {
            //Log the exception
            logger.error( "Could not close the connection!", e );
            //Rethrow the exception
            throw new DBException( e );
        }
        finally
        {
            //No matter what happens the connection reference
            //is set to null
            inConnection = null;
        }
    }
}
