/*
 * Holds one row of the xc_web_calendar_event table as 22 typed fields, tracking per column whether
 * it has been assigned since loading. Data enters through the setters or through
 * populateFromHashMap, which maps each present key to its setter and can then clear all dirty
 * flags for an internal load. Each setter raises the flag at a fixed index that must agree with
 * the position of the column in fieldList and the other parallel arrays. The six date columns are
 * stored as Timestamp and exchanged as GregorianCalendar. validate checks required columns and
 * maximum string lengths, reporting each failure through the inherited handleValidationError
 * before returning whether any were recorded.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_WEB_CALENDAR_EVENT extends AbstractModel {
	private static String tableName = "xc_web_calendar_event";
	private Long xc_web_calendar_event_id = null;
	private Long xc_calendar_event_id = null;
	private Long xc_user_id = null;
	private Long xc_company_user_id = null;
	private Long created_by_user_id = null;
	private Long xc_free_busy_type_id = null;
	private String guid = null;
	private String subject = null;
	/**
	 * The date fields below are kept as Timestamp so they match fieldTypeList, while their public
	 * accessors use GregorianCalendar.
	 */
	private Timestamp start_date = null;
	private Timestamp end_date = null;
	private Timestamp new_start_date = null;
	private Timestamp new_end_date = null;
	private Timestamp recurring_end_date = null;
	private Long all_day_flag = null;
	private String location = null;
	private Long recurring_flag = null;
	private String rrule = null;
	private Long modified_instance_flag = null;
	private Long private_flag = null;
	private Long marked_private_by_user_id = null;
	private Long deleted_flag = null;
	private Timestamp system_modification_date = null;
	/**
	 * Index i names the column whose Java type is at index i of fieldTypeList and
	 * setterFieldTypeList and whose dirty flag is fieldChangedList[i]; for example start_date is 8
	 * and system_modification_date is 21.
	 */
	private static final String[] fieldList = {"xc_web_calendar_event_id", "xc_calendar_event_id", "xc_user_id", "xc_company_user_id", "created_by_user_id", "xc_free_busy_type_id", "guid", "subject", "start_date", "end_date", "new_start_date", "new_end_date", "recurring_end_date", "all_day_flag", "location", "recurring_flag", "rrule", "modified_instance_flag", "private_flag", "marked_private_by_user_id", "deleted_flag", "system_modification_date" };
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.sql.Timestamp" };
	/**
	 * The types populateFromHashMap asks mapDataObjectToJavaObject to produce, matching each
	 * setter's parameter; the date columns at 8 to 12 and 21 differ from fieldTypeList only in
	 * using GregorianCalendar.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.String", "java.lang.String", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.String", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.lang.Long", "java.util.GregorianCalendar" };
	/**
	 * Sized 22 to match fieldList; a column added without growing this array would make its
	 * setter's index throw ArrayIndexOutOfBoundsException.
	 */
	private boolean[] fieldChangedList = new boolean[22];
	private static final String[] primaryKeyList = {"xc_web_calendar_event_id" };

	public String getTableName(){
		return tableName;
	}

	protected String[] getFieldList(){
		return fieldList;
	}

	protected String[] getFieldTypeList(){
		return fieldTypeList;
	}

	public String[] getPrimaryKeyList(){
		return primaryKeyList;
	}

	/**
	 * Returns the live array, so any change a caller makes to it alters this object's record of
	 * changed columns.
	 */
	public boolean[] getFieldChangedList(){
		return fieldChangedList;
	}

	@SuppressWarnings("unchecked")
	public void populateFromHashMap(Map inMap, boolean internalUse){
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		// Each block tests containsKey rather than a non-null value, so an explicit null in the
		// map still reaches the setter and clears the column.
		if(inMap.containsKey(fieldNameList[0])){

			setXCWebCalendarEventID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if(inMap.containsKey(fieldNameList[1])){

			setXCCalendarEventID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if(inMap.containsKey(fieldNameList[2])){

			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if(inMap.containsKey(fieldNameList[3])){

			setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if(inMap.containsKey(fieldNameList[4])){

			setCreatedByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if(inMap.containsKey(fieldNameList[5])){

			setXCFreeBusyTypeID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if(inMap.containsKey(fieldNameList[6])){

			setGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		if(inMap.containsKey(fieldNameList[7])){

			setSubject((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
		}
		if(inMap.containsKey(fieldNameList[8])){

			setStartDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
		}
		if(inMap.containsKey(fieldNameList[9])){

			setEndDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
		}
		if(inMap.containsKey(fieldNameList[10])){

			setNewStartDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[10]), setterFieldTypeList[10]));
		}
		if(inMap.containsKey(fieldNameList[11])){

			setNewEndDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[11]), setterFieldTypeList[11]));
		}
		if(inMap.containsKey(fieldNameList[12])){

			setRecurringEndDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[12]), setterFieldTypeList[12]));
		}
		if(inMap.containsKey(fieldNameList[13])){

			setAllDayFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[13]), setterFieldTypeList[13]));
		}
		if(inMap.containsKey(fieldNameList[14])){

			setLocation((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[14]), setterFieldTypeList[14]));
		}
		if(inMap.containsKey(fieldNameList[15])){

			setRecurringFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[15]), setterFieldTypeList[15]));
		}
		if(inMap.containsKey(fieldNameList[16])){

			setRrule((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[16]), setterFieldTypeList[16]));
		}
		if(inMap.containsKey(fieldNameList[17])){

			setModifiedInstanceFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[17]), setterFieldTypeList[17]));
		}
		if(inMap.containsKey(fieldNameList[18])){

			setPrivateFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[18]), setterFieldTypeList[18]));
		}
		if(inMap.containsKey(fieldNameList[19])){

			setMarkedPrivateByUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[19]), setterFieldTypeList[19]));
		}
		if(inMap.containsKey(fieldNameList[20])){

			setDeletedFlag((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[20]), setterFieldTypeList[20]));
		}
		if(inMap.containsKey(fieldNameList[21])){

			setSystemModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[21]), setterFieldTypeList[21]));
		}
		// With internalUse the flags raised by the setters above are all reset, so a row loaded
		// this way reports no changed columns; otherwise every applied key stays flagged.
		if(internalUse){
			for(int x=0; x < fieldChangedList.length; x++){

				fieldChangedList[x]=false;
			}
		}
	}

	public void setXCWebCalendarEventID(Long inValue){
		xc_web_calendar_event_id=inValue;
		fieldChangedList[0]=true;
		return;
	}

	public Long getXCWebCalendarEventID(){
		return xc_web_calendar_event_id;
	}

	public void setXCCalendarEventID(Long inValue){
		xc_calendar_event_id=inValue;
		fieldChangedList[1]=true;
		return;
	}

	public Long getXCCalendarEventID(){
		return xc_calendar_event_id;
	}

	public void setXCUserID(Long inValue){
		xc_user_id=inValue;
		fieldChangedList[2]=true;
		return;
	}

	public Long getXCUserID(){
		return xc_user_id;
	}

	public void setXCCompanyUserID(Long inValue){
		xc_company_user_id=inValue;
		fieldChangedList[3]=true;
		return;
	}

	public Long getXCCompanyUserID(){
		return xc_company_user_id;
	}

	public void setCreatedByUserID(Long inValue){
		created_by_user_id=inValue;
		fieldChangedList[4]=true;
		return;
	}

	public Long getCreatedByUserID(){
		return created_by_user_id;
	}

	public void setXCFreeBusyTypeID(Long inValue){
		xc_free_busy_type_id=inValue;
		fieldChangedList[5]=true;
		return;
	}

	public Long getXCFreeBusyTypeID(){
		return xc_free_busy_type_id;
	}

	public void setGuid(String inValue){
		guid=inValue;
		fieldChangedList[6]=true;
		return;
	}

	public String getGuid(){
		return guid;
	}

	public void setSubject(String inValue){
		subject=inValue;
		fieldChangedList[7]=true;
		return;
	}

	public String getSubject(){
		return subject;
	}

	/**
	 * Converts through epoch milliseconds, so a calendar at 86,400,000 ms becomes
	 * Timestamp(86400000) and the calendar's own time zone is dropped; null clears the field but
	 * still marks column 8 changed.
	 */
	public void setStartDate(GregorianCalendar inValue){
		if(inValue!=null){
			start_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			start_date=null;
		}
		fieldChangedList[8]=true;
		return;
	}

	/**
	 * Returns a fresh calendar in the default zone each time, so a caller may change it without
	 * affecting the stored value.
	 */
	public GregorianCalendar getStartDate(){
		if(start_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(start_date);
			return tempCalendar;
		}
		return null;
	}

	public void setEndDate(GregorianCalendar inValue){
		if(inValue!=null){
			end_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			end_date=null;
		}
		fieldChangedList[9]=true;
		return;
	}

	public GregorianCalendar getEndDate(){
		if(end_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * new_start_date and new_end_date follow the same conversion but, unlike start_date and
	 * end_date, validate never requires them.
	 */
	public void setNewStartDate(GregorianCalendar inValue){
		if(inValue!=null){
			new_start_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			new_start_date=null;
		}
		fieldChangedList[10]=true;
		return;
	}

	public GregorianCalendar getNewStartDate(){
		if(new_start_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(new_start_date);
			return tempCalendar;
		}
		return null;
	}

	public void setNewEndDate(GregorianCalendar inValue){
		if(inValue!=null){
			new_end_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			new_end_date=null;
		}
		fieldChangedList[11]=true;
		return;
	}

	public GregorianCalendar getNewEndDate(){
		if(new_end_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(new_end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * recurring_end_date is optional in validate even when recurring_flag is set, since no check
	 * links the two.
	 */
	public void setRecurringEndDate(GregorianCalendar inValue){
		if(inValue!=null){
			recurring_end_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			recurring_end_date=null;
		}
		fieldChangedList[12]=true;
		return;
	}

	public GregorianCalendar getRecurringEndDate(){
		if(recurring_end_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(recurring_end_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * The flag columns are plain Long values; validate checks only that the required ones are
	 * non-null, not their range.
	 */
	public void setAllDayFlag(Long inValue){
		all_day_flag=inValue;
		fieldChangedList[13]=true;
		return;
	}

	public Long getAllDayFlag(){
		return all_day_flag;
	}

	public void setLocation(String inValue){
		location=inValue;
		fieldChangedList[14]=true;
		return;
	}

	public String getLocation(){
		return location;
	}

	public void setRecurringFlag(Long inValue){
		recurring_flag=inValue;
		fieldChangedList[15]=true;
		return;
	}

	public Long getRecurringFlag(){
		return recurring_flag;
	}

	public void setRrule(String inValue){
		rrule=inValue;
		fieldChangedList[16]=true;
		return;
	}

	public String getRrule(){
		return rrule;
	}

	public void setModifiedInstanceFlag(Long inValue){
		modified_instance_flag=inValue;
		fieldChangedList[17]=true;
		return;
	}

	public Long getModifiedInstanceFlag(){
		return modified_instance_flag;
	}

	public void setPrivateFlag(Long inValue){
		private_flag=inValue;
		fieldChangedList[18]=true;
		return;
	}

	public Long getPrivateFlag(){
		return private_flag;
	}

	public void setMarkedPrivateByUserID(Long inValue){
		marked_private_by_user_id=inValue;
		fieldChangedList[19]=true;
		return;
	}

	public Long getMarkedPrivateByUserID(){
		return marked_private_by_user_id;
	}

	public void setDeletedFlag(Long inValue){
		deleted_flag=inValue;
		fieldChangedList[20]=true;
		return;
	}

	public Long getDeletedFlag(){
		return deleted_flag;
	}

	/**
	 * Marks index 21, the last slot in fieldChangedList.
	 */
	public void setSystemModificationDate(GregorianCalendar inValue){
		if(inValue!=null){
			system_modification_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			system_modification_date=null;
		}
		fieldChangedList[21]=true;
		return;
	}

	public GregorianCalendar getSystemModificationDate(){
		if(system_modification_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(system_modification_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * Clearing through the setter also flags column 0 as changed.
	 */
	public void clearPrimaryKeys() throws DBException{
		setXCWebCalendarEventID(null);
		return;
	}

	/**
	 * Every check runs instead of stopping at the first failure, so one call can report several
	 * columns; the id is required only when forInsert is false.
	 */
	public boolean validate(boolean forInsert){
		if(xc_web_calendar_event_id== null && forInsert==false){

			handleValidationError("xc_web_calendar_event_id","This field is required by the system.");

		}
		if(xc_calendar_event_id== null){

			handleValidationError("xc_calendar_event_id","This field is required by the system.");

		}
		if(xc_user_id== null){

			handleValidationError("xc_user_id","This field is required by the system.");

		}
		if(xc_company_user_id== null){

			handleValidationError("xc_company_user_id","This field is required by the system.");

		}
		if(created_by_user_id== null){

			handleValidationError("created_by_user_id","This field is required by the system.");

		}
		// The null and empty checks for guid are exclusive, so a null guid and an empty guid each
		// produce exactly one required-field error.
		if(guid== null){

			handleValidationError("guid","This field is required by the system.");

		}
		if(guid!=null && guid.length()==0){

			handleValidationError("guid","This field is required by the system.");

		}
		// Length is measured in Java chars: 65 characters fails, 64 passes.
		if(guid!=null && guid.length()>64){

			handleValidationError("guid","The maximum length for this field is 64.");
		}
		// subject and location are optional and only capped at 64 characters, so null or empty
		// values pass.
		if(subject!=null && subject.length()>64){

			handleValidationError("subject","The maximum length for this field is 64.");
		}
		// Both dates are required, but no check compares them, so an end before its start passes.
		if(start_date== null){

			handleValidationError("start_date","This field is required by the system.");

		}
		if(end_date== null){

			handleValidationError("end_date","This field is required by the system.");

		}
		if(all_day_flag== null){

			handleValidationError("all_day_flag","This field is required by the system.");

		}
		if(location!=null && location.length()>64){

			handleValidationError("location","The maximum length for this field is 64.");
		}
		if(recurring_flag== null){

			handleValidationError("recurring_flag","This field is required by the system.");

		}
		// rrule has the larger cap of 192 characters; a null rrule passes even when recurring_flag
		// is present.
		if(rrule!=null && rrule.length()>192){

			handleValidationError("rrule","The maximum length for this field is 192.");
		}
		if(modified_instance_flag== null){

			handleValidationError("modified_instance_flag","This field is required by the system.");

		}
		// marked_private_by_user_id, xc_free_busy_type_id and system_modification_date have no
		// checks, so they may be null on both insert and update.
		if(private_flag== null){

			handleValidationError("private_flag","This field is required by the system.");

		}
		if(deleted_flag== null){

			handleValidationError("deleted_flag","This field is required by the system.");

		}
		// Returns true only when hasValidationErrors reports no recorded errors.
		return !hasValidationErrors();
	}
}
