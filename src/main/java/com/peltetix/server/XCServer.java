package com.peltetix.server;

import com.ralrarex.event.EventProcessor;
import com.ralrarex.logging.Logger;
import com.peltetix.XCException;
import com.peltetix.admin.AdminSession;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * The XC synchronisation server.  It listens on the port of xcserver.properties
 * and hands each client connection to a TransactionHandler thread from a pool
 * of at most maxTransactionThreads threads; a thread gives itself back through
 * transactionThreadFinished when its transaction is done.
 *
 * Start: java -cp "target/classes:target/lib/*" com.peltetix.server.XCServer
 */
public class XCServer {

	private static Logger logger = Logger.getLogger(XCServer.class.getName());

	/** The server that is listening, used by the administrative calls. */
	private static XCServer currentServer = null;

	/** The settings of this server. */
	private XCServerProperties serverProperties = null;

	/** The socket the clients connect to. */
	private ServerSocket serverSocket = null;

	/** The transaction threads waiting for a connection. */
	private Vector idleHandlers = new Vector();

	/** The number of transaction threads started. */
	private int handlerCount = 0;

	/** Set when the server should listen again after the socket was closed. */
	private boolean restartRequested = false;

	/** Set when the server stops; finished threads then end. */
	private boolean stopped = false;

	public XCServer(XCServerProperties inServerProperties) {
		this.serverProperties = inServerProperties;
	}

	/**
	 * Opens the listening socket and accepts connections until the server is
	 * stopped; a restart opens the socket again.
	 *
	 * @exception XCServerException
	 * The port could not be opened.
	 */
	public void listen() throws XCServerException {
		// Set before the socket opens, so serverIsListening also checks the socket itself.
		currentServer = this;
		do {
			// Cleared on each pass. closeSocket(true) sets it again from another thread so that
			// the loop reopens the port.
			restartRequested = false;
			try {
				serverSocket = new ServerSocket(serverProperties.getListenPort().intValue());
			} catch (IOException e) {
				throw new XCServerException("Could not listen on port: " + serverProperties.getListenPort(), e);
			}
			logger.info("XC Server listening on port: " + serverSocket.getLocalPort());

			while (!serverSocket.isClosed()) {
				try {
					Socket socket = serverSocket.accept();
					getTransactionHandler().setSocket(socket);
				} catch (IOException e) {
					// Closing the socket from stop or restart makes a blocked accept throw. That
					// case is expected and is not logged.
					if (!serverSocket.isClosed()) {
						logger.error("An error occurred while accepting a connection.", e);
					}
				}
			}
		} while (restartRequested);

		// End the waiting threads; busy ones end when they finish.
		Vector handlersToStop = null;
		// Copies and clears under the lock, then stops the threads outside it.
		synchronized (idleHandlers) {
			handlersToStop = new Vector(idleHandlers);
			idleHandlers.clear();
		}
		for (int x = 0; x < handlersToStop.size(); x++) {
			((TransactionHandler) handlersToStop.elementAt(x)).stopProcessing();
		}
		logger.info("XC Server stopped.");
	}

	/**
	 * Returns an idle transaction thread, starting a new one while fewer than
	 * maxTransactionThreads exist, else waiting for one to finish.
	 */
	private TransactionHandler getTransactionHandler() throws XCServerException {
		synchronized (idleHandlers) {
			// While the pool is full and no thread is idle, accepting stops here, and new clients
			// wait in the socket's backlog.
			while (idleHandlers.size() == 0 && handlerCount >= serverProperties.getMaxTransactionThreads()) {
				try {
					// Releases the lock until transactionThreadFinished hands a thread back.
					idleHandlers.wait();
				} catch (InterruptedException e) {
					throw new XCServerException("Interrupted while waiting for a transaction thread.", e);
				}
			}
			if (idleHandlers.size() > 0) {
				// Takes the most recently returned thread.
				return (TransactionHandler) idleHandlers.remove(idleHandlers.size() - 1);
			}
			// Reserved under the lock so that two callers cannot pass the limit. The count is
			// never lowered.
			handlerCount++;
		}
		TransactionHandler handler = new TransactionHandler(serverProperties, this);
		handler.start();
		return handler;
	}

	/**
	 * Gives a transaction thread back to the pool once its transaction is done.
	 */
	public void transactionThreadFinished(TransactionHandler handler) {
		synchronized (idleHandlers) {
			if (stopped) {
				// After a stop, a returning thread ends instead of rejoining the pool.
				handler.stopProcessing();
			} else {
				idleHandlers.add(handler);
				// One thread was added, so one waiter is woken.
				idleHandlers.notify();
			}
		}
	}

	/** Closes the listening socket, so that listen returns or starts again. */
	private void closeSocket(boolean restart) throws XCServerException {
		synchronized (idleHandlers) {
			// Set under the pool lock so that transactionThreadFinished sees a consistent stopped
			// flag.
			restartRequested = restart;
			stopped = !restart;
		}
		try {
			if (serverSocket != null) {
				// Makes the accept blocked in listen throw, so the accept loop ends.
				serverSocket.close();
			}
		} catch (IOException e) {
			throw new XCServerException("Could not close the server socket.", e);
		}
	}

	/**
	 * Stops this server: it accepts no more connections and listen returns.
	 */
	public void stop() throws XCServerException {
		closeSocket(false);
	}

	/**
	 * Closes and opens again the listening socket of the running server.
	 *
	 * @param session
	 * The administrator's session asking for the restart.
	 */
	public static void restartServer(AdminSession session) throws XCException {
		if (currentServer == null) {
			throw new XCServerException("The XC Server is not running in this process.");
		}
		logger.info("Restart requested by: " + session.getUser().getUsername());
		currentServer.closeSocket(true);
	}

	/**
	 * Stops the running server.
	 *
	 * @param session
	 * The administrator's session asking for the stop.
	 */
	public static void stopServer(AdminSession session) throws XCException {
		if (currentServer == null) {
			throw new XCServerException("The XC Server is not running in this process.");
		}
		logger.info("Stop requested by: " + session.getUser().getUsername());
		currentServer.stop();
	}

	/** Returns true if a server of this process accepts connections. */
	public static boolean serverIsListening() {
		// Reads the field once, so the checks below all use the same server.
		XCServer server = currentServer;
		return server != null && server.serverSocket != null && !server.serverSocket.isClosed();
	}

	/**
	 * Starts the server with the settings of xcserver.properties and the
	 * Exchange folder synchronisation event.
	 */
	public static void main(String[] args) {
		try {
			XCServer server = new XCServer(XCServerProperties.getProperties());
			// Added before listen, because listen blocks until the server stops.
			EventProcessor.addEvent(new FolderConnectionProcessorEvent());
			server.listen();
		} catch (XCException e) {
			logger.error("The XC Server could not start.", e);
			System.err.println(e.getMessage());
			System.exit(1);
		}
		// Ends the process even while transaction threads are still running.
		System.exit(0);
	}
}
