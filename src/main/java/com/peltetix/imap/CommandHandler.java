package com.peltetix.imap;

import java.io.BufferedWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Binds an IMAP command name to a reflected method on ImapHandler and the IMAP states in which it
 * may run.
 */
class CommandHandler {

  private Method commandMethod = null;
  private int stateMask = 0;
  private ImapHandler imapHandler = null;
  private DataRepository dataRepository = null;

  CommandHandler(ImapHandler imapHandler,
                 String methodName,
                 int stateMask,
                 DataRepository dataRepository) throws BadCommandException {
    this.imapHandler = imapHandler;
    this.stateMask = stateMask;
    this.dataRepository = dataRepository;

    try {
      Class[] argTypes = new Class[5];
      // Get the parameters ready
      argTypes[0] = Class.forName("com.peltetix.imap.DataRepository");
      argTypes[1] = Class.forName("java.io.BufferedWriter");
      argTypes[2] = Class.forName("java.lang.String");
      argTypes[3] = Class.forName("java.lang.String");
      argTypes[4] = Class.forName("java.lang.String");
      Class imapHandlerClass = imapHandler.getClass();
      // The handler method must be public and take (DataRepository, BufferedWriter, String,
      // String, String), otherwise construction fails.
      commandMethod = imapHandlerClass.getMethod(methodName, argTypes);
    }
    catch (Exception e) { // bad - no such method in class
      e.printStackTrace();
      throw new BadCommandException(e.getMessage());
    }
  }

  public void handleCommand(int state,
                            BufferedWriter outputWriter,
                            String currUid,
                            String commandName,
                            String command)
      throws InvalidImapStateException, BadCommandException {
    // Rejects a command when the current state's bit is not in this command's mask.
    if ( (state & stateMask) == 0) {
      throw new InvalidImapStateException("Command: " + commandName +
                                          " is not available from this IMAP state.");
    }

    try {
      Object[] args = new Object[5];
      // Get the parameters ready
      args[0] = dataRepository;
      args[1] = outputWriter;
      args[2] = currUid;
      args[3] = commandName;
      args[4] = command;
      // Any reflection or handler failure, including an exception thrown by the handler itself, is
      // rethrown as BadCommandException with its message (the handler's own, not the wrapper's).
      commandMethod.invoke(imapHandler, args );
    }
    catch (InvocationTargetException e) {
      throw new BadCommandException(e.getCause().getMessage());
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new BadCommandException(e.getMessage());
    }
  }

  /**
   * Returns a state mask that corresponds to the ImapState that's available
   *
   * @param notAuthenticated boolean true if allowed from notAuthenticated state
   * @param authenticated boolean true if allowed from the authenticated state
   * @param selected boolean true if allowed from the selected state
   * @param logout boolean true if allowed from the logout state
   * @return int a bit-mask for the state
   */
  public static int getStateMask(boolean notAuthenticated,
                                 boolean authenticated,
                                 boolean selected,
                                 boolean logout) {
    int stateMask = 0x0;

    if (notAuthenticated) {
      stateMask |= ImapHandler.NOT_AUTHENTICATED_STATE;
    }

    if (authenticated) {
      stateMask |= ImapHandler.AUTHENTICATED_STATE;
    }

    if (selected) {
      stateMask |= ImapHandler.SELECTED_STATE;
    }

    if (logout) {
      stateMask |= ImapHandler.LOGOUT_STATE;
    }

    return stateMask;
  }
}
