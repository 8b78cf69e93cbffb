/*
 * Holds one row of the xc_web_task table as typed fields and tracks which of them callers have
 * set. Three parallel static arrays (column names, stored types and setter argument types) and the
 * per-instance changed-flag array share one index per column, 0 through 16, and every setter
 * writes its field and raises the flag at its index. populateFromHashMap feeds map values through
 * the inherited conversion helper into those setters, and validate checks required columns and
 * length limits before reporting through the inherited error handling. Date columns are stored as
 * Timestamp but read and written as GregorianCalendar.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_WEB_TASK extends AbstractModel{

    // Table name
    private static String tableName = "xc_web_task";
    /**
     * Each column field starts null, so a new instance has no values until a setter or
     * populateFromHashMap supplies them.
     */
    private Long xc_web_task_id = null;
    private Long xc_task_id = null;
    private Long xc_user_id = null;
    private Long xc_company_user_id = null;
    private Long created_by_user_id = null;
    private String guid = null;
    private String subject = null;
    private Timestamp due_date = null;
    private Timestamp start_date = null;
    private Timestamp completed_date = null;
    private Long priority = null;
    private String status = null;
    private Long percent_complete = null;
    private Long private_flag = null;
    private Long marked_private_by_user_id = null;
    private Long deleted_flag = null;
    private Timestamp system_modification_date = null;
    /**
     * Position in this array is the column index used by fieldTypeList, setterFieldTypeList,
     * fieldChangedList and the hard-coded indices in every setter, so reordering or inserting a
     * column means changing all of them together.
     */
    private static final String[] fieldList = {"xc_web_task_id", "xc_task_id", "xc_user_id", "xc_company_user_id", "created_by_user_id", "guid", "subject", "due_date", "start_date", "completed_date", "priority", "status", "percent_complete", "private_flag", "marked_private_by_user_id", "deleted_flag", "system_modification_date"};
    private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp"};
    /**
     * Matches fieldTypeList except that the four Timestamp columns appear as GregorianCalendar,
     * because the date setters accept calendars and populateFromHashMap converts map values to
     * these types.
     */
    private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar"};
    /**
     * One flag per column, sized to the 17 entries of fieldList; a flag turns true whenever that
     * column's setter runs, even when the value is null or unchanged.
     */
    private boolean[] fieldChangedList = new boolean[17];
    private static final String[] primaryKeyList = {"xc_web_task_id"};

    // Table name
    public String getTableName(){
        return tableName;
    }
    
    // Returns the fieldList
    protected String[] getFieldList(){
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
     * Returns the live array rather than a copy, so writes by the caller change this instance's
     * flags directly.
     */
    public boolean[] getFieldChangedList(){
        return fieldChangedList;
    }
    
    // Populates the fields by name from the Map
    public void populateFromHashMap(Map inMap, boolean internalUse){
        String[] fieldNameList = getFieldList();
        getFieldTypeList();
        if (inMap.containsKey(fieldNameList[0])) {
            // Each value goes through the inherited conversion to the setter's declared type and
            // is then cast, so a conversion yielding another type throws ClassCastException here.
            setXCWebTaskID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
        }
        if (inMap.containsKey(fieldNameList[1])) {
            setXCTaskID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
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
            setSubject((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
        }
        if (inMap.containsKey(fieldNameList[7])) {
            setDueDate((java.util.GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
        }
        if (inMap.containsKey(fieldNameList[8])) {
            setStartDate((java.util.GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
        }
        if (inMap.containsKey(fieldNameList[9])) {
            setCompletedDate((java.util.GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
        }
        if (inMap.containsKey(fieldNameList[10])) {
            setPriority((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
        }
        if (inMap.containsKey(fieldNameList[11])) {
            setStatus((java.lang.String) mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
        }
        if (inMap.containsKey(fieldNameList[12])) {
            setPercentComplete((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
        }
        if (inMap.containsKey(fieldNameList[13])) {
            setPrivateFlag((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
        }
        if (inMap.containsKey(fieldNameList[14])) {
            setMarkedPrivateByUserID((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
        }
        if (inMap.containsKey(fieldNameList[15])) {
            setDeletedFlag((java.lang.Long) mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
        }
        if (inMap.containsKey(fieldNameList[16])) {
            setSystemModificationDate((java.util.GregorianCalendar) mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));
        }
        // With internalUse true every flag is cleared after the setters have raised them, so a row
        // loaded this way reports no changes; for example {"subject":"x"} leaves
        // fieldChangedList[6] true when internalUse is false and false when it is true.
        if (internalUse==true){
            for (int x=0; x<fieldChangedList.length; x++){
                fieldChangedList[x] = false;
            }
        }
    }

    
    // Sets xc_web_task_id
    public void setXCWebTaskID(Long inValue){
        xc_web_task_id = inValue;
        fieldChangedList[0] = true;
    }
    
    // Gets xc_web_task_id    
    public Long getXCWebTaskID(){
        return xc_web_task_id;
    }
    public void setXCTaskID(Long inValue){
        xc_task_id = inValue;
        fieldChangedList[1] = true;
    }
    
    // Gets xc_task_id    
    public Long getXCTaskID(){
        return xc_task_id;
    }
    public void setXCUserID(Long inValue){
        xc_user_id = inValue;
        fieldChangedList[2] = true;
    }
    
    // Gets xc_user_id    
    public Long getXCUserID(){
        return xc_user_id;
    }
    public void setXCCompanyUserID(Long inValue){
        xc_company_user_id = inValue;
        fieldChangedList[3] = true;
    }
    
    // Gets xc_company_user_id    
    public Long getXCCompanyUserID(){
        return xc_company_user_id;
    }
    public void setCreatedByUserID(Long inValue){
        created_by_user_id = inValue;
        fieldChangedList[4] = true;
    }
    
    // Gets created_by_user_id    
    public Long getCreatedByUserID(){
        return created_by_user_id;
    }
    public void setGuid(String inValue){
        guid = inValue;
        fieldChangedList[5] = true;
    }
    
    // Gets guid    
    public String getGuid(){
        return guid;
    }
    public void setSubject(String inValue){
        subject = inValue;
        fieldChangedList[6] = true;
    }
    
    // Gets subject    
    public String getSubject(){
        return subject;
    }
    /**
     * Copies the calendar's instant as epoch milliseconds into a new Timestamp, so later changes
     * to the caller's calendar do not reach the stored value; null clears the field but still
     * raises flag 7.
     */
    public void setDueDate(GregorianCalendar inValue){
        if (inValue!=null){
        due_date = new Timestamp(inValue.getTime().getTime());
        }
        else{
            due_date = null;
        }
        fieldChangedList[7] = true;
    }
    
    // Gets due_date    
    public GregorianCalendar getDueDate(){
        if (due_date != null){
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(due_date);
             return tempCalendar;
        }
        else{
            return null;
        }
    }
    /**
     * Same conversion as setDueDate, marking index 8.
     */
    public void setStartDate(GregorianCalendar inValue){
        if (inValue!=null){
        start_date = new Timestamp(inValue.getTime().getTime());
        }
        else{
            start_date = null;
        }
        fieldChangedList[8] = true;
    }
    
    // Gets start_date    
    public GregorianCalendar getStartDate(){
        if (start_date != null){
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(start_date);
             return tempCalendar;
        }
        else{
            return null;
        }
    }
    /**
     * Same conversion as setDueDate, marking index 9.
     */
    public void setCompletedDate(GregorianCalendar inValue){
        if (inValue!=null){
        completed_date = new Timestamp(inValue.getTime().getTime());
        }
        else{
            completed_date = null;
        }
        fieldChangedList[9] = true;
    }
    
    // Gets completed_date    
    public GregorianCalendar getCompletedDate(){
        if (completed_date != null){
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(completed_date);
             return tempCalendar;
        }
        else{
            return null;
        }
    }
    public void setPriority(Long inValue){
        priority = inValue;
        fieldChangedList[10] = true;
    }
    
    // Gets priority    
    public Long getPriority(){
        return priority;
    }
    public void setStatus(String inValue){
        status = inValue;
        fieldChangedList[11] = true;
    }
    
    // Gets status    
    public String getStatus(){
        return status;
    }
    public void setPercentComplete(Long inValue){
        percent_complete = inValue;
        fieldChangedList[12] = true;
    }
    
    // Gets percent_complete    
    public Long getPercentComplete(){
        return percent_complete;
    }
    public void setPrivateFlag(Long inValue){
        private_flag = inValue;
        fieldChangedList[13] = true;
    }
    
    // Gets private_flag    
    public Long getPrivateFlag(){
        return private_flag;
    }
    public void setMarkedPrivateByUserID(Long inValue){
        marked_private_by_user_id = inValue;
        fieldChangedList[14] = true;
    }
    
    // Gets marked_private_by_user_id    
    public Long getMarkedPrivateByUserID(){
        return marked_private_by_user_id;
    }
    public void setDeletedFlag(Long inValue){
        deleted_flag = inValue;
        fieldChangedList[15] = true;
    }
    
    // Gets deleted_flag    
    public Long getDeletedFlag(){
        return deleted_flag;
    }
    /**
     * Same conversion as setDueDate, marking index 16.
     */
    public void setSystemModificationDate(GregorianCalendar inValue){
        if (inValue!=null){
        system_modification_date = new Timestamp(inValue.getTime().getTime());
        }
        else{
            system_modification_date = null;
        }
        fieldChangedList[16] = true;
    }
    
    // Gets system_modification_date    
    public GregorianCalendar getSystemModificationDate(){
        if (system_modification_date != null){
            GregorianCalendar tempCalendar = new GregorianCalendar();
            tempCalendar.setTime(system_modification_date);
             return tempCalendar;
        }
        else{
            return null;
        }
    }
    /**
     * Nulls the only primary-key field through its setter, so flag 0 is raised as well.
     */
    public void clearPrimaryKeys() throws DBException {
        setXCWebTaskID(null);
    }

    // Validates the field inputs
    public boolean validate(boolean forInsert){
        // The id is required only when forInsert is false, letting an insert proceed without an
        // id.
        if (xc_web_task_id == null && forInsert != true){
            handleValidationError("xc_web_task_id","This field is required by the system.");        }
        if (xc_task_id == null ){
            handleValidationError("xc_task_id","This field is required by the system.");        }
        if (xc_user_id == null ){
            handleValidationError("xc_user_id","This field is required by the system.");        }
        if (xc_company_user_id == null ){
            handleValidationError("xc_company_user_id","This field is required by the system.");        }
        if (created_by_user_id == null ){
            handleValidationError("created_by_user_id","This field is required by the system.");        }
        // A null guid and an empty guid get the same message from separate checks, and at most one
        // of the two can fire for a given value.
        if (guid == null ){
            handleValidationError("guid","This field is required by the system.");        }
        if (guid != null && guid.length()==0){
            handleValidationError("guid","This field is required by the system.");        }
        // Lengths are counted in Java chars, so a guid of 129 chars fails while 128 passes.
        if (guid != null && guid.length()>128){
            handleValidationError("guid","The maximum length for this field is 128.");        }
        // subject and status are optional: null passes, and only a non-null value over its limit
        // (64 and 16 chars) records an error.
        if (subject != null && subject.length()>64){
            handleValidationError("subject","The maximum length for this field is 64.");        }
        if (status != null && status.length()>16){
            handleValidationError("status","The maximum length for this field is 16.");        }
        // priority, percent_complete, marked_private_by_user_id and the four date columns have no
        // checks here, so null is accepted for them.
        if (private_flag == null ){
            handleValidationError("private_flag","This field is required by the system.");        }
        if (deleted_flag == null ){
            handleValidationError("deleted_flag","This field is required by the system.");        }
        return (!hasValidationErrors());    
    }

}
