package com.peltetix.imap;

/**
 * A user known to the DataRepository: user name, password and the ID that mailboxes are assigned to.
 */
public class ImapUser
{
  /**
   * All three values are fixed at construction; the class has no setters.
   */
  private String username;
  private String password;
  private int userID;

  /**
   * Constructor.
   *
   * @param username the user name given at LOGIN
   * @param password the password given at LOGIN
   * @param userID   the ID the user's mailboxes carry
   */
  public ImapUser(String username, String password, int userID)
  {
    this.username = username;
    this.password = password;
    this.userID = userID;
  }

  public String getUsername()
  {
    return username;
  }

  public String getPassword()
  {
    return password;
  }

  public int getUserID()
  {
    return userID;
  }
}
