/*
 * Defines the contract for a model bound to one database table: it builds update, select, count,
 * insert and delete SQL from its own field values, fills itself from a map, records validation
 * errors by field name and holds its database connection. AbstractModel implements it.
 */
package com.ralrarex.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;

import java.util.Map;

public interface IModel {
	public String[] getPrimaryKeyList();
	/**
	 * AbstractModel reads entry x as the changed flag for field x of its field list.
	 */
	public boolean[] getFieldChangedList();
	public String getTableName();
	public String getUpdateSQL() throws DBException;
	public String getSelectSQL() throws DBException;
	public String getSelectCountSQL() throws DBException;
	public String getInsertSQL() throws DBException;
	public String getDeleteSQL() throws DBException;
	public String getOrderByClause();
	public void setOrderByClause(String inValue);
	/**
	 * In AbstractModel, this matches every non-null field rather than the primary keys, and throws
	 * when no field has a value.
	 */
	public String getDeleteMultipleSQL() throws DBException;
	public void populateFromHashMap(Map inMap, boolean inFromDatabase);
	public void populateFromHashMap(Map inMap);
	public boolean validateForInsert();
	public boolean validateForUpdate();
	/**
	 * AbstractModel keeps only the first message per field.
	 */
	public void handleValidationError(String inFieldName, String inErrorMessage);
	public boolean hasValidationErrors();
	public Map getValidationErrorList();
	public void setDatabaseConnection(IDBConnection inDatabaseConnection);
	public IDBConnection getDatabaseConnection() throws DBException;
	public void wasSelectedFromDatabase(IDBConnection dbConnection) throws DBException;
	public void clearPrimaryKeys() throws DBException;
	public String getDebugInfo();
	public String toString();
	public String getXMLString();
}
