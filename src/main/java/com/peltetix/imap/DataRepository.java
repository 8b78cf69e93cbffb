package com.peltetix.imap;

import java.util.Vector;

/**
 * Container for imap data.
 */
public class DataRepository {
  Vector mailboxList;
  Vector userList;

  /**
   * Starts with ImapHandler.testUser and a single INBOX mailbox owned by that user.
   */
  public DataRepository() {
    userList = new Vector();
    userList.add(ImapHandler.testUser);
    mailboxList = new Vector();

    ImapMailbox mailbox = null;
    ImapUser testUser = ImapHandler.testUser;
    mailbox = new ImapMailbox("INBOX", testUser.getUserID());
    mailboxList.add(mailbox);
  }

  /**
   * Gets an ImapUser object based on username and password
   *
   * @param username String
   * @param password String
   * @return ImapUser
   */
  public ImapUser getUser(String username, String password) {
    ImapUser retUser = null;
    // Returns the first user matching both name and password, or null; a user with a null username
    // or password would throw here.
    for (int x = 0; x < this.userList.size() && retUser == null; x++) {
      ImapUser currUser = (ImapUser) userList.elementAt(x);
      if (currUser.getUsername().equals(username) &&
          currUser.getPassword().equals(password)) {
        retUser = currUser;
      }
    }
    return retUser;
  }

  /**
   * Returns a vector of ImapMailbox objects accessible by the given ImapUser
   *
   * @param imapUser ImapUser
   * @return Vector of ImapMailbox
   */
  public Vector getMailboxesForUser(ImapUser imapUser) {
    Vector retList = new Vector();

    for (int x = 0; x < mailboxList.size(); x++) {
      ImapMailbox currMailbox = (ImapMailbox) mailboxList.elementAt(x);
      // User IDs are compared with ==, so getUserID must return a primitive for value equality to
      // hold.
      if (currMailbox.getUserID() == imapUser.getUserID()) {
        retList.add(currMailbox);
      }
    }
    return retList;
  }
}
