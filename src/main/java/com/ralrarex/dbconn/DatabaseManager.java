/*
 * A static factory that returns a new DBConnection on each call; the one-argument form turns
 * transactions off.
 */
package com.ralrarex.dbconn;

public class DatabaseManager
{
	private DatabaseManager databaseManager = null;

	protected DatabaseManager()
	{
	}

	public static IDBConnection getConnection(IDBProperties properties, boolean useTransactions)
	{
    return new DBConnection(properties, useTransactions);
	}

	public static IDBConnection getConnection(IDBProperties properties)
	{
    return new DBConnection(properties, false);
  }
}
