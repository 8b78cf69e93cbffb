/*
 * Holds one xc_web_contact row in memory and tracks which of its 15 columns were set since the
 * last load. The parallel arrays fieldList, fieldTypeList, setterFieldTypeList and
 * fieldChangedList share one index per column. populateFromHashMap fills the fields from a map
 * keyed by column name, converting each value with mapDataObjectToJavaObject before it calls the
 * matching setter. Each setter stores its value and raises its flag, and the modification date is
 * converted between GregorianCalendar and Timestamp on the way in and on the way out. validate
 * checks the required columns and the length limits and reports each failure through
 * handleValidationError.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Model of one row of xc_web_contact, the web copy of a synchronised contact. Each setter records
 * a change flag next to the value it stores.
 */
public class XC_WEB_CONTACT extends AbstractModel{

    // Table name
    private static String tableName = "xc_web_contact";
    /**
     * Each column is held in a boxed type so that null can mean unset or SQL NULL; the flag
     * columns are Long, not boolean.
     */
    private Long xc_web_contact_id = null;
    private Long xc_contact_id = null;
    private Long xc_user_id = null;
    private Long xc_company_user_id = null;
    private Long created_by_user_id = null;
    private String guid = null;
    private String first_name = null;
    private String last_name = null;
    private String company_name = null;
    private String email_1 = null;
    private String email_2 = null;
    private Long private_flag = null;
    private Long marked_private_by_user_id = null;
    private Long deleted_flag = null;
    /**
     * Stored as a Timestamp, although its setter and getter use GregorianCalendar.
     */
    private Timestamp system_modification_date = null;
    /**
     * Column names in one fixed order: position i here is position i in fieldTypeList,
     * setterFieldTypeList and fieldChangedList, so a new column must go at the same index in all
     * four and in populateFromHashMap.
     */
    private static final String[] fieldList = {"xc_web_contact_id", "xc_contact_id", "xc_user_id", "xc_company_user_id", "created_by_user_id", "guid", "first_name", "last_name", "company_name", "email_1", "email_2", "private_flag", "marked_private_by_user_id", "deleted_flag", "system_modification_date"};
    /**
     * The types of the stored values, returned by getFieldTypeList.
     */
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp"};
    /**
     * The types the setters take. Only the last entry differs from fieldTypeList,
     * GregorianCalendar instead of Timestamp, and populateFromHashMap converts each value to this
     * type so that it fits the setter.
     */
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar"};
    /**
     * One flag per column, 15 to match fieldList. Each setter raises its flag whether or not the
     * value changed, and only populateFromHashMap with internalUse clears the flags.
     */
    private boolean[] fieldChangedList = new boolean[15];
    /**
     * The single-column key that clearPrimaryKeys resets.
     */
    private static final String[] primaryKeyList = {"xc_web_contact_id"};

    // Table name
    public String getTableName(){
        return tableName;
    }
    
    // Returns the fieldList
    protected String[] getFieldList(){
        // Returns the shared static array itself.
        return fieldList;
    }
    
    // Returns the field type list
    protected String[] getFieldTypeList(){
        return fieldTypeList;
    }
    
    // Returns the primary key field list
    public String[] getPrimaryKeyList(){
        return primaryKeyList;
    }    
    
    /**
     * Returns the live array, not a copy, so a caller that changes an entry changes this row's own
     * record of changes.
     */
    public boolean[] getFieldChangedList(){
        return fieldChangedList;
    }
    
    // Populates the fields by name from the Map
    public void populateFromHashMap(Map inMap, boolean internalUse){
        // Each key is looked up by its name in fieldList, and a present key always reaches its
        // setter, so its change flag is raised.
        String[] fieldNameList = getFieldList();
        // An absent key leaves both the field and its flag as they were; a key that is present but
        // mapped to null still reaches the setter.
        if (inMap.containsKey(fieldNameList[0])) {
            setXCWebContactID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1])) {
            setXCContactID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
        }
        if (inMap.containsKey(fieldNameList[2])) {
            setXCUserID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
        }
        if (inMap.containsKey(fieldNameList[3])) {
            setXCCompanyUserID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
        }
        if (inMap.containsKey(fieldNameList[4])) {
            setCreatedByUserID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
        }
        if (inMap.containsKey(fieldNameList[5])) {
            setGuid((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
        }
        if (inMap.containsKey(fieldNameList[6])) {
            setFirstName((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
        }
        if (inMap.containsKey(fieldNameList[7])) {
            setLastName((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
        }
        if (inMap.containsKey(fieldNameList[8])) {
            setCompanyName((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
        }
        if (inMap.containsKey(fieldNameList[9])) {
            setEmail1((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
        }
        if (inMap.containsKey(fieldNameList[10])) {
            setEmail2((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
        }
        if (inMap.containsKey(fieldNameList[11])) {
            setPrivateFlag((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
        }
        if (inMap.containsKey(fieldNameList[12])) {
            setMarkedPrivateByUserID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
        }
        if (inMap.containsKey(fieldNameList[13])) {
            setDeletedFlag((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
        }
        if (inMap.containsKey(fieldNameList[14])) {
            // Converted to a GregorianCalendar here, then back to a Timestamp inside the setter.
            setSystemModificationDate((java.util.GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
        }
        // With internalUse every flag is cleared afterwards, so a row just loaded counts as
        // unchanged. Without it, a map holding only first_name leaves only flag 6 raised.
        if (internalUse==true){
            for (int x=0; x<fieldChangedList.length; x++){
                fieldChangedList[x] = false;
            }
        }
    }

    // Sets xc_web_contact_id
    public void setXCWebContactID(Long inValue){
        xc_web_contact_id = inValue;
        // The flag is raised even when the same value is stored again, so rewriting an unchanged
        // value still marks the column as changed.
        fieldChangedList[0] = true;
    }
    
    // Gets xc_web_contact_id    
    public Long getXCWebContactID(){
        return xc_web_contact_id;
    }
    // Sets xc_contact_id
    public void setXCContactID(Long inValue){
        xc_contact_id = inValue;
        fieldChangedList[1] = true;
    }
    
    // Gets xc_contact_id    
    public Long getXCContactID(){
        return xc_contact_id;
    }
    // Sets xc_user_id
    public void setXCUserID(Long inValue){
        xc_user_id = inValue;
        fieldChangedList[2] = true;
    }
    
    // Gets xc_user_id    
    public Long getXCUserID(){
        return xc_user_id;
    }
    // Sets xc_company_user_id
    public void setXCCompanyUserID(Long inValue){
        xc_company_user_id = inValue;
        fieldChangedList[3] = true;
    }
    
    // Gets xc_company_user_id    
    public Long getXCCompanyUserID(){
        return xc_company_user_id;
    }
    // Sets created_by_user_id
    public void setCreatedByUserID(Long inValue){
        created_by_user_id = inValue;
        fieldChangedList[4] = true;
    }
    
    // Gets created_by_user_id    
    public Long getCreatedByUserID(){
        return created_by_user_id;
    }
    // Sets guid
    public void setGuid(String inValue){
        guid = inValue;
        fieldChangedList[5] = true;
    }
    
    // Gets guid    
    public String getGuid(){
        return guid;
    }
    // Sets first_name
    public void setFirstName(String inValue){
        first_name = inValue;
        fieldChangedList[6] = true;
    }
    
    // Gets first_name    
    public String getFirstName(){
        return first_name;
    }
    // Sets last_name
    public void setLastName(String inValue){
        last_name = inValue;
        fieldChangedList[7] = true;
    }
    
    // Gets last_name    
    public String getLastName(){
        return last_name;
    }
    // Sets company_name
    public void setCompanyName(String inValue){
        company_name = inValue;
        fieldChangedList[8] = true;
    }
    
    // Gets company_name    
    public String getCompanyName(){
        return company_name;
    }
    // Sets email_1
    public void setEmail1(String inValue){
        email_1 = inValue;
        fieldChangedList[9] = true;
    }
    
    // Gets email_1    
    public String getEmail1(){
        return email_1;
    }
    // Sets email_2
    public void setEmail2(String inValue){
        email_2 = inValue;
        fieldChangedList[10] = true;
    }
    
    // Gets email_2    
    public String getEmail2(){
        return email_2;
    }
    // Sets private_flag
    public void setPrivateFlag(Long inValue){
        private_flag = inValue;
        fieldChangedList[11] = true;
    }
    
    // Gets private_flag    
    public Long getPrivateFlag(){
        return private_flag;
    }
    // Sets marked_private_by_user_id
    public void setMarkedPrivateByUserID(Long inValue){
        marked_private_by_user_id = inValue;
        fieldChangedList[12] = true;
    }
    
    // Gets marked_private_by_user_id    
    public Long getMarkedPrivateByUserID(){
        return marked_private_by_user_id;
    }
    // Sets deleted_flag
    public void setDeletedFlag(Long inValue){
        deleted_flag = inValue;
        fieldChangedList[13] = true;
    }
    
    // Gets deleted_flag    
    public Long getDeletedFlag(){
        return deleted_flag;
    }
    // Sets system_modification_date
    public void setSystemModificationDate(GregorianCalendar inValue){
        if (inValue!=null){
        // Only the instant in milliseconds is kept: a calendar at 1,500 ms after the epoch becomes
        // Timestamp 1,500, and the calendar's time zone is lost.
        system_modification_date = new Timestamp(inValue.getTime().getTime());
        }
        else{
            // Clearing to null still raises the change flag below.
            system_modification_date = null;
        }
        fieldChangedList[14] = true;
    }
    
    // Gets system_modification_date    
    public GregorianCalendar getSystemModificationDate(){
        if (system_modification_date != null){
            // A new calendar in the default time zone and locale is built on every call, so
            // changing the returned object leaves the stored Timestamp untouched.
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(system_modification_date);
             return tempCalendar;
        }
        else{
            return null;
        }
    }
    public void clearPrimaryKeys() throws DBException {
        // Goes through the setter, so flag 0 becomes true as well; nothing in this body throws the
        // declared DBException.
        setXCWebContactID(null);
    }

    // Validates the field inputs
    public boolean validate(boolean forInsert){
        // A null primary key passes only when forInsert is true; for any other validation the key
        // is required.
        if (xc_web_contact_id == null && forInsert != true){
            handleValidationError("xc_web_contact_id","This field is required by the system.");        }
        // None of the checks returns early, so one call reports every failing column.
        if (xc_contact_id == null ){
            handleValidationError("xc_contact_id","This field is required by the system.");        }
        if (xc_user_id == null ){
            handleValidationError("xc_user_id","This field is required by the system.");        }
        if (xc_company_user_id == null ){
            handleValidationError("xc_company_user_id","This field is required by the system.");        }
        if (created_by_user_id == null ){
            handleValidationError("created_by_user_id","This field is required by the system.");        }
        if (guid == null ){
            handleValidationError("guid","This field is required by the system.");        }
        // A null guid and an empty guid report the same message. A guid of 128 characters passes
        // and one of 129 fails.
        if (guid != null && guid.length()==0){
            handleValidationError("guid","This field is required by the system.");        }
        if (guid != null && guid.length()>128){
            handleValidationError("guid","The maximum length for this field is 128.");        }
        // For these optional text columns, null passes and only a length over 64 fails, for
        // example 65 characters.
        if (first_name != null && first_name.length()>64){
            handleValidationError("first_name","The maximum length for this field is 64.");        }
        if (last_name != null && last_name.length()>64){
            handleValidationError("last_name","The maximum length for this field is 64.");        }
        if (company_name != null && company_name.length()>64){
            handleValidationError("company_name","The maximum length for this field is 64.");        }
        if (email_1 != null && email_1.length()>64){
            handleValidationError("email_1","The maximum length for this field is 64.");        }
        if (email_2 != null && email_2.length()>64){
            handleValidationError("email_2","The maximum length for this field is 64.");        }
        // The two flags are required, but their values are not checked.
        if (private_flag == null ){
            handleValidationError("private_flag","This field is required by the system.");        }
        if (deleted_flag == null ){
            handleValidationError("deleted_flag","This field is required by the system.");        }
        // marked_private_by_user_id and system_modification_date are the only columns with no
        // check above.
        return (!hasValidationErrors());    
    }

}
