/*
 * Database connection type that passes the database properties and the transaction flag straight
 * to DBConnection, adding no behaviour of its own.
 */
package com.peltetix.database;

import com.ralrarex.dbconn.DBConnection;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.dbconn.IDBProperties;

public class XCDatabaseConnection extends DBConnection implements IDBConnection {

  protected XCDatabaseConnection(IDBProperties inDatabaseProperties, boolean useTransactions) {
    super(inDatabaseProperties, useTransactions);
  }
}
