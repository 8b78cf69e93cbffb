package com.ralrarex.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.model.utilities.ModelGenerator;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This is the abstract base class which supports a model in the MVC design pattern.
 * This model is aware of a particular database table and has the logic built into the getSQL()
 * methods to handle all of the SQL DML tasks.  In addition, each subclass must implement the
 * iModel interface (because all of the generated subclasses implement that interface) and
 * override the getFieldList(), getFieldTypeList(),getPrimaryKeyList(), and getTableName() methods.
 *
 */
public abstract class AbstractModel implements IModel, Cloneable {
	private final static String DB2_DATE_FORMAT 		 = "MM/dd/yy";
	private final static String DB2_TIMESTAMP_FORMAT = "MM/dd/yy-hh:mm:ss:SSSSSS";
    	private final static String DB2_TIME_FORMAT 			= "hh:mm:ss";
        private final static String MYSQL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
        private final static String MYSQL_TIME_FORMAT 			= "yyyy-MM-dd HH:mm:ss";
	private final static String MYSQL_DATE_FORMAT 					= "yyyy-MM-dd HH:mm:ss";

    	private static String TIMESTAMP_FORMAT = MYSQL_TIMESTAMP_FORMAT;
	private static String DATE_FORMAT 				 = MYSQL_DATE_FORMAT;
	private static String TIME_FORMAT 				 = MYSQL_TIME_FORMAT;

	private static final Logger logger = Logger.getLogger((AbstractModel.abstractModelClass == null ? (AbstractModel.abstractModelClass = loadClass("com.ralrarex.model.AbstractModel")) : AbstractModel.abstractModelClass).getName());

	private String orderByClause 							= "";
	private IDBConnection databaseConnection 	= null;
	private HashMap validationErrorList 			= null;

	public AbstractModel() {
		validationErrorList = new HashMap();
	}

   /**
      * This method will return a proper update sql statement for this object.
      * @return String The SQL string.
      */
	public String getUpdateSQL() throws DBException {
		try {
			StringBuffer updateSQL = new StringBuffer("update " + getTableName() + " ");
			String[] fieldList = getFieldList();
			boolean[] fieldChangedList = getFieldChangedList();
			boolean firstRow = true;
			for (int x = 0; x < fieldList.length; x++){
				if (fieldChangedList[x]){
					String fieldValue = getFieldStringValue(fieldList[x], true);
					if (firstRow){
						updateSQL.append("set ");
						firstRow = false;
					}
					else {
						updateSQL.append(", ");
					}
					if (fieldValue != null){
						updateSQL.append(getTableName() + "." + fieldList[x] + " = " + fieldValue);
					}
					else{
						updateSQL.append(getTableName() + "." + fieldList[x] + " = " + "NULL");
					}
				}
			}
			updateSQL.append(" " + getWhereClause(true));
			return updateSQL.toString();
		}
		catch(DBException e) {
			throw e;
		}
		catch(Throwable e) {
			throw new DBException("Error: Could not generate an update statement for this object.", e);
		}
	}

   /**
      * This method will return a proper delete sql statement for this object.
      * @return String The SQL string.
      */
	public String getDeleteSQL() throws DBException {
		String deleteSQL = "delete from " + getTableName() + " ";
		deleteSQL += getWhereClause(true);
		return deleteSQL;
	}

	/**
	 * This method is the same as the above method, but the difference is that
	 * it is not worried about getting the primary key fields, just the fields
	 * in the object that have values.
	 */
	public String getDeleteMultipleSQL() throws DBException {
		String deleteSQL = "delete from " + getTableName() + " ";
		String whereClause = getWhereClause(false);
		if (whereClause.length() == 0) {
			throw new DBException("Error: No field of this object has a value, so the delete would remove every row.");
		}
		deleteSQL += whereClause;
		return deleteSQL;
	}

	/**
	 * This method will return a proper insert sql statement for this object.
	 * @return String The SQL string.
	 */
	public String getInsertSQL() throws DBException {
		try {
			StringBuffer insertSQL = new StringBuffer("insert into " + getTableName() + " (");
			String[] fieldList = getFieldList();
			boolean firstRow = true;
			for (int x = 0; x < fieldList.length; x++){
				if (getFieldStringValue(fieldList[x], true) != null){
					if (firstRow){
						firstRow = false;
					}
					else {
						insertSQL.append(",");
					}
					insertSQL.append(" " + fieldList[x] + " ");

				}
			}
			insertSQL.append(") values (");
			firstRow = true;
			for (int x = 0; x < fieldList.length; x++){
				String fieldValue = getFieldStringValue(fieldList[x], true);
				if (fieldValue != null){
					if (firstRow){
						firstRow = false;
					}
					else {
						insertSQL.append(",");
					}
					insertSQL.append(" " + fieldValue + " ");
				}
			}
			insertSQL.append(")");
			return insertSQL.toString();
		} catch(DBException e) {
			throw e;
		} catch(Throwable e) {
			throw new DBException("Error: Could not generate an insert statement for this object.", e);
		}
	}

	protected String getFieldListSelectSQL() throws DBException {
		try {
			StringBuffer selectSQL = new StringBuffer("");
			String[] fieldList = getFieldList();
			boolean firstField = true;
			for (int x = 0; x < fieldList.length; x++) {
				if (firstField) {
					firstField = false;
				} else {
					selectSQL.append(", ");
				}

				selectSQL.append(getTableName() + "." + getFieldSelectClause(fieldList[x]));
			}
			return selectSQL.toString();
		} catch (Exception e) {
			throw new DBException("Error: Could not get field list select SQL", e);
		}
	}

   /**
      * This method will return a proper select sql statement for this object.
      * @return String The SQL string.
      */
	public String getSelectSQL() throws DBException {
		try {
			StringBuffer selectSQL = new StringBuffer("select " + getFieldListSelectSQL());
			selectSQL.append(" from " + getTableName());
			selectSQL.append(" " + getWhereClause(false));
			selectSQL.append(" " + getOrderByClause());
			return selectSQL.toString();
		}
		catch(DBException e) {
			throw e;
		}
		catch(Throwable e) {
			throw new DBException("Error: Could not generate the select statement for this object.", e);
		}
	}

   /**
      * This method will return a proper select count sql statement for this object.
      * @return String The SQL string.
      */
   	public String getSelectCountSQL() throws DBException {
		try {
			StringBuffer selectSQL = new StringBuffer("select count(*) as count");
			selectSQL.append(" from " + getTableName());
			selectSQL.append(" " + getWhereClause(false));
			selectSQL.append(" " + getOrderByClause());
			return selectSQL.toString();
		}
		catch(DBException e) {
			throw e;
		}
		catch(Throwable e) {
			throw new DBException("Error: Could not generate the select count statement for this object.", e);
		}
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String inValue) {
		orderByClause = inValue;
	}

   /**
      * This method will return true if, within the context of this object, it is
      * a valid object.  In other words, if all of the fields are filled out that
      * should be, and nothing else.
      * @return <b>boolean</b> True if the object is valid, false otherwise.
      */
	public abstract boolean validate(boolean forInsert);

	public boolean validateForInsert() {
		validationErrorList.clear();
		return validate(true);
	}

	public boolean validateForUpdate() {
		validationErrorList.clear();
		return validate(false);
	}

   /**
      * This method will return the field list for this model.
      * @return <b>String[]</b> The array of Field Names.
      */
   	protected abstract String[] getFieldList();

   /**
      * This method will return the field type list for this model.
      * @return <b>String[]</b> The array of Field Type Names.
      */
	protected abstract String[] getFieldTypeList();

   /**
      * This method will return the primary key list for this model.
      * @return <b>String[]</b> The array of primary keys.
      */
	public abstract String[] getPrimaryKeyList();

   /**
      * This method will return the name of the database table associated with this object.
      * @return <b>String</b> The name of the table.
      */
	public abstract String getTableName();

	public abstract void populateFromHashMap(Map inMap, boolean inFromDatabase);

	protected Vector populateModelListFromSQL(String selectSQL, AbstractModel modelType) throws DBException {
		try {
			Vector retModelList = new Vector();

			Vector queryResults = getDatabaseConnection().executeQuery(selectSQL);

			for (int x = 0; x < queryResults.size(); x++){
				AbstractModel currModel = (AbstractModel)modelType.clone();
				currModel.validationErrorList = new HashMap();
				HashMap currRow = (HashMap)queryResults.elementAt(x);
				currModel.populateFromHashMap(currRow);
				currModel.setDatabaseConnection(getDatabaseConnection());
				retModelList.add(currModel);
			}

			return retModelList;
		}
		catch(DBException e) {
			throw e;
		}
		catch(Exception e) {
			throw new DBException("An error occurred while populating the list.", e);
		}
	}

	public String getDebugInfo(){
		String debugInfo = "";
		debugInfo += "------------------------------------\n";
		String[] fieldList = getFieldList();
		for (int x = 0; x < fieldList.length; x++){
			try {
				java.lang.reflect.Method currMethod = this.getClass().getMethod("get" + ModelGenerator.getGetterSetterName(fieldList[x]), null);
				debugInfo += "\t" + fieldList[x] + "= [" + currMethod.invoke(this, null) + "]\n";
			} catch (Throwable e) {
				AbstractModel.logger.error("Could not get the debug info for this object.", e);
			}
		}
		debugInfo += "------------------------------------\n";
		return debugInfo;
	}

	public String toString(){
		return getXMLString();
	}

	public String getXMLString(){
		String XMLString = "";

		// Get the name of the object.
		String objectName = getClass().getName();
		objectName = objectName.substring(objectName.lastIndexOf(".") + 1);

		// Print the start element and a newline.
		XMLString += "<" + objectName + ">\n";

		// Get the list of fields.
		String[] fieldList = getFieldList();

		// For each field in the field list, write out the proper information
		for (int x = 0; x < fieldList.length; x++){
			String currFieldName = fieldList[x];

			XMLString += "\t<" + currFieldName;

			if (validationErrorList.get(currFieldName) != null){
				XMLString += " hasValidationError=\"true\"";
				XMLString += " validationErrorMessage=\"" + validationErrorList.get(currFieldName) + "\"";
			}
			else{
				XMLString += " hasValidationError=\"false\"";
			}

			XMLString += ">";

			// Now we need to get the value of the field.  If we have one, put it in there.
			try {
				String currFieldValue = getFieldStringValue(currFieldName);
				if (currFieldValue != null){
					XMLString += escapeXml(currFieldValue);
				}
			}
			catch (Throwable e) {
				AbstractModel.logger.error("Error: Could not get XML String value: " + currFieldName + ".", e);
			}

			// Now write out the end tag
			XMLString += "</" + currFieldName + ">\n";
		}

		// Print the end element and a newline.
		XMLString += "</" + objectName + ">\n";

		return XMLString;
	}

	private static String escapeXml(String inString) {
		StringBuffer tempBuffer = new StringBuffer();
		for (int x = 0; x < inString.length(); x++) {
			char currChar = inString.charAt(x);
			switch (currChar) {
				case '&': tempBuffer.append("&amp;"); break;
				case '<': tempBuffer.append("&lt;"); break;
				case '>': tempBuffer.append("&gt;"); break;
				case '"': tempBuffer.append("&quot;"); break;
				default: tempBuffer.append(currChar);
			}
		}
		return tempBuffer.toString();
	}

   /**
      * Hook called after this model was selected from the database; does nothing by default.
      * @param dbConnection The database connection object reference.
      */
	public void wasSelectedFromDatabase(IDBConnection dbConnection) throws DBException {}

	public void setDatabaseConnection(IDBConnection inDatabaseConnection) {
		this.databaseConnection = inDatabaseConnection;
	}

   /**
      * This method will retrieve the database connection associated with this model.
      * @return <b>IDBConnection</b> The database connection object reference.
      */
	public IDBConnection getDatabaseConnection() throws DBException {
		if (this.databaseConnection == null) {
			throw new DBException("Error: No Database Connection has been associated with this object.");
		}

		return this.databaseConnection;
	}

	public boolean hasValidationErrors(){
		if (validationErrorList.size() > 0) return true;
		return false;
	}

	public Map getValidationErrorList(){
		return validationErrorList;
	}

   /**
      * This method will be used to handle any errors that occur while validating the data on
      * this object.
      * @param inFieldName The name of the field that has a validation error.
      * @param inErrorMessage The validation error message.
      */
	public void handleValidationError(String inFieldName, String inErrorMessage) {
		if (validationErrorList.get(inFieldName) == null){
			validationErrorList.put(inFieldName, inErrorMessage);
		}
	}

	protected String getFieldSelectClause(String inFieldName) throws NoSuchFieldException {
		String fieldSelectClause = "";
		fieldSelectClause += inFieldName;
		return fieldSelectClause;
	}

   /**
      * This method will generate a "where" clause for this object.
      * @param primaryKeysOnly Indicates if we only want primary keys in the where clause or not.
      * @return <b>String</b> The where clause that represents this object.
      */
	protected String getWhereClause(boolean primaryKeysOnly) throws DBException {
		StringBuffer whereClause = new StringBuffer("");

		boolean firstField = true;
		String[] fieldList = null;
		if (primaryKeysOnly) {
			fieldList = getPrimaryKeyList();
		}
		else {
			fieldList = getFieldList();
		}
		for (int x = 0; x < fieldList.length; x++) {
			String fieldValue = getFieldStringValue(fieldList[x], true);
			if ((fieldValue == null) && (primaryKeysOnly)) {
				throw new DBException("Error: The primary key: " + fieldList[x] + " is null!");
			}
			if (fieldValue != null) {
				if (firstField) {
					whereClause.append("WHERE ");
					firstField = false;
				} else {
					whereClause.append(" AND ");
				}
				whereClause.append(getTableName() + "." + fieldList[x]);
				whereClause.append("  = " + fieldValue);
			}
		}
		return whereClause.toString();
	}

	protected Object getFieldValue(String inFieldName) throws DBException {
		try {
			Object retObject = null;
			java.lang.reflect.Method getMethod = this.getClass().getMethod("get" + ModelGenerator.getGetterSetterName(inFieldName), null);
			retObject = getMethod.invoke(this, null);
			return retObject;
		} catch (Throwable e) {
			throw new DBException("Error: Could not get the field value for field: " + inFieldName + ".", e);
		}
	}

	public void clearPrimaryKeys() throws DBException {
		try {
			Long[] parameterList = new Long[1];
			Class[] functionTypes = new Class[1];
			functionTypes[0] = longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass;
			parameterList[0] = null;

			String[] fieldList = getPrimaryKeyList();
			for (int x = 0; x < fieldList.length; x++) {
				String fieldName = fieldList[x];

				java.lang.reflect.Method setMethod = this.getClass().getMethod("set" + ModelGenerator.getGetterSetterName(fieldName), functionTypes);
				setMethod.invoke(this, parameterList);
			}
		} catch (Throwable e) {
			throw new DBException("Error: Could not clear the primary keys.", e);
		}
	}

	protected String getFieldStringValue(String inFieldName) throws DBException {
		return getFieldStringValue(inFieldName, false);
	}

	protected String getFieldStringValue(String inFieldName, boolean formatForSQL) throws DBException {
		try {
			String retStringValue = "";
			Object currObject = getFieldValue(inFieldName);

			if (currObject == null) {
				retStringValue = null;
			}
			else if (currObject instanceof String) {
				retStringValue = currObject.toString();
				if (formatForSQL) retStringValue = "'" + AbstractModel.fixStringForSql(retStringValue) + "'";
			}
			else if (currObject instanceof Long) {
				retStringValue = currObject.toString();
			}
			else if (currObject instanceof Double) {
				retStringValue = currObject.toString();
			}
			else if (currObject instanceof Boolean) {
				Boolean tempBoolean = (Boolean)currObject;

				if (tempBoolean.booleanValue()) {
					retStringValue = "true";
				} else {
					retStringValue = "false";
				}

				if (formatForSQL) {
					retStringValue = "'" + retStringValue + "'";
				}
			}
			else if (currObject instanceof GregorianCalendar) {
				GregorianCalendar tempCalendar = (GregorianCalendar)currObject;
				String dateFormatString = getDateFormat(getFieldType(inFieldName));
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatString);
				simpleDateFormat.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
				retStringValue = simpleDateFormat.format(tempCalendar.getTime());
				if (formatForSQL) retStringValue = "'" + retStringValue + "'";
			}

			return retStringValue;
		}
		catch(DBException e) {
			throw e;
		}
		catch(Throwable e) {
			throw new DBException("Error: Could not get the field value for field: " + inFieldName + ".", e);
		}
	}

	public static String fixStringForSql(String inString) {
		char currChar;
		StringBuffer tempBuffer = new StringBuffer(inString);

		for (int x = 0; x < tempBuffer.length(); x++) {
			currChar = tempBuffer.charAt(x);
			switch (currChar) {
				case '\'':
					tempBuffer = tempBuffer.replace(x, x + 1, "''");
					x++;
					break;
				case '\\':
					tempBuffer = tempBuffer.replace(x, x + 1, "\\\\");
					x++;
					break;
			}
		}

		return tempBuffer.toString();
	}

   /**
      * This method will get the type of a field given a field name.
      * @return <b>String</b> The type name of the field, or null if the field is unknown.
      */
	protected String getFieldType(String inFieldName) {
		String[] fieldList = getFieldList();
		String[] fieldTypeList = getFieldTypeList();

		String resultFieldType = null;

		for (int x = 0; x < fieldList.length; x++) {
			if (inFieldName.equals(fieldList[x])) {
				resultFieldType = fieldTypeList[x];
				x = fieldList.length;
			}
		}

		return resultFieldType;
	}

	public static Object mapDataObjectToJavaObject(Object dataObject, String setterObjectType) {
		Object retObject = dataObject;

		if (dataObject == null) return null;

		try {
			if (dataObject instanceof byte[]) {
				retObject = new String((byte[])dataObject, "utf-8");
				dataObject = retObject;
			}

			if (dataObject.getClass().getName().equals(setterObjectType)) {
				retObject = dataObject;
			} else if ((dataObject instanceof String) && (setterObjectType != null)){
				if (setterObjectType.equals("java.lang.Long")) {
					retObject = new Long(Long.parseLong((String)dataObject));
				} else if (setterObjectType.equals("java.lang.Double")) {
					retObject = new Double(Double.parseDouble((String)dataObject));
				}
				else if (setterObjectType.equals("java.lang.Boolean")) {
					retObject = new Boolean(Boolean.parseBoolean((String)dataObject));
				}
			} else if (dataObject instanceof Number) {
				if ((setterObjectType != null) && setterObjectType.equals("java.lang.Double")) {
					retObject = new Double(((Number)dataObject).doubleValue());
				} else {
					retObject = new Long(((Number)dataObject).longValue());
				}
			} else if (dataObject instanceof Boolean) {
				Boolean tempBoolean = (Boolean)dataObject;

				if (tempBoolean.booleanValue()) {
					retObject = new Long(1);
				} else {
					retObject = new Long(0);
				}
			} else if ((dataObject instanceof Timestamp) || (dataObject instanceof Date) || (dataObject instanceof Time)) {
				if (setterObjectType.equals("java.util.GregorianCalendar")) {
					java.util.Date incomingDate = (java.util.Date)dataObject;

					GregorianCalendar outgoingCalendar = new GregorianCalendar();

					outgoingCalendar.setTime(incomingDate);

					outgoingCalendar.add(GregorianCalendar.MILLISECOND, (outgoingCalendar.get(GregorianCalendar.ZONE_OFFSET) + outgoingCalendar.get(GregorianCalendar.DST_OFFSET)));

					retObject = outgoingCalendar;
				}
			}

			return retObject;
		} catch (Throwable e) {
			return null;
		}
	}

	protected String getDateFormat(String fieldType) {
		if (fieldType.equals("java.sql.Timestamp")) return TIMESTAMP_FORMAT;
		else if (fieldType.equals("java.sql.Time")) return TIME_FORMAT;
		else if (fieldType.equals("java.sql.Date")) return DATE_FORMAT;
		return null;
	}

	public static void main( String[] args ){
		String testString = "'test''ing''";
		System.out.println(AbstractModel.fixStringForSql(testString));

		testString = "fred's stuff n'' things";
		System.out.println(AbstractModel.fixStringForSql(testString));

		testString = "test \\ backslashes \\\\ and\\ o\\ther fun\\\\\\";
		System.out.println(AbstractModel.fixStringForSql(testString));
	}

	public void populateFromHashMap(Map inMap) {
		populateFromHashMap(inMap, false);
	}


	static Class abstractModelClass;
	static Class longClass;

	static  Class loadClass( String className ) {
		try {
			return java.lang.Class.forName(className);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
