/*
 * Listens for Bonobo events over CORBA. It logs each event, decodes its payload as a FolderResult
 * and wakes any threads waiting on this listener's monitor. Reference counting and interface
 * queries throw UnsupportedOperationException.
 */
package com.peltetix.server.connectors.evolution;

import Bonobo.ListenerPOA;
import Bonobo.Unknown;

import GNOME.Evolution.StoragePackage.FolderResult;
import GNOME.Evolution.StoragePackage.FolderResultHelper;

import com.ralrarex.logging.Logger;

import org.omg.CORBA.Any;

class BonoboEventListener
extends ListenerPOA
{
    private static final Logger logger = Logger.getLogger(BonoboEventListener.class.getName());
    
    String description = null;
    
    BonoboEventListener(String inDescription)
    {
        description = inDescription;
    }
    
    /**
     * Must be synchronized because notifyAll requires holding this object's monitor. Threads
     * blocked in wait() on this listener resume after each event.
     */
    public synchronized void event(String inEventName, Any inAny)
    {
    	logger.debug("An event with name: " + inEventName + " occurred");
		
    	// Every payload is decoded as a FolderResult, whatever the event name is.
    	FolderResult folderResult = FolderResultHelper.extract(inAny);
		logger.debug("Result: " + folderResult.result.value() + " Path: " + folderResult.path);				
		
        logger.debug("Notifying...");
        notifyAll();
    }  
    
    public Unknown queryInterface(String inRepoid)
    {
        logger.debug("Querying the interface...");
        throw new UnsupportedOperationException();        
    }
    
    
    /**
     * Both are empty no-ops.
     */
    public void unImplemented() {}
    public void unImplemented2() {}
    
    public void ref()
    {
        logger.debug("Ref...");
        throw new UnsupportedOperationException();
    }
    
    public void unref()
    {
        logger.debug("Unref...");
        throw new UnsupportedOperationException();
    }
}
