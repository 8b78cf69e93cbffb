/*
 * Loads every state row once into static fields and indexes each row by both its numeric ID and
 * its code in a single map. Each public lookup triggers the load when it has not yet succeeded.
 * getList returns a fresh copy of the cached vector.
 */
package com.peltetix.asp;

import com.ralrarex.dbconn.IDBConnection;
import com.peltetix.XCException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCAspState;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This is a cached list of State types that can be loaded and called as
 * necessary.
 */
public class State extends XCAspState
{
	/**
	 * Set only after a full load, so a failed load is retried on the next call.
	 */
	private static boolean initialized = false;
	private static Vector typeVector = new Vector();
	private static Map types = new HashMap();

	public static State getByID(Long typeID) throws XCException
	{
		if(!initialized)
		{
			initialize();
		}
		// Returns null for an unknown ID.
		return((State)types.get(typeID));
	}

	public static State getByCode(String typeCode) throws XCException
	{
		if(!initialized)
		{
			initialize();
		}
		return((State)types.get(typeCode));
	}

	public static Vector getList() throws XCException
	{
		if(!initialized)
		{
			initialize();
		}

		Vector retVector = new Vector();
		retVector.addAll(typeVector);
		return(retVector);
	}

	private static void initialize() throws XCException
	{
		try
		{
			IDBConnection dbConnection = XCDatabaseManager.getConnection();
			State queryObject = new State();
			typeVector = dbConnection.executeQuery(queryObject);

			for(int x = 0; x < typeVector.size(); x++)
			{
				State currType = (State)typeVector.elementAt(x);
				types.put(currType.getXCAspStateID(), currType);
				// IDs and codes share one map. Long and String keys never compare equal, so a code
				// cannot replace an ID entry.
				types.put(currType.getCode(), currType);
			}

			initialized = true;
		}
		catch(Exception e)
		{
			throw new XCException("An error occurred while trying to retrieve the list of types.", e);
		}
	}
}
