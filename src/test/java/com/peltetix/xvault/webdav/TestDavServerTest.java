/*
 * Starts TestDavServer on a free local port in a background thread and connects to it. An
 * unauthenticated PROPFIND must get a 401 with a Digest challenge for the samplevault realm, and
 * the server thread must end after the client retries with an Authorization header.
 */
package com.peltetix.xvault.webdav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class TestDavServerTest {

    @Test(timeout = 10000)
    public void sendsTheDigestChallengeAndReadsTheRetry() throws Exception {
        // Binding port 0 lets the system pick a free port, which is read and then released so the
        // server can bind it.
        ServerSocket probe = new ServerSocket(0);
        final int port = probe.getLocalPort();
        probe.close();
        Thread server = new Thread() {
            public void run() {
                TestDavServer.main(new String[] {Integer.toString(port)});
            }
        };
        server.start();
        Socket socket = null;
        // The server thread may not be listening yet, so this tries up to 50 times, 100 ms apart
        // (about 5 s); if every try fails, socket stays null and the write below throws.
        for (int x = 0; (socket == null) && (x < 50); x++) {
            try {
                socket = new Socket("127.0.0.1", port);
            } catch (java.net.ConnectException e) {
                Thread.sleep(100);
            }
        }
        OutputStream out = socket.getOutputStream();
        out.write("PROPFIND /dav/ HTTP/1.1\r\nHost: localhost\r\n\r\n".getBytes("US-ASCII"));
        out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
        assertEquals("HTTP/1.1 401 Unauthorized", in.readLine());
        assertTrue(in.readLine().startsWith("WWW-Authenticate: Digest realm=\"samplevault\""));

        out.write("PROPFIND /dav/ HTTP/1.1\r\nAuthorization: Digest username=\"a\"\r\n\r\n".getBytes("US-ASCII"));
        out.flush();
        // Waits at most 5 s for the server thread to end after the retry; the test's 10 s timeout
        // bounds the whole run.
        server.join(5000);
        assertTrue(!server.isAlive());
        socket.close();
    }
}
