/*
 * Lets BaseConnection get its JDBC connections from a shared DatabasePool instead of opening its
 * own.
 */
package com.ralrarex.dbconn;

import java.sql.Connection;

public class PooledConnection extends BaseConnection
{
    DatabasePool databasePool = null;

    public PooledConnection(DatabasePool inDatabasePool,
                                   boolean useTransactions)
    {
        super(useTransactions);
        databasePool = inDatabasePool;
    }

    protected Connection getConnection() throws DBException
    {
        return databasePool.getConnection();
    }

    protected void closeConnection(Connection connection) throws DBException
    {
        // The connection goes back to the pool rather than being closed, so it can be borrowed
        // again.
        databasePool.returnConnection(connection);
    }
}
