/*
 * Adds the acting user's username and first and last names, read from the username, first_name and
 * last_name columns of a loaded row, to a history record. The name getters return "" for missing
 * values, while getUsername can return null.
 */
package com.peltetix.xvault;

import com.peltetix.model.XCFileHistory;

import java.util.Map;

public class FileHistory extends XCFileHistory {

  protected String username = null;

  private String firstName = null;

  private String lastName = null;

  public String getUsername() {
    return username;
  }

  public String getFirstName() {
    if (firstName == null)
      return "";
    return firstName;
  }

  public String getLastName() {
    if (lastName == null)
      return "";
    return lastName;
  }

  //get the username
  public void populateFromHashMap(Map inMap, boolean internalUse) {
    // Kept unchanged when the column is absent; the name fields are always overwritten.
    if (inMap.get("username") != null) {
      username = (String) inMap.get("username");
    }
    firstName = (String) inMap.get("first_name");
    lastName = (String) inMap.get("last_name");

    super.populateFromHashMap(inMap, internalUse);
  }

}
