package com.ralrarex.model;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.ralrarex.model.utilities.ModelGenerator;

import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public abstract class AbstractModel implements IModel, Cloneable {

  // Static Data Members
  private static final String DB2_DATE_FORMAT = "MM/dd/yy";
  private static final String DB2_TIMESTAMP_FORMAT = "MM/dd/yy-hh:mm:ss:SSSSSS";
  private static final String DB2_TIME_FORMAT = "hh:mm:ss";

  private static final String MYSQL_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private static final String MYSQL_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private static final String MYSQL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss" ;

  
  //Change these depending on the current DB
  private static String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
  private static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

  private static final Logger logger = Logger.getLogger(AbstractModel.class.getName());


  // Data Members
  private String orderByClause = "";
  private IDBConnection databaseConnection = null;
  private HashMap validationErrorList = null;

  // Constructor
  public AbstractModel() {
    validationErrorList = new HashMap();
  }

/**
 * Used to get a valid SQL UPDATE statement for this object.
 */
  public String getUpdateSQL() throws DBException {
    try{
      StringBuffer updateSQL = new StringBuffer("update " + getTableName() + " ");

      String[] fieldList = getFieldList();
      boolean[] fieldChangedList = getFieldChangedList();
      boolean firstRow = true;

      for(int x = 0;x<fieldList.length;x++){
        if(fieldChangedList[x]){
          String fieldValue = getFieldStringValue(fieldList[x],true);

          if(firstRow){
            updateSQL.append("set ");
            firstRow = false;
          }else{
            updateSQL.append( ", ");
          }

          if(fieldValue != null){
            updateSQL.append(getTableName() + "." + fieldList[x] + " = " + fieldValue);
          }else{
            updateSQL.append(getTableName() + "." + fieldList[x] + " = NULL");
          }
        }
      }

      updateSQL.append(" " + getWhereClause(true));

      return updateSQL.toString();

    }catch(DBException e){
      throw e;
    }catch(Throwable e){
      throw new DBException("Error: Could not generate an update statement for this object.",e);
    }
  }

  /**
   * Used to get a valid SQL DELETE statement for this object.
   */
  public String getDeleteSQL() throws DBException {
      String deleteSQL = "delete from " + getTableName() + " ";
      deleteSQL += getWhereClause(true);
      return deleteSQL;
  }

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
   * Used to get a valid SQL INSERT statement for this object. 
   */
  public String getInsertSQL() throws DBException {
    try {
      StringBuffer insertSQL = new StringBuffer("insert into " + getTableName() + " (");
      String[] fieldList = getFieldList();
      boolean firstRow = true;

      for (int x = 0; x < fieldList.length; x++) {
        String fieldValue = getFieldStringValue(fieldList[x], true);

        if (fieldValue != null) {
          if (firstRow) {
            firstRow = false;
          } else {
            insertSQL.append(",");
          }
          insertSQL.append(" " + fieldList[x] + " ");
        }

      }

      insertSQL.append(") values (");

      firstRow = true;

      for (int x = 0; x < fieldList.length; x++) {
        String fieldValue = getFieldStringValue(fieldList[x], true);

        if (fieldValue != null) {
          if (firstRow) {
            firstRow = false;
          } else {
            insertSQL.append(",");
          }
          insertSQL.append(" " + fieldValue + " ");
        }

      }

      insertSQL.append(")");

      return insertSQL.toString();
    } catch (DBException e) {
      throw e;
    } catch (Throwable e) {
      throw new DBException("Error: Could not generate an insert statement for this object.", e);
    }
  }



  /**
   * Gets a comma delimited list of the fields (with table names prepended to them).
   *
   * @return The comma delimited field list with table name prepended.
   */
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

        // Add the table name to the beginning of the field
        selectSQL.append(getTableName() + "." + getFieldSelectClause(fieldList[x]));
      }

      return selectSQL.toString();
    } catch (Exception e) {
      throw new DBException("Error: Could not get field list select SQL", e);
    }
  }

/**
 * Gets a valid SQL SELECT statement for this object.
 */
  public String getSelectSQL() throws DBException {
    try {

      StringBuffer selectSQL = new StringBuffer("select " + getFieldListSelectSQL());
      selectSQL.append(" from " + getTableName());
      selectSQL.append(" " + getWhereClause(false));
      selectSQL.append(" " + getOrderByClause());

      return selectSQL.toString();
    } catch (DBException e) {
      throw e;
    } catch (Throwable e) {
      throw new DBException("Error: Could not generate the select statement for this object.", e);
    }
  }

  public String getSelectCountSQL() throws DBException {
    try {
      StringBuffer selectSQL = new StringBuffer("select count(*) as count");
      selectSQL.append(" from " + getTableName());
      selectSQL.append(" " + getWhereClause(false));
      selectSQL.append(" " + getOrderByClause());
      return selectSQL.toString();
    } catch (DBException e) {
      throw e;
    } catch (Throwable e) {
      throw new DBException("Error: Could not generate the select count statement for this object.", e);
    }
  }

  public String getOrderByClause() {
    return orderByClause;
  }

  public void setOrderByClause(String inValue) {
    orderByClause = inValue;
  }

  public abstract boolean validate(boolean isInsert);

  public boolean validateForInsert() {
    validationErrorList.clear();
    return validate(true);
  }

  public boolean validateForUpdate() {
    validationErrorList.clear();
    return validate(false);
  }

/**
 * Used to get the field names of this object. Note that the field names are the same as
 * the column names in the database.
 *
 * @return The list of field names.
 */
  protected abstract String[] getFieldList();

  protected abstract String[] getFieldTypeList();

  public abstract String[] getPrimaryKeyList();

  public abstract String getTableName();

  public abstract void populateFromHashMap(Map inMap, boolean primaryKeysOnly);

/**
 * Used to build a list of models, cloned from the given model, from the results of the given query.
 */
  protected Vector populateModelListFromSQL(String selectSQL,AbstractModel modelType) throws DBException {
    try {

      Vector retModelList = new Vector();
      Vector queryResults = getDatabaseConnection().executeQuery(selectSQL);

      for (int x = 0; x < queryResults.size(); x++) {

        AbstractModel currModel = (AbstractModel)modelType.clone();
        currModel.validationErrorList = new HashMap();
        HashMap currRow = (HashMap)queryResults.elementAt(x);
        currModel.populateFromHashMap(currRow);
        currModel.setDatabaseConnection(getDatabaseConnection());
        retModelList.add(currModel);
      }

      return retModelList;
    } catch (DBException e) {
      throw e;
    } catch (Exception e) {
      throw new DBException("An error occurred while populating the list.", e);
    }
  }

  public String getDebugInfo() {
    String debugInfo = "";
    debugInfo += "------------------------------------\n";

    String[] fieldList = getFieldList();

    for (int x = 0; x < fieldList.length; x++) {
      try {

        Method currMethod = this.getClass().getMethod("get" + ModelGenerator.getGetterSetterName(fieldList[x]), null);
        debugInfo += "\t" + fieldList[x] + "= [" + currMethod.invoke(this, null) + "]\n";
      } catch (Throwable e) {
          logger.error("Could not get the debug info for this object.",e);
      }
    }
    debugInfo += "------------------------------------\n";
    return debugInfo;

  }

  public String toString() {
    return getXMLString();
  }

  public String getXMLString() {
    String XMLString = "";
    String objectName = getClass().getName();
    objectName = objectName.substring(objectName.lastIndexOf(".") + 1);
    XMLString += "<" + objectName + ">\n";

    String[] fieldList = getFieldList();

    for (int x = 0; x < fieldList.length; x++) {
      String currFieldName = fieldList[x];
      XMLString += "\t<" + currFieldName;

      // Check to see if the given field has a validation error.
      if (validationErrorList.get(currFieldName) != null) {
        XMLString += " hasValidationError=\"true\"";
        XMLString += " validationErrorMessage=\"" + validationErrorList.get(currFieldName) + "\"";
      } else {
        XMLString += " hasValidationError=\"false\"";
      }

      XMLString += ">";

      try {
        // Get the field value and add it to the XML string.
        String currFieldValue = getFieldStringValue(currFieldName);
        if (currFieldValue != null) {
          XMLString += escapeXml(currFieldValue);
        }
      } catch (Throwable e) {
          logger.error("Error: Could not get XML String value: " + currFieldName + ".",e);
      }

      XMLString += "</" + currFieldName + ">\n";
    }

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
   * Hook called after this model is selected from the database; does nothing by default.
   */
  public void wasSelectedFromDatabase(IDBConnection dbConnection) throws DBException {
  }

  public void setDatabaseConnection(IDBConnection inDatabaseConnection) {
    databaseConnection = inDatabaseConnection;
  }

  public IDBConnection getDatabaseConnection() throws DBException {
    if (databaseConnection == null) {
      throw new DBException("Error: No Database Connection has been associated with this object.");
    } else {
      return databaseConnection;
    }
  }

  public boolean hasValidationErrors() {
    if (validationErrorList.size() > 0) {
      return true;
    } else {
      return false;
    }
  }

  public Map getValidationErrorList() {
    return validationErrorList;
  }

  public void handleValidationError(String inFieldName, String inErrorMessage) {
    if (validationErrorList.get(inFieldName) == null) {
      validationErrorList.put(inFieldName, inErrorMessage);
    }
  }

  // -------------------------------
  // Protected Methods
  // -------------------------------
  protected String getFieldSelectClause(String inFieldName) throws NoSuchFieldException {
    String fieldSelectClause = "";

    fieldSelectClause += inFieldName;
    return fieldSelectClause;
  }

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
      String fieldValue = getFieldStringValue(fieldList[x],true);

      // Don't throw an exception if we are supposed to use all fields and 
      // do not worry about any null fields.
      if(fieldValue == null && primaryKeysOnly){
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

      // Build the method name and get the method from the current object.
      Method getMethod = getClass().getMethod("get" + ModelGenerator.getGetterSetterName(inFieldName), null);

      // Get the return value.
      retObject = getMethod.invoke(this, null);

      return retObject;
    } catch (Throwable e) {
      throw new DBException("Error: Could not get the field value for field: " + inFieldName + ".", e);
    }
  }

  protected String getFieldStringValue(String inFieldName) throws DBException {
    return getFieldStringValue(inFieldName, false);
  }

  // Could probably make inFieldName into inObject with a check for instance of abstract model and use of the
  // dateFormat instead of the fieldType

  protected String getFieldStringValue(String inFieldName, boolean formatForSQL) throws DBException {

    try {
      String retStringValue = "";
      Object currObject = getFieldValue(inFieldName);

      if(currObject == null) {
        retStringValue = null;

      }else if (currObject instanceof String) {
        retStringValue = (String)currObject.toString();

        if(formatForSQL)
          retStringValue = "'" + AbstractModel.fixStringForSql(retStringValue) + "'";



      } else if (currObject instanceof Long) {
        // TODO: This leaves out Integers
        retStringValue = ((Long)currObject).toString();
      } else if (currObject instanceof Double) {
        retStringValue = ((Double)currObject).toString();
      } else if (currObject instanceof Boolean) {
        Boolean tempBoolean = (Boolean)currObject;
        if (tempBoolean.booleanValue()) {
          retStringValue = "true";
        } else {
          retStringValue = "false";
        }
        if (formatForSQL) {
          retStringValue = "'" + retStringValue + "'";
        }

        // Format the date into a meaningful string
      } else if (currObject instanceof GregorianCalendar) {

        GregorianCalendar tempCalendar = (GregorianCalendar)currObject;
        String dateFormatString = getDateFormat(getFieldType(inFieldName));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatString);

        // Set the correct time zone
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));


        retStringValue = simpleDateFormat.format(tempCalendar.getTime());

        // Quote the date for SQL
        if (formatForSQL) {
          retStringValue = "'" + retStringValue + "'";

        }
      }

      return retStringValue;
    } catch (DBException e) {
      throw e;
    } catch (Throwable e) {
      throw new DBException("Error: Could not get the field value for field: " + inFieldName + ".", e);
    }

  }

  public static String fixStringForSql(String inString) {

    StringBuffer tempBuffer = new StringBuffer(inString);

    // Start from the first index
    int fromPosition = 0;
    while((fromPosition = tempBuffer.toString().indexOf('\'', fromPosition)) >= 0) {

      // Replace the single quote with double single quotes.
      tempBuffer = tempBuffer.replace(fromPosition,(fromPosition + 1),"''");


      // This shifts the from position two positions because the string is
      // now longer. However, its not the original object that we are updating
      // so the string is not longer in reality, except for tempBuffer.
      fromPosition += 2;
    }

    return tempBuffer.toString();
  }

  protected String getFieldType(String inFieldName) {

    String[] fieldList = getFieldList();
    String[] fieldTypeList = getFieldTypeList();

    String resultFieldType = null;
    for (int x = 0; x < fieldList.length; x++) {
      if (inFieldName.equals(fieldList[x])) {
        resultFieldType = fieldTypeList[x];
        // Exit the loop
        x = fieldList.length;
      }
    }

    return resultFieldType;
  }


  public static Object mapDataObjectToJavaObject(Object dataObject, String setterObjectType) {

    Object retObject = dataObject;
    if (dataObject == null)
      return null;

    try{
      // Check to see if the setter and getter types match.
      if(dataObject.getClass().getName().equals(setterObjectType)){
        retObject = dataObject;

      // Handle a string getting passed into the setter.
      // TODO - handle other types of objects
      }else if(dataObject instanceof String && setterObjectType != null){
        if (setterObjectType.equals("java.lang.Long")) {
          retObject = new Long(Long.parseLong((String)dataObject));
        } else if (setterObjectType.equals("java.lang.Double")) {
          retObject = new Double(Double.parseDouble((String)dataObject));
        } else if (setterObjectType.equals("java.lang.Boolean")) {
          retObject = Boolean.valueOf((String)dataObject);
        }

      // Handle a Number getting thrown into a Long
      // Handle a Number getting thrown into a Double if it is a Double
      } else if (dataObject instanceof Number) {

        if (setterObjectType != null && setterObjectType.equals("java.lang.Double")) {
          retObject = new Double(((Number)dataObject).doubleValue());
        } else {
          retObject = new Long(((Number)dataObject).longValue());
        }

      // Handle a Boolean getting passed into a Long.
      }else if(dataObject instanceof Boolean){
        Boolean tempBoolean = (Boolean)dataObject;
        if (tempBoolean.booleanValue()) {
          retObject = new Long(1);
        } else {
          retObject = new Long(0);
        }

      // Handle a Date getting passed into a GregorianCalendar.
      // TODO: SETUP TIMEZONE STUFF HERE. AND DECIDE WHAT HAPPENS HERE.
      } else if ( ((dataObject instanceof Timestamp) || (dataObject instanceof Date) || (dataObject instanceof Time)) &&
                  setterObjectType.equals("java.util.GregorianCalendar")) {

        java.util.Date incomingDate = (java.util.Date)dataObject;

        /*
         * Assume that the oncoming date is in GMT. Should always assume this.
         * Then, calendar.getTime() is called and the date is treated as being
         * in the default time zone. Now, we adjust for the default time zone.
         */
        GregorianCalendar outgoingCalendar = new GregorianCalendar();

        outgoingCalendar.setTime(incomingDate);

        outgoingCalendar.add(GregorianCalendar.MILLISECOND,(outgoingCalendar.get(GregorianCalendar.ZONE_OFFSET) + outgoingCalendar.get(GregorianCalendar.DST_OFFSET)) );
        retObject = outgoingCalendar;
      }
    }catch(Throwable e) {
        return null;
    }
    return retObject;
  }

  /**
   * Returns the date format for the given field type.
   */
  protected String getDateFormat(String fieldType) {

    if (fieldType.equals("java.sql.Timestamp")) {
      return TIMESTAMP_FORMAT;
    } else if (fieldType.equals("java.sql.Time")) {
      return TIME_FORMAT;
    } else if (fieldType.equals("java.sql.Date")) {
      return DATE_FORMAT;
    }

    return null;
  }

  public static void main(String[] args) {
    String testString = "'test''ing''";

    System.out.println(AbstractModel.fixStringForSql(testString));

    testString = "alex's stuff n'' things";
    System.out.println(AbstractModel.fixStringForSql(testString));
  }

  public void populateFromHashMap(Map inMap){
    populateFromHashMap(inMap,false);
  }
}
