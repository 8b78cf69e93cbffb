package com.peltetix.model.generated;

import com.ralrarex.dbconn.DBException;
import com.ralrarex.model.AbstractModel;

import java.util.Map;

/**
*Represents the equivalent object of attributes from the xc_user_preferences table.
*
*/
public class XC_USER_PREFERENCES extends AbstractModel
{
   /**
    * Table name returned by getTableName; fieldList entries are taken as this table's column
    * names.
    */
   private static String tableName = "xc_user_preferences";

   private Long xc_user_preferences_id = null;
   private Long xc_user_id = null;
   private Long show_instructions = null;
   private String locale_country_code = null;
   private String locale_language_code = null;


   /**
    * Column order here fixes the index used by the type lists, fieldChangedList and each setter;
    * change them together.
    */
   private static final String[] fieldList = {
            "xc_user_preferences_id",
            "xc_user_id",
            "show_instructions",
            "locale_country_code",
            "locale_language_code"
   };


   private static final String[] fieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.String"
   };


   /**
    * Type each setter accepts, used to convert map values in populateFromHashMap; matches
    * fieldTypeList here.
    */
   private static final String[] setterFieldTypeList = {
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.Long",
            "java.lang.String",
            "java.lang.String"
   };


   /**
    * Length 5 must match fieldList.length; setters write by fixed index.
    */
   private boolean[] fieldChangedList = new boolean[5];

   private static final String[] primaryKeyList = {
      "xc_user_preferences_id"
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
    * Returns the live flag array; changes by callers affect this object.
    */
   public boolean[] getFieldChangedList()
   {
      return(fieldChangedList);
   }


   /**
    * Populates XC_USER_PREFERENCES objects instance variables with data from a Map. 
    * This is to cut down on the amount of method calls needed to populate an XC_USER_PREFERENCES object.
    * @param inMap A Map that contains data for the variables. The keys in the Map must be named using the same names as the variables they are to populate.
    * @param internalUse If true, the changed-field flags are cleared after the fields are set.
    */
   public void populateFromHashMap(Map inMap,  boolean internalUse)
   {
       String[] fieldNameList = getFieldList();
       // Result unused; setterFieldTypeList is read directly.
       getFieldTypeList();
       // Only keys present in the map are applied; a present key with a null value sets the field
       // to null and flags it.
       if(inMap.containsKey(fieldNameList[0]))
       {
          this.setXCUserPreferencesID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[0]), setterFieldTypeList[0]));
       }
       if(inMap.containsKey(fieldNameList[1]))
       {
          this.setXCUserID((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[1]), setterFieldTypeList[1]));
       }
       if(inMap.containsKey(fieldNameList[2]))
       {
          this.setShowInstructions((Long)mapDataObjectToJavaObject(inMap.get(fieldNameList[2]), setterFieldTypeList[2]));
       }
       if(inMap.containsKey(fieldNameList[3]))
       {
          this.setLocaleCountryCode((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[3]), setterFieldTypeList[3]));
       }
       if(inMap.containsKey(fieldNameList[4]))
       {
          this.setLocaleLanguageCode((String)mapDataObjectToJavaObject(inMap.get(fieldNameList[4]), setterFieldTypeList[4]));
       }
       // Reset the track field - this is so we can determine which fields were actually changed.
       if (internalUse) {
           for (int x = 0; x < fieldChangedList.length; x++) {
               fieldChangedList[x] = false;
           }
       }
   }


   /**
    * Sets the {@link #xc_user_preferences_id} variable.
    * @param  inValue The object to set the {@link #xc_user_preferences_id} variable to. Must be an instance of Long.
    */
   public void setXCUserPreferencesID(Long inValue)
   {
           xc_user_preferences_id = inValue;
           // Set on every call, even when the value is unchanged.
           fieldChangedList[0] = true;

   }


   public Long getXCUserPreferencesID()
   {
      return(xc_user_preferences_id);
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
    * Sets the {@link #show_instructions} variable.
    * @param  inValue The object to set the {@link #show_instructions} variable to. Must be an instance of Long.
    */
   public void setShowInstructions(Long inValue)
   {
           show_instructions = inValue;
           fieldChangedList[2] = true;

   }


   public Long getShowInstructions()
   {
      return(show_instructions);
   }


   /**
    * Sets the {@link #locale_country_code} variable.
    * @param  inValue The object to set the {@link #locale_country_code} variable to. Must be an instance of String.
    */
   public void setLocaleCountryCode(String inValue)
   {
           locale_country_code = inValue;
           fieldChangedList[3] = true;

   }


   public String getLocaleCountryCode()
   {
      return(locale_country_code);
   }


   /**
    * Sets the {@link #locale_language_code} variable.
    * @param  inValue The object to set the {@link #locale_language_code} variable to. Must be an instance of String.
    */
   public void setLocaleLanguageCode(String inValue)
   {
           locale_language_code = inValue;
           fieldChangedList[4] = true;

   }


   public String getLocaleLanguageCode()
   {
      return(locale_language_code);
   }


   public void clearPrimaryKeys() throws DBException {
       // Uses the setter, so the null id is flagged as changed.
       setXCUserPreferencesID(null);
   }


   public boolean validate(boolean forInsert)
   {
     // Check that xc_user_preferences_id isn't null if it is required.
      if(xc_user_preferences_id == null && forInsert == false)
      {
             handleValidationError("xc_user_preferences_id", "This field is required by the system.");
      }
     // Check that xc_user_id isn't null
      if(xc_user_id == null)
      {
             handleValidationError("xc_user_id", "This field is required by the system.");
      }
     // Check that show_instructions isn't null
      if(show_instructions == null)
      {
             handleValidationError("show_instructions", "This field is required by the system.");
      }
     // Check that the length of locale_country_code is not greater than 2
               if((locale_country_code != null) && (locale_country_code.length() > 2) )
      {
              handleValidationError("locale_country_code", "The maximum length for this field is 2.");
      }
     // Check that the length of locale_language_code is not greater than 2
               if((locale_language_code != null) && (locale_language_code.length() > 2) )
      {
              handleValidationError("locale_language_code", "The maximum length for this field is 2.");
      }
   
      // True only if no validation error has been recorded on this object so far.
      return(!hasValidationErrors());
   }


}
