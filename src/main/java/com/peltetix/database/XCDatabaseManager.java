package com.peltetix.database;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.DBProperties;
import com.ralrarex.dbconn.DatabaseManager;
import com.ralrarex.dbconn.DatabasePool;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.dbconn.IDBProperties;
import com.ralrarex.dbconn.PooledConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.pooling.ObjectPoolConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XCDatabaseManager extends DatabaseManager implements ObjectPoolConfig {

  private static final Logger logger = Logger.getLogger(XCDatabaseManager.class.getName());

  private static final String PROPERTIES_FILENAME = "database.properties";

  /**
   * The default maximum number of connections
   */
  private static final int DEFAULT_MAX_DB_CONNECTIONS = 30;

  /**
   * The default minimum number of connections
   */
  private static final int DEFAULT_MIN_DB_CONNECTIONS = 5;

  /**
   * The default maximum idle time for each connection
   */
  private static final long DEFAULT_MAX_IDLE_TIME = 1000 * 60 * 30; // 30 minutes

  /**
   *  The maximum number of connections allowed
   */
  private static int maxConnections = DEFAULT_MAX_DB_CONNECTIONS;

  /**
   *  The minimum number of connections in the connection pool
   */
  private static int minConnections = DEFAULT_MIN_DB_CONNECTIONS;

  /**
   * The maximum amount of time a connection can be idle before it is destroyed
   */
  private static long maxIdleTime = DEFAULT_MAX_IDLE_TIME;

  /**
   *  The properties of the database used for the connection pool
   */
  private static IDBProperties databaseProperties = null;

  /**
   *  The database manager instance.
   */
  private static XCDatabaseManager databaseManager = null;

  /**
   *  The database connection pool.
   */
  private static DatabasePool databasePool = null;

  /**
   *  Object used for locking critical regions of code.
   */
  private static volatile Long mutex = new Long(0);

  /**
   *  Flag denotes if the db manager has been initialized.
   */
  private boolean initialized = false;

  /**
   *  Standard constructor creates an instance of a Database Manager.  Note:  The
   *  constructor is private to follow the singleton pattern.
   */
  private XCDatabaseManager() {
  }

  /**
   *  Initialize the database manager.  This method instantiates a connection pool.
   *
   * @param  dbProperties
   *                      DB properties
   * @throws  DBException
   *                      If an error occurs
   */
  private void initialize(IDBProperties dbProperties) throws DBException {
    // The pool receives this manager as its ObjectPoolConfig, so the min, max and idle-time
    // getters below size it.
    this.databasePool = new DatabasePool(dbProperties, this, false);
  }

  /**
   *  Gets a connection from the database connection pool.
   *
   * @return  The connection value
   * @throws  DBException
   *                      If an error occurs
   */
  private IDBConnection getPooledConnection() throws DBException {
    // Each call wraps the shared pool in a new PooledConnection; no connection is cached here.
    return new PooledConnection(databasePool, false);
  }

  /**
   *  Gets a connection from the database connection pool, creating the manager
   *  and the pool on first use.
   *
   * @return  The connection value
   * @throws  DBException
   *                      If an error occurs
   */
  public static IDBConnection getConnection() throws DBException {
    // Creation is serialized on a shared lock so concurrent first callers build only one manager
    // and pool; the pooled connection is taken outside the lock.
    synchronized (mutex) {
      if (databaseManager == null) {
        if (databaseProperties == null) {
          // Properties are read only once; a failed initialize keeps them cached, so later
          // attempts retry with the same values.
          databaseProperties = getDBProperties();
        }
        databaseManager = new XCDatabaseManager();
        try {
          databaseManager.initialize(databaseProperties);
        }
        catch (DBException e) {
          // Clearing the manager lets the next call retry pool creation instead of reusing a
          // half-built instance.
          databaseManager = null;
          //rethrow exception
          throw e;
        }
      }
    }
    return databaseManager.getPooledConnection();
  }

  /**
   * Returns the database properties specified in the properties file.
   *
   * @return the database properties specified in the properties file.
   * @throws DBException if a database problem occurs.
   */
  public static IDBProperties getDBProperties() throws DBException {
    // Reads the pool sizes and connection fields from the classpath resource; a missing file,
    // unreadable file or absent required field throws DBException.
    IDBProperties dbProperties = new DBProperties();

    ClassLoader classLoader = dbProperties.getClass().getClassLoader();
    InputStream is = classLoader.getResourceAsStream(PROPERTIES_FILENAME);
    if (is == null) {
      throw new DBException(new StringBuffer().append("Could not find the properties file: ").
        append(PROPERTIES_FILENAME).append(" in the resource path.").toString());
    }

    Properties properties = new Properties();
    try {
      properties.load(is);
    }
    catch (IOException e) {
      throw new DBException(new StringBuffer().append(
        "An IOException occurred while reading from the properties file: ").
        append(PROPERTIES_FILENAME).toString(), e);
    }

    // Unparsable size values are logged and skipped, leaving the previous value, which starts at
    // the defaults (30 max, 5 min, 30 minutes idle).
    try {
      if (properties.getProperty("maxConnections") != null) {
        maxConnections = Integer.parseInt(properties.getProperty("maxConnections"));
      }
    }
    catch (Exception e) {
      logger.error("Could not parse the max database connections property to an integer.", e);
    }

    try {
      if (properties.getProperty("minConnections") != null) {
        minConnections = Integer.parseInt(properties.getProperty("minConnections"));
      }
    }
    catch (Exception e) {
      logger.error("Could not parse the min database connections property to an integer.", e);
    }

    try {
      if (properties.getProperty("maxIdleTime") != null) {
        // The idle time is in milliseconds, matching getMaximumIdleTimeInMs; the default 1000 * 60
        // * 30 is 1,800,000 ms.
        maxIdleTime = Long.parseLong(properties.getProperty("maxIdleTime"));
      }
    }
    catch (Exception e) {
      logger.error("Could not parse the max idle time property.", e);
    }

    dbProperties.setSchemaName("");
    dbProperties.setDriverClass((String) properties.get("DriverClass"));
    dbProperties.setUsername((String) properties.get("Username"));
    dbProperties.setPassword((String) properties.get("Password"));
    dbProperties.setDatabaseURL((String) properties.get("DatabaseURL"));

    // All four fields must be present; the schema name is always set to an empty string.
    if (!dbProperties.isComplete()) {
      throw new DBException(
        "The fields: DriverClass, Username, Password, and DatabaseURL must be present in the db properties file.");
    }

    return dbProperties;
  }

  /**
   * Returns the maximum number of objects in the pool.
   */
  public int getMaxObjects() {
    return maxConnections;
  }

  public long getMaximumIdleTimeInMs() {
    return maxIdleTime;
  }

  public int getMinObjects() {
    return minConnections;
  }

}
