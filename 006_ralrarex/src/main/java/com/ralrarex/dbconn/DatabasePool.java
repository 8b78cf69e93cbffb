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
 * Implementation of the ObjectPool library for providing a shared database
 * connection pool.
 *
 * @see BaseConnection
 * @see ObjectPool
 */

public class DatabasePool implements PoolableObjectFactory
{
    private final static Logger logger = Logger.getLogger(DatabasePool.class.getName());

    /**
     * An instance of the object pool which is used to store the various database
     * connections.
     */
    private ObjectPool connectionPool = null;

    /**
     * Stores whether or not we are using transactions in the database.  If this
     * attribute is set to <code>true</code>, then the pooled connections will
     * allow the database calls to be included as part of a transaction.
     * If not, the connections will use the default connection behavior where
     * every statement is converted into its own transaction.
     *
     * If this value is set to <code>true</code>, then this implies that the
     * user will be responsible for both starting and stopping transactions.
     * Please use the standard methods for controlling transactions as described
     * in the APIs for <code>IDBConnection</code>.
     */
    boolean useTransactions = false;

    /**
     * The <code>IDBProperties</code> object to use for constructing the database
     * connections.
     */
    IDBProperties databaseProperties = null;

    /**
     * The instance of the driver class that is loaded.
     */
    private Object driverClassInstance = null;


    /**
     * Fails fast with a DBException when the properties are incomplete, before any pool exists.
     * The pool is created with this object as its factory, so every pooled object passes through
     * the methods below.
     */
    public DatabasePool(IDBProperties dbProperties, ObjectPoolConfig config, boolean useTransactions)
        throws DBException
    {
       this.useTransactions = useTransactions;

       databaseProperties = dbProperties;
       // A null dbProperties fails here with a NullPointerException, not a DBException.
       if (!databaseProperties.isComplete())
       {
           throw new DBException("Error: The specified properties list: \n" +
                                 databaseProperties +
                                 " did not contain all of the necessary data!");
       }

       try
       {
           // Any failure from the pool library, checked or not, is rethrown as a DBException
           // carrying the cause.
           connectionPool = ObjectPool.getObjectPool("Database Pool", this, config);
       }
       catch (Exception e)
       {
           throw new DBException("An unexpected exception occurred while creating" +
                                 " the database connection pool.",e);
       }
    }

    /**
     * Pool factory callback that opens one raw JDBC Connection. DBException failures are rethrown
     * as ObjectPoolException so the pool sees its own exception type.
     */
    public Object createObject()
        throws ObjectPoolException
    {
        Connection retConnection = null;
        try
        {
            // The driver is instantiated and registered only on the first call that reaches here.
            // Later calls reuse it, and the check is not synchronized.
            if (driverClassInstance == null)
            {
                try
                {
                    driverClassInstance = Class.forName(databaseProperties.getDriverClass()).newInstance();
                    DriverManager.registerDriver((Driver)driverClassInstance);
                }
                catch (Exception e)
                {
                    // The original cause is not chained into this exception, so only the driver
                    // class name reaches the caller.
                    throw new DBException("Error: Could not instantiate the specified driver class: "+
                          databaseProperties.getDriverClass());
                }
            }

            try
            {
                retConnection = DriverManager.getConnection(databaseProperties.getDatabaseURL(),
                                                  databaseProperties.getUsername(),
                                                  databaseProperties.getPassword());
            }
            catch (Throwable e)
            {
                logger.error("Could not open a database connection!",e);
                try
                {
                    // retConnection is still null whenever getConnection threw, so this close only
                    // runs if the assignment had completed.
                    if ((retConnection != null) &&
                        (!retConnection.isClosed()))
                        retConnection.close();
                }
                catch (Throwable ee) { }
                throw new DBException(e);
            }
        }
        catch (DBException e)
        {
            throw new ObjectPoolException("Could not create a new database" +
                                          " connection due to an exception.",e);
        }

        return retConnection;
    }

    /**
     * Closes a pooled Connection. A non-Connection fails with ObjectPoolException, and a null
     * argument fails with NullPointerException from getClass. A close failure is logged and
     * rethrown.
     */
    public void destroyObject(Object inObject) throws ObjectPoolException
    {
        Connection inConnection = null;
        if (!(inObject instanceof Connection))
            throw new ObjectPoolException("The database pool has the wrong kind" +
                                          " of object in it.  Class: "+
                                          inObject.getClass().getName());
        else
        {
            inConnection = (Connection)inObject;
            try
            {
                if ((inConnection != null) &&
                    (!inConnection.isClosed()))
                    inConnection.close();
            }
            catch (Exception e)
            {
                logger.error("Could not close the connection!",e);
                throw new ObjectPoolException("Could not close the database" +
                                              " connection.  Failed with" +
                                              " exception.", e);
            }
            finally
            {
                inConnection = null;
            }
        }
    }

    /**
     * Connections keep no per-borrow state here, so activation is a no-op.
     */
    public void activateObject(Object inObject) throws ObjectPoolException
    {
        // do nothing
    }

    /**
     * Nothing is reset when a connection goes back to the pool; transaction state is left as the
     * borrower left it.
     */
    public void passivateObject(Object inObject) throws ObjectPoolException
    {
        // do nothing
    }

    /**
     * Returns false, meaning evict, for null or foreign objects, closed connections, or any
     * failure running a trivial query. This catches connections the server has dropped but that
     * still report open.
     */
    public boolean validateObjectForPossibleEviction(Object inObject) throws ObjectPoolException
    {
        boolean valid = true;

        if ((inObject != null) && (inObject instanceof Connection))
        {
            Connection connection = (Connection) inObject;
            //check if the connection is open and can run a query
            try
            {
                if(connection.isClosed())
                {
                    valid = false;
                }

                Statement statement = null;
                ResultSet resultSet = null;

                try
                {
                    statement = connection.createStatement();
                    // The trailing semicolon is sent as-is; a driver that rejects it makes every
                    // idle connection count as invalid.
                    resultSet = statement.executeQuery("Select 1;");

                }
                finally
                {
                    if (resultSet != null)
                        resultSet.close();

                    if (statement != null)
                        statement.close();
                }
            }
            catch (Exception e)
            {
                //if we catch an exception, the connection can't be used to
                // send a query.
                valid = false;
            }
        }
        else
        {
            // if it is null, or not a connection, then it does not belong in
            // this pool.
            valid = false;
        }

        return valid;
    }

    /**
     * A cheaper check than the eviction test: it only asks isClosed, so a server-side drop is not
     * caught at borrow time.
     */
    public boolean validateObjectForBorrow(Object inObject) throws ObjectPoolException
    {
        boolean valid = true;

        if ((inObject != null) && (inObject instanceof Connection))
        {
            Connection connection = (Connection) inObject;
            //check if the connection is open
            try
            {
                if(connection.isClosed())
                {
                    valid = false;
                }
            }
            catch (Exception e)
            {
                //if we catch an exception, the connection can't be used.
                valid = false;
            }
        }
        else
        {
            // if it is null, or not a connection, then it does not belong in
            // this pool.
            valid = false;
        }

        return valid;
    }



    /**
     * Hands out a raw pooled Connection. Callers must pass it back through returnConnection or the
     * pool slot is never freed.
     */
    Connection getConnection() throws DBException
    {
        try
        {
            return (Connection) connectionPool.borrowObject();
        }
        catch (Exception e)
        {
            throw new DBException("Could not retrieve a database connection" +
                                  " from the pool due to an exception.",e);
        }
    }

    /**
     * Pool failures, such as returning an object the pool does not own, are wrapped in
     * DBException.
     */
    void returnConnection(Connection inConnection) throws DBException
    {
        try
        {
            connectionPool.returnObject(inConnection);
        }
        catch (Exception e)
        {
            throw new DBException("Could not return a connection to the database" +
                                  " pool due to an exception.",e);
        }
    }
}
