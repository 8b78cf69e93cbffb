package com.ralrarex.dbconn;

import com.ralrarex.logging.Logger;
import com.ralrarex.pooling.ObjectPool;
import com.ralrarex.pooling.ObjectPoolConfig;
import com.ralrarex.pooling.ObjectPoolException;
import com.ralrarex.pooling.PoolableObjectFactory;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * A database connection pool.  Once initialized, the <code>getConnection()</code>
 * and <code>returnConnection(Connection inConnection)</code>
 * methods should be used to get and return connections from the pool.
 * Connections are validated before they are borrowed from the pool and
 * when they are checked for possible eviction.
 */
public class DatabasePool implements PoolableObjectFactory{

    private static final Logger logger = Logger.getLogger(DatabasePool.class.getName());

   	/**
	 * the database connection pool object pool.
	 */
	private ObjectPool connectionPool = null;
	
	/**
	 * are we using transactions or not???
	 */
	boolean useTransactions = false;

    /**
     * the database properties given to the constructor.
     */
    IDBProperties databaseProperties = null;

    /**
     * the instance of the database driver.
     */
    private Object driverClassInstance = null;
	
	
	/**
	 * Create a DatabasePool object with the properties specified.
	 * 
	 * @param	dbProperties		provides the parameters necessary to create
	 * 								a connection to a database.
     * @param config the initial configuration for the object pool.
	 * 
     * @throws	DBException			if any error occurs during initialization.
	 */
	public DatabasePool(IDBProperties dbProperties,ObjectPoolConfig config,boolean useTransactions) throws DBException {
		this.useTransactions = useTransactions;

        this.databaseProperties = dbProperties;
        // Fails fast before any pool exists, so an incomplete properties object never yields a
        // half-built DatabasePool.
        if (!databaseProperties.isComplete()) throw new DBException("Error: The specified properties list: " + '\n' + databaseProperties + " did not contain all of the necessary data!");

    	try {
    		// Passes this object as the factory, so the pool calls createObject, destroyObject and
    		// the validate methods below to manage connections.
    		this.connectionPool = ObjectPool.getObjectPool("Database Pool",
    				this,config);
    	} catch (Exception e) {
    		throw new DBException("An unexpected exception occurred while creating the " +
    				"database connection pool.",e);
        }
    }

    /**
     * returns the database propertie objects for the database.
     * @return IDBProperties the properties object.
     */
    public IDBProperties getDatabaseProperties() {
        return this.databaseProperties;
    }


    /**
	 * Creates an object for the pool - this is a JDBC Connection.
	 */
	public Object createObject() throws ObjectPoolException {
		Connection retConnection = null;

        try {
            if(driverClassInstance == null) {
                try{
                    // The driver is loaded and registered only once per pool; later connections
                    // reuse the cached instance. If loading fails the field stays null, so each
                    // createObject call retries it.
                    driverClassInstance = Class.forName(databaseProperties.getDriverClass()).newInstance();
                    DriverManager.registerDriver((Driver)driverClassInstance);
                } catch (Exception e) {
                    throw new DBException("Error: Could not instantiate the specified driver class: " + databaseProperties.getDriverClass());
                }
            }

            try {
                retConnection = DriverManager.getConnection(databaseProperties.getDatabaseURL(),databaseProperties.getUsername(),databaseProperties.getPassword());
            } catch (Throwable e) {
                logger.error("Could not open a database connection!",e);
                try{
                    // Closes a connection that was opened but failed afterwards, so it does not
                    // leak; errors from that close are ignored so the original cause is the one
                    // rethrown.
                    if(retConnection != null && !retConnection.isClosed())retConnection.close();
                }catch (Throwable t) {}
                throw new DBException(e);
            }
        } catch (DBException e) {
            // Any DBException, including a driver load failure, reaches the pool as an
            // ObjectPoolException with the cause attached.
            throw new ObjectPoolException("Could not create a new database connection due to an exception.",e);
        }
		return retConnection;
	}

	/**
	 * Destroys an object for this pool - this is a JDBC Connection
	 */
	public void destroyObject(Object inObject) throws ObjectPoolException {
		if (inObject == null) return;
		// Only Connection objects belong in this pool; anything else is reported rather than
		// silently dropped. A null object is simply ignored.
		if (!(inObject instanceof Connection)) {
			throw new ObjectPoolException ("The database pool has the wrong kind " +
					"of object in it.  Class: " + inObject.getClass().getName());
		}
		
		Connection inConnection = (Connection)inObject;
		
		try {
			// Closing an already closed connection is skipped, so destroying the same connection
			// twice does not fail.
			if (inConnection != null && !inConnection.isClosed()) {
				inConnection.close();
			}

		} catch (Exception e) {
            logger.error("Could not close the connection!",e);
			// A failed close is both logged and rethrown, so the pool learns the connection could
			// not be released.
			throw new ObjectPoolException("Could not close the database connection.  Failed " +
                    "with exception.",e);
		} finally {
			inConnection = null;
		}
	}

	public void activateObject(Object inObject) throws ObjectPoolException {
		//Do nothing
	}

	public void passivateObject(Object inObject) throws ObjectPoolException {
		//Do Nothing
	}

    
    /**
     * Checks whether the connection is still usable: it must not be closed and
     * must be able to run a simple query.
     * @param inObject
     * @return boolean
     * @throws ObjectPoolException
     */
    public boolean validateObjectForPossibleEviction(Object inObject) throws ObjectPoolException {
        boolean valid = true;
        // Null or non-Connection objects are treated as invalid so the pool evicts them.
        if(inObject != null && inObject instanceof Connection) {
            Connection connection = (Connection) inObject;
            try {
                if(connection.isClosed()) {
                    valid = false;
                }
                
                // Check for an active connection.
				
				Statement statement = null;
				ResultSet resultSet = null;
				
				try {
					statement = connection.createStatement();
					// A closed connection makes createStatement throw, which lands in the catch
					// and leaves valid false. A live connection that cannot run this query is also
					// marked invalid.
					resultSet = statement.executeQuery("Select 1;");
				} finally {
					// The result set is closed before its statement, and both are closed even when
					// the query throws.
					if(resultSet != null)
						resultSet.close();
					if(statement != null)
						statement.close();
				}
            } catch (Exception e) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;		
	}

    /**
     * Borrow-time validation only checks isClosed and runs no query, keeping borrowing cheap; a
     * dead but unclosed connection is left for the eviction check to catch.
     */
    public boolean validateObjectForBorrow(Object inObject) throws ObjectPoolException {
        boolean valid = true;
        if(inObject != null && inObject instanceof Connection) {
            Connection connection = (Connection) inObject;
            try {
                if(connection.isClosed()) {
                    valid = false;
                }
            } catch (Exception e) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }


    /**
	 * Retrieve a database connection from the connection pool.
	 */
	Connection getConnection()
		throws DBException {
		
		try {
			// Pool failures of any kind come back as DBException with the cause attached.
			return (Connection)connectionPool.borrowObject();
		} catch (Exception e) {
			throw new DBException("Could not retrieve a database connection from the pool due to an exception.",
                    e);
		}
	}

	/**
	 * Return a connection to the connection pool.
	 */
	void returnConnection(Connection inConnection)
		throws DBException {
		
		try {
			// The connection goes back to the pool for reuse instead of being closed; closing it
			// happens only through destroyObject.
			connectionPool.returnObject(inConnection);
		} catch (Exception e) {
			throw new DBException("Could not return a connection to the database pool due to an exception.",
                    e);
		}
	}
}
