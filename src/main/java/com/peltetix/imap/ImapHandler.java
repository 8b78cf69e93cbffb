/*
 * Serves one IMAP client over a socket by sending a greeting, reading lines, splitting each into
 * tag, command name and arguments, and dispatching to a CommandHandler looked up by name. The
 * constructor fills that map, binding each name to one of the handle methods below, which all take
 * the same parameters. Handlers write untagged lines and then a tagged completion to the shared
 * outputWriter, and handleConnection flushes it once per command. LOGIN, SELECT and LOGOUT change
 * the shared state, authenticatedUser and selectedMailbox fields. processCommand writes to
 * outputWriter, so it only works once handleConnection has opened the streams.
 */
package com.peltetix.imap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Apart from the command map, the fields describe the current connection, and handleConnection
 * overwrites connection and outputWriter on every call, so two sockets served by one instance
 * would share state.
 */
public class ImapHandler
{
  /**
   * Constant corresponding to NOT_AUTHENTICATED_STATE.
   */
  public static final int NOT_AUTHENTICATED_STATE = 1;

  /**
   * Constant corresponding to AUTHENTICATED_STATE.
   */
  public static final int AUTHENTICATED_STATE = 2;

  /**
   * Constant corresponding to SELECTED_STATE.
   */
  public static final int SELECTED_STATE = 4;

  /**
   * Constant corresponding to LOGOUT_STATE.
   */
  public static final int LOGOUT_STATE = 16;

  /**
   * Status words that follow the tag in completion lines: OK on success, NO when LOGIN finds no
   * user or SELECT finds no mailbox, and BAD for any exception during dispatch.
   */
  public static final String OK_RESPONSE = "OK";
  public static final String BAD_RESPONSE = "BAD";
  public static final String NO_RESPONSE = "NO";

  /**
   * Untagged greeting, written and flushed before any client line is read.
   */
  public static final String WELCOME_STRING = "* OK IMAP4rev1 server ready";

  public static final String SERVER_NAME = "Sample IMAP Server";
  public static final String VERSION_NUMBER = "1.00";
  public static final String SERVER_INFO = SERVER_NAME + " " + VERSION_NUMBER;

  /**
   * CRLF ends every response line; log also appends it to what it prints.
   */
  public static final String LINE_FEED = "\r\n";

  /**
   * Command names are map keys and processCommand upper-cases the client's name before lookup, so
   * a key must be upper case to ever match.
   */
  public static final String COMMAND_CAPABILITY = "CAPABILITY";

  public static final String COMMAND_NOOP = "NOOP";

  public static final String COMMAND_AUTHENTICATE = "AUTHENTICATE";

  public static final String TEST_USERNAME = "testuser";
  public static final String TEST_PASSWORD = "PASSWORD_PLACEHOLDER";
  public static final int TEST_USER_ID = 1;
  public static final ImapUser testUser = new ImapUser(TEST_USERNAME, TEST_PASSWORD, TEST_USER_ID);

  /**
   * A compile-time constant; while true, every incoming line and every response line goes to
   * standard output through log.
   */
  private static final boolean debug = true;

  /**
   * The socket connection we're using.
   */
  private Socket connection = null;

  /**
   * Holds one of the state constants and is passed to CommandHandler.handleCommand for each
   * command; LOGIN sets AUTHENTICATED, SELECT sets AUTHENTICATED or SELECTED, and LOGOUT sets
   * LOGOUT, which ends the read loop.
   */
  private int state = NOT_AUTHENTICATED_STATE;

  /**
   * Null until handleConnection runs; handlers only write to it, and the flush happens in
   * handleConnection.
   */
  private BufferedWriter outputWriter = null;

  /**
   * HashMap of CommandHandlers.  This hash binds the text representation of a command (like
   * "LOGIN") to the CommandHandler that serves it.
   */
  private HashMap commandHandlers = new HashMap();

  /**
   * If this is not null, a user is already logged in for this connection.
   */
  private ImapUser authenticatedUser = null;

  /**
   * Passed to each CommandHandler, and so into every handle method as its first argument.
   */
  private DataRepository dataRepository = null;

  /**
   * Set by a successful SELECT and cleared at the start of every SELECT.
   */
  private ImapMailbox selectedMailbox = null;

  /**
   * Constructor.
   *
   * @param dataRepository the dataRepository.
   */
  public ImapHandler(DataRepository dataRepository) throws BadCommandException
  {
    CommandHandler commandHandler = null;

    this.dataRepository = dataRepository;

    // NOOP, CAPABILITY and LOGOUT get a mask with all four flags set.
    commandHandler =
      new CommandHandler(this, "handleNoop", CommandHandler.getStateMask(true, true, true, true), this.dataRepository);
    commandHandlers.put(COMMAND_NOOP, commandHandler);

    commandHandler = new CommandHandler(this, "handleCapability",
                                        CommandHandler.getStateMask(true, true, true, true), this.dataRepository);
    commandHandlers.put(COMMAND_CAPABILITY, commandHandler);

    commandHandler =
      new CommandHandler(this, "handleLogout", CommandHandler.getStateMask(true, true, true, true), this.dataRepository);
    commandHandlers.put("LOGOUT", commandHandler);

    // LOGIN gets only the first flag, LIST only the second, and SELECT the second and third, so
    // SELECT can also be sent while a mailbox is already selected.
    commandHandler =
      new CommandHandler(this, "handleLogin", CommandHandler.getStateMask(true, false, false, false), this.dataRepository);
    commandHandlers.put("LOGIN", commandHandler);

    commandHandler =
      new CommandHandler(this, "handleList", CommandHandler.getStateMask(false, true, false, false), this.dataRepository);
    commandHandlers.put("LIST", commandHandler);

    commandHandler =
      new CommandHandler(this, "handleSelect", CommandHandler.getStateMask(false, true, true, false), this.dataRepository);
    commandHandlers.put("SELECT", commandHandler);
  }

  public void handleConnection(Socket incomingConnection) throws IOException
  {
    connection = incomingConnection;
    // The reader and writer use the platform's default charset.
    BufferedReader inputBuffer = new BufferedReader(new InputStreamReader(connection.getInputStream()));
    outputWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));

    // The flush is needed because the client waits for this greeting before sending its first
    // command.
    outputWriter.write(WELCOME_STRING + LINE_FEED);
    outputWriter.flush();
    log(WELCOME_STRING);

    String currLine = null;
    // readLine drops the line terminator and returns null at end of stream, which ends the loop.
    while ((currLine = inputBuffer.readLine()) != null)
    {
      processCommand(currLine);

      // The flush happens once per command, so a handler's lines go out together.
      outputWriter.flush();

      // The loop stops when the client closes the stream or when LOGOUT set LOGOUT_STATE.
      if (state == LOGOUT_STATE)
      {
        break;
      }
    }

    // Reached after LOGOUT or end of stream; an IOException from reading propagates out instead.
    connection.close();
  }

  /**
   * Processes a command sent by a client.
   */
  private void processCommand(String inCommand)
  {
    log(inCommand);
    // The tag of the reply; a line with no tag is answered untagged ("*").
    String currUid = "*";

    try
    {
      int pos = -1;
      // The tag is everything before the first space; for "a1 LOGIN testuser pw" the tag is "a1",
      // the name "LOGIN" and the arguments "testuser pw".
      pos = inCommand.indexOf(' ');

      // A line with no space, such as "NOOP", has no tag and is answered "* BAD No UID specified".
      if (pos == -1)
      {
        throw new BadCommandException("No UID specified");
      }
      currUid = inCommand.substring(0, pos);

      inCommand = inCommand.substring(pos + 1);

      // Read the command name
      pos = inCommand.indexOf(' ');

      // A line like "a1 " leaves an empty remainder and gets "a1 BAD No command specified".
      if (pos == -1 && inCommand.length() == 0)
      {
        throw new BadCommandException("No command specified");
      }

      String commandName;

      // With no further space the remainder is the whole name and the arguments are empty, so "a2
      // noop" runs NOOP with "".
      if (pos != -1)
      {
        commandName = inCommand.substring(0, pos);
        inCommand = inCommand.substring(pos + 1);
      }
      else
      {
        commandName = inCommand;
        inCommand = "";
      }

      // Upper-casing makes command names case-insensitive.
      commandName = commandName.toUpperCase();
      if (commandHandlers.get(commandName) == null)
      {
        throw new BadCommandException("Could not handle command: " + commandName);
      }
      CommandHandler commandHandler = (CommandHandler)commandHandlers.get(commandName);
      // Any exception thrown by the handler lands in the catch below and becomes a BAD line.
      commandHandler.handleCommand(state, outputWriter, currUid, commandName.trim(), inCommand);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      try
      {
        // The reply uses the tag parsed so far, "*" if parsing failed first, plus the exception
        // message, such as "a1 BAD No password specified".
        outputWriter.write(currUid + " " + BAD_RESPONSE + " " + e.getMessage() + LINE_FEED);
      }
      catch (Exception ex)
      {
        // A failed write here is only printed; handleConnection then attempts its flush as usual.
        ex.printStackTrace();
      }
    }
  }

  public final void handleNoop(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                               String commandName, String command)
    throws BadCommandException, IOException
  {
    // NOOP only writes the tagged completion, as in "a2 OK NOOP COMPLETED".
    String responseString = currUid + " " + OK_RESPONSE + " " + commandName + " COMPLETED" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
  }

  public final void handleCapability(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                                     String commandName, String command)
    throws BadCommandException, IOException
  {
    // The untagged capability line must come before the tagged completion.
    String responseString = "* CAPABILITY IMAP4rev1" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
    responseString = currUid + " " + OK_RESPONSE + " " + commandName + " COMPLETED" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
  }

  public final void handleLogout(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                                 String commandName, String command)
    throws BadCommandException, IOException
  {
    // BYE comes before the tagged OK, and both go out in the flush that precedes the loop's exit.
    String responseString = "* BYE IMAP4rev1 server terminating connection" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
    responseString = currUid + " " + OK_RESPONSE + " " + commandName + " COMPLETED" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
    // handleConnection ends the connection after this command's reply is flushed
    state = LOGOUT_STATE;
  }

  /**
   * Performs authentication of a user.  The user is checked against the DataRepository and if found the user is
   * logged in.
   */
  public final void handleLogin(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                                String commandName, String command)
    throws BadCommandException, IOException
  {
    // Tokens split on whitespace only, so a quoted name containing spaces would split, and tokens
    // after the password are ignored; "\"testuser\" \"pw\"" gives testuser and pw after
    // trimQuotes.
    StringTokenizer tokenizer = new StringTokenizer(command);
    if (!tokenizer.hasMoreTokens())
    {
      throw new BadCommandException("No username specified");
    }

    String username = tokenizer.nextToken();

    if (!tokenizer.hasMoreTokens())
    {
      throw new BadCommandException("No password specified");
    }

    String password = tokenizer.nextToken();

    username = trimQuotes(username);
    password = trimQuotes(password);

    // A null result means no matching user and leads to the NO reply below.
    ImapUser foundUser = dataRepository.getUser(username, password);

    if (foundUser != null)
    {
      String responseString = currUid + " " + OK_RESPONSE + " " + commandName + " COMPLETED" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);

      // The login only takes effect after the OK line has been written; later LIST and SELECT use
      // authenticatedUser.
      authenticatedUser = foundUser;
      state = AUTHENTICATED_STATE;
    }
    else
    {
      // A failed login leaves state and authenticatedUser as they were.
      String responseString =
        currUid + " " + NO_RESPONSE + " " + commandName + " Invalid credentials" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
    }
  }

  /**
   * Lists the mailboxes of the logged in user.
   */
  public final void handleList(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                               String commandName, String command)
    throws BadCommandException, IOException
  {
    String responseString = "";
    String referenceName = "";
    String mailboxName = "";

    // getArguments splits on whitespace and strips quotes, so LIST "" "*" gives "" and "*".
    Vector arguments = getArguments(command);

    if (arguments.size() > 0)
    {
      referenceName = (String)arguments.elementAt(0);
    }

    if (arguments.size() > 1)
    {
      mailboxName = (String)arguments.elementAt(1);
    }

    // With an empty reference and an empty mailbox name, one \Noselect line is sent, naming "/" as
    // the hierarchy delimiter.
    if (referenceName.equals("") && mailboxName.equals(""))
    {
      responseString = "* " + commandName + " (\\Noselect) \"/\" \"\"" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
    }
    else if (referenceName.equals("") && mailboxName.length() > 0)
    {
      // For any non-empty mailbox argument every mailbox of the user is listed; the argument is
      // not compared with the names.
      Vector mailboxList = dataRepository.getMailboxesForUser(authenticatedUser);

      for (int x = 0; x < mailboxList.size(); x++)
      {
        ImapMailbox currMailbox = (ImapMailbox)mailboxList.elementAt(x);
        responseString = "* " + commandName + " () \"/\" " + currMailbox.getName() + LINE_FEED;
        log(responseString);
        outputWriter.write(responseString);
      }
    }
    // With a non-empty reference name no untagged line is sent, only this completion, which every
    // path reaches.
    responseString = currUid + " " + OK_RESPONSE + " " + commandName + " COMPLETED" + LINE_FEED;
    log(responseString);
    outputWriter.write(responseString);
  }

  /**
   * When success the state changes to Selected.
   */
  public final void handleSelect(DataRepository dataRepository, BufferedWriter outputWriter, String currUid,
                                 String commandName, String command)
    throws BadCommandException, IOException
  {
    // Resetting before parsing means any SELECT that fails, by a thrown BAD or a NO, leaves state
    // AUTHENTICATED with nothing selected.
    selectedMailbox = null;
    state = AUTHENTICATED_STATE;
    String responseString = "";

    Vector arguments = getArguments(command);

    if (arguments.size() == 0)
    {
      throw new BadCommandException("No mailbox name specified");
    }

    String mailboxName = (String)arguments.elementAt(0);
    if (mailboxName.length() == 0)
    {
      throw new BadCommandException("No mailbox name specified");
    }

    Vector mailboxList = dataRepository.getMailboxesForUser(authenticatedUser);

    boolean found = false;
    // The search stops at the first name that matches exactly, case included.
    for (int x = 0; x < mailboxList.size() && !found; x++)
    {
      ImapMailbox currMailbox = (ImapMailbox)mailboxList.elementAt(x);
      if (currMailbox.getName().equals(mailboxName))
      {
        found = true;
        selectedMailbox = currMailbox;
        state = SELECTED_STATE;
      }
    }

    if (!found)
    {
      responseString =
        currUid + " " + NO_RESPONSE + " " + commandName + " No mailbox exists of the name: " + mailboxName +
        LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
    }
    else
    {
      // These counts come from the mailbox and go into the EXISTS, RECENT and UNSEEN lines.
      int numMessages = selectedMailbox.getNumMessages();
      int numRecentMessages = selectedMailbox.getNumRecentMessages();
      int numUnseenMessages = selectedMailbox.getNumUnseenMessages();

      responseString = "* " + numMessages + " EXISTS" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
      responseString = "* " + numRecentMessages + " RECENT" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
      responseString = "* " + numUnseenMessages + " UNSEEN" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
      // The UNSEEN response code is only sent when the unseen count is positive.
      if (numUnseenMessages > 0)
      {
        responseString =
          "* OK [UNSEEN " + numUnseenMessages + "] " + numUnseenMessages + " is the first unseen message" +
          LINE_FEED;
        log(responseString);
        outputWriter.write(responseString);
      }
      // TODO: Make this value some kind of unique value (based on time?)
      responseString = "* OK [UIDVALIDITY 3857529045] UIDs valid" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);
      // TODO: Figure out what this does
      responseString = "* FLAGS ()" + LINE_FEED;
      log(responseString);
      outputWriter.write(responseString);

      // The mailbox's flag decides whether the tagged completion carries READ-WRITE or READ-ONLY.
      if (selectedMailbox.getReadWriteFlag())
      {
        responseString =
          currUid + " " + OK_RESPONSE + " [READ-WRITE] " + commandName + " COMPLETED" + LINE_FEED;
        log(responseString);
        outputWriter.write(responseString);
      }
      else
      {
        responseString = currUid + " " + OK_RESPONSE + " [READ-ONLY] " + commandName + " COMPLETED" + LINE_FEED;
        log(responseString);
        outputWriter.write(responseString);
      }
    }
  }

  /**
   * Splits on whitespace and strips quotes from each token; empty input gives an empty Vector, and
   * "\"\" \"INBOX\"" gives "" and "INBOX".
   */
  public static Vector getArguments(String inCommand)
  {
    Vector retVector = new Vector();
    StringTokenizer stringTokenizer = new StringTokenizer(inCommand);

    while (stringTokenizer.hasMoreTokens())
    {
      String currToken = stringTokenizer.nextToken();
      currToken = trimQuotes(currToken);
      retVector.add(currToken);
    }

    return retVector;
  }

  /**
   * Removes at most one quote from each end, so "\"INBOX\"" gives INBOX and a lone "\"" gives "";
   * a null argument throws NullPointerException.
   */
  public static String trimQuotes(String inString)
  {
    if (inString.startsWith("\""))
    {
      inString = inString.substring(1);
    }
    if (inString.endsWith("\""))
    {
      inString = inString.substring(0, inString.length() - 1);
    }

    return inString;
  }

  /**
   * The text is wrapped in brackets and followed by CRLF, after which println adds its own line
   * separator.
   */
  public static void log(String logString)
  {
    if (debug)
    {
      System.out.println("Output: [" + logString + "]" + LINE_FEED);
    }
  }
}
