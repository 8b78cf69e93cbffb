/*
 * Holds a three-part version number (major.minor.build) parsed from a dot-separated string, and
 * compares it with another version as either strictly lower (before) or equal-or-higher (atLeast).
 * The fields start at 1.0.0 and only parse changes them. When parsing stops part way, the parts it
 * did not reach keep their earlier values.
 */
package com.peltetix.common;

import com.ralrarex.logging.Logger;

import java.util.StringTokenizer;

public class ApplicationVersion {

  private static final Logger logger = Logger.getLogger(ApplicationVersion.class.getName());
  
  private int majorVersion = 1; 
  private int minorVersion = 0;
  private int buildNumber = 0;
  
  public int getMajorVersion() {
    return majorVersion;
  }
  
  public int getMinorVersion() {
    return minorVersion;
  }
  
  public int getBuildNumber() {
    return buildNumber;
  }
  
  public ApplicationVersion(){
    
  }

  public ApplicationVersion(String inVersion) {
    parse(inVersion);
  }
  
  /**
   * Returns true once both major and minor are read, so the build part is optional and tokens
   * after the third are ignored. A non-numeric part is caught and logged, and parts already read
   * stay assigned. For example, "2.x" sets major to 2 and returns false, while "2.3.x" returns
   * true with build unchanged. An empty string yields no tokens and returns false. A null input
   * throws from the StringTokenizer constructor, which is outside the try.
   */
  public boolean parse(String inVersion)  {
    
    StringTokenizer tokenizer = new StringTokenizer(inVersion, ".");
    
    boolean retValue = false;
    
    try {
      if(tokenizer.hasMoreTokens())
        majorVersion = Integer.parseInt(tokenizer.nextToken());
      
      if(tokenizer.hasMoreTokens()) {
        minorVersion = Integer.parseInt(tokenizer.nextToken());
        retValue = true;
      }
      
      if(tokenizer.hasMoreTokens())
        buildNumber = Integer.parseInt(tokenizer.nextToken());    
    } catch (Exception e){
      logger.error("An unexpected error occurred while parsing the version: " + inVersion);
    }
    
    return retValue;
    
  }
  
  /**
   * Compares major, then minor, then build, and is true only when this version is strictly lower:
   * 1.2.9 is before 1.3.0 but not before 1.2.9.
   */
  public boolean before(int inMajorVersion, int inMinorVersion, int inBuildNumber) {
    
    if( (majorVersion < inMajorVersion)  
      || ((majorVersion == inMajorVersion) && (minorVersion < inMinorVersion) )
      || ((majorVersion == inMajorVersion) && (minorVersion == inMinorVersion) && (buildNumber < inBuildNumber) ) ) {
      return true;
    } 
      
    return false;
  }
  
  public boolean before(ApplicationVersion inVersion){
    return before(inVersion.getMajorVersion(), inVersion.getMinorVersion(), inVersion.getBuildNumber());
  }
  
  
  /**
   * The exact complement of before: 2.0.0 is at least 1.9.5 and at least 2.0.0, but not at least
   * 2.0.1.
   */
  public boolean atLeast(int inMajorVersion, int inMinorVersion, int inBuildNumber) {
      
    if( (majorVersion > inMajorVersion)  
        || ((majorVersion == inMajorVersion) && (minorVersion > inMinorVersion) )
        || ((majorVersion == inMajorVersion) && (minorVersion == inMinorVersion) && (buildNumber >= inBuildNumber) ) ) {
        return true;
      } 
        
      return false;
    }
    
    public boolean atLeast(ApplicationVersion inVersion){
      return atLeast(inVersion.getMajorVersion(), inVersion.getMinorVersion(), inVersion.getBuildNumber());
    }
    
    /**
     * Always prints all three parts, so a fresh object parsed from "2.1" prints as "2.1.0".
     */
    public String toString() {
        
        StringBuffer tempVersion = new StringBuffer();
        
        tempVersion.append(majorVersion);
        tempVersion.append(".");
        tempVersion.append(minorVersion);
        tempVersion.append(".");
        tempVersion.append(buildNumber);
   
        return tempVersion.toString();
    }
  
  
  
}
