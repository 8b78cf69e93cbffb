package com.peltetix.xvault;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Handles the logic associated with processing file search requests.
 *
 * Maintains a control map of search results pending retrieval.
 *
 */
public class SearchProcessor extends Thread implements Runnable
{
  /**
   * Maps request ID to SearchResult. Every access to the map here is guarded by
   * synchronized(searchResults) except getResult.
   */
  private static Map searchResults = new HashMap();
  private static final Logger logger = Logger.getLogger(SearchProcessor.class.getName());
  private SearchRequest searchRequest = null;
  private XVaultSession session = null;
  private SearchResult searchResult = null;
  /**
   * Thirty minutes in milliseconds. It sets both how often the release thread wakes and how long a
   * result may sit unmodified before removal.
   */
  private static int RELEASE_FREQUENCY = 1000 * 60 * 30;

  static
  {
    // Releases expired search results for as long as the application runs.
    (new ReleaseExpiredThread()).start();
  }

  /**
   * Creates a new SearchProcessor for the specified session.
   *
   * @param inRequest the data containing all of the parameters for this request
   * @param inSession the session from which this request is coming
   * @param searchResult a reference to the search result object holding the status and any search results
   * available for this request
   */
  public SearchProcessor(SearchRequest inRequest, XVaultSession inSession, SearchResult searchResult)
  {
    searchRequest = inRequest;
    session = inSession;
    this.searchResult = searchResult;
  }

  /**
   * Retrieves a search result object for the specified request ID.
   *
   * @param requestID the request ID originally provided when this search was initiated
   * @return a reference to the associated SearchResult object, or null if not available
   * (e.g. if result has been released already, or never existed).
   */
  public static SearchResult getResult(int requestID)
  {
    SearchResult retResult = null;

    // Returns null once releaseExpired has dropped the entry or the ID was never registered.
    retResult = (SearchResult) searchResults.get(new Integer(requestID));

    return retResult;
  }

  /**
   * Handles logic for spawning a new thread to do the search and placing it in the
  * active search thread map.
  */
  public static void startSearch(SearchRequest inRequest, XVaultSession session)
  {
    // The two base tasks are query building and preliminary retrieval; a non-blank contains query
    // adds a third task for content scanning.
    int numberOfTasks = 2;
    if (inRequest.getContainsQuery() != null && inRequest.getContainsQuery().trim().length() > 0)
    {
      numberOfTasks++;
    }
    SearchResult searchResult = new SearchResult(numberOfTasks);
    // The result is registered before the thread starts, so a caller polling getResult right after
    // startSearch finds it.
    synchronized (searchResults)
    {
      searchResults.put(new Integer(inRequest.getRequestID()), searchResult);
    }

    SearchProcessor searchProcessor = new SearchProcessor(inRequest, session, searchResult);
    searchProcessor.start();
  }

  /**
   * Allows the specified user to search for files accessible to that user.
   * <p>Searching may be performed by filename, file content text, and creation date.</p>
   * <p>Initially, this will do a search by filename and date, then once those results
   * are narrowed down, it will attempt to perform a search for the internal content of
   * the files, then return the results.</p>
   * <p>If no search terms are specified, Vault will return all available files for this user.</p>
   */
  public void run()
  {
    logger.debug("Beginning search for request ID: " + searchRequest.getRequestID());
    // Task numbers passed to updateStatus are 0-based indexes into the task count given to
    // SearchResult.
    searchResult.updateStatus(0, "Beginning search...", new Double(0));
    java.io.File tempFile = null;
    FileOutputStream outputStream = null;
    try
    {

      XVaultProperties properties = XVaultProperties.getProperties();
      java.io.File vaultRootDirectory = new java.io.File(properties.getRootDirectory());

      getFilenameResults(searchRequest, session, searchResult);

      /*
        Finally, we need to get the contents for each of these items if necessary...
       */

      if (searchRequest.getContainsQuery() != null && searchRequest.getContainsQuery().trim().length() > 0)
      {
        Vector results = searchResult.getSearchResults();
        // This is the share of progress per file. With 4 results each file adds 25 to the task
        // percentage. With no results it is infinity, but the loop does not run.
        double filePercent = 100 / new Double(results.size()).doubleValue();
        for (int x = 0; x < results.size(); x++)
        {
          FileSearchResult currFile = (FileSearchResult) results.elementAt(x);
          searchResult.updateStatus(2,
            "Searching file: " + currFile.getDisplayName() + " (" + (x + 1) + "/" + results.size() + ") for the specified text.",
            new Double(filePercent * (x + 1)));

          // Each candidate file is copied to a temp file under the vault root so its contents can
          // be scanned locally.
          tempFile = java.io.File.createTempFile("XCSR", null, vaultRootDirectory);
          outputStream = new FileOutputStream(tempFile);
          try
          {
            session.writeFileToOutputStream(currFile, outputStream);
            // The stream is closed before scanning so all bytes are flushed to the temp file.
            outputStream.close();

            /*
              We now have a local copy of the file, we can search through it...
             */
            if (!fileContainsString(tempFile, searchRequest.getContainsQuery()))
            {
              // Non-matching files are removed in place; x is decremented so the next element,
              // which shifted into slot x, is not skipped.
              results.remove(x);
              x--;
            }
          }
          catch (XCException e)
          {
            // A file that cannot be copied is dropped from the results rather than failing the
            // whole search.
            results.remove(x);
            x--;
            logger.debug("An error occurred while trying to search file: " + currFile.getDisplayName(), e);
          }

          tempFile.delete();
        }
      }
    }
    catch (Exception e)
    {
      // On any other failure the results are set to null, so getWasSuccessful reports false.
      logger.error("An error occurred while processing the search...", e);
      searchResult.setErrorMessage(e.getMessage());
      searchResult.setComplete(true);
      searchResult.setSearchResults(null);
    }
    finally
    {
      if (outputStream != null)
      {
        try
        {
          outputStream.close();
        }
        catch (Exception e)
        {
        }
      }
      if (tempFile != null)
      {
        tempFile.delete();
      }
    }
    // This runs on both success and failure, so the final status always reads 100% (the last
    // task, the content scan when there is one, at 100%), with complete set.
    boolean contentSearched = searchRequest.getContainsQuery() != null && searchRequest.getContainsQuery().trim().length() > 0;
    searchResult.updateStatus(contentSearched ? 2 : 1, "Finished with search results...", new Double(100));
    searchResult.setComplete(true);
    return;
  }

  /**
   * Retrieves the initial set of search results, based on information contained in
   * the search request, and stores them in the search result object.
   *
   * @param searchRequest the populated search request object containing all of the search parameters
   * @param session the session under which this search is being performed
   * @param searchResult a reference to the search result object holding the status and any search results
   * available for this request
   * @throws XVaultException if there was a problem obtaining the file search results.
   */
  private static void getFilenameResults(SearchRequest searchRequest, XVaultSession session, SearchResult searchResult)
    throws XVaultException
  {
    try
    {
      String keywords = searchRequest.getNameQuery();
      Calendar startDate = searchRequest.getStartDate();
      Calendar endDate = searchRequest.getEndDate();

      IDBConnection dbConnection = XCDatabaseManager.getConnection();
      StringBuffer fileQuery = new StringBuffer();

      fileQuery.append("Select xc_file.*, xc_user_owner.username as owner_username," +
        " xc_user_created.username as created_by_username, xc_user_created.first_name as created_by_first_name," +
        " xc_user_created.last_name as created_by_last_name, xc_folder.display_name as folder_display_name ");

      fileQuery.append(" from xc_file xc_file, xc_user xc_user_owner, xc_user xc_user_created, xc_folder xc_folder");
      fileQuery.append(" where xc_file.xc_user_id = xc_user_owner.xc_user_id AND xc_file.created_by_user_id = xc_user_created.xc_user_id");

      fileQuery.append(" AND xc_folder.xc_folder_id = xc_file.xc_folder_id  ");

      //restrict to a list of folder...   folderIDListString
      if (searchRequest.getFolderIDList() != null && searchRequest.getFolderIDList().length() > 0)
      {
        // Folder IDs are quoted and escaped individually before going into the IN list.
        fileQuery.append(" AND xc_folder.xc_folder_id in (" + getQuotedIDList(searchRequest.getFolderIDList()) + ") ");
      }

      if (keywords != null && keywords.length() > 0)
      {
        String currQuery = getSearchQuery(keywords, "xc_file.display_name", false);

        // A name query made only of OR/AND words leaves no keyword clause, which is reported as an
        // error rather than run unfiltered.
        if (currQuery.trim().length() == 0)
        {
          throw new XVaultException("Error: The specified query did not contain any actual keywords.");
        }

        fileQuery.append(" AND ( (" + currQuery + ")");
        // Description matches use a leading wildcard, so a keyword may appear anywhere in the
        // description.
        currQuery = getSearchQuery(keywords, "xc_file.description", true);
        fileQuery.append(" OR (" + currQuery + ") )");
      }

      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Results are limited to files owned by the user IDs this session may see in the vault
      // module.
      String userIDList = session.getUserIDListString(dbConnection, XVaultSession.MODULE_TYPE_CODE_VAULT);

      if (startDate != null)
      {
        // The start date is widened to midnight and the end date to 23:59:59, so both days are
        // included in full. This changes the caller's Calendar objects.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        fileQuery.append(" AND xc_file.date_created >= '" + dateFormat.format(startDate.getTime()) + "'");
      }
      if (endDate != null)
      {
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        fileQuery.append(" AND xc_file.date_created  <= '" + dateFormat.format(endDate.getTime()) + "'");
      }

      fileQuery.append(" AND xc_file.xc_user_id in (" + userIDList + ")");

      // Sorting by name then date keeps the versions of one file next to each other for the
      // grouping below.
      fileQuery.append(" ORDER BY display_name, date_created");

      FileSearchResult templateFile = new FileSearchResult();
      searchResult.updateStatus(1, "Finished generating the search query...", new Double(0));
      Vector fileResults = dbConnection.executeQuery(fileQuery.toString(), templateFile);
      logger.debug("Found : " + fileResults.size() + " files with that search query.");

      Vector finalResults = new Vector();
      // Files with the same folder and display name are collapsed into one entry: the newest
      // created stays on top, and older ones become previous versions.
      for (int x = 0; x < fileResults.size(); x++)
      {
        FileSearchResult currFile = (FileSearchResult) fileResults.elementAt(x);
        boolean foundMatch = false;

        /*
          loop over all already added results to see if this matches any folder + name.
          if it does, add it to that one instead of making a new parent
         */
        for (int y = 0; !foundMatch && y < finalResults.size(); y++)
        {
          FileSearchResult currTestMatch = (FileSearchResult) finalResults.elementAt(y);
          if (currTestMatch.getXCFolderID().equals(currFile.getXCFolderID()) &&
            currTestMatch.getDisplayName().equals(currFile.getDisplayName()))
          {
            /*
              currTestMatch is already in the list.  Does currFile go in instead or behind it?
             */
            if (currTestMatch.getDateCreated().before(currFile.getDateCreated()))
            {
              currFile.addPreviousVersion(currTestMatch);
              finalResults.set(y, currFile);
            }
            else
            {
              /*
                just add it behind the current one.
               */
              currTestMatch.addPreviousVersion(currFile);
              finalResults.set(y, currTestMatch);
            }
            y = finalResults.size(); // exit this loop
            foundMatch = true;
          }
        }

        if (!foundMatch)
        {
          finalResults.add(currFile);
        }
      }

      // The same limit as the synchronous search
      XVaultProperties properties = XVaultProperties.getProperties();
      if (finalResults.size() > properties.getMaxSearchResults().intValue())
      {
        throw new XVaultException("Error: The specified query returned more then " + properties.getMaxSearchResults() +
          " results.  Please refine your query and try again.");
      }

      boolean hasContentQuery = searchRequest.getContainsQuery() != null && searchRequest.getContainsQuery().trim().length() > 0;
      searchResult.updateStatus(hasContentQuery ? 2 : 1, "Finished retrieving the preliminary results...", new Double(0));
      searchResult.setSearchResults(finalResults);
    }
    catch (XVaultException e)
    {
      // Rethrown unchanged so its message is not wrapped in the generic one.
      throw e;
    }
    catch (Exception e)
    {
      throw new XVaultException("An unexpected error occurred while trying to retrieve" +

        " the file search results.", e);
    }
  }

  /**
   * Converts a comma separated list of IDs into a list of quoted SQL literals.
   *
   * @param idList the comma separated list of IDs
   * @return the list with each ID escaped and quoted
   */
  private static String getQuotedIDList(String idList)
  {
    // The -1 limit keeps empty entries, so "a,,b" gives three IDs, one of them ''.
    String[] ids = idList.split(",", -1);
    StringBuffer quotedList = new StringBuffer();
    for (int x = 0; x < ids.length; x++)
    {
      if (x > 0)
      {
        quotedList.append(",");
      }
      quotedList.append("'" + XCFile.fixStringForSql(ids[x].trim()) + "'");
    }
    return quotedList.toString();
  }

  /**
   * Builds a LIKE condition on the given field for each keyword. Quoted phrases are kept
   * together as one keyword, and keywords are joined with " AND " unless an explicit
   * OR or AND is given between them.
   *
   * @param keywords The original query...
   * @param databaseField the database field being queried (e.g. "xc_file.description" or "xc_file.display_name")
   * @param leadingWildcard whether this query should contain a wildcard for the first keyword
   * @return the query.
   */
  private static String getSearchQuery(String keywords, String databaseField, boolean leadingWildcard)
  {
    Vector keywordList = new Vector();
    StringBuffer searchQuery = new StringBuffer(" ");

    // Leading and trailing OR/AND are stripped repeatedly. Only whole words are stripped, so a term
    // such as "ORANGE" is kept intact.
    while (true)
    {

      keywords = keywords.trim();
      if (keywords.toUpperCase().startsWith("OR ") || keywords.equalsIgnoreCase("OR"))
      {
        keywords = keywords.substring(2);
      }
      else if (keywords.toUpperCase().startsWith("AND ") || keywords.equalsIgnoreCase("AND"))
      {
        keywords = keywords.substring(3);
      }
      else if (keywords.toUpperCase().endsWith(" OR"))
      {
        keywords = keywords.substring(0, keywords.length() - 2);
      }
      else if (keywords.toUpperCase().endsWith(" AND"))
      {
        keywords = keywords.substring(0, (keywords.length() - 3));
      }
      else
      {
        break;
      }
    }

    StringTokenizer tokenizer = new StringTokenizer(keywords, " ");

    while (tokenizer.hasMoreTokens())
    {
      String currToken = tokenizer.nextToken();
      keywordList.add(currToken);
    }

    /*
      take out any phrases here...
      designated by a starting and ending quote.
     */
    boolean withStartQuote = false;
    StringBuffer currQuotedToken = new StringBuffer();
    // Quoted phrases: tokens are collected from the opening quote to the closing quote and merged
    // into one keyword, and the intermediate tokens are removed. An unclosed quote drops its
    // tokens.
    for (int x = 0; x < keywordList.size(); x++)
    {
      String currToken = (String) keywordList.elementAt(x);
      if (currToken.startsWith("\""))
      {
        withStartQuote = true;
        currQuotedToken = new StringBuffer();
        currToken = currToken.substring(1);
      }

      if (currToken.endsWith("\""))
      {
        withStartQuote = false;
        currToken = currToken.substring(0, currToken.length() - 1);
        currQuotedToken.append(currToken);

        keywordList.set(x, currQuotedToken.toString());
      }

      if (withStartQuote)
      {
        currQuotedToken.append(currToken + " ");
        keywordList.remove(x);
        x--;
      }
    }

    boolean alreadyHandledPrefix = false;
    int keywordCount = 0;
    boolean wildcardFound = false;
    for (int x = 0; x < keywordList.size(); x++)
    {
      String currKeyword = (String) keywordList.elementAt(x);
      currKeyword = currKeyword.trim();
      // An explicit OR/AND replaces the default AND before the next keyword. It is ignored at the
      // start, at the end, or after another connector.
      if (currKeyword.equalsIgnoreCase("or"))
      {
        if (!alreadyHandledPrefix && keywordCount != 0 && x != keywordList.size() - 1) // ignore last OR
        {
          searchQuery.append(" OR ");
          alreadyHandledPrefix = true;
        }
      }
      else if (currKeyword.equalsIgnoreCase("and"))
      {
        if (!alreadyHandledPrefix && keywordCount != 0 && x != keywordList.size() - 1) // ignore last AND
        {
          searchQuery.append(" AND ");
          alreadyHandledPrefix = true;
        }
      }
      else
      {
        if (keywordCount != 0 && !alreadyHandledPrefix)
        {
          searchQuery.append(" AND ");
        }
        else
        {
          alreadyHandledPrefix = false;
        }

        // Once a keyword has '*', user wildcards become '%' and automatic '%' padding stops for
        // that keyword and all later ones.
        if (currKeyword.indexOf('*') != -1)
        {
          currKeyword = currKeyword.replace('*', '%');
          wildcardFound = true;
        }

        searchQuery.append(databaseField + " LIKE '");
        // Keywords after the first get a leading '%'. The first keyword gets one below only if
        // there are several keywords or leadingWildcard is set.
        if (!wildcardFound && keywordCount != 0)
        {
          searchQuery.append("%");
        }

        searchQuery.append(XCFile.fixStringForSql(currKeyword));

        if (!wildcardFound)
        {
          searchQuery.append("%");
        }

        searchQuery.append("'");

        keywordCount++;
      }
    }

    // Example: "report" on display_name gives LIKE 'report%', and on description gives LIKE
    // '%report%'.
    if ((keywordCount > 1 || leadingWildcard) && !wildcardFound)
    {
      int pos = searchQuery.toString().indexOf("LIKE '");
      if (pos != -1)
      {
        pos += 6;
        if (searchQuery.charAt(pos) != '%')
        {
          searchQuery.insert(pos, "%");
        }
      }
    }

    return searchQuery.toString();
  }

  /**
   * This method will verify whether the specified string is contained inside the
   * content of the file.
   *
   * @param file the file whose contents are to be examined
   * @param string the String to search for
   * @return true if the file contains the specified string, false otherwise.
   * @throws IOException if there was a problem reading the file's contents
   */
  private static boolean fileContainsString(java.io.File file, String string) throws IOException
  {
    boolean found = false;

    // Matching ignores case: the query and each chunk are lowercased.
    string = string.toLowerCase();

    InputStreamReader reader = new InputStreamReader(new FileInputStream(file));
    StringBuffer tempString = new StringBuffer();
    char[] buffer1 = new char[256];
    char[] buffer2 = new char[256];
    char[] currBuffer = buffer1;
    char[] lastBuffer = null;
    int bytesRead = 0;
    int oldBytesRead = 0;

    // Each check covers the previous 256-char chunk plus the current one, so a match that crosses
    // a read boundary is found if the query is at most 257 chars. The two buffers alternate so the
    // previous chunk is not overwritten.
    while (!found && (bytesRead = reader.read(currBuffer, 0, 256)) > 0)
    {
      tempString.setLength(0);
      if (lastBuffer != null)
      {
        tempString.append(lastBuffer, 0, oldBytesRead);
      }
      tempString.append(currBuffer, 0, bytesRead);

      if (tempString.toString().toLowerCase().indexOf(string) > -1)
      {
        found = true;
        continue;
      }

      // keep this chunk so a match spanning two reads is still found
      lastBuffer = currBuffer;
      if (currBuffer == buffer1)
      {
        currBuffer = buffer2;
      }
      else
      {
        currBuffer = buffer1;
      }

      oldBytesRead = bytesRead;
    }

    reader.close();

    return found;
  }

  private static void releaseExpired()
  {
    synchronized (searchResults)
    {
      Set keys = searchResults.keySet();
      Iterator keyIter = keys.iterator();
      while (keyIter.hasNext())
      {
        Object currKey = keyIter.next();
        SearchResult currResult = (SearchResult) searchResults.get(currKey);
        // A result is dropped once 30 minutes pass without updateStatus. Removal goes through the
        // iterator so the map is changed safely during iteration.
        if (System.currentTimeMillis() - currResult.getLastModified().getTime().getTime() > RELEASE_FREQUENCY)
        {
          keyIter.remove();
        }
      }
    }
  }

  /**
   * This method will handle searching all currently available search results and remove
   * the specified file from the result set.
   *
   * @param deletedFile the file that was just deleted
   */
  static void fileDeleted(File deletedFile)
  {
    synchronized (searchResults)
    {
      Collection values = searchResults.values();

      Iterator resultsIterator = values.iterator();
      while (resultsIterator.hasNext())
      {
        SearchResult searchResult = (SearchResult) resultsIterator.next();
        Vector searchResults = searchResult.getSearchResults();
        if (searchResults == null)
        {
          continue;
        }
        for (int x = 0; x < searchResults.size(); x++)
        {
          FileSearchResult fileResult = (FileSearchResult) searchResults.elementAt(x);
          if(fileResult.getXCFileID().equals(deletedFile.getXCFileID()))
          {
            searchResults.remove(x);
            x--;
          }
        }
      }
    }
  }

  /**
   * Simple inner class for releasing expired search results.
   */
  private static class ReleaseExpiredThread extends Thread
  {
    public void run()
    {
      while (true)
      {
        try
        {
          // Interruptions are swallowed, so the thread keeps running as long as the JVM does.
          sleep(RELEASE_FREQUENCY);
        }
        catch (Exception e)
        {
        }
        SearchProcessor.releaseExpired();
      }
    }
  }
}
