/*
 * Starts one XCServer for the whole class and runs three clients against it:
 * CheckServerAvailability, a ConnectorSession login through a StubConnector, and a raw socket that
 * reads before it writes. Each client expects an answer mentioning the licence. startServer must
 * set the port property and clear the cached XCServerProperties before calling getProperties, and
 * stopServer undoes both so later tests read the normal configuration.
 */
package com.peltetix.server;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralrarex.xml.SimpleNode;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorSession;

import test.com.peltetix.server.connectors.interfaces.StubConnector;

/**
 * The server program on a free port against MariaDB: a client transaction is answered with the
 * licence refusal (no vendor licence can be had here), which reaches the connectors' session too.
 */
public class XCServerTest {

    private static XCServer server;
    private static Thread serverThread;

    @BeforeClass
    public static void startServer() throws Exception {
        // A throwaway ServerSocket on port 0 finds a free port number, which is handed to the
        // server through a system property.
        ServerSocket probe = new ServerSocket(0);
        System.setProperty("xcserver.listenPort", String.valueOf(probe.getLocalPort()));
        probe.close();
        // Clearing the static field makes getProperties build the properties again, so the
        // listenPort property just set is seen.
        XCServerProperties.properties = null;
        server = new XCServer(XCServerProperties.getProperties());
        // listen blocks, so it runs on its own thread; its exceptions are only printed, and the
        // listening check below is what fails the setup.
        serverThread = new Thread() {
            public void run() {
                try {
                    server.listen();
                } catch (XCServerException e) {
                    e.printStackTrace();
                }
            }
        };
        serverThread.start();
        // Polls up to 100 times at 50 ms intervals, five seconds in all, for the server to start
        // listening.
        for (int x = 0; x < 100 && !XCServer.serverIsListening(); x++) {
            Thread.sleep(50);
        }
        assertTrue(XCServer.serverIsListening());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        // Waits up to five seconds for the listen thread, then requires that the server no longer
        // listens.
        serverThread.join(5000);
        assertFalse(XCServer.serverIsListening());
        System.clearProperty("xcserver.listenPort");
        XCServerProperties.properties = null;
    }

    @Test
    public void checkServerAvailabilityGetsTheLicenceRefusal() throws Exception {
        CheckServerAvailability check = new CheckServerAvailability("user@mail.example", "pw");
        SimpleNode response = check.sendServerTest("<PelteTixTransaction FormatVersion=\"3.0\" Encrypted=\"False\">"
                + "<Authentication><Username>user@mail.example</Username><Password><![CDATA["
                + CheckServerAvailability.getEncryptedPassword("pw") + "]]></Password></Authentication></PelteTixTransaction>");
        // The refusal arrives as a ServerError whose TransactionError text mentions the licence.
        assertEquals("ServerError", check.findErrorMessage(response));
        assertTrue(response.getElementValue("TransactionError"), response.getElementValue("TransactionError").contains("license"));
        assertFalse(check.execute());
        // The database check still passes, so the refusal is not caused by a database that cannot
        // be reached.
        assertTrue(CheckServerAvailability.checkDatabase());
    }

    @Test
    public void connectorSessionReportsTheLicenceRefusal() throws Exception {
        StubConnector connector = new StubConnector(null);
        ConnectorConfiguration configuration = connector.getConfiguration();
        configuration.setServerAddress("localhost");
        // The connector is aimed at the same port the server read from the properties.
        configuration.setXCConnectPort(XCServerProperties.getProperties().getListenPort().intValue());
        configuration.setCredentials("user@mail.example", "pw");
        try {
            new ConnectorSession(connector, configuration, true).handleLogin();
            fail("the licence check refuses every login");
        } catch (ConnectorException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("license"));
        }
    }

    @Test
    public void clientSlowToWriteStillGetsTheLicenceRefusal() throws Exception {
        // This request carries no Encrypted attribute and no password, yet it still gets the
        // licence answer.
        byte[] request = "<PelteTixTransaction FormatVersion=\"3.0\"><Authentication><Username>user@mail.example</Username></Authentication></PelteTixTransaction>".getBytes("UTF-8");
        Socket socket = new Socket("localhost", XCServerProperties.getProperties().getListenPort().intValue());
        InputStream input = socket.getInputStream();
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        // The server starts its answer at once; this client writes its request only 50 ms later.
        response.write(input.read());
        Thread.sleep(50);
        // Frames the request as "Length:" plus the UTF-8 byte count and ";" before the bytes, for
        // example "Length:130;" for a 130-byte request.
        socket.getOutputStream().write(("Length:" + request.length + ";").getBytes("UTF-8"));
        socket.getOutputStream().write(request);
        // Closing the output side marks the end of the request; the loop then reads until the
        // server closes the connection.
        socket.shutdownOutput();
        for (int read; (read = input.read()) != -1;) {
            response.write(read);
        }
        socket.close();
        assertTrue(response.toString("UTF-8"), response.toString("UTF-8").contains("license"));
    }
}
