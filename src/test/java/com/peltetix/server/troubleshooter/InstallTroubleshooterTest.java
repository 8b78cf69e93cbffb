/*
 * Drives InstallTroubleshooter's Linux checks, each run writing an HTML report whose text and exit
 * code are asserted. The web check is aimed through the peltetix.webPort property, first at a
 * local HttpServer answering 404 and then at a port with no listener. The database check is aimed
 * at a closed port by writing an altered copy of database.properties into a temporary folder. That
 * folder goes first on a child JVM's classpath, along with peltetix.home. The first case expects 1
 * and the second, where both checks fail, expects 2.
 */
package com.peltetix.server.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Linux branch of the troubleshooter (the CI platform); the database is the one of database.properties. */
public class InstallTroubleshooterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The port is bound as port 0 so the system picks a free one, then closed, so the number
     * returned has no listener.
     */
    private static String closedPort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return Integer.toString(socket.getLocalPort());
    }

    @Test
    public void webServerAnswering404LacksTheWebApplication() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 404 with no body, so the server is reachable but the application is
        // not there.
        web.createContext("/", exchange -> { exchange.sendResponseHeaders(404, -1); exchange.close(); });
        web.start();
        System.setProperty("peltetix.webPort", Integer.toString(web.getAddress().getPort()));
        try {
            File report = folder.newFile("report.html");
            assertEquals(1, new InstallTroubleshooter().troubleshoot(report.getPath(), false));
            assertTrue(Files.readString(report.toPath()).contains("The peltetix web application does not answer"));
        } finally {
            // The property is cleared and the server stopped even when an assertion fails, so
            // later tests see neither.
            System.clearProperty("peltetix.webPort");
            web.stop(0);
        }
    }

    @Test
    public void databaseOnAClosedPortIsReportedAsNotRunning() throws Exception {
        Properties database = new Properties();
        InputStream in = getClass().getClassLoader().getResourceAsStream("database.properties");
        database.load(in);
        in.close();
        database.setProperty("DatabaseURL",
            database.getProperty("DatabaseURL").replaceFirst("//[^/]*/", "//127.0.0.1:" + closedPort() + "/"));
        FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "database.properties"));
        database.store(out, null);
        out.close();

        File report = new File(folder.getRoot(), "report.html");
        // The temporary folder comes before the test classpath, so the child loads the altered
        // database.properties instead of the original.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Dpeltetix.webPort=" + closedPort(), "-Dpeltetix.home=" + folder.getRoot(),
            "-cp", folder.getRoot() + File.pathSeparator + System.getProperty("java.class.path"),
            InstallTroubleshooter.class.getName(), report.getPath())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // 2 with both the database and the web application down, against 1 above where only the
        // web check was made to fail.
        assertEquals(2, process.waitFor());
        String html = Files.readString(report.toPath());
        assertTrue(html.contains("The bundled MySQL server is not running"));
        assertTrue(html.contains("The peltetix web application does not answer"));
    }
}
