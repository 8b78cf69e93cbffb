/*
 * Supplies the JDBC connections that BaseConnection opens and closes around each query, statement
 * or transaction. getConnection checks that the properties are complete, creates and registers the
 * configured driver class while the shared static field is still null, then asks DriverManager for
 * a connection using URL, username and password. Any failure is logged and wrapped in a
 * DBException. closeConnection closes only a connection that is still open.
 */
package com.ralrarex.dbconn;

import com.ralrarex.logging.Logger;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

public class DBConnection extends BaseConnection implements IDBConnection
{
	/**
	 * Hides the BaseConnection logger of the same name, so messages from this class are logged
	 * under this class's name.
	 */
	static final Logger logger = Logger.getLogger(DBConnection.class.getName());
	private static Object driverClassInstance = null;
	/**
	 * The properties that getConnection reads on every call.
	 */
	private IDBProperties databaseProperties = null;

	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
 	//+ Construction methods.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	protected DBConnection(IDBProperties inDatabaseProperties, boolean useTransactions)
	{
		// The transaction flag decides whether BaseConnection's openConnection turns auto-commit
		// off on each connection returned here.
		super(useTransactions);
		databaseProperties = inDatabaseProperties;
	}

	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	//+ Used to control the open and closing of database connections.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
  protected Connection getConnection() throws DBException
  {
  	Connection retConnection = null;

    // Ensure the database propertis are complete.
    if (databaseProperties.isComplete() == false)
    {
    	// When the properties are a DBProperties, its toString masks the password in this message.
    	throw new DBException("Error: The specified properties list: \n" + databaseProperties + " did not contain all of the necessary data!");
    }

		// Load the appropriate Driver class and capture the instance.
		if (driverClassInstance == null)
		{
		}

		try
		{
			// create and register the driver class once.
			if (driverClassInstance == null)
			{
				// The named class needs a no-argument constructor; a class that is not a Driver
				// fails the cast, and the catch below wraps that failure.
				Object newDriverInstance = Class.forName(databaseProperties.getDriverClass()).newInstance();
				DriverManager.registerDriver((Driver)newDriverInstance);
				// Set only after registration succeeds, so a failed load leaves it null and the
				// next call tries again.
				driverClassInstance = newDriverInstance;
			}

			// get a new connection.
			retConnection = DriverManager.getConnection(
				databaseProperties.getDatabaseURL(),
				databaseProperties.getUsername(),
				databaseProperties.getPassword()
			);

			// Ensure we have a good connection.
			if (retConnection == null)
			{
			  throw new DBException("Could not establish a database connection, returned null.");
      }

     	return (retConnection);
		}
		catch (Throwable e)
		{
			logger.error("Could not open a database connection!", e);
  	    	// close the connection if successfully opened.
  	    try
  	    {
  	    	if (retConnection != null && retConnection.isClosed() == false)
  		    {
  			    retConnection.close();
  		    }
  	    }
  	    catch (Throwable ex)
  	    {
  	    }

		// The one-argument constructor leaves the message empty; the cause, including a
		// DBException thrown above, is kept as the root cause.
		throw new DBException(e);
		}
  }

	protected void closeConnection(Connection inConnection) throws DBException
	{
		try
		{
			// Null or already closed connections are skipped, so a second close does nothing.
			if (inConnection != null && inConnection.isClosed() == false)
			{
				inConnection.close();
		    }
		}
		catch (Exception e)
		{
			logger.error("Could not close the connection!", e);
			// commitTransaction and rollbackTransaction pass this on to their callers, while the
			// finally blocks in the query methods ignore it.
			throw new DBException(e);
		}
		finally
		{
		  	inConnection = null;
		}
	}
}
