/*
 * Fills @name@ placeholders in a string from a map of values, and loads template text from the
 * configured templates directory, preferring a file of the same name in its custom subdirectory. A
 * placeholder is left as written when its name is too long, contains characters other than
 * letters, digits, underscore, hyphen or dot, or has no value in the map.
 */
package com.peltetix.common;

import com.ralrarex.logging.Logger;
import com.peltetix.GeneralProperties;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * This class does some extremely basic string substitutions.  Nothing advanced of any kind,
 * it is basically useful for filling in some text inside a bigger string.
 */

public class TemplateProcessor {
  
  public static final int MAX_VARIABLE_LENGTH = 32;
  
  private static final Logger logger = Logger.getLogger(TemplateProcessor.class.getName());
  
  /**
   * Treats each '@' as an opener and the next '@' as its closer. The search resumes one character
   * past the opener whether or not a replacement was made. For "a@x@b" with x mapped to "1", the
   * result is "a1b". With no entry for x, the second '@' is tried next as an opener, finds no
   * closer, and the text is kept.
   */
  public static String process(String templateString, Map templateValues) {
    StringBuffer templateBuffer = new StringBuffer(templateString);

    int index = 0;
    int count = 0;
    
    while ((index = templateBuffer.toString().indexOf("@", index)) > -1) {
      int endIndex = templateBuffer.toString().indexOf("@", index + 1);
      
      // After a replacement this position lies inside the inserted value, so any '@' from the
      // value's second character onward is scanned as well.
      int newIndex = index + 1;
      
      if (endIndex > -1) {
        processVariable(templateBuffer, index, endIndex, templateValues);
      }
      
      //We do this to prevent the possibility of an infinite loop
      index = newIndex;
      
      count++;
    }
    
    return templateBuffer.toString();
  }
  
  private static boolean processVariable(StringBuffer templateBuffer, int startIndex, int endIndex, Map templateValues) {
    String variableName = templateBuffer.substring(startIndex + 1, endIndex);
    
    if (variableName.length() > MAX_VARIABLE_LENGTH) {
      return false;
    }

    for (int x = 0; x < variableName.length(); x++) {
      if (!validCharacter(variableName.charAt(x))) {
        return false;
      }
    }
    
    // A missing or null value leaves the placeholder in place. Otherwise the whole span, including
    // both '@' signs, is replaced by the value's toString().
    if (templateValues.get(variableName) != null) {
      String newValue = templateValues.get(variableName).toString();
      templateBuffer.replace(startIndex, endIndex + 1, newValue);
    }

    return true;
  }
  
  private static boolean validCharacter(char inCharacter) {
    // Lower-casing first lets the single a–z range accept upper-case letters too.
    inCharacter = Character.toLowerCase(inCharacter);
    
    if ((inCharacter >= 'a' && inCharacter <= 'z') ||
        (inCharacter >= '0' && inCharacter <= '9') ||
        inCharacter == '_' ||
        inCharacter == '-' || 
        inCharacter == '.') {
        return true;
    }
    
    return false;
  }

  /**
   * Reads the whole file in 1024-character chunks through FileReader, which decodes with the
   * platform default charset. If the file exists in neither directory, the FileReader constructor
   * throws FileNotFoundException.
   */
  public static String getTemplateAsString(String templateName, GeneralProperties generalProperties) throws IOException {

    File customTemplateDirectory = new File(generalProperties.getTemplatesDirectory(), "custom");
    File templateDirectory = new File(generalProperties.getTemplatesDirectory());
    
    // A custom template overrides the default one of the same name
    File templateFile = new File(customTemplateDirectory, templateName);
    if(!templateFile.exists()) {
      templateFile = new File(templateDirectory, templateName);
    }
    
    FileReader fileReader = new FileReader(templateFile);
    
    char[] buffer = new char[1024];
    int bytesRead = 0;
    
    StringBuffer templateBuffer = new StringBuffer();
    
    while ( ( bytesRead = fileReader.read(buffer, 0, 1024)) > -1) {
        
        templateBuffer.append(buffer, 0, bytesRead);
    }
    fileReader.close();
    
    return templateBuffer.toString();
  }

}
