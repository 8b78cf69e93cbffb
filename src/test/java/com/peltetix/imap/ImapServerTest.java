/*
 * Starts ImapServer in its own thread, sends every command in one write, and then reads the
 * replies strictly in order. This also checks that pipelined commands are handled one at a time.
 * The server is closed in finally, so its thread and port are released even when an assertion
 * fails.
 */
package com.peltetix.imap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.junit.Test;

/**
 * The IMAP front end over a socket: LOGIN, LIST, SELECT, a bad command, LOGOUT ending the connection.
 */
public class ImapServerTest {
    @Test
    public void sessionOverSocket() throws Exception {
        // Port 0 lets the system pick a free port; getPort reports the one chosen.
        ImapServer server = new ImapServer(0);
        new Thread(server).start();
        try (Socket socket = new Socket("127.0.0.1", server.getPort())) {
            // The five-second read timeout makes a server that stops answering fail the test
            // instead of blocking it.
            socket.setSoTimeout(5000);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            Writer out = new OutputStreamWriter(socket.getOutputStream());
            assertEquals("* OK IMAP4rev1 server ready", in.readLine());

            out.write("a1 LOGIN testuser " + ImapHandler.TEST_PASSWORD + "\r\na2 LIST \"\" *\r\na3 SELECT INBOX\r\n"
                    + "a4 FETCH 1\r\nnotag\r\na5 LOGOUT\r\na6 NOOP\r\n");
            out.flush();

            assertEquals("a1 OK LOGIN COMPLETED", in.readLine());
            assertEquals("* LIST () \"/\" INBOX", in.readLine());
            assertEquals("a2 OK LIST COMPLETED", in.readLine());
            assertEquals("* 59 EXISTS", in.readLine());
            String line;
            // The number of untagged lines before the tagged SELECT reply is not fixed, so the
            // loop only requires each one to start with "* ".
            while (!(line = in.readLine()).startsWith("a3 ")) {
                assertTrue(line.startsWith("* "));
            }
            assertEquals("a3 OK [READ-WRITE] SELECT COMPLETED", line);
            assertEquals("a4 BAD Could not handle command: FETCH", in.readLine());
            // The line that has no tag gets an untagged BAD reply.
            assertEquals("* BAD No UID specified", in.readLine());
            assertEquals("* BYE IMAP4rev1 server terminating connection", in.readLine());
            assertEquals("a5 OK LOGOUT COMPLETED", in.readLine());
            // the connection ends: the NOOP after LOGOUT gets no answer
            assertNull(in.readLine());
        } finally {
            server.close();
        }
    }
}
