package com.peltetix.imap;

import java.util.Vector;

/**
 * All the data for a single mailbox that must be kept about that mailbox.  Each instance of this object
 * may have several child mailboxes, nested within this mailbox.
 */

public class ImapMailbox
{
  private String mailboxName;

  /**
   * Vector of ImapMailboxes.  These mailboxes are considered to be inferior to this
   * mailbox.
   */
  Vector childMailboxes = null;

  private boolean isActive;

  private int userID;


  /**
   * Constructor.
   *
   * @param mailboxName the name of this mailbox
   * @param userID      the ID of the ImapUser to whom this mailbox is assigned.
   */
  public ImapMailbox(String mailboxName, int userID)
  {
    this.mailboxName = mailboxName;

    childMailboxes = new Vector();

    this.userID = userID;
  }

  /**
   * Constructor.
   *
   * @param mailboxName    the mailbox name
   * @param userID         the ID of the ImapUser to whom this mailbox is assigned.
   * @param childMailboxes the Vector of child mailboxes.
   */
  public ImapMailbox(String mailboxName, int userID, Vector childMailboxes)
  {
    this.mailboxName = mailboxName;

    this.childMailboxes = childMailboxes;

    this.userID = userID;
  }

  public Vector getChildren()
  {
    return childMailboxes;
  }

  /**
   * Sets the set of of child mailboxes to the passed in value.
   *
   * @param inChildren the Vector of child mailboxes.
   */
  public void setChildren(Vector inChildren)
  {
    childMailboxes = inChildren;
  }

  public String getName()
  {
    return mailboxName;
  }

  public void setName(String inValue)
  {
    mailboxName = inValue;
  }

  public int getUserID()
  {
    return userID;
  }

  public void setUserID(int inValue)
  {
    userID = inValue;
  }

  /**
   * The message counts are fixed values, so every selected mailbox reports 59 messages, 5 recent
   * and 25 unseen.
   */
  public int getNumRecentMessages()
  {
    // TODO: Provide a real value here
    return 5;
  }

  public int getNumMessages()
  {
    // TODO: Provide a real value here
    return 59;
  }

  public int getNumUnseenMessages()
  {
    // TODO: Provide a real value here
    return 25;
  }

  /**
   * This always returns true, so SELECT always answers READ-WRITE.
   */
  public boolean getReadWriteFlag()
  {
    // TODO: Provide a real value here
    return true;
  }
}
