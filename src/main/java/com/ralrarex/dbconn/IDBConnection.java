package com.ralrarex.dbconn;

import com.ralrarex.model.IModel;

import java.util.Vector;

public interface IDBConnection
{
    /**
     * Sentinel rowLimit meaning the result size is unbounded.
     */
    public final static int NO_ROW_LIMIT = -999;

    /**
     * Reflects the useTransactions flag given when the connection was built; the
     * start/commit/rollback methods are meant only for when it is true.
     */
    public boolean getUseTransactions();

    /**
     * This method begins a transaction for the current statement.  It should
     * only be called if the <code>BaseConnection.useTransactions</code> flag
     * is set to TRUE.  A transaction allows for multiple IO operations in the
     * database to take place. If any one of the queries should fail, then the
     * transaction can be rolled back and the data will be as it was before the
     * transaction took place.
     *
     *
     * @see #commitTransaction
     * @see #rollbackTransaction
     *
     * @throws DBException        Thrown if the transaction could not be started
     */
    public void startTransaction() throws DBException;

    /**
     * This method commits the changes to the database for the active transactions.
     * If anything has happened to abort the transaction, then this method call
     * does nothing.  For this method to be successful, the following conditions
     * MUST BE MET:
     *
     * <br><ul>
     *  <li>the <code>useTransactions</code> property is set to <code>true</code></li>
     *  <li>the connection has a current valid transaction in place</li>
     * </ul>
     *
     * @throws DBException        Thrown if there IS NO TRANSACTION IN PLACE
     * @throws DBException        Thrown if there is an error committing the transaction
     */
    public void commitTransaction() throws DBException;

    /**
     * This method rolls back the active transactions in the database.  Any
     * interactions with the database since the last time a successful
     * <code>startTransaction()</code> method call was made will be undone.
     * This method will only be successful IF the following conditions are met:
     *
     * <br><ul>
     * <li>the <code>useTransactions</code> property is set to <code>true</code></li>
     * <li>the connection object is set in transaction mode</li>
     * </ul>
     *
     * @throws DBException Thrown if there is an error rolling back the transaction
     */
    public void rollbackTransaction() throws DBException;

    public int executeSelectCount(IModel model) throws DBException;

    public Vector executeQuery(String sqlQuery) throws DBException;

    public Vector executeQuery(String sqlQuery, int rowLimit) throws DBException;

    /**
     * startRow and rowLimit page through the results; pass NO_ROW_LIMIT as rowLimit for no cap.
     */
    public Vector executeQuery(String sqlQuery, int startRow, int rowLimit) throws DBException;

    public Vector executeQuery(IModel model) throws DBException;

    public Vector executeQuery(IModel model, int rowLimit) throws DBException;

    public Vector executeQuery(IModel model, int startRow, int rowLimit) throws DBException;


    public Vector executeQuery(String sqlQuery, IModel model) throws DBException;

    public Vector executeQuery(String sqlQuery, IModel model, int rowLimit) throws DBException;

    public Vector executeQuery(String sqlQuery, IModel model, int startRow, int rowLimit) throws DBException;


    /**
     * Returns an int for raw SQL, unlike the model-based insert/update/delete, which return
     * nothing.
     */
    public int executeStatement(String sql) throws DBException;

    public void executeSelect(IModel model) throws DBException;

    public void executeUpdate(IModel model) throws DBException;

    public void executeInsert(IModel model) throws DBException;

    /**
     * Unlike executeDelete, this reports how many rows were removed.
     */
    public int executeDeleteMultiple(IModel model) throws DBException;

    public void executeDelete(IModel model) throws DBException;

}
