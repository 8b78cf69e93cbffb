/*
 * Holds database settings as values in one HashMap under fixed keys, with a getter and setter pair
 * per key. isComplete requires username, URL, password and driver class; the schema name is
 * optional.
 */
package com.ralrarex.dbconn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DBProperties implements IDBProperties
{
	HashMap propertiesList = null;
	public DBProperties()
	{
		propertiesList = new HashMap();
	}

	public void setDatabaseURL(String inDriverURL)
	{
		// Passing null stores null, which isComplete treats as missing.
		propertiesList.put("DatabaseURL", inDriverURL);
	}
	public String getDatabaseURL()
	{
		return (String) propertiesList.get("DatabaseURL");
	}
	public String getDriverClass()
	{
		return (String) propertiesList.get("DriverClass");
	}
	public void setDriverClass(String inDriverClass)
	{
		propertiesList.put("DriverClass", inDriverClass);
	}
	public void setUsername(String inUsername)
	{
		propertiesList.put("Username", inUsername);
	}
	public String getUsername()
	{
		return (String) propertiesList.get("Username");
	}
	public void setPassword(String inPassword)
	{
		propertiesList.put("Password", inPassword);
	}
	public String getPassword()
	{
		return (String) propertiesList.get("Password");
	}

	public String toString()
	{
		String outputString = "";
		outputString = outputString + "Database Properties: \n";
		// Keys come out in HashMap order, which is not fixed.
		Set keySet = propertiesList.keySet();
		Iterator keySetIter = keySet.iterator();
		while (keySetIter.hasNext())
		{
		  String currKey = (String)keySetIter.next();
		  Object currValue = propertiesList.get(currKey);
		  // Never expose the password in diagnostic output.
		  if ("Password".equals(currKey) && currValue != null)
		  {
		    // Only a non-null password is masked; a null one prints as "null".
		    currValue = "********";
		  }
		  outputString = outputString + currKey + ": " + currValue + "\n"  ;
        }

		return outputString;
	}

	public String getSchemaName()
	{
		return (String) propertiesList.get("SchemaName");
	}
	public void setSchemaName(String inSchemaName)
	{
		propertiesList.put("SchemaName", inSchemaName);
	}

	public boolean isComplete()
	{
    // Only null counts as missing, so an empty string passes.
    if (
			getUsername() != null &&
			getDatabaseURL() != null &&
			getPassword() != null &&
			getDriverClass() != null
    	)
    {
      return true;
    }
    else
    {
      return false;
    }
	}
}
