/*
 * Starts an XVaultWebServer on a free port with the default web application and a temporary work
 * directory, then talks to it over HTTP on loopback. The WebDAV tests send no credentials, a wrong
 * password, then VaultFixture's password, and check the status codes and the Basic challenge. The
 * download test places two installers in a uniquely named connector directory and expects the
 * newer one back, or 404 for an unknown connector. Every test stops the server in finally, and the
 * download test also deletes its files.
 */
package com.peltetix.xvault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltetix.model.XCUser;
import com.peltetix.server.XCServerProperties;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

/**
 * The web launcher: WebDAV is behind BASIC authentication by XCRealm; a right password passes the
 * realm and reaches the vault login, which ends in the licence refusal here. Connector installers
 * are served without a login.
 */
public class XVaultWebServerTest {
    /**
     * Set by start() and read by each request the test builds.
     */
    private int port;

    /**
     * Port 0 lets the system choose a free port; the socket is closed again before the server uses
     * that number.
     */
    private XVaultWebServer start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File work = Files.createTempDirectory("tomcat").toFile();
        return new XVaultWebServer(port, XVaultWebServer.getDefaultWebAppDirectory(), work.getPath());
    }

    /**
     * Credentials in "user:password" form are sent as a UTF-8, Base64 Basic header. The
     * WWW-Authenticate header, or null if none, is stored in challenge[0].
     */
    private static int get(int port, String credentials, String[] challenge) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/peltetix/webdav/").openConnection();
        if (credentials != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
        }
        int status = connection.getResponseCode();
        challenge[0] = connection.getHeaderField("WWW-Authenticate");
        connection.disconnect();
        return status;
    }

    @Test
    public void realmGuardsWebDav() throws Exception {
        XCUser user = VaultFixture.member(VaultFixture.company());
        XVaultWebServer server = start();
        try {
            String[] challenge = new String[1];
            // Without credentials the realm answers 401 and offers a Basic challenge.
            assertEquals(401, get(port, null, challenge));
            assertTrue(challenge[0], challenge[0].startsWith("Basic realm="));
            assertEquals(401, get(port, user.getUsername() + ":wrong", challenge));
            // past the realm: WebDavServlet's vault login refuses for want of a valid licence
            assertEquals(500, get(port, user.getUsername() + ":" + VaultFixture.PASSWORD, challenge));
        } finally {
            server.stop();
        }
    }

    @Test
    public void connectorDownloadSendsTheNewestInstaller() throws Exception {
        // The nanoTime suffix keeps this directory from colliding with real connectors or earlier
        // runs.
        String name = "test" + System.nanoTime();
        File directory = new File(XCServerProperties.getProperties().getConnectorDistributionDirectory(), name);
        directory.mkdirs();
        Files.write(new File(directory, "xcconnect_client_2_0_9.exe").toPath(), new byte[] { 1 });
        byte[] newest = { 2, 3, 4 };
        // By their version in the file name, 2_1_0 is newer than 2_0_9, so these three bytes are
        // what the download must return.
        Files.write(new File(directory, "xcconnect_client_2_1_0.exe").toPath(), newest);
        XVaultWebServer server = start();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                    + "/peltetix/connectorDownload?connector=" + name.toUpperCase()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                assertArrayEquals(newest, in.readAllBytes());
            }
            connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/peltetix/connectorDownload?connector=missing" + name).openConnection();
            // A connector with no directory yields 404.
            assertEquals(404, connection.getResponseCode());
        } finally {
            server.stop();
            for (File file : directory.listFiles()) {
                file.delete();
            }
            directory.delete();
        }
    }
}
