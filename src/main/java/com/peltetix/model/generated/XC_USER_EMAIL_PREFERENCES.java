package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
*Represents the equivalent object of attributes from the xc_user_email_preferences table.
*
*/
public class XC_USER_EMAIL_PREFERENCES extends AbstractModel
{
   /**
    * Table name returned by getTableName; fieldList entries are taken as the column names of this
    * table.
    */
   private static String tableName = "xc_user_email_preferences";

   private Long xc_user_email_preferences_id = null;
   private Long xc_user_id = null;
   private String mail_server = null;
   private Long mail_server_port = null;
   private Long use_authentication = null;
   private String username = null;
   private String password = null;
   private String from_name = null;
   private String from_address = null;
   private Long asp_default = null;


   /**
    * Column names in fixed order; index i here matches index i in fieldTypeList,
    * setterFieldTypeList and fieldChangedList, so reordering one array means reordering all of
    * them and the setter indexes.
    */
   private static final String[] fieldList = {
            "xc_user_email_preferences_id",
            "xc_user_id",
            "mail_server",
            "mail_server_port",
            "use_authentication",
            "username",
            "password",
            "from_name",
            "from_address",
            "asp_default"
   };


   /**
    * Java type each column is stored as, in fieldList order.
    */
   private static final String[] fieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.Long"
   };


   /**
    * Type each setter accepts, passed to mapDataObjectToJavaObject so map values convert to what
    * the setter takes; here it matches fieldTypeList entry for entry.
    */
   private static final String[] setterFieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.Long"
   };


   /**
    * One flag per column, set by each setter; the length 10 must equal fieldList.length or a
    * setter's index goes out of bounds.
    */
   private boolean[] fieldChangedList = new boolean[10];

   /**
    * Holds only the id column; clearPrimaryKeys nulls exactly this field.
    */
   private static final String[] primaryKeyList = {
      "xc_user_email_preferences_id"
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
    * Returns the live array, not a copy, so a caller that writes to it changes this object's
    * tracking.
    */
   public boolean[] getFieldChangedList()
   {
      return(fieldChangedList);
   }


   /**
    * Populates XC_USER_EMAIL_PREFERENCES objects instance variables with data from a Map. 
    * This is to cut down on the amount of method calls needed to populate an XC_USER_EMAIL_PREFERENCES object.
    * @param inMap A Map that contains data for the variables. The keys in the Map must be named using the same names as the variables they are to populate.
    * @param internalUse If true, the changed-field flags are cleared after the fields are set.
    */
   public void populateFromHashMap(Map inMap,  boolean internalUse)
   {
       // Each field is set only when its key is present; a key mapped to null still calls the
       // setter and flags the field as changed.
       String[] fieldNameList = getFieldList();
       // Return value is discarded; the setter type list is read directly below.
       getFieldTypeList();
       if(inMap.containsKey(fieldNameList[0]))
       {
          this.setXCUserEmailPreferencesID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
       }
       if(inMap.containsKey(fieldNameList[1]))
       {
          this.setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
       }
       if(inMap.containsKey(fieldNameList[2]))
       {
          this.setMailServer((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
       }
       if(inMap.containsKey(fieldNameList[3]))
       {
          this.setMailServerPort((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
       }
       if(inMap.containsKey(fieldNameList[4]))
       {
          this.setUseAuthentication((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
       }
       if(inMap.containsKey(fieldNameList[5]))
       {
          this.setUsername((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[5]), setterFieldTypeList[5]));
       }
       if(inMap.containsKey(fieldNameList[6]))
       {
          this.setPassword((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[6]), setterFieldTypeList[6]));
       }
       if(inMap.containsKey(fieldNameList[7]))
       {
          this.setFromName((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[7]), setterFieldTypeList[7]));
       }
       if(inMap.containsKey(fieldNameList[8]))
       {
          this.setFromAddress((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[8]), setterFieldTypeList[8]));
       }
       if(inMap.containsKey(fieldNameList[9]))
       {
          this.setAspDefault((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[9]), setterFieldTypeList[9]));
       }
       // Reset the track field - this is so we can determine which fields were actually changed.
       if (internalUse) {
           for (int x = 0; x < fieldChangedList.length; x++) {
               fieldChangedList[x] = false;
           }
       }
   }


   /**
    * Sets the {@link #xc_user_email_preferences_id} variable.
    * @param  inValue The object to set the {@link #xc_user_email_preferences_id} variable to. Must be an instance of Long.
    */
   public void setXCUserEmailPreferencesID(Long inValue)
   {
           xc_user_email_preferences_id = inValue;
           // Flagged even when the new value equals the old one; the flag records that a set
           // happened, not that the value differs.
           fieldChangedList[0] = true;

   }


   public Long getXCUserEmailPreferencesID()
   {
      return(xc_user_email_preferences_id);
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
    * Sets the {@link #mail_server} variable.
    * @param  inValue The object to set the {@link #mail_server} variable to. Must be an instance of String.
    */
   public void setMailServer(String inValue)
   {
           mail_server = inValue;
           fieldChangedList[2] = true;

   }


   public String getMailServer()
   {
      return(mail_server);
   }


   /**
    * Sets the {@link #mail_server_port} variable.
    * @param  inValue The object to set the {@link #mail_server_port} variable to. Must be an instance of Long.
    */
   public void setMailServerPort(Long inValue)
   {
           mail_server_port = inValue;
           fieldChangedList[3] = true;

   }


   public Long getMailServerPort()
   {
      return(mail_server_port);
   }


   /**
    * Sets the {@link #use_authentication} variable.
    * @param  inValue The object to set the {@link #use_authentication} variable to. Must be an instance of Long.
    */
   public void setUseAuthentication(Long inValue)
   {
           use_authentication = inValue;
           fieldChangedList[4] = true;

   }


   public Long getUseAuthentication()
   {
      return(use_authentication);
   }


   /**
    * Sets the {@link #username} variable.
    * @param  inValue The object to set the {@link #username} variable to. Must be an instance of String.
    */
   public void setUsername(String inValue)
   {
           username = inValue;
           fieldChangedList[5] = true;

   }


   public String getUsername()
   {
      return(username);
   }


   /**
    * Sets the {@link #password} variable.
    * @param  inValue The object to set the {@link #password} variable to. Must be an instance of String.
    */
   public void setPassword(String inValue)
   {
           password = inValue;
           fieldChangedList[6] = true;

   }


   public String getPassword()
   {
      return(password);
   }


   /**
    * Sets the {@link #from_name} variable.
    * @param  inValue The object to set the {@link #from_name} variable to. Must be an instance of String.
    */
   public void setFromName(String inValue)
   {
           from_name = inValue;
           fieldChangedList[7] = true;

   }


   public String getFromName()
   {
      return(from_name);
   }


   /**
    * Sets the {@link #from_address} variable.
    * @param  inValue The object to set the {@link #from_address} variable to. Must be an instance of String.
    */
   public void setFromAddress(String inValue)
   {
           from_address = inValue;
           fieldChangedList[8] = true;

   }


   public String getFromAddress()
   {
      return(from_address);
   }


   /**
    * Sets the {@link #asp_default} variable.
    * @param  inValue The object to set the {@link #asp_default} variable to. Must be an instance of Long.
    */
   public void setAspDefault(Long inValue)
   {
           asp_default = inValue;
           fieldChangedList[9] = true;

   }


   public Long getAspDefault()
   {
      return(asp_default);
   }


   public void clearPrimaryKeys() throws DBException {
       // Goes through the setter, so the id is flagged as changed to null rather than silently
       // cleared.
       setXCUserEmailPreferencesID(null);
   }


   /**
    * Records every failing rule via handleValidationError and returns false if any error is
    * recorded; it does not stop at the first failure.
    */
   public boolean validate(boolean forInsert)
   {
     // Check that xc_user_email_preferences_id isn't null if it is required.
      if(xc_user_email_preferences_id == null && forInsert == false)
      {
             handleValidationError("xc_user_email_preferences_id", "This field is required by the system.");
      }
     // Check that xc_user_id isn't null
      if(xc_user_id == null)
      {
             handleValidationError("xc_user_id", "This field is required by the system.");
      }
     // Check that the length of mail_server is not greater than 64
               if((mail_server != null) && (mail_server.length() > 64) )
      {
              handleValidationError("mail_server", "The maximum length for this field is 64.");
      }
     // Check that the length of username is not greater than 128
               if((username != null) && (username.length() > 128) )
      {
              handleValidationError("username", "The maximum length for this field is 128.");
      }
     // Check that the length of password is not greater than 128
               if((password != null) && (password.length() > 128) )
      {
              handleValidationError("password", "The maximum length for this field is 128.");
      }
     // Check that the length of from_name is not greater than 64
               if((from_name != null) && (from_name.length() > 64) )
      {
              handleValidationError("from_name", "The maximum length for this field is 64.");
      }
     // Check that the length of from_address is not greater than 64
               if((from_address != null) && (from_address.length() > 64) )
      {
              handleValidationError("from_address", "The maximum length for this field is 64.");
      }
   
      // Reflects all errors recorded so far on this object, not only those found in this call.
      return(!hasValidationErrors());
   }


}
