/*
 * Serves the mail API over CORBA on a daemon thread, for a DocumentStore supplied through
 * processHook. The first processHook call builds the one instance and starts run. run sets up the
 * ORB and root POA, registers a WPMailAPIImpl servant, writes its stringified reference to the IOR
 * file, then blocks in orb.run. Later processHook calls only swap the store. A shutdown hook added
 * in the constructor calls shutdown, which stops the ORB and deletes the IOR file.
 */
package com.peltetix.server.connectors.wpmail.remote;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import st.ata.mc.appl.DocumentStore;

public class RemoteServer extends Thread {
	
	private static RemoteServer serverInstance = null;
	private DocumentStore documentStore;
	private WPMailAPIImpl apiImplementation = null;

	private org.omg.CORBA.ORB orb = null;
	private org.omg.PortableServer.POA rootpoa = null;
    
	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(RemoteServer.class.getName());

	private RemoteServer(DocumentStore inDocumentStore) {
		// Each instance adds a hook, so JVM exit stops the ORB and removes the IOR file.
		Runtime.getRuntime().addShutdownHook(new ClientShutdownThread(this, this));
		documentStore = inDocumentStore;
	}

    

    public void run() {
        try {
            orb = org.omg.CORBA.ORB.init((String[]) null, (java.util.Properties) null);
            rootpoa = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            // The manager is activated so the root POA can dispatch requests once the servant is
            // registered below.
            rootpoa.the_POAManager().activate();
			
			apiImplementation = new WPMailAPIImpl();
			apiImplementation.initialize(documentStore,orb,rootpoa);
			
			org.omg.CORBA.Object objectReference = rootpoa.servant_to_reference(apiImplementation);
			// The result is discarded, so the call only checks the type; it throws BAD_PARAM if
			// the reference is not a WPMailAPI.
			WPMailAPIHelper.narrow(objectReference);
			
			// Generate and save the reference id
			String referenceString = orb.object_to_string(objectReference);
			
			// If writing fails, the IOException jumps to the catch below, and the thread ends
			// without reaching orb.run.
			saveReferenceString(referenceString);
			
			logger.info("API Server ready and waiting ...");


			orb.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
 	}
				
	protected synchronized void shutdown() {
 		if (orb != null) {
			try {
				orb.shutdown(true);

			} catch(Exception ex) {
			    ex.printStackTrace();
			}
		}
		
		documentStore = null;
		deleteReferenceString();
		
		logger.info("API Shutdown complete...");

	}
	
	/**
	 * The IOR file: the system property "wpmail.ior", by default user.home/wpmail-log/wpmail.ior.
	 */
	public static File getIorFile() {
		// With no property set and user.home at /home/u, this resolves to
		// /home/u/wpmail-log/wpmail.ior.
		return new File(System.getProperty("wpmail.ior", new File(System.getProperty("user.home"), "wpmail-log/wpmail.ior").getPath()));
	}

	/**
	 * Writes to the IOR file, overwriting any previous content.
	 */
	private void saveReferenceString(String referenceString) throws IOException {
		File iorFile = getIorFile();
		// The parent is taken from the absolute path, so a bare relative file name still gives a
		// directory to create.
		File iorDirectory = iorFile.getAbsoluteFile().getParentFile();
		if (!iorDirectory.exists()) iorDirectory.mkdirs();
		
		if (!iorFile.exists()) iorFile.createNewFile();
		
		// FileWriter truncates the file, so a reference left from a previous run is replaced, not
		// appended to.
		FileWriter fileWriter = new FileWriter(iorFile);
		fileWriter.write(referenceString);
		fileWriter.close();
	}
		
	private void deleteReferenceString() {
		File iorFile = getIorFile();
		if (iorFile.exists()) {
			try {
				iorFile.delete();
			} catch (Exception e) {}
		}
	}
	
	protected void updateStore (DocumentStore inDocumentStore) {
		// The check compares identity, so passing the same store again does nothing. Before run
		// creates the servant, only the field changes, and run later hands that field to
		// initialize.
		if (inDocumentStore != documentStore) {
			documentStore = inDocumentStore;
			if (apiImplementation != null) apiImplementation.initialize(documentStore, orb, rootpoa);
		}
	}
	
	public static void processHook(DocumentStore inStore) {
		if (serverInstance == null) {
			serverInstance = new RemoteServer(inStore);
			// As a daemon, the server thread does not keep the JVM alive by itself.
			serverInstance.setDaemon(true);
			serverInstance.start();
		} else {
			serverInstance.updateStore(inStore);
		}
	}

	/**
	 * Shutdown hook thread; only the second constructor argument is kept and used.
	 */
	static class ClientShutdownThread extends Thread {

		RemoteServer serverReference = null;

		public ClientShutdownThread(RemoteServer thisRef, RemoteServer inReference) {
			serverReference = inReference;
 		}
 		
		public void run() {
			serverReference.shutdown();
		}
	}
}
