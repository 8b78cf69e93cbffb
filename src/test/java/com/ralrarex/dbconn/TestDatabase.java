/*
 * Loads database.properties from the test classpath and copies its four settings into a
 * DBProperties for the connection code.
 */
package com.ralrarex.dbconn;

import java.io.InputStream;
import java.util.Properties;

/** Reads the test database settings from database.properties (the MariaDB of scripts/db.sh). */
public class TestDatabase {
    public static Properties properties() throws Exception {
        Properties properties = new Properties();
        // getResourceAsStream gives null when the resource is missing, so load then throws a
        // NullPointerException.
        InputStream in = TestDatabase.class.getClassLoader().getResourceAsStream("database.properties");
        properties.load(in);
        in.close();
        return properties;
    }

    public static DBProperties dbProperties() throws Exception {
        Properties p = properties();
        DBProperties db = new DBProperties();
        // Keys are case-sensitive; a key absent from the file passes null to its setter.
        db.setDriverClass(p.getProperty("DriverClass"));
        db.setDatabaseURL(p.getProperty("DatabaseURL"));
        db.setUsername(p.getProperty("Username"));
        db.setPassword(p.getProperty("Password"));
        return db;
    }
}
