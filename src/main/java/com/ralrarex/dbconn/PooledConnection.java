package com.ralrarex.dbconn;

import java.sql.Connection;

/**
 * This class provides a class that utilizes a database pool to get and return
 * database connections.
 */
public class PooledConnection extends BaseConnection {

    DatabasePool databasePool = null;
    /**
     * Creates a connection that gets and returns its connections through the given pool.
     * @param inDatabasePool DatabasePool
     * @param useTransactions boolean
     */
    public PooledConnection(DatabasePool inDatabasePool,boolean useTransactions) {
        // The properties come from the pool, so this connection always matches the database the
        // pool connects to.
        super(useTransactions,inDatabasePool.getDatabaseProperties());
        this.databasePool = inDatabasePool;
    }

    /**
     * gets a connection from the database pool.
     * @return Connection
     * @throws DBException
     */
    protected Connection getConnection() throws DBException {
        return databasePool.getConnection();
    }

    /**
     * returns a connection to the database pool.
     * @param connection Connection
     * @throws DBException
     */
    protected void closeConnection(Connection connection) throws DBException {
        // Closing here hands the connection back to the shared pool rather than closing the JDBC
        // connection.
        databasePool.returnConnection(connection);
    }
}
