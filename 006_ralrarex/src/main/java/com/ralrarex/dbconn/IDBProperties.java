/*
 * Connection settings (URL, driver class, username, password, schema name) that DatabasePool
 * checks with isComplete before it builds its pool.
 */
package com.ralrarex.dbconn;

public interface IDBProperties
{
    void setDatabaseURL(String inDatabaseURL);

    String getDatabaseURL();

    void setDriverClass(String driverClass);

    String getDriverClass();

    void setUsername(String username);

    String getUsername();

    void setPassword(String password);

    String getPassword();

    void setSchemaName(String inSchemaName);

    boolean isComplete();
}
