package test.com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.interfaces.GraphicalInterface;

import org.apache.log4j.BasicConfigurator;

/**
 * Starts StubConnector with the graphical interface; exits when the connector is shut down.
 */
public class StubConnectorMain {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		StubConnector connector = new StubConnector(new GraphicalInterface());
		connector.start();
		// join returns once run() ends after shutdown(); System.exit then stops the interface
		// threads that would otherwise keep the JVM alive.
		connector.join();
		System.exit(0);
	}
}
