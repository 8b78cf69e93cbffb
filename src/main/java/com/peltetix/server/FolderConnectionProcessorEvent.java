/*
 * Runs as a recurring event that finds enabled folder connections and synchronizes each one
 * through the Exchange connector. For each connection it resolves the user, the connector account
 * and the account's external server, caching the records by ID for one run. Connections whose
 * three records are all found go to a fresh FolderConnectionProcessor, which initializes and
 * synchronizes an ExchangeConnector. The main method performs a single pass and then shuts down
 * pooling and event processing.
 */
package com.peltetix.server;

import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.Event;
import com.ralrarex.event.EventException;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.ralrarex.pooling.ObjectPool;
import com.peltetix.database.XCDatabaseManager;
import com.peltetix.model.XCUser;
import com.peltetix.server.connectors.exchange.ConnectorAccount;
import com.peltetix.server.connectors.exchange.ConnectorExternalServer;
import com.peltetix.server.connectors.exchange.ConnectorFolderConnection;
import com.peltetix.server.connectors.exchange.ExchangeConnector;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class FolderConnectionProcessorEvent extends AbstractEvent implements Event
{
	private static final Logger logger = Logger.getLogger(FolderConnectionProcessor.class.getName());

/**
 * This constructor initializes the event as a high priority event
 * with a 60000 millisecond interval.
 *
 */
public FolderConnectionProcessorEvent()
{
	super(Event.PRIORITY_HIGH, 60000L, true);
}

@Override
protected void processEvent() throws EventException
{
	try{
	    IDBConnection dbConnection = XCDatabaseManager.getConnection();

	    // The caches last for one run. If three connections share an account, it is queried once.
	    // Lookups that find no row are not cached, so they repeat for each connection that
	    // references that ID.
	    Map	 userCache				= new HashMap();
	    Map	 accountCache			= new HashMap();
	    Map	 serverCache			= new HashMap();
	    
	    //find the folders we need to process
	    
	    ConnectorFolderConnection folderConnectionQuery = new ConnectorFolderConnection();
	    folderConnectionQuery.setEnabled(new Long(1));
	    Vector connectionResults = dbConnection.executeQuery(folderConnectionQuery);
	    
	    for(int x = 0; x < connectionResults.size(); x++){
	    	ConnectorFolderConnection folderConnection = (ConnectorFolderConnection)connectionResults.elementAt(x);
	    	 XCUser connectorUser 					= (XCUser)userCache.get(folderConnection.getXCUserID());
			 ConnectorAccount connectorAccount 		= (ConnectorAccount)accountCache.get(folderConnection.getXCConnectorAccountID());
			
			 if(connectorUser == null){
			     XCUser userQuery = new XCUser();
				 userQuery.setXCUserID(folderConnection.getXCUserID());
				 // Besides the ID, the user query also sets a deleted flag of 0 and type code P. A
				 // user row lacking those values yields no result, and its connection is skipped
				 // below.
				 userQuery.setDeletedFlag(new Long(0));
				 userQuery.setUserTypeCode("P");
				 
				 Vector userResults = dbConnection.executeQuery(userQuery);
				 if(userResults.size() > 0){
	                 connectorUser = (XCUser)userResults.elementAt(0);
	                 userCache.put(connectorUser.getXCUserID(), connectorUser);
				 }
			 }			
			 
			 if(connectorAccount == null){
			     ConnectorAccount accountQuery = new ConnectorAccount();
				 accountQuery.setXCConnectorAccountID(folderConnection.getXCConnectorAccountID());
				 
				 Vector accountResults = dbConnection.executeQuery(accountQuery);
				 if(accountResults.size() > 0){
	                 connectorAccount = (ConnectorAccount)accountResults.elementAt(0);
	                 accountCache.put(connectorAccount.getXCConnectorAccountID(), connectorAccount);
				 }
			 }
			 
			 // A connection missing its user or account is skipped without any log entry.
			 if(connectorUser != null && connectorAccount != null){
			     // The server is cached under the account's server ID, so accounts on one server
			     // share a single lookup.
			     ConnectorExternalServer connectorServer = (ConnectorExternalServer)serverCache.get(connectorAccount.getXCConnectorServerID());
			     
			     if(connectorServer == null){
				     ConnectorExternalServer serverQuery = new ConnectorExternalServer();
				     serverQuery.setXCConnectorServerID(connectorAccount.getXCConnectorServerID());
				     Vector results = dbConnection.executeQuery(serverQuery);
					 if(results.size() > 0){
	                     connectorServer = (ConnectorExternalServer)results.elementAt(0);
	                     serverCache.put(connectorAccount.getXCConnectorServerID(), connectorServer);
					 }				     
			     }
			     
			     if(connectorServer != null){
			         // Each connection gets a new processor. Because process catches its own
			         // exceptions, a failed synchronization does not stop the loop.
			         FolderConnectionProcessor connectionProcessor = new FolderConnectionProcessor();
			         connectionProcessor.initialize(connectorUser, connectorAccount, connectorServer, folderConnection);
			         connectionProcessor.process();
			     }			     
			 }	    	
	    }
	}catch(Exception e){
		// A failure in any lookup query ends the whole pass, leaving later connections
		// unprocessed. The error is logged only at debug level.
		logger.debug("An error occurred.",e);
	}
}

@Override
public String getDescription()
{
	return "Processes folder connection synchronization.";
}

/**
 * Runs one pass through the inherited process call and logs any exception at debug level. It then
 * always shuts down the object pool and event processing.
 */
public static void main(String args[])
{
	FolderConnectionProcessorEvent processorEvent = new FolderConnectionProcessorEvent();
	
	try{
	    processorEvent.process();
	}catch(Exception e){
		logger.debug("An unexpected exception occurred.",e);
	}
	
	ObjectPool.shutdown();
	EventProcessor.stopProcessing();
}

/**
 * Holds the four records for one connection. initialize must be called before process, because the
 * fields start null and are handed to the ExchangeConnector as they are.
 */
class FolderConnectionProcessor
{
	private ConnectorAccount connectorAccount 			= null;
	private ConnectorFolderConnection folderConnection  = null;
	private ConnectorExternalServer connectorServer		= null;
	private XCUser connectorUser						= null;

	public FolderConnectionProcessor()
	{
		
	}
	
	public void initialize(XCUser inConnectorUser, ConnectorAccount inConnectorAccount, ConnectorExternalServer inConnectorServer, ConnectorFolderConnection inFolderConnection){
		this.connectorAccount 	= inConnectorAccount;
		this.folderConnection 	= inFolderConnection;
		this.connectorUser		= inConnectorUser;
		this.connectorServer	= inConnectorServer;
	}
	
	public void process(){
		try{
			// A separate database connection is fetched here rather than reusing the one from
			// processEvent.
			IDBConnection dbConnection = XCDatabaseManager.getConnection();	
			ExchangeConnector exchangeConnector = new ExchangeConnector();
			exchangeConnector.initialize(connectorUser, connectorAccount, connectorServer, folderConnection, dbConnection);
			exchangeConnector.synchronize();			
		}catch(Exception e){
			logger.debug("Failed while processing the connection",e);
		}
	}
}
}
