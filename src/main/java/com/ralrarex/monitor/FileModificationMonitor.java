/*
 * Periodic event that polls registered files and tells each file's listener about creation,
 * deletion or a newer timestamp. The first registration creates the single monitor and schedules
 * it with EventProcessor. Each run compares every file's current existence and lastModified with
 * the recorded state, updates that state under the watch-list lock, then calls listeners after the
 * lock is released. The three result lists hold the last run's findings, which getDescription
 * reports.
 */
package com.ralrarex.monitor;

import com.ralrarex.event.AbstractEvent;
import com.ralrarex.event.EventException;
import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;

import java.io.File;
import java.util.Vector;

public class FileModificationMonitor extends AbstractEvent
{
   private static final Logger logger = Logger.getLogger(FileModificationMonitor.class.getName());
   
   /**
    * Created lazily under the class lock in addFileModificationMonitor and shared by every
    * registration.
    */
   private static volatile FileModificationMonitor modificationMonitor = null;
   private static int DEFAULT_INTERVAL = 30;  // 30 Seconds...
   private static int PRIORITY = AbstractEvent.PRIORITY_MEDIUM;
   /**
    * In seconds, turned into 60000 ms in the constructor; this sets the polling period.
    */
   private static int EVENT_INTERVAL = 60;  // sixty seconds
   private static boolean DEBUG = false;
   /**
    * Filled by processEvent and read by getDescription; emptied at the start of each run.
    */
   private Vector modifiedInstances = new Vector();
   /**
    * Guarded by synchronizing on the list itself.
    */
   private Vector watchList = new Vector();
   private Vector deletedInstances = new Vector();
   private Vector createdInstances = new Vector();
 
 	public FileModificationMonitor()
 	{
 		super(PRIORITY, EVENT_INTERVAL * 1000, DEBUG);
 	}
 	
 	public static synchronized void addFileModificationMonitor(File file, FileModificationListener modificationListener)
 	{
      addFileModificationMonitor(file, modificationListener, DEFAULT_INTERVAL);
   }
 	
 	public static synchronized void addFileModificationMonitor(File file, FileModificationListener modificationListener, int checkIntervalSeconds)
 	{
 		if (modificationMonitor == null)
 		{
 			modificationMonitor = new FileModificationMonitor();
 			EventProcessor.addEvent(modificationMonitor);
 		}
 		
 		FileModificationWatchInstance watchInstance = new FileModificationWatchInstance();
 		watchInstance.file = file;
 		watchInstance.listener = modificationListener;
 		// Baseline taken at registration, so only later changes are reported; File.lastModified
 		// gives 0 for a missing file.
 		watchInstance.lastDate = file.lastModified();
 		watchInstance.exists = file.exists();
 		// Replaces any existing watch with the same path rather than adding a second one.
 		modificationMonitor.add(watchInstance);
 	}
 	
 	public String getDescription()
 	{
 		StringBuffer buffer = new StringBuffer();
 		
 		if (modifiedInstances.size() > 0)
 		{
 			buffer.append("Modified files: \n");
 			for (int x=0; x<modifiedInstances.size(); x++)
 			{
 				FileModificationWatchInstance instance = (FileModificationWatchInstance)modifiedInstances.elementAt(x);
 				buffer.append(instance.file.getPath() + "\n");
			}
		}
		 		
 		if (deletedInstances.size() > 0)
 		{
 			buffer.append("Deleted files: \n");
 			for (int x=0; x<deletedInstances.size(); x++)
 			{
 				FileModificationWatchInstance instance = (FileModificationWatchInstance)deletedInstances.elementAt(x);
 				buffer.append(instance.file.getPath() + "\n");
			}
		}
 		 		
 		if (createdInstances.size() > 0)
 		{
 			buffer.append("Created files: \n");
 			for (int x=0; x<createdInstances.size(); x++)
 			{
 				FileModificationWatchInstance instance = (FileModificationWatchInstance)createdInstances.elementAt(x);
 				buffer.append(instance.file.getPath() + "\n");
			}
		}
		 		
 		if (buffer.length() > 0)
			return buffer.toString();
 		else
 			return "No files modified...";
	}
	
	protected void processEvent()
		throws EventException
	{
 		// Cleared first so the description and callbacks cover only this run.
 		modifiedInstances.clear();
 		deletedInstances.clear();
 		createdInstances.clear();
 		
 		int x;
 		
 		synchronized(watchList)
 		{
 			for (int i=0; i<watchList.size(); i++)
 			{
 				FileModificationWatchInstance watchInstance = (FileModificationWatchInstance)watchList.elementAt(i);
 				// At most one change is recorded per file per run. A file missing at registration
 				// that appears is reported as created, and its timestamp is refreshed so the next
 				// run does not also report a modification.
 				if (watchInstance.file.exists() && !watchInstance.exists)
 				{
 					watchInstance.exists = true;
 					watchInstance.lastDate = watchInstance.file.lastModified();
 					createdInstances.add(watchInstance);
				}
				else if (!watchInstance.file.exists() && watchInstance.exists)
				{
					// lastDate is left alone; if the file returns, the creation branch refreshes
					// it.
					watchInstance.exists = false;
					deletedInstances.add(watchInstance);
				}
				else if (watchInstance.lastDate < watchInstance.file.lastModified())
				{
					modifiedInstances.add(watchInstance);
 					watchInstance.lastDate = watchInstance.file.lastModified();
				}
			}
		}
 		
 		// Listeners run outside the watch-list lock in the order modifications, deletions,
 		// creations; an exception from one skips the rest of this run.
 		for (x=0; x<modifiedInstances.size(); x++)
 		{
 			FileModificationWatchInstance modifiedInstance = (FileModificationWatchInstance)modifiedInstances.elementAt(x);
 			modifiedInstance.listener.handleModification(modifiedInstance.file);
		}
		
 		for (int i=0; i<deletedInstances.size(); i++)
 		{
 			FileModificationWatchInstance instance = (FileModificationWatchInstance)deletedInstances.elementAt(i);
 			instance.listener.handleDeletion(instance.file);
		}
		
 		for (int i=0; i<createdInstances.size(); i++)
 		{
 			FileModificationWatchInstance instance = (FileModificationWatchInstance)createdInstances.elementAt(i);
 			instance.listener.handleCreation(instance.file);
		}
	}
 	
 	public void add(FileModificationWatchInstance watchInstance)
 	{
 		boolean found = false;
 		synchronized(watchList)
 		{
 			for (int x=0; !found && x<watchList.size(); x++)
 			{
 				FileModificationWatchInstance tempInstance = (FileModificationWatchInstance)watchList.elementAt(x);
 				// Paths are compared as written, so "a/b" and "./a/b" are separate watches.
 				if (tempInstance.file.getPath().equals(watchInstance.file.getPath()))
 				{
                // Replacement keeps the entry's position and swaps in the new listener and
                // baseline.
                watchList.set(x, watchInstance);
                found = true;
             }
         }
         
         if (!found) watchList.add(watchInstance);
      }
   }
 	
 	/**
 	 * Removes the first entry with the same path and reports whether one was found.
 	 */
 	public synchronized boolean remove(FileModificationWatchInstance watchInstance)
 	{
 		boolean found = false;
 		synchronized(watchList)
 		{
 			for (int x=0; !found && x<watchList.size(); x++)
 			{
 				FileModificationWatchInstance tempInstance = (FileModificationWatchInstance)watchList.elementAt(x);
 				if (tempInstance.file.getPath().equals(watchInstance.file.getPath()))
 				{
 					watchList.remove(x);
               found = true;
            }
         }
      }
      
      return found;    
   }
   
 	private static class FileModificationWatchInstance
 	{
		   public File file;
 		FileModificationListener listener;
 		long lastDate;
 		/**
 		 * Existence seen at the last check, used to tell creation from deletion.
 		 */
 		boolean exists = false;
		}	
}
