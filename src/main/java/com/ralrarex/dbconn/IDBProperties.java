package com.ralrarex.dbconn;

/**
 * This interface provides the necessary data to build the connect
 * string used to connect to a particular database.
 */
public interface IDBProperties {

	/**
	 * set the URL of the database to be connected to.
	 * @param url String
	 */
	void setDatabaseURL(String url);

	/**
	 * get the URL of the database to be connected to.
	 * @return String the URL of the database that the properties represent.
	 */
	String getDatabaseURL();

	/**
	 * sets the name of the database driver class to use to retrieve the
	 * database connection.
	 * @param driverClass String
	 */
	void setDriverClass(String driverClass);

	/**
	 * gets the name of the database driver class to use to retrieve the
	 * database connection.
	 * @return String the name of the driver class.
	 */
	String getDriverClass();

/**
 * sets the user name to connect to the database with.
 * @param username String
 */
	void setUsername(String username);

/**
 * gets the user name to connect to the database with.
 * @return String the user name
 */
String getUsername();

/**
 * sets the password to connect to the database with.
 * @param password String
 */
	void setPassword(String password);

/**
 * gets the password to use to connect to the database with.
 * @return String
 */
String getPassword();


/**
 * Fills the properties, like database URL, username, and password with the
 * values from the database.
 * @param schemaName String
 */
	void setSchemaName(String schemaName);

	/**
	 * Test to see if all the fields are filled in.
	 * @return boolean true if all of the fields are completed.
	 */
	boolean isComplete();

    /**
     * indicates if the jdbc drivers for the database support retrieving the last inserted id.
     * @return true if the jdbc drivers support retrieving the last inserted id.
     */
    boolean getSupportsLastRowID();

}
