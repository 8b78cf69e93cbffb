/*
 * Caches every file action type read from the database, sorted by name, and serves lookups by name
 * or by ID and the full list. Each public method loads the cache on first use, and one map holds
 * both kinds of key for the same objects.
 */
package com.peltetix.xvault;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCFileActionType;

import java.util.HashMap;
import java.util.Vector;

public class FileActionType extends XCFileActionType {


    /**
     * Set only after initialize returns normally, so a failed load is retried on the next call.
     */
    private static boolean isInitialized = false;

    /**
     * Keys are both Long IDs and String names, each mapped to the same object; the two key types
     * never match each other.
     */
    private static HashMap types;

    /**
     * Replaced by the query result and returned directly by getList, so all callers share this
     * Vector.
     */
    private static Vector typeVector;

    private static Logger logger = Logger.getLogger(FileActionType.class.getName());

    static {
        types = new HashMap();
        typeVector = new Vector();
    }


    /**
     * This will return the FileActionType object if that action type exists, else will throw a DBException
     */
    public static FileActionType getByName(String name) throws DBException {
        try {
            if (!isInitialized) {
                initialize();
                isInitialized = true;
            }
        } catch (DBException e) {
            String errorMessage = "An error occurred while initializing the list of objects!";
            logger.error(errorMessage, e);
            throw new DBException(errorMessage, e);
        }

        if (types.get(name) == null)
            throw new DBException("Could not retrieve the item with name: " + name);

        return (FileActionType) types.get(name);
    }


    /**
     * Retrieves a vector containing all currently known FileActionType objects
     */
    public static Vector getList() throws DBException {
        try {
            if (!isInitialized) {
                initialize();
                isInitialized = true;
            }
        } catch (DBException e) {
            String errorMessage = "An error occurred while initializing the list of objects!";
            logger.error(errorMessage, e);
            throw new DBException(errorMessage, e);
        }

        return typeVector;
    }


    /**
     * This will return the FileActionType object if that action type exists, else will throw a DBException
     */
    public static FileActionType getByID(Long typeID) throws DBException {
        try {
            if (!isInitialized) {
                initialize();
                isInitialized = true;
            }
        } catch (DBException e) {
            String errorMessage = "An error occurred while initializing the list of objects!";
            logger.error(errorMessage, e);
            throw new DBException(errorMessage, e);
        }

        if (types.get(typeID) == null)
            throw new DBException("Could not retrieve the item with ID: " + typeID);

        return (FileActionType) types.get(typeID);
    }

    private static void initialize() throws DBException {
        IDBConnection dbConnection = XCDatabaseManager.getConnection();

        FileActionType queryType = new FileActionType();
        // Sorting by name orders the list that getList returns.
        queryType.setOrderByClause("ORDER BY name");

        Vector typeList = dbConnection.executeQuery(queryType);
        typeVector = typeList;

        for (int x = 0; x < typeList.size(); x++) {
            FileActionType currType = (FileActionType) typeList.elementAt(x);
            types.put(currType.getXCFileActionTypeID(), currType);
            types.put(currType.getName(), currType);
        }
    }
}
