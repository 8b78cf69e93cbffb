package com.peltetix.server;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;

/**
 * The server program on a free port against MariaDB: a client transaction is answered with the
 * licence refusal (no vendor licence can be had here), and a malformed one with an error.
 */
public class XCServerTest {

    private static XCServer server;
    private static Thread serverThread;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerSocket probe = new ServerSocket(0);
        System.setProperty("xcserver.listenPort", String.valueOf(probe.getLocalPort()));
        probe.close();
        XCServerProperties.properties = null;
        server = new XCServer(XCServerProperties.getProperties());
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
        for (int x = 0; x < 100 && !XCServer.serverIsListening(); x++) {
            Thread.sleep(50);
        }
        assertTrue(XCServer.serverIsListening());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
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
        assertEquals("ServerError", check.findErrorMessage(response));
        assertTrue(response.getElementValue("TransactionError"), response.getElementValue("TransactionError").contains("license"));
        assertFalse(check.execute());
        assertTrue(CheckServerAvailability.checkDatabase());
    }

    @Test
    public void malformedRequestIsAnsweredAndTheServerGoesOn() throws Exception {
        for (int x = 0; x < 2; x++) {
            Socket socket = new Socket("localhost", XCServerProperties.getProperties().getListenPort().intValue());
            OutputStream out = socket.getOutputStream();
            out.write("Length:12;<not closed".getBytes("UTF-8"));
            out.flush();
            InputStream in = socket.getInputStream();
            String answer = new String(in.readAllBytes(), "UTF-8");
            socket.close();
            SimpleNode response = new DomParser().parseXmlString(answer);
            assertEquals("XCTransactionResponse", response.getName());
            assertNotEquals(CheckServerAvailability.NO_ERROR_MESSAGE_FOUND,
                    new CheckServerAvailability("u", "p").findErrorMessage(response));
        }
    }
}
