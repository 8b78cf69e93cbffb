package com.peltetix.xvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltetix.model.XCUser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

/**
 * The web launcher: WebDAV is behind BASIC authentication by XCRealm; a right password passes the
 * realm and reaches the vault login, which ends in the licence refusal here.
 */
public class XVaultWebServerTest {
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
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File work = Files.createTempDirectory("tomcat").toFile();
        XVaultWebServer server = new XVaultWebServer(port, XVaultWebServer.getDefaultWebAppDirectory(), work.getPath());
        try {
            String[] challenge = new String[1];
            assertEquals(401, get(port, null, challenge));
            assertTrue(challenge[0], challenge[0].startsWith("Basic realm="));
            assertEquals(401, get(port, user.getUsername() + ":wrong", challenge));
            // past the realm: WebDavServlet's vault login refuses for want of a valid licence
            assertEquals(500, get(port, user.getUsername() + ":" + VaultFixture.PASSWORD, challenge));
        } finally {
            server.stop();
        }
    }
}
