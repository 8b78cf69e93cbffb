package com.ralrarex.dbconn;

import com.ralrarex.logging.Logger;
import com.ralrarex.model.AbstractModel;
import com.ralrarex.model.IModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Runs SQL in one of two modes fixed at construction: without transactions every call opens and
 * closes its own auto-commit connection; with transactions one connection lives from
 * startTransaction until commit or rollback.
 */
public abstract class BaseConnection implements IDBConnection
{
	static final Logger logger = Logger.getLogger(BaseConnection.class.getName());
	private Connection connection = null;
	private boolean useTransactions = false;

	private IDBProperties databaseProperties = null;

	/**
	 * Not referenced in this class; insert locking is on the instance, not on this value.
	 */
	private static volatile Long mutex = new Long(1);

	BaseConnection(boolean inUseTransactions)
	{
	    useTransactions = inUseTransactions;
	}
	public boolean getUseTransactions()
	{
	  return useTransactions;
  }
  
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//+ Methods used to obtain and control a transactional connection.
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	public void startTransaction() throws DBException
	{
		// Ensure we were set up to use transactions.
		if (!useTransactions)
		{
			throw new DBException("Error: This connection object was not initialized to use transactions.");
		}

		// Ensure a transaction has not already been started.
		if (connection != null)
		{
			throw new DBException("Error: A transaction has already been started with this connection.");
		}

		// Start the transaction.
		openConnection();
	}

	/**
	 * On success the connection is closed and cleared, so another startTransaction is needed
	 * before further statements.
	 */
	public void commitTransaction() throws DBException
	{
		// Ensure we were set up to use transactions.
		if (!useTransactions)
		{
			throw new DBException("Error: This connection object was not initialized to use transactions.");
		}

		// Ensure a transaction has been opened.
		if (connection == null)
		{
			throw new DBException("Error: This transaction has either already been committed or was never started.");
		}

		// Close the connection.
		try
		{
			logger.debug("Commiting transaction...");
			connection.commit();
			closeConnection();
		}
		catch (DBException e)
		{
			throw e;
		}
		catch (Throwable e)
		{
			throw new DBException("Error: Was unable to commit this connection.", e);
		}
	}

	/**
	 * A failed rollback leaves the connection field set, so a later commit or rollback is still
	 * permitted.
	 */
	public void rollbackTransaction() throws DBException
	{
		// Ensure we were set up to use transactions.
		if (!useTransactions)
		{
			throw new DBException("Error: This connection object was not initialized to use transactions.");
		}

		// Ensure a transaction has been opened.
		if (connection == null)
		{
			throw new DBException("Error: This transaction has either already been committed or was never started.");
		}

		// perform the rollback.
		try
		{
			logger.debug("Rolling back transaction");
			connection.rollback();
			closeConnection();
		}
		catch (DBException e)
		{
			throw e;
		}
		catch (Throwable e)
		{
			throw new DBException("Error: Was unable to rollback this connection.", e);
		}
	}


	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	//+ Used to obtain a count of results for a SELECT statement.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	public int executeSelectCount(IModel inModel) throws DBException
	{
		// The model must produce SQL returning one row with a column labelled "count".
		StringBuffer selectStatement = new StringBuffer();
		selectStatement.append(inModel.getSelectCountSQL());

		Vector results = executeQuery(selectStatement.toString());
		// Zero rows or several rows (for example a grouped count) are reported as 0 rather than as
		// an error.
		if (results.size() != 1)
		{
			return 0;
		}

		Map currentRow = (Map) results.elementAt(0);
		// A null count, as from a missing column, fails here with a NullPointerException rather
		// than a DBException.
		Object rowCount = currentRow.get("count");
		if (rowCount instanceof Integer)
		{
			Integer count = (Integer) rowCount;
			return count.intValue();
		}
		else if (rowCount instanceof Long)
		{
			Long count = (Long) rowCount;
			// Long counts are narrowed to int; values above 2,147,483,647 wrap.
			return (int) count.longValue();
		}
		else
		{
			throw new DBException(
				"The object returned of type: " + rowCount.getClass().getName() + " could not be handled."
			);
		}
	}

	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	//+ Used to execute the passed in statement and return a Vector of rows. Each
	//+ row in the Vector is a HashMap of field/field values.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	public Vector executeQuery(String inStatement) throws DBException
	{
		// -999 is the sentinel for "no row limit"; any other value, including 0 or negatives, adds
		// a LIMIT clause.
		return (executeQuery(inStatement, -999, 0, true));
	}

	public Vector executeQuery(String inStatement, int rowLimit) throws DBException
	{
		return (executeQuery(inStatement, rowLimit, 0, true));
	}

	public Vector executeQuery(String inStatement, int rowLimit, int offset) throws DBException
	{
		return (executeQuery(inStatement, rowLimit, offset, true));
	}

	/**
	 * Every public query path ends here; rows come back as maps keyed by column name, so duplicate
	 * column names in a join keep only the last value.
	 */
	private synchronized Vector executeQuery(String inStatement, int rowLimit, int offset, boolean doTypeConversion) throws DBException
	{
		Statement statement = null;
		ResultSet resultSet = null;
		Vector resultList = new Vector();
		ResultSetMetaData metaData = null;
		long currentTime = System.currentTimeMillis();

		try
		{
			// Ensure we were set up to use transactions.
			if (useTransactions && (connection == null || connection.isClosed()))
			{
				throw new DBException("Error: This connection was initialized to use transactions but startTransaction() has not been called.");
			}

			if (useTransactions == false)
			{
				openConnection();
			}

			// Handle if we are executing a rowLimited query.
			if (offset<0) offset = 0;
			if (rowLimit != -999)
			{
				// Appends MySQL-style "LIMIT offset,count" text, so inStatement must not already
				// end with LIMIT or a terminator.
				inStatement = inStatement + " LIMIT " + offset + "," + rowLimit;
			}

			statement = connection.createStatement();
			resultSet = statement.executeQuery(inStatement);
			metaData = resultSet.getMetaData();

			while (resultSet.next())
			{
				HashMap currentRow = new HashMap();

				for (int x = 0; x < metaData.getColumnCount(); x++)
				{
					Object fieldValue =  resultSet.getObject(x + 1);
					// Only the String-based query overloads convert; model queries pass false so
					// populateFromHashMap receives raw JDBC values.
					if (doTypeConversion) fieldValue = AbstractModel.mapDataObjectToJavaObject(fieldValue, "");
					
					currentRow.put(metaData.getColumnName(x + 1), fieldValue);
				}

				resultList.add(currentRow);
			}

      logger.debug("Executed statement[" + inStatement + "] in :" + (System.currentTimeMillis() - currentTime) + "ms");

			return (resultList);
		}
		catch (DBException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new DBException("Could not execute the query: " + inStatement, e);
		}
		catch (Throwable e)
		{
			throw new DBException("Could not execute the query: " + inStatement, e);
		}
		finally
		{
			// close buffered result object.
			try
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the statement.
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the connection.
			try
			{
				// A transactional connection stays open here; only commit or rollback releases it.
				if (useTransactions == false)
				{
					closeConnection();
				}
			}
			catch (Throwable e)
			{
			}
		}
	}

	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	//+ Used to execute the passed in template model statement and return a Vector
	//+ of model objects. Each model object in the Vector is populated from its row
	//+ and marked as selected from the database.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	public Vector executeQuery(IModel model) throws DBException
	{
		return executeQuery(model, -999, 0);
	}

	public Vector executeQuery(IModel model, int rowLimit) throws DBException
	{
		return executeQuery(model, rowLimit, 0);
	}

	public Vector executeQuery(IModel model, int rowLimit, int offset) throws DBException
	{
    	Vector modelList = new Vector();
    	try
    	{
    		// getSelectSQL supplies the query; each row becomes a fresh instance of the model's
    		// runtime class, which needs an accessible no-argument constructor.
    		Vector results = executeQuery(model.getSelectSQL(), rowLimit, offset, false);
			for (int x=0; x<results.size(); x++)
			{
    			IModel currModel = (IModel) model.getClass().newInstance();
    			HashMap currRow = (HashMap) results.elementAt(x);
    			currModel.populateFromHashMap(currRow, true);
    			currModel.wasSelectedFromDatabase(this);
    			modelList.add(currModel);
    		}
    	}
    	catch (InstantiationException e)
    	{
    		throw new DBException("Error: Could not instantiate a new instance of the specified model object.", e);
    	}
    	catch (IllegalAccessException e)
    	{
    		throw new DBException("Error: Could not instantiate a new instance of the specified model object.", e);
    	}

    	return modelList;
	}

	public Vector executeQuery(String selectStatement, IModel templateModel) throws DBException
	{
		return executeQuery(selectStatement, templateModel, -999, 0);
	}

	public Vector executeQuery(String selectStatement, IModel templateModel, int rowLimit) throws DBException
	{
		return executeQuery(selectStatement, templateModel, rowLimit, 0);
	}

	public Vector executeQuery(String selectStatement, IModel templateModel, int rowLimit, int offset) throws DBException
	{
		long currentTime = System.currentTimeMillis();
		Vector retModels = new Vector();

		// execute the statement.
		Vector selectResults = executeQuery(selectStatement, rowLimit, offset, false);

		// Extract model data out of the results
		for (int x = 0; x < selectResults.size(); x++)
		{
			HashMap currRow = (HashMap) selectResults.elementAt(x);

			// Create an instance of the model.
			IModel newModel = null;

			try
			{
				// Same rule: the template's class is instantiated per row, and the template itself
				// is never populated.
				newModel = (IModel) templateModel.getClass().newInstance();
			}
			catch (Exception e)
			{
				throw new DBException("Could not instantiate a new model class: " + templateModel.getClass().getName(), e);
			}

			newModel.populateFromHashMap(currRow, true);
			newModel.wasSelectedFromDatabase(this);
			retModels.add(newModel);
		}

		long newTime = System.currentTimeMillis();
		logger.debug("Query took: " + (newTime - currentTime) + "ms");
		return retModels;
	}


	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	//+ Used to execute the passed in statement. This return the number of rows
	//+ affected by the update/insert.
	//------------------------------------------------------------------------
	//------------------------------------------------------------------------
	public synchronized int executeStatement(String inStatement) throws DBException
	{
		// Returns the JDBC update count; it is the only count result and nothing is read back.
		Statement statement = null;
		ResultSet resultSet = null;
    	int numUpdatedRows = 0;

		try
		{
			// Ensure we were set up to use transactions.
			if (useTransactions && (connection == null || connection.isClosed()))
			{
				throw new DBException("Error: This connection was initialized to use transactions but startTransaction() has not been called.");
			}

			if (useTransactions == false)
			{
				openConnection();
			}

			statement = connection.createStatement();

			logger.debug("Executing update: [" + inStatement + "]");
			
			numUpdatedRows = statement.executeUpdate(inStatement);

			return numUpdatedRows;
		}
		catch (DBException e)
		{
			throw e;
		}
		catch (Throwable e)
		{
			throw new DBException("Could not execute the query: " + inStatement, e);
		}
		finally
		{
			// close buffered result object.
			try
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the statement.
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the connection.
			try
			{
				if (useTransactions == false)
				{
					closeConnection();
				}
			}
			catch (Throwable e)
			{
			}
		}
	}


	//------------------------------------------------------------------------
	//+ Used to execute the passed in delete statement.
	//------------------------------------------------------------------------
	public int executeDeleteMultiple(IModel modelObject) throws DBException
	{
    // Execute the delete statement.
    String deleteSQL = modelObject.getDeleteMultipleSQL();
    return executeStatement(deleteSQL);
	}

	public void executeDelete(IModel modelObject) throws DBException
	{
    // Execute the delete statement.
    String deleteSQL = modelObject.getDeleteSQL();
    executeStatement(deleteSQL);
	}

	//------------------------------------------------------------------------
	//+ Used to execute the passed in select statement. The object needs to contain
	//+ a valid primary key. Exactly one record is expected to be returned.
	//------------------------------------------------------------------------
	public void executeSelect(IModel modelObject) throws DBException
	{
		// Execute the select statement.
		String selectSQL = modelObject.getSelectSQL();
		// Raw values are kept so the model does its own type mapping.
		Vector resultList = executeQuery(selectSQL, -999, 0, false);		//Do not mess with types
		// Exactly one row is required; zero or many rows leave the model unchanged.
		if (resultList.size() == 0)
		{
			throw new DBException("Error: No rows were returned from the database with the statement: " + selectSQL + ".");
		}
		else if (resultList.size() > 1)
		{
			throw new DBException("Error: More then one row was selected with the query: " + selectSQL + ".");
		}
		else
		{
			modelObject.populateFromHashMap((HashMap) resultList.elementAt(0), true);
			modelObject.wasSelectedFromDatabase(this);
			modelObject.setDatabaseConnection(this);
		}
	}

	//------------------------------------------------------------------------
	//+ Used to execute the passed in update statement. An exception will be thrown
	//+ if the object contains validation errors. The object needs to have a valid
	//+ primary key.
	//------------------------------------------------------------------------
	public void executeUpdate(IModel modelObject) throws DBException
	{
		// if the object has validation errors, notify the caller.
		if (modelObject.hasValidationErrors())
		{
			String errorMessage = "Error: The specified model object has validation errors:\n";
			Map validationErrorList = modelObject.getValidationErrorList();
			Set validationSet = validationErrorList.entrySet();
			Iterator validationIter = validationSet.iterator();
			while (validationIter.hasNext())
			{
				errorMessage = errorMessage + "\t" + validationIter.next() + "\n";
			}

			throw new DBException(errorMessage);
		}

		// Execute the update statement.
    String updateSQL = modelObject.getUpdateSQL();
    int rowsUpdated = executeStatement(updateSQL);
    
    // Perform some error checking.
    if (rowsUpdated > 1)
    {
			throw new DBException("Error: More then one row was updated with the query: " + updateSQL + ".");
    }

		modelObject.setDatabaseConnection(this);
	}

	//------------------------------------------------------------------------
	//+ Used to execute the passed in insert statement. An exception will be thrown
	//+ if the components has validation errors.
	//------------------------------------------------------------------------
	public synchronized void executeInsert(IModel modelObject) throws DBException
	{
		// If the object has validation errors, throw an exeption.
		if (modelObject.hasValidationErrors())
		{
			String errorMessage = "Error: The specified model object has validation errors:\n";
			Map validationErrorList = modelObject.getValidationErrorList();
			Set validationSet = validationErrorList.entrySet();
			Iterator validationIter = validationSet.iterator();
			while (validationIter.hasNext())
			{
				errorMessage = errorMessage + "\t" + validationIter.next() + "\n";
			}

			throw new DBException(errorMessage);
		}

		// Execute the insert statement.
    String insertSQL = modelObject.getInsertSQL();
		Statement statement = null;
		ResultSet resultSet = null;
    	int numUpdatedRows = 0;

		try
		{
			// Ensure we were set up to use transactions.
			if (useTransactions && (connection == null || connection.isClosed()))
			{
				throw new DBException("Error: This connection was initialized to use transactions but startTransaction() has not been called.");
			}

			if (useTransactions == false)
			{
				openConnection();
			}
			
			// Execute the insert statement.
			Object fieldValue = null; 
			// Insert and key retrieval must run on the same statement back to back; the lock
			// keeps other threads using this object from slipping a statement between them.
			synchronized (this)
			{
				statement = connection.createStatement();
				logger.debug("Executing insert: [" + insertSQL + "]");
				numUpdatedRows = statement.executeUpdate(insertSQL, Statement.RETURN_GENERATED_KEYS);
				// Returns the key generated by this insert; no row when none was generated.
				resultSet = statement.getGeneratedKeys();
				if (resultSet.next())
					fieldValue = resultSet.getObject(1);
			}

			// Get the generated key; without one the model keeps its own key values.
			if (fieldValue == null)
			{
				// The return skips the call at the end of this method, so it is made here.
				modelObject.setDatabaseConnection(this);
				return;
			}
			fieldValue = AbstractModel.mapDataObjectToJavaObject(fieldValue, "");
			
			// Update the object with the newly generated identity.
			String[] primaryKeyList = modelObject.getPrimaryKeyList();
			HashMap tempMap = new HashMap();
			// The one generated value is written to every primary key field, so composite keys all
			// receive the same number.
			for (int x=0; x<primaryKeyList.length; x++)
			{
				tempMap.put(primaryKeyList[x], fieldValue);
			}
			modelObject.populateFromHashMap(tempMap, true);
		}
		catch (DBException e)
		{
			throw e;
		}
		catch (Throwable e)
		{
			throw new DBException("Could not execute the query: " + insertSQL, e);
		}
		finally
		{
			// close buffered result object.
			try
			{
				if (resultSet != null)
				{
					resultSet.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the statement.
			try
			{
				if (statement != null)
				{
					statement.close();
				}
			}
			catch (Throwable e)
			{
			}

			// close the connection.
			try
			{
				if (useTransactions == false)
				{
					closeConnection();
				}
			}
			catch (Throwable e)
			{
			}
		}

		// Reached only when the insert succeeded, since every failure above throws.
		modelObject.setDatabaseConnection(this);
	}


	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	//+ Methods for opening and closing the connection
	//--------------------------------------------------------------------------
	//--------------------------------------------------------------------------
	private void openConnection() throws DBException
	{
		// Open the connection.
		connection = getConnection();

		// Setup the connection.
		try
		{
			if (this.useTransactions)
			{
				connection.setAutoCommit(false);
				connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			}
			else
			{
				connection.setAutoCommit(true);
			}
		}
		catch (SQLException e)
		{
			throw new DBException("An unexpected error occurred while getting a connection.", e);
		}
	}

	private void closeConnection() throws DBException
	{
		closeConnection(connection);
		// Clearing the field is what commit, rollback and startTransaction use to tell whether a
		// transaction is open.
		connection = null;
	}

	protected abstract Connection getConnection() throws DBException;
	protected abstract void closeConnection(Connection inConnection) throws DBException;
}
