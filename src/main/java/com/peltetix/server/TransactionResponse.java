/*
 * Collects the outcome of one client transaction and writes it out as a single
 * XCTransactionResponse XML document. Request handlers call the add and set methods to fill
 * per-section result lists and flags, then call serialize once to write the sections in a fixed
 * order. Some sections are built during serialize from the server session and the database, and a
 * failure there replaces that section with a server error and records it as the transaction error.
 * A periodic event registered at class load scans a connector distribution directory and keeps the
 * newest version found for each connector in a static map, which serialize reads under the map's
 * lock to tell clients whether they must upgrade.
 */
package com.peltetix.server;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.EventException;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.peltetix.common.ApplicationVersion;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCMembership;
import com.peltetix.model.XCUser;
import com.peltetix.model.XCUserSynchStatus;
import com.peltetix.security.UserRole;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class TransactionResponse
{

	/**
	 * Runs once, when the class is loaded, so the connector version scan is scheduled before any
	 * response can check versions.
	 */
	static 
	{
		EventProcessor.addEvent(new CurrentConnectorVersionUpdaterEvent());
	}

  public static final TransactionErrorType PARSER_ERROR = new TransactionErrorType("ParserError");
  public static final TransactionErrorType AUTHENTICATION_ERROR = new TransactionErrorType("AuthenticationError");
  public static final TransactionErrorType DUPLICATE_ERROR = new TransactionErrorType("DuplicateError");
  public static final TransactionErrorType SERVER_ERROR = new TransactionErrorType("ServerError");
  public static final TransactionErrorType INSUFFICIENT_CLIENT_VERSION = new TransactionErrorType("InsufficientClientVersion");
  public static final TransactionErrorType SESSION_EXPIRED = new TransactionErrorType("SessionExpired");
  private static final Logger logger = Logger.getLogger(TransactionResponse.class.getName());
  /**
   * Shared by all responses and the updater event, and guarded by synchronizing on the map itself.
   * Keys are connector directory names exactly as listed on disk, and values are the newest
   * version found in each.
   */
  protected static Map connectorVersions = new HashMap();

  /**
   * Null means success; errorOccurred and wasSuccessful both read only this field.
   */
  protected ResultItem transactionError = null;
  protected Vector adminResults = new Vector();
  protected Vector transferredItemResults = new Vector();
  protected Vector synchResults = new Vector();
  protected Vector clientGuidMapResults = new Vector();
  protected Vector storedDataSubmissionResults = new Vector();
  protected Vector storedDataResults = new Vector();
  protected boolean synchRequested = false;
  protected boolean userInfoRequested = false;
  protected int synchItemsPending = 0;
  protected String synchItemsUniqueIdentifier = null;
  protected String versionNumber;
  protected String customerID;
  protected Vector entityMemberListRequests = new Vector();
  ServerSession xconnectSession = null;
  protected int synchOffset = 0;
  /**
   * Used as a set of guids already added to synchResults; the Long value is only a marker.
   * clearSynchResults does not empty it, so a guid added before a clear is still skipped
   * afterwards.
   */
  protected HashMap synchGuidMap = new HashMap();
  private String publicKey = null;
  private ResultItem beginClientSessionResult = null;
  private ApplicationVersion currentConnectorVersion = null;
  private String clientConnectorName = null;
  private boolean checkConnectorVersion = false;

  public TransactionResponse(ServerSession inSession)
  {
    this.xconnectSession = inSession;
  }

  /**
   * Leaves the session null, so serialize writes an empty CustomerID and skips user information,
   * the pending count and entity member lists.
   */
  TransactionResponse()
  {
    this.xconnectSession = null;
  }

  public boolean errorOccurred()
  {
    return this.transactionError != null;
  }
  
  /**
   * Replaces any earlier error, so only the last error set is written.
   */
  public void setTransactionError(TransactionErrorType errorType,String message)
  {
    this.transactionError = new ResultItem();
    this.transactionError.errorType = errorType.getName();
    this.transactionError.message = message;
  }
  
  public boolean wasSuccessful()
  {
    return this.transactionError == null;
  }

  public ResultItem getTransactionError()
  {
    return this.transactionError;
  }

  /**
   * The result type is kept in errorType and written out as the ResultType attribute, whether or
   * not the action succeeded.
   */
  public void addAdminResult(boolean succeeded,String resultType,String message)
  {
    ResultItem adminItem = new ResultItem();
    adminItem.succeeded = succeeded;
    adminItem.message = message;
    adminItem.errorType = resultType;
    this.adminResults.add(adminItem);
  }
  
  public void addEntityMemberListRequest(XCUser inEntity)
  {
	  this.entityMemberListRequests.add(inEntity);
  }

  /**
   * Shorthand for the full overload, with no last-modifier and no duplicate guids.
   */
  public void addTransferredItemResult(boolean succeeded,String localGuid,String serverGuid,String entityGuid,String resultType,String message)
  {
    this.addTransferredItemResult(succeeded,localGuid,serverGuid,entityGuid,resultType,message,null,null,null);
  }
  
  public void addTransferredItemResult(boolean succeeded,String localGuid,String serverGuid,String entityGuid,String resultType,String message,String lastModifiedByUsername)
  {
    this.addTransferredItemResult(succeeded,localGuid,serverGuid,entityGuid,resultType,message,lastModifiedByUsername,null,null);
  }

  /**
   * Keeps at most one result per server guid: a new result whose serverGuid matches an existing
   * one replaces it at the same position. For example, if index 2 holds guid "A", a later result
   * for "A" overwrites index 2 instead of being added at the end. A result with a null serverGuid
   * never matches and is always appended.
   */
  public void addTransferredItemResult(boolean succeeded,String localGuid,String serverGuid,String entityGuid,String resultType,String message,String lastModifiedByUsername,String duplicateServerGuid,String duplicateLocalGuid)
  {
    ResultItem itemResult = new ResultItem();
    itemResult.succeeded = succeeded;
    itemResult.localGuid = localGuid;
    itemResult.serverGuid = serverGuid;
    itemResult.entityGuid = entityGuid;
    itemResult.errorType = resultType;
    itemResult.message = message;
    itemResult.lastModifiedByUsername = lastModifiedByUsername;
    itemResult.duplicateServerGuid = duplicateServerGuid;
    itemResult.duplicateLocalGuid = duplicateLocalGuid;
    
     //  Now we need to ensure that there is only one of each 
     //  server guid in the result list...
    boolean found = false;
    for(int x=0;found == false && x<this.transferredItemResults.size();x++)
    {
      ResultItem currItem = (ResultItem)this.transferredItemResults.elementAt(x);
      if(currItem.serverGuid != null && currItem.serverGuid != null
         && currItem.serverGuid.equals(itemResult.serverGuid) == true)
      {
        found = true;
        this.transferredItemResults.set(x,itemResult);
      }
    }
    
    if(found == false)
    {
      this.transferredItemResults.add(itemResult);
    }
  }
  
  public void addClientGuidMapResult(boolean succeeded,String localGuid,String serverGuid,String entityGuid,String resultType,String message)
  {
    ResultItem resultItem = new ResultItem();
    resultItem.localGuid = localGuid;
    resultItem.serverGuid = serverGuid;
    resultItem.entityGuid = entityGuid;
    resultItem.errorType = resultType;
    resultItem.succeeded = succeeded;
    resultItem.message = message;
    this.clientGuidMapResults.add(resultItem);
  }
  
  /**
   * Returns the live Vector rather than a copy, so changes made by the caller show up in
   * serialize.
   */
  public Vector getClientGuidMapResults()
  {
    return this.clientGuidMapResults;
  }
  
  public void clearClientGuidMapResults()
  {
    this.clientGuidMapResults.clear();
  }
  
  public void addStoredDataSubmissionResult(boolean succeeded, String resultType)
  {
    ResultItem resultItem = new ResultItem();
    resultItem.succeeded = succeeded;
    resultItem.errorType = resultType;
    this.storedDataSubmissionResults.add(resultItem);
  }
  
  /**
   * The buffer's text is copied into message. With null data the message stays null and serialize
   * writes an empty StoredDataResult element.
   */
  public void addStoredDataRequestResult(boolean succeeded, String resultType,StringBuffer data)
  {
    ResultItem resultItem = new ResultItem();
    resultItem.succeeded = succeeded;
    resultItem.errorType = resultType;
    if(data != null)
    {
      resultItem.message = data.toString();  
    }
    this.storedDataResults.add(resultItem);
  }

  /**
   * Only the first result for a guid is kept, and later calls with the same guid are ignored.
   * Insertion order matters, because serialize takes the ResultsStartDate from the element at
   * index 0.
   */
  public void addSynchResult(String guid,String message,Calendar systemModificationDate)
  {
  	if(this.synchGuidMap.get(guid) == null)
  	{
	    ResultItem synchResult = new ResultItem();
	    synchResult.serverGuid = guid;
	    synchResult.message = message;
	    synchResult.systemModificationDate = systemModificationDate;
	    this.synchResults.add(synchResult);
	    
	    this.synchGuidMap.put(guid,new Long(1));
  	}
  }

  /**
   * Only one begin-session result is kept, and a later call replaces it.
   */
  public void addBeginClientSessionResult(boolean succeeded,String message,String resultType,String sessionID,String sessionKey)
  {
    this.beginClientSessionResult = new ResultItem();
    this.beginClientSessionResult.message = message;
    this.beginClientSessionResult.succeeded = succeeded;
    this.beginClientSessionResult.errorType = resultType;
    this.beginClientSessionResult.sessionID = sessionID;
    this.beginClientSessionResult.sessionKey = sessionKey;
  }

  public void setPublicKey(String inValue)
  {
    this.publicKey = inValue;
  }
  
  public int getNumberOfSynchResults()
  {
    return this.synchResults.size();
  }

  public void setSynchWasRequested(boolean synchRequested)
  {
    this.synchRequested = synchRequested;
  }
  
  public boolean getSynchWasRequested()
  {
    return this.synchRequested;
  }
  
  public void setUserInformationWasRequested(boolean wasRequested)
  {
    this.userInfoRequested = wasRequested;
  }

  public void setSynchItemsPending(int inValue)
  {
    this.synchItemsPending = inValue;
  }  

  public int getSynchItemsPending()
  {
    return this.synchItemsPending;
  }  

  public void setSynchItemsUniqueIdentifier(String inValue)
  {
    this.synchItemsUniqueIdentifier = inValue;
  }  

  public String getSynchItemsUniqueIdentifier()
  {
    return this.synchItemsUniqueIdentifier;
  }  

  public Vector getSynchResults()
  {
    return this.synchResults;
  }

  /**
   * Also resets the pending count, so no SynchItemsPending element is written until it is set
   * again.
   */
  public void clearSynchResults()
  {
    this.synchItemsPending = 0;
    this.synchResults.clear();
  }

  public Vector getTransferredItemResults()
  {
    return this.transferredItemResults;
  }
  
  public void clearTransferredItemResults()
  {
    this.transferredItemResults.clear();
  }
  
  /**
   * serialize runs the upgrade check only when the flag is true and both the version and the
   * connector name are non-null.
   */
  public void setCheckConnectorVersion(boolean inValue,ApplicationVersion currentVersion,String connectorName)
  {
    this.checkConnectorVersion = inValue;
    this.currentConnectorVersion = currentVersion;
    this.clientConnectorName = connectorName;
  }
  
  /**
   * Writes the sections in a fixed order: error, public key, session start, admin, guid map,
   * stored data, transferred items, synch, user information, upgrade status, pending count and
   * member lists. Serializing can change state: it may set transactionError and rewrite
   * clientConnectorName, so calling it twice can produce different output.
   */
  public void serialize(StringBuffer inBuffer,boolean encrypted)
  {
  	String hasXvault = "False";
  	String customerID = "";
  	String storePasswordString = "False";
  	if(this.xconnectSession != null)
  	{
  		customerID = this.xconnectSession.getCustomerID();
  		// XCVault is True only when a vault license exists and the session is not the ASP version.
  		if(this.xconnectSession.getXvaultLicense() != null && this.xconnectSession.isAspVersion() == false)
  			hasXvault = "True";
  		
  		// A failure while reading the password setting is logged and StorePassword stays False, so
  		// the response is still written.
  		try
  		{
	  		if(this.xconnectSession != null && this.xconnectSession.storeUserPassword() == true)
	  	  		storePasswordString = "True";
  		}
  		catch(Exception e)
  		{
  			logger.error(e);
  		}
  	}
  		
  	
    inBuffer.append("<XCTransactionResponse FormatVersion=\"3.0\" VersionNumber=\"" + ServerSession.getXconnectVersion() + "\" CustomerID=\"" + customerID + "\" XCVault=\"" + hasXvault +"\" UserAvailability=\"True\" StorePassword=\"" +  storePasswordString +"\">\n");
    
    if(this.transactionError != null)
    {
      inBuffer.append("\t<TransactionError ErrorType=\"" + this.transactionError.errorType + "\"><![CDATA[" + encodeCData(this.transactionError.message) + "]]></TransactionError>\n");
    }
    
    if(this.publicKey != null)
    {
      // The key text is appended as is, without XML encoding.
      inBuffer.append("<PublicKeyResponse>");
      inBuffer.append(this.publicKey);
      inBuffer.append("</PublicKeyResponse>\n");      
    }
    
    if(this.beginClientSessionResult != null)
    {
      inBuffer.append("\t<BeginClientSessionResult Succeeded=\"");
      if(this.beginClientSessionResult.succeeded == true)
      {
        inBuffer.append("True");
      }
      else
      {
        inBuffer.append("False");
      }
      inBuffer.append("\" ResultType=\"" + this.beginClientSessionResult.errorType + "\">\n");
      // encodeValue writes the literal text "null" when the message is null.
      inBuffer.append("\t\t<Message>" + encodeValue(this.beginClientSessionResult.message) + "</Message>\n");
      if(this.beginClientSessionResult.sessionID != null)
      {
        inBuffer.append("\t\t<SessionID>" + this.beginClientSessionResult.sessionID + "</SessionID>\n");
      }
      if(this.beginClientSessionResult.sessionKey != null)
      {
        inBuffer.append("\t\t<SessionKey>" + this.beginClientSessionResult.sessionKey + "</SessionKey>\n");
      }
      inBuffer.append("\t</BeginClientSessionResult>\n");
    }
    
    if(this.adminResults.size() > 0)
    {
      inBuffer.append("\t<AdministrativeResults>\n");
      for(int x=0;x<this.adminResults.size();x++)
      {
        ResultItem adminResult = (ResultItem)this.adminResults.elementAt(x);
        inBuffer.append("\t\t<AdministrativeResult Succeeded=\"");
        if(adminResult.succeeded == true)
        {
          inBuffer.append("True");
        }
        else
        {
          inBuffer.append("False");
        }
        inBuffer.append("\" ResultType=\"" + adminResult.errorType + "\"><![CDATA[" + encodeCData(adminResult.message) + "]]></AdministrativeResult>\n");
      }
      inBuffer.append("</AdministrativeResults>\n");      
    }

    if(this.clientGuidMapResults.size() > 0)
    {
      inBuffer.append("\t<ClientGuidMapResults>\n");
      for(int x=0;x<this.clientGuidMapResults.size();x++)
      {
        ResultItem currResult = (ResultItem)this.clientGuidMapResults.elementAt(x);
        String succeededValue = null;
        if(currResult.succeeded == true)
        {
          succeededValue = "True";
        }
        else
        {
          succeededValue = "False";
        }
        inBuffer.append("\t\t<ClientGuidMapResult LocalGuid=\"" + encodeValue(currResult.localGuid) + "\" ServerGuid=\"" + encodeValue(currResult.serverGuid) + "\"");
        inBuffer.append(" EntityGuid=\"" + encodeValue(currResult.entityGuid) + "\" ResultType=\"" + currResult.errorType + "\" Succeeded=\"" + succeededValue + "\">\n");
        if(currResult.message != null)
        {
          inBuffer.append("\t\t\t<![CDATA[" + encodeCData(currResult.message) + "]]>\n");
        }
        inBuffer.append("\t\t</ClientGuidMapResult>\n");
      }
      inBuffer.append("\t</ClientGuidMapResults>\n");
    }
    
    // Only the first stored data submission result is written, however many were added.
    if(this.storedDataSubmissionResults.size() > 0)
    {
      ResultItem storedDataResult = (ResultItem)this.storedDataSubmissionResults.elementAt(0);
      String succeededString = "True";
      if(storedDataResult.succeeded == false)
      {
        succeededString = "False";  
      }
      inBuffer.append("\t\t<StoredDataSubmissionResult Succeeded=\"" + succeededString + "\" ResultType=\"" + storedDataResult.errorType + "\"/>\n");
    }
    
    // As with submissions, only the first stored data request result is written.
    if(this.storedDataResults.size() > 0)
    {
      ResultItem storedDataResult = (ResultItem)this.storedDataResults.elementAt(0);
      String succeededString = "True";
      if(storedDataResult.succeeded == false)
      {
        succeededString = "False";  
      }
      inBuffer.append("\t\t<StoredDataResult Succeeded=\"" + succeededString + "\" ResultType=\"" + storedDataResult.errorType + "\">");
      if(storedDataResult.message != null)
      {
        inBuffer.append("<![CDATA[" + encodeCData(storedDataResult.message) + "]]>");
      }
      inBuffer.append("</StoredDataResult>\n");
    }
    

    if(this.transferredItemResults.size() > 0)
    {
      inBuffer.append("\t<TransferredItemResults>\n");
      for(int x=0;x<this.transferredItemResults.size();x++)
      {
        ResultItem resultItem = (ResultItem)this.transferredItemResults.elementAt(x);
        inBuffer.append("\t\t<TransferredItemResult LocalGuid=\"" + encodeValue(resultItem.localGuid) + "\" ServerGuid=\"" + encodeValue(resultItem.serverGuid) + "\"");
        inBuffer.append(" EntityGuid=\"" + encodeValue(resultItem.entityGuid) + "\" ResultType=\"" + resultItem.errorType + "\" Succeeded=\"");
        if(resultItem.succeeded == true)
        {
          inBuffer.append("True");
        }
        else
        {
          inBuffer.append("False");
        }
        inBuffer.append("\"");
        if(resultItem.lastModifiedByUsername != null)
        {
          inBuffer.append(" LastModifiedByUser=\"" + encodeValue(resultItem.lastModifiedByUsername) + "\" ");
        }
        if(resultItem.duplicateServerGuid != null)
        {
          inBuffer.append(" DuplicateServerGuid=\"" + encodeValue(resultItem.duplicateServerGuid) + "\" ");
        }
        if(resultItem.duplicateLocalGuid != null)
        {
          inBuffer.append(" DuplicateLocalGuid=\"" + encodeValue(resultItem.duplicateLocalGuid) + "\" ");
        }
        inBuffer.append("><![CDATA[" + encodeCData(resultItem.message) + "]]></TransferredItemResult>\n");
      }
      inBuffer.append("\t</TransferredItemResults>\n");
    }

    // The SynchResults element is written whenever a synch was requested, even with zero results,
    // in which case ResultsStartDate is left out.
    if(this.synchRequested == true)
    {
      Calendar firstItemDate = null;
      if(this.synchResults.size() > 0)
      {
        ResultItem firstItem = (ResultItem)this.synchResults.elementAt(0);
        // Formats the first result's modification time in GMT as year, month and day, a literal T,
        // then hours, minutes and seconds, and a literal Z.
        SimpleDateFormat icalDateFormatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        icalDateFormatter.setTimeZone(TimeZone.getTimeZone("gmt"));

        String itemDate = icalDateFormatter.format(firstItem.systemModificationDate.getTime());
        inBuffer.append("\t<SynchResults ResultCount=\"" + this.synchResults.size() + "\" ResultsStartDate=\"" + itemDate + "\">\n");
      }
      else
      {
        inBuffer.append("\t<SynchResults ResultCount=\"" + this.synchResults.size() + "\">\n");        
      }
    
      for(int x=0;x<this.synchResults.size();x++)
      {
        // With encryption on, each synch message is wrapped in the handler's start and end markers
        // one by one, so the client can separate the encrypted items. Messages are appended
        // verbatim.
        if(encrypted)
        {
        	inBuffer.append(TransactionHandler.START_ENCRYPTED_STRING);
        }
      	
        ResultItem synchResult = (ResultItem)this.synchResults.elementAt(x);
        inBuffer.append(synchResult.message);

        if(encrypted)
        {
        	inBuffer.append(TransactionHandler.END_ENCRYPTED_STRING);
        }
        
        inBuffer.append("\n");
      }
      inBuffer.append("\t</SynchResults>\n");
    }
    
    // An exception while building user information is logged, any partial UserInformationResult
    // output is removed from the buffer and a server error is reported in its place.
    if(this.userInfoRequested == true && this.xconnectSession != null)
    {
    	// Records where this section starts, so a failure can cut the buffer back to this point
    	// and leave no half-written element behind.
    	int userInfoStart = inBuffer.length();
    	try
    	{
		    // The results of getCompany and getCompanyRole are not used here; the calls run before
		    // the user and membership lookups.
		    IDBConnection dbConnection = XCDatabaseManager.getConnection();
		    this.xconnectSession.getCompany();
		    
		    this.xconnectSession.getCompanyRole(this.xconnectSession.getUser(),dbConnection);
		    XCUser sessionUser = this.xconnectSession.getUser();
		    
		    XCUserSynchStatus userSynchStatus = xconnectSession.getUserSynchStatus(dbConnection);
		    
		    String lastSynchTransferString = "";
		    if(userSynchStatus.getLastTransferDate() != null)
		    {
		    	SimpleDateFormat icalDateFormatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
		    	icalDateFormatter.setTimeZone(TimeZone.getTimeZone("gmt"));
		    	Calendar lastTransferDate = userSynchStatus.getLastTransferDate();
		    	lastSynchTransferString = " LastSynchTransfer=\"" + icalDateFormatter.format(lastTransferDate.getTime()) + "\" ";
		    }
		    
		    inBuffer.append("\t<UserInformationResult FirstName=\"" + TransactionHandler.encodeForXml(sessionUser.getFirstName()) + "\" LastName=\"" + TransactionHandler.encodeForXml(sessionUser.getLastName()) + "\" EntityGuid=\"" + encodeValue(sessionUser.getGuid()) + "\"" + lastSynchTransferString + " >\n");
		    Vector entityList = new Vector();
		    Vector membershipList = new Vector();
		    // Fills two lists in one call: entityList with the entities the user belongs to, and
		    // membershipList with the memberships that link them.
		    this.xconnectSession.getMembershipListForMember(entityList,membershipList,ServerSession.MODULE_TYPE_CODE_ALL_MODULES,dbConnection);
		    
	        for(int x=0;x<entityList.size();x++)
	        {
	          XCUser currEntity = (XCUser)entityList.elementAt(x);
	          UserRole calendarRole = null;
	          UserRole contactsRole = null;
	          UserRole tasksRole = null;
	          UserRole journalRole = null;
	          // Finds the role for each module from the memberships that point to this entity. A
	          // membership with no module code fills only modules that are provisioned and still
	          // unset, so the first such membership wins. A membership whose code names a module
	          // always overwrites that module's role. For example, with calendar and contacts
	          // provisioned, a no-code membership with role R1 plus a contacts membership with
	          // role R2 give calendar R1 and contacts R2 in either order.
	          for(int y=0;y<membershipList.size();y++)
	          {
	            XCMembership currMembership = (XCMembership)membershipList.elementAt(y);
	            if(currMembership.getXCEntityUserID().equals(currEntity.getXCUserID()) == true)
	            {
	              if(currMembership.getModuleTypeCode() == null)
	              {
	                if(calendarRole == null && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_CALENDAR) > -1)
	                {
	                  calendarRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	                }
	                if(contactsRole == null && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_CONTACTS) > -1)
	                {
	                  contactsRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	                }
	                if(tasksRole == null && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_TASKS) > -1)
	                {
	                  tasksRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	                }   
	                if(journalRole == null && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_JOURNAL) > -1)
	                {
	                	journalRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	                }
	              }
	              // Contacts, calendar and tasks form an else-if chain, so a code naming several
	              // of these sets only the first match in that order. Journal is checked on its
	              // own.
	              if(currMembership.getModuleTypeCode() != null && currMembership.getModuleTypeCode().indexOf(ServerSession.MODULE_TYPE_CODE_CONTACTS) > -1 && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_CONTACTS) > -1)
	              {
	                contactsRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	              }
	              else if(currMembership.getModuleTypeCode() != null && currMembership.getModuleTypeCode().indexOf(ServerSession.MODULE_TYPE_CODE_CALENDAR) > -1 && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_CALENDAR) > -1)
	              {
	                calendarRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	              }
	              else if(currMembership.getModuleTypeCode() != null && currMembership.getModuleTypeCode().indexOf(ServerSession.MODULE_TYPE_CODE_TASKS) > -1 && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_TASKS) > -1)
	              {
	                tasksRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	              }
	              if(currMembership.getModuleTypeCode() != null && currMembership.getModuleTypeCode().indexOf(ServerSession.MODULE_TYPE_CODE_JOURNAL) > -1 && currEntity.getModulesProvisioned().indexOf(ServerSession.MODULE_TYPE_CODE_JOURNAL) > -1)
	              {
	            	journalRole = UserRole.getRoleByID(currMembership.getXCRoleID());
	              }  
	            }
	          }
		    
	          // Entities where the user has no role in any provisioned module are left out of the
	          // output.
	          if(contactsRole != null || calendarRole != null || tasksRole != null || journalRole != null)
	          {
		          inBuffer.append("\t\t<UserMembership EntityGuid=\"" + TransactionHandler.encodeForXml(currEntity.getGuid()) + "\"");
		          inBuffer.append(" Name=\"" + TransactionHandler.encodeForXml(currEntity.getUsername()) + "\"");
		          
		          if(currEntity.getFirstName() != null)
		          {
		        	  inBuffer.append(" FirstName=\"" + TransactionHandler.encodeForXml(currEntity.getFirstName()) + "\"");
		          }
		          
		          if(currEntity.getLastName() != null)
		          {
		        	  inBuffer.append(" LastName=\"" + TransactionHandler.encodeForXml(currEntity.getLastName()) + "\"");
		          }
		          
		          inBuffer.append(" Type=\"" + currEntity.getUserTypeName() + "\"");
		          if(contactsRole != null)
		          {
		            inBuffer.append(" Contacts=\"" + contactsRole.getName() + "\"");
		          }
		          if(calendarRole != null)
		          {
		            inBuffer.append(" Calendar=\"" + calendarRole.getName() + "\"");
		          }
		          if(tasksRole != null)
		          {
		            inBuffer.append(" Tasks=\"" + tasksRole.getName() + "\"");
		          }
		          if(journalRole != null)
		          {
		        	  inBuffer.append(" Journal=\"" + journalRole.getName() + "\"");
		          }
		          inBuffer.append(" />\n");
	          }
	        }
	        inBuffer.append("\t</UserInformationResult>\n");
    	}
    	catch(Exception e)
    	{
    		// The partial section is cut off and replaced by a TransactionError element. If an
    		// error was already written at the top, the response now holds two TransactionError
    		// elements, and transactionError keeps only this new one.
    		this.logger.error(e);
    		e.printStackTrace();
    		inBuffer.setLength(userInfoStart);
    		this.setTransactionError(SERVER_ERROR, "Could not build the user information");
    		inBuffer.append("\t<TransactionError ErrorType=\"" + this.transactionError.errorType + "\"><![CDATA[" + encodeCData(this.transactionError.message) + "]]></TransactionError>\n");
    	}
    }
    
    if(this.checkConnectorVersion == true && this.currentConnectorVersion != null && this.clientConnectorName != null)
    {
      // Maps the client's spaced name to the directory key "osx" before the lookup. The field
      // itself is overwritten here.
      if(this.clientConnectorName.toLowerCase().equals("os x"))
      {
        this.clientConnectorName = "osx";   
      }
      //  Retrieve the server version for this connector
      ApplicationVersion serverConnectorVersion = null;
      synchronized(TransactionResponse.connectorVersions)
      {
        // The lookup uses the lowercased name, so it matches only directories whose names are
        // lowercase.
        serverConnectorVersion = (ApplicationVersion)TransactionResponse.connectorVersions.get(this.clientConnectorName.toLowerCase());
      }
      
      TransactionResponse.logger.debug("Comparing server connector version: " + serverConnectorVersion + " with connector version: " + this.currentConnectorVersion);
      // When no version is known for this connector, the client is told no upgrade is needed.
      if(serverConnectorVersion != null && this.currentConnectorVersion.before(serverConnectorVersion))
      {
        //  Upgrade required
        inBuffer.append("\t<ClientUpgradeStatusResult UpgradeRequired=\"true\" NewVersion=\"" + serverConnectorVersion.toString() + "\">\n");
        // The download path carries the lowercased connector name as a query value and is
        // XML-encoded, because it contains characters that are special in XML.
        inBuffer.append("\t\t<DownloadURL>" + TransactionHandler.encodeForXml("/peltetix/connectorDownload?connector=" + this.clientConnectorName.toLowerCase()) + "</DownloadURL>\n");
        inBuffer.append("\t</ClientUpgradeStatusResult>\n");
      }
      else
      {
        inBuffer.append("\t<ClientUpgradeStatusResult UpgradeRequired=\"false\"/>\n");
      }
    }
    
    // Written only when there is a session and the count is positive, so a zero count or a
    // clearSynchResults leaves the element out.
    if(this.synchItemsPending > 0 && this.xconnectSession != null)
    {
      inBuffer.append("\t<SynchItemsPending PendingCount=\"" + this.synchItemsPending + "\" ");      
      if(this.synchItemsUniqueIdentifier!= null)
      {
        inBuffer.append("UniqueIdentifier=\"" + this.synchItemsUniqueIdentifier + "\"");
      }
      inBuffer.append("/>\n");
    }
    
    // As with user information, a failure here is logged, the partial output is removed from the
    // buffer and a server error is reported; the closing root tag is still written.
    if(this.xconnectSession != null && this.entityMemberListRequests.size() > 0)
    {
    	// Recorded once before the loop, so a failure on any entity removes the results already
    	// written for earlier entities as well.
    	int memberListStart = inBuffer.length();
    	try
    	{
    		IDBConnection dbConnection = XCDatabaseManager.getConnection();

    		for(int x=0;this.xconnectSession != null && x<this.entityMemberListRequests.size();x++)
    		{
    			XCUser currUser = (XCUser)this.entityMemberListRequests.elementAt(x);
    			inBuffer.append("\t<EntityMemberListResults EntityGuid=\"" + encodeValue(currUser.getGuid()) + "\" Name=\"" + encodeValue(currUser.getUsername()) + "\" ");
    			inBuffer.append("Type=\"" + currUser.getUserTypeName() + "\" >\n");
			    Vector entityMembers = new Vector();
			    Vector entityMemberships = new Vector();
			    
			    // A company entity lists all company entities; any other entity lists its own
			    // members.
			    if(currUser.isCompany())
			    {
				    this.xconnectSession.getAllCompanyEntities(entityMembers,entityMemberships,dbConnection);
			    }
			    else
			    {
				    this.xconnectSession.getMembershipListOfEntity(currUser,null,false,entityMembers,entityMemberships,dbConnection);
			    }
			    
			    // entityMembers and entityMemberships are parallel lists, and index y of one
			    // belongs with index y of the other.
			    for(int y=0;y<entityMembers.size();y++)
			    {
			    	XCUser currMember = (XCUser)entityMembers.elementAt(y);
			    	XCMembership currMembership = (XCMembership)entityMemberships.elementAt(y);
			    	
			    	inBuffer.append("\t\t <EntityMember EntityGuid=\"" + encodeValue(currMember.getGuid()) + "\" Email=\"" + encodeValue(currMember.getUsername()) + "\" ");
			    	inBuffer.append(" Type=\"" + currMember.getUserTypeName() + "\" ");
			    	
			    	// Missing names are written as empty attributes rather than left out, unlike
			    	// in UserMembership.
			    	String firstName = "";
			    	if(currMember.getFirstName() != null)
			    	{
			    		firstName = currMember.getFirstName();
			    	}
			    	
			    	String lastName = "";
			    	if(currMember.getLastName() != null)
			    	{
			    		lastName = currMember.getLastName();
			    	}
			    	
			    	inBuffer.append(" FirstName=\"" + TransactionHandler.encodeForXml(firstName) + "\" ");
			    	inBuffer.append(" LastName=\"" + TransactionHandler.encodeForXml(lastName) + "\" ");
			    	
			    	
			    	inBuffer.append(" EntityRole=\"" + UserRole.getRoleByID(currMembership.getXCRoleID()).getName() + "\" ");
			    	inBuffer.append(" />\n");
			    }
			    
			    inBuffer.append("\t</EntityMemberListResults>\n");    	
    		}
    	}
    	catch(Exception e)
    	{
    		this.logger.error(e);
    		e.printStackTrace();
    		inBuffer.setLength(memberListStart);
    		this.setTransactionError(SERVER_ERROR, "Could not build the entity member list");
    		inBuffer.append("\t<TransactionError ErrorType=\"" + this.transactionError.errorType + "\"><![CDATA[" + encodeCData(this.transactionError.message) + "]]></TransactionError>\n");
    	}
    }
    
    // The closing tag is written on every path, including after a section failure, so the document
    // stays well formed.
    inBuffer.append("</XCTransactionResponse>\n");
  }

  private static String encodeValue(String value)
  {
    // Null values become the literal text "null" rather than an empty attribute, so the client
    // receives "null" for a missing guid.
    return value == null ? "null" : TransactionHandler.encodeForXml(value);
  }

  /**
   * Splits every "]]>" so the text cannot end its CDATA section early. For example, "a]]>b"
   * becomes "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b". A null value becomes the
   * text "null".
   */
  private static String encodeCData(String value)
  {
    return value == null ? "null" : value.replace("]]>", "]]]]><![CDATA[>");
  }


	/**
	 * A fixed set of error kinds, whose names are written as the ErrorType attribute. The
	 * protected constructor keeps other code from creating new kinds outside this class, its
	 * package and subclasses.
	 */
	public static class TransactionErrorType
	{
    String name = null;
    
    protected TransactionErrorType(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return this.name;
    }
  }

  /**
   * One shape shared by every result kind, and each kind fills only the fields it needs. errorType
   * holds the result type even for successful items. As a non-static inner class, each instance
   * belongs to a TransactionResponse.
   */
  public class ResultItem
  {
    public String message;
    public boolean succeeded;
    public String uniqueIdentifier;
    public String errorType;
    public Calendar systemModificationDate;
    public String lastModifiedByUsername = null;
    public String localGuid;
    public String serverGuid;
    public String entityGuid;
    public String duplicateServerGuid;
    public String duplicateLocalGuid;
    public String sessionID;
    public String sessionKey;
  }
  
  /**
   * Runs through the event processor, and each run refreshes connectorVersions from the
   * distribution directory while holding the map's lock, so readers in serialize never see a
   * half-updated map.
   */
  private static class CurrentConnectorVersionUpdaterEvent extends AbstractEvent
  {
    private File connectorDistributionDirectory = null;

    CurrentConnectorVersionUpdaterEvent()
    {
        super(AbstractEvent.PRIORITY_LOW,  300000L);
    }

    public String getDescription()
    {
    	// Reports how many connectors currently have a known version.
    	if(connectorVersions != null)
    	{
    		return "Updated: " + connectorVersions.size() + " connector versions...";
    	}
    	else
    	{
    		return "Updated 0 connector versions...";
    	}
    }

    protected void processEvent() throws EventException
    {
      try
      {
        synchronized (TransactionResponse.connectorVersions)
        {
          // Resolves the directory from the server properties only once. If no directory is
          // configured, the field stays null and the next run tries again.
          if(this.connectorDistributionDirectory == null)
          {
          	//Not yet loaded...
          	try
          	{
	            XCServerProperties properties = XCServerProperties.getProperties();
	            if(properties.getConnectorDistributionDirectory() != null)
	            {
	            	connectorDistributionDirectory = new File(properties.getConnectorDistributionDirectory());
	            }
	          }
	          catch(XCServerException e)
	          {
	            throw new EventException("Could not load the XCServer properties...");
	          }
          }
          
          // Each subdirectory is treated as one connector, named after the directory, and other
          // files at this level are ignored.
          if(connectorDistributionDirectory != null && connectorDistributionDirectory.isDirectory())
          {
	          File[] fileList = connectorDistributionDirectory.listFiles();
	          for (int x = 0; x < fileList.length; x++)
	          {
	            TransactionResponse.logger.debug("Checking the directory: " + fileList[x].getName());

	            if (fileList[x].isDirectory())
	            {
	              File[] connectorFiles = fileList[x].listFiles();
	              ApplicationVersion connectorVersion = null;
	              
	              for (int y = 0; y < connectorFiles.length; y++)
	              {
	                if (connectorFiles[y].isFile())
	                {
	                  ApplicationVersion tempVersion = ServerSession.getConnectorFileVersion(connectorFiles[y].getName());
	                  // Keeps the highest version among the files: a parsed version replaces the
	                  // current one unless it comes before it. For example, files giving 2.1, 2.3
	                  // and 2.2 leave 2.3. A file whose name gives no version is skipped once a
	                  // version is held.
	                  if(connectorVersion == null || (tempVersion != null && connectorVersion != null && !tempVersion.before(connectorVersion)))
	                  {
	                    connectorVersion = tempVersion;
	                  }
	                }
	              }
	              
	              if(connectorVersion != null)
	              {
	                TransactionResponse.logger.debug("Setting the version for connector: " + fileList[x].getName() + " to: " + connectorVersion);
	                // Entries are only added or replaced, never removed, so a connector whose
	                // directory disappears keeps its last known version.
	                TransactionResponse.connectorVersions.put(fileList[x].getName(),connectorVersion);
	              }
	            }
	          }
          }
        }
      }
      catch (Exception e)
      {
        // Any failure during the scan is printed, logged at debug level and reported to the
        // processor as one EventException.
        e.printStackTrace();
        TransactionResponse.logger.debug(e);
        throw new EventException("Could not check the connector versions");
      }
    }
  }
  
	
}
