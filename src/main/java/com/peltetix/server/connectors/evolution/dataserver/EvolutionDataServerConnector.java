/*
 * Provides the stand-alone entry point and setup for the Evolution data-server connector. The
 * constructor builds the EvolutionDataServerRepository and a GraphicalInterface bound to this
 * connector. main then runs initialize, start and a wait loop in that order, and exits the JVM
 * once the connector thread has stopped.
 */
package com.peltetix.server.connectors.evolution.dataserver;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.DataRepository;
import com.peltetix.server.connectors.evolution.EvolutionConnector;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;

public class EvolutionDataServerConnector extends EvolutionConnector
{
	private static final String connectorVersion = "3.2.004";
	private static final String connectorApplication = "Evolution";
	
	private static final Logger logger = Logger.getLogger(EvolutionDataServerConnector.class.getName());

	/*********************************************************************************************
	 * EvolutionDataServerConnector - Responsible for creating the EvolutionDataServerRepository and
	 *   the Graphical Interface.  It also contains the main method for running stand-alone.
	 *********************************************************************************************/
	public EvolutionDataServerConnector()
	{
		super();
		// Assigns the fields inherited from EvolutionConnector, so getDataRepository returns this
		// same repository instance.
		dataRepository = new EvolutionDataServerRepository();
		graphicalInterface = new GraphicalInterface(this, true);
	}
	
	public DataRepository getDataRepository(){ return dataRepository; }				

	public String getApplicationName(){ return connectorApplication; }
	
	public String getVersion(){ return connectorVersion; }

	/**
	 * Main method for running stand-alone
	 *********************************************************************************************/
	public static void main(String[] args)
	{
		//Set the network timeouts and disable the preferences API
		System.setProperty("sun.net.client.defaultReadTimeout", "15000");
        System.setProperty("java.net.connectiontimeout", "15000");
        System.setProperty("java.util.prefs.PreferencesFactory", "com.peltetix.common.DisabledPreferencesFactory");
        
        EvolutionDataServerConnector evolutionDataServerConnector = new EvolutionDataServerConnector();
        // A failure in initialize is only logged, and start is still called afterwards.
        try{ evolutionDataServerConnector.initialize(); } catch(Exception e){ logger.error("An exception occurred while initializing.", e); }
        evolutionDataServerConnector.start();
        
        // Checks once a second until the connector thread has ended; a failed or interrupted sleep
        // is logged and the loop goes on.
        while(evolutionDataServerConnector.isAlive()){
			try{ Thread.sleep(1000L); } catch(Exception e){ logger.error(e); }
		}
        
        logger.debug("Thread finished running... exiting.");
        // System.exit stops the JVM even when other non-daemon threads are still running.
        System.exit(0);
	}

}
