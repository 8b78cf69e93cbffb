/*
 * Holds one row of the xc_user_synch_status table as typed fields, and records which columns have
 * been assigned since the object was loaded. Values come in either through the individual setters
 * or through populateFromHashMap, which routes each map entry to its setter. Every setter raises
 * the dirty flag at its column's position, so all four parallel column arrays must stay in the
 * same order. Timestamp columns are stored as java.sql.Timestamp but are exchanged as
 * GregorianCalendar. validate reports problems through the inherited handleValidationError and
 * returns whether any were recorded.
 */
package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

public class XC_USER_SYNCH_STATUS extends AbstractModel {
	private static String tableName = "xc_user_synch_status";
	private Long xc_user_synch_status_id = null;
	private Long xc_user_id = null;
	private String client_instance_guid = null;
	private Timestamp last_synch_date = null;
	private Timestamp last_synch_request_date = null;
	private Timestamp last_transfer_date = null;
	private Timestamp modification_date = null;
	/**
	 * Column order here defines the index used by fieldTypeList, setterFieldTypeList,
	 * fieldChangedList and the hard-coded indexes in each setter, so inserting or moving a name
	 * means renumbering all of them.
	 */
	private static final String[] fieldList = {"xc_user_synch_status_id", "xc_user_id", "client_instance_guid", "last_synch_date", "last_synch_request_date", "last_transfer_date", "modification_date" };
	private static final String[] fieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp", "java.sql.Timestamp" };
	/**
	 * Types passed to mapDataObjectToJavaObject when populating; the date columns are requested as
	 * GregorianCalendar because their setters take calendars, unlike fieldTypeList's stored
	 * Timestamp type.
	 */
	private static final String[] setterFieldTypeList = {"java.lang.Long", "java.lang.Long", "java.lang.String", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar", "java.util.GregorianCalendar" };
	private boolean[] fieldChangedList = new boolean[7];
	private static final String[] primaryKeyList = {"xc_user_synch_status_id" };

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
	 * Returns the live array, not a copy, so a caller that changes entries changes which columns
	 * this object reports as changed.
	 */
	public boolean[] getFieldChangedList(){
		return fieldChangedList;
	}

	@SuppressWarnings("unchecked")
	public void populateFromHashMap(Map inMap, boolean internalUse){
		String[] fieldNameList = getFieldList();
		getFieldTypeList();
		if(inMap.containsKey(fieldNameList[0])){

			setXCUserSynchStatusID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
		}
		if(inMap.containsKey(fieldNameList[1])){

			setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
		}
		if(inMap.containsKey(fieldNameList[2])){

			setClientInstanceGuid((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
		}
		if(inMap.containsKey(fieldNameList[3])){

			setLastSynchDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
		}
		if(inMap.containsKey(fieldNameList[4])){

			setLastSynchRequestDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
		}
		if(inMap.containsKey(fieldNameList[5])){

			setLastTransferDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
		}
		if(inMap.containsKey(fieldNameList[6])){

			setModificationDate((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
		}
		// A load for internal use resets every flag after the setters have raised them, so freshly
		// loaded values are not reported as changed; otherwise each applied key stays flagged.
		if(internalUse){
			for(int x=0; x < fieldChangedList.length; x++){

				fieldChangedList[x]=false;
			}
		}
	}

	public void setXCUserSynchStatusID(Long inValue){
		xc_user_synch_status_id=inValue;
		fieldChangedList[0]=true;
		return;
	}

	public Long getXCUserSynchStatusID(){
		return xc_user_synch_status_id;
	}

	public void setXCUserID(Long inValue){
		xc_user_id=inValue;
		fieldChangedList[1]=true;
		return;
	}

	public Long getXCUserID(){
		return xc_user_id;
	}

	public void setClientInstanceGuid(String inValue){
		client_instance_guid=inValue;
		fieldChangedList[2]=true;
		return;
	}

	public String getClientInstanceGuid(){
		return client_instance_guid;
	}

	/**
	 * Keeps only the calendar's epoch milliseconds, so a calendar at 1,500 ms past the epoch is
	 * stored as Timestamp(1500) and its time zone is not kept.
	 */
	public void setLastSynchDate(GregorianCalendar inValue){
		if(inValue!=null){
			last_synch_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			last_synch_date=null;
		}
		fieldChangedList[3]=true;
		return;
	}

	/**
	 * Builds a new calendar in the default zone on each call, so changing the returned object
	 * never alters the stored Timestamp.
	 */
	public GregorianCalendar getLastSynchDate(){
		if(last_synch_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(last_synch_date);
			return tempCalendar;
		}
		return null;
	}

	public void setLastSynchRequestDate(GregorianCalendar inValue){
		if(inValue!=null){
			last_synch_request_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			last_synch_request_date=null;
		}
		fieldChangedList[4]=true;
		return;
	}

	public GregorianCalendar getLastSynchRequestDate(){
		if(last_synch_request_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(last_synch_request_date);
			return tempCalendar;
		}
		return null;
	}

	public void setLastTransferDate(GregorianCalendar inValue){
		if(inValue!=null){
			last_transfer_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			last_transfer_date=null;
		}
		fieldChangedList[5]=true;
		return;
	}

	public GregorianCalendar getLastTransferDate(){
		if(last_transfer_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(last_transfer_date);
			return tempCalendar;
		}
		return null;
	}

	public void setModificationDate(GregorianCalendar inValue){
		if(inValue!=null){
			modification_date=new Timestamp(inValue.getTime().getTime());
		}
		else{
			modification_date=null;
		}
		fieldChangedList[6]=true;
		return;
	}

	public GregorianCalendar getModificationDate(){
		if(modification_date!=null){
			GregorianCalendar tempCalendar = new GregorianCalendar();
			tempCalendar.setTime(modification_date);
			return tempCalendar;
		}
		return null;
	}

	/**
	 * Going through the setter also flags column 0 as changed.
	 */
	public void clearPrimaryKeys() throws DBException{
		setXCUserSynchStatusID(null);
		return;
	}

	/**
	 * The id is required only when forInsert is false, so an insert may leave it null; all checks
	 * run, so several errors can be reported in one call.
	 */
	public boolean validate(boolean forInsert){
		if(xc_user_synch_status_id== null && forInsert==false){

			handleValidationError("xc_user_synch_status_id","This field is required by the system.");

		}
		if(xc_user_id== null){

			handleValidationError("xc_user_id","This field is required by the system.");

		}
		// Length is counted in Java chars: a 65-char guid fails, while a 64-char one or a null
		// passes.
		if(client_instance_guid!=null && client_instance_guid.length()>64){

			handleValidationError("client_instance_guid","The maximum length for this field is 64.");
		}
		return !hasValidationErrors();
	}
}
