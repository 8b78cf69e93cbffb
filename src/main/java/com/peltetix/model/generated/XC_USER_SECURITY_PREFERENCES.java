package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Map;

/**
*Represents the equivalent object of attributes from the xc_user_security_preferences table.
*
*/
public class XC_USER_SECURITY_PREFERENCES extends AbstractModel
{
   /**
    * Table name returned by getTableName.
    */
   private static String tableName = "xc_user_security_preferences";

   private Long xc_user_security_preferences_id = null;
   private Long xc_user_id = null;
   private Long xc_company_user_id = null;
   private Long store_password = null;
   private Long encrypt_files = null;
   private Timestamp date_created = null;
   private Long use_ldap = null;
   private String ldap_server = null;
   private Long ldap_port = null;
   private String ldap_base_dn = null;


   /**
    * Column order shared by index with both type lists, fieldChangedList and the setters.
    */
   private static final String[] fieldList = {
            "xc_user_security_preferences_id",
            "xc_user_id",
            "xc_company_user_id",
            "store_password",
            "encrypt_files",
            "date_created",
            "use_ldap",
            "ldap_server",
            "ldap_port",
            "ldap_base_dn"
   };


   private static final String[] fieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.sql.Timestamp",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.Long",
            "java.lang.String"
   };


   /**
    * date_created differs from fieldTypeList: stored as Timestamp but set and read as
    * GregorianCalendar, so map values for it are converted to a calendar before setDateCreated.
    */
   private static final String[] setterFieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.util.GregorianCalendar",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.Long",
            "java.lang.String"
   };


   /**
    * Length 10 must equal fieldList.length.
    */
   private boolean[] fieldChangedList = new boolean[10];

   private static final String[] primaryKeyList = {
      "xc_user_security_preferences_id"
   };


   public String getTableName()
   {
      return(tableName);
   }


   protected String[] getFieldList()
   {
      return(fieldList);
   }

   protected String[] getFieldTypeList()
   {
      return(fieldTypeList);
   }

   public String[] getPrimaryKeyList()
   {
      return(primaryKeyList);
   }


   /**
    * Live array; callers writing to it change this object's tracking.
    */
   public boolean[] getFieldChangedList()
   {
      return(fieldChangedList);
   }


   /**
    * Populates XC_USER_SECURITY_PREFERENCES objects instance variables with data from a Map. 
    * This is to cut down on the amount of method calls needed to populate an XC_USER_SECURITY_PREFERENCES object.
    * @param inMap A Map that contains data for the variables. The keys in the Map must be named using the same names as the variables they are to populate.
    * @param internalUse If true, the changed-field flags are cleared after the fields are set.
    */
   public void populateFromHashMap(Map inMap,  boolean internalUse)
   {
       String[] fieldNameList = getFieldList();
       // Result unused; the setter type list is read directly.
       getFieldTypeList();
       if(inMap.containsKey(fieldNameList[0]))
       {
          this.setXCUserSecurityPreferencesID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
       }
       if(inMap.containsKey(fieldNameList[1]))
       {
          this.setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
       }
       if(inMap.containsKey(fieldNameList[2]))
       {
          this.setXCCompanyUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
       }
       if(inMap.containsKey(fieldNameList[3]))
       {
          this.setStorePassword((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
       }
       if(inMap.containsKey(fieldNameList[4]))
       {
          this.setEncryptFiles((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
       }
       // The value is cast to GregorianCalendar after conversion to setterFieldTypeList[5], then
       // stored as a Timestamp by the setter.
       if(inMap.containsKey(fieldNameList[5]))
       {
          this.setDateCreated((GregorianCalendar)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
       }
       if(inMap.containsKey(fieldNameList[6]))
       {
          this.setUseLdap((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
       }
       if(inMap.containsKey(fieldNameList[7]))
       {
          this.setLdapServer((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
       }
       if(inMap.containsKey(fieldNameList[8]))
       {
          this.setLdapPort((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
       }
       if(inMap.containsKey(fieldNameList[9]))
       {
          this.setLdapBaseDn((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
       }
       // Reset the track field - this is so we can determine which fields were actually changed.
       if (internalUse) {
           for (int x = 0; x < fieldChangedList.length; x++) {
               fieldChangedList[x] = false;
           }
       }
   }


   /**
    * Sets the {@link #xc_user_security_preferences_id} variable.
    * @param  inValue The object to set the {@link #xc_user_security_preferences_id} variable to. Must be an instance of Long.
    */
   public void setXCUserSecurityPreferencesID(Long inValue)
   {
           xc_user_security_preferences_id = inValue;
           // Flagged on every call, whether or not the value differs.
           fieldChangedList[0] = true;

   }


   public Long getXCUserSecurityPreferencesID()
   {
      return(xc_user_security_preferences_id);
   }


   /**
    * Sets the {@link #xc_user_id} variable.
    * @param  inValue The object to set the {@link #xc_user_id} variable to. Must be an instance of Long.
    */
   public void setXCUserID(Long inValue)
   {
           xc_user_id = inValue;
           fieldChangedList[1] = true;

   }


   public Long getXCUserID()
   {
      return(xc_user_id);
   }


   /**
    * Sets the {@link #xc_company_user_id} variable.
    * @param  inValue The object to set the {@link #xc_company_user_id} variable to. Must be an instance of Long.
    */
   public void setXCCompanyUserID(Long inValue)
   {
           xc_company_user_id = inValue;
           fieldChangedList[2] = true;

   }


   public Long getXCCompanyUserID()
   {
      return(xc_company_user_id);
   }


   /**
    * Sets the {@link #store_password} variable.
    * @param  inValue The object to set the {@link #store_password} variable to. Must be an instance of Long.
    */
   public void setStorePassword(Long inValue)
   {
           store_password = inValue;
           fieldChangedList[3] = true;

   }


   public Long getStorePassword()
   {
      return(store_password);
   }


   /**
    * Sets the {@link #encrypt_files} variable.
    * @param  inValue The object to set the {@link #encrypt_files} variable to. Must be an instance of Long.
    */
   public void setEncryptFiles(Long inValue)
   {
           encrypt_files = inValue;
           fieldChangedList[4] = true;

   }


   public Long getEncryptFiles()
   {
      return(encrypt_files);
   }


   /**
    * Sets the {@link #date_created} variable.
    * @param  inValue The object to set the {@link #date_created} variable to. Must be an instance of GregorianCalendar.
    */
   public void setDateCreated(GregorianCalendar inValue)
   {
           // Stores a new Timestamp from the calendar's epoch millis, so later changes to the
           // passed calendar do not affect this field; null clears it.
           if (inValue != null) {
               date_created = new Timestamp(inValue.getTime().getTime() );
           }
           else {
               date_created = null;
           }
           // Flagged for null as well as for a value.
           fieldChangedList[5] = true;

   }


   public GregorianCalendar getDateCreated()
   {
               if(date_created != null) 
      {
              // A fresh calendar in the default time zone and locale is built on each call; the
              // original calendar's zone is not kept, and changing the returned one does not touch
              // the stored value.
              GregorianCalendar tempCalendar = new GregorianCalendar();
              tempCalendar.setTime(date_created);
          return(tempCalendar);
      }
      
      else 
      {
          return(null);
      }
   }


   /**
    * Sets the {@link #use_ldap} variable.
    * @param  inValue The object to set the {@link #use_ldap} variable to. Must be an instance of Long.
    */
   public void setUseLdap(Long inValue)
   {
           use_ldap = inValue;
           fieldChangedList[6] = true;

   }


   public Long getUseLdap()
   {
      return(use_ldap);
   }


   /**
    * Sets the {@link #ldap_server} variable.
    * @param  inValue The object to set the {@link #ldap_server} variable to. Must be an instance of String.
    */
   public void setLdapServer(String inValue)
   {
           ldap_server = inValue;
           fieldChangedList[7] = true;

   }


   public String getLdapServer()
   {
      return(ldap_server);
   }


   /**
    * Sets the {@link #ldap_port} variable.
    * @param  inValue The object to set the {@link #ldap_port} variable to. Must be an instance of Long.
    */
   public void setLdapPort(Long inValue)
   {
           ldap_port = inValue;
           fieldChangedList[8] = true;

   }


   public Long getLdapPort()
   {
      return(ldap_port);
   }


   /**
    * Sets the {@link #ldap_base_dn} variable.
    * @param  inValue The object to set the {@link #ldap_base_dn} variable to. Must be an instance of String.
    */
   public void setLdapBaseDn(String inValue)
   {
           ldap_base_dn = inValue;
           fieldChangedList[9] = true;

   }


   public String getLdapBaseDn()
   {
      return(ldap_base_dn);
   }


   public void clearPrimaryKeys() throws DBException {
       // Through the setter, so the cleared id is flagged as changed.
       setXCUserSecurityPreferencesID(null);
   }


   public boolean validate(boolean forInsert)
   {
     // Check that xc_user_security_preferences_id isn't null if it is required.
      if(xc_user_security_preferences_id == null && forInsert == false)
      {
             handleValidationError("xc_user_security_preferences_id", "This field is required by the system.");
      }
     // Check that xc_user_id isn't null
      if(xc_user_id == null)
      {
             handleValidationError("xc_user_id", "This field is required by the system.");
      }
     // Check that xc_company_user_id isn't null
      if(xc_company_user_id == null)
      {
             handleValidationError("xc_company_user_id", "This field is required by the system.");
      }
     // Check that store_password isn't null
      if(store_password == null)
      {
             handleValidationError("store_password", "This field is required by the system.");
      }
     // Check that date_created isn't null
      if(date_created == null)
      {
             handleValidationError("date_created", "This field is required by the system.");
      }
     // Check that the length of ldap_server is not greater than 32
               if((ldap_server != null) && (ldap_server.length() > 32) )
      {
              handleValidationError("ldap_server", "The maximum length for this field is 32.");
      }
     // Check that the length of ldap_base_dn is not greater than 64
               if((ldap_base_dn != null) && (ldap_base_dn.length() > 64) )
      {
              handleValidationError("ldap_base_dn", "The maximum length for this field is 64.");
      }
   
      // True only if no validation error has been recorded on this object.
      return(!hasValidationErrors());
   }


}
