package com.peltetix.server.troubleshooter;

import com.peltetix.database.XCDatabaseManager;
import com.ralrarex.dbconn.DBException;
import com.ralrarex.dbconn.DBProperties;
import com.ralrarex.dbconn.DatabaseManager;
import com.ralrarex.dbconn.IDBConnection;
import com.ralrarex.dbconn.IDBProperties;
import com.ralrarex.logging.Logger;
import com.ralrarex.xml.DomParser;
import com.ralrarex.xml.SimpleNode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Collections here are raw Vector and Map holding SimpleNode values, hence the unchecked
 * suppression.
 */
@SuppressWarnings("unchecked")
public class InstallTroubleshooter {

    private static final Logger logger = Logger.getLogger(InstallTroubleshooter.class.getName());

    /**
     * Exit code is the troubleshoot result: the number of instruction sets written, or -1 on usage
     * error, unknown platform or any failure.
     */
    public static void main(String[] args) {

        InstallTroubleshooter tester = new InstallTroubleshooter();

        String outputFile = null;
        int result = -1;
        if (args.length > 0) {

            outputFile = args[0];
            boolean outputAllInstructions = false;

            if (args.length > 1) {
                if (args[1].equalsIgnoreCase("true")) {
                    outputAllInstructions = true;
                }
            }

            result = tester.troubleshoot(outputFile,outputAllInstructions);

        } else {
            outputUsage();
        }

        System.exit(result);
    }

    public static void outputUsage() {
        System.out.println("Usage: java InstallTroubleshooter [output filename] [optional debug flag true|false]");
    }

    public int troubleshoot(String targetFilename,boolean outputAllInstructions) {

        boolean isWindows = false;
        boolean isLinux = false;
        boolean isOSX = false;
        boolean isOSXServer = false;

        // Any OS name without "windows" or "os x" is treated as Linux.
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
            isWindows = true;
        } else if (System.getProperty("os.name").toLowerCase().indexOf("os x") != -1) {
            // try to distinguish between Server and "regular"
            try {
                // sw_vers output containing "Mac OS X Server" marks a server install; if the
                // command fails, plain OS X is assumed.
                Process versionProcess = Runtime.getRuntime().exec("sw_vers");
                StringBuffer versionBuffer = new StringBuffer();
                char[] buffer = new char[1024];
                int bytesRead = 0;

                Reader reader = new InputStreamReader(versionProcess.getInputStream());
                // Reads until end of stream so the whole sw_vers output is searched, not just the
                // first 1024 chars.
                while ((bytesRead = reader.read(buffer, 0, buffer.length)) > 0) {
                    versionBuffer.append(buffer, 0, bytesRead);
                }

                if (versionBuffer.toString().indexOf("Mac OS X Server") != -1) {
                    isOSXServer = true;
                } else {
                    isOSX = true;
                }
            } catch (Exception e) {
                logger.debug("An exception occurred while trying to get the OS X version.",e);
                isOSX = true;
            }

        } else {
            isLinux = true;
        }

        logger.debug("Platform: Windows: " + isWindows + " Linux: " + isLinux + " OS X: " + isOSX + " OS X Server: " + isOSXServer);

        try {

            File outputFile = null;

            // A null filename leaves outputFile null, and outputInstructions then fails on the
            // FileWriter, returning -1 through the catch.
            if (targetFilename != null) {

                outputFile = new File(targetFilename);
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

            }

            String platformInstructionsXml = getFileXmlString("platform-instructions.xml");
            String instructionsStylesheet = getFileXmlString("instructions-html.xsl");

            DomParser parser = new DomParser();
            SimpleNode instructionsBaseNode = parser.parseXmlString(platformInstructionsXml);

            // we can use a simple linear search for the correct platform node type
            // because we don't anticipate more than 3-4 types.  If that changes, we
            // need to revisit this code

            Vector platformList = new Vector();
            SimpleNode platformNode = null;
            instructionsBaseNode.getChildNodeListByName("Platform", platformList);
            // Stops at the first Platform node whose Type matches; OS X and OS X Server share the
            // "OS X" node.
            for (int x = 0; (platformNode == null) && (x < platformList.size()); x++) {
                SimpleNode currPlatformNode = (SimpleNode) platformList.elementAt(x);
                if (((isWindows) && (currPlatformNode.getAttributeValue("Type").equalsIgnoreCase("Windows"))) ||
                        ((isOSX || isOSXServer) && (currPlatformNode.getAttributeValue("Type").equalsIgnoreCase("OS X"))) ||
                        ((isLinux) && (currPlatformNode.getAttributeValue("Type").equalsIgnoreCase("Linux")))) {
                    platformNode = currPlatformNode;
                }
            }

            if (platformNode == null) {
                logger.error("The platform was not found...");
                return -1;
            }

            // the simple mapping object we use for the various instructions
            Map instructionMap = new HashMap();

            // parse all of the instruction sets here and
            // exclude any that don't apply to our version
            // of the platform operating system
            // TODO: recurse down to get the sub platforms?
            Vector childNodeList = new Vector();
            platformNode.getChildNodeListByName("InstructionSet", childNodeList);
            for (int x = 0; x < childNodeList.size(); x++) {
                SimpleNode instructionSetNode = (SimpleNode) childNodeList.elementAt(x);

                // note: at the moment, we don't handle whether or not the
                // OS X is 10.4 or 10.3 (or other)

                if (((isOSX) || (isOSXServer)) && (instructionSetNode.getAttributeValue("PlatformSubtype").length() != 0) &&
                        (((isOSX) && (!instructionSetNode.getAttributeValue("PlatformSubtype").equalsIgnoreCase("Normal"))) ||
                         ((isOSXServer) && (!instructionSetNode.getAttributeValue("PlatformSubtype").equalsIgnoreCase("Server"))))) {
                    continue;
                }

                // Keyed by Name, so a later set with the same Name replaces the earlier one.
                instructionMap.put(instructionSetNode.getAttributeValue("Name"),instructionSetNode);
            }

            // we also want to pick up any sub-platforms (i.e. Mac OS X) so that
            // we can pass them into the XSL for presentation
            // TODO: recurse?

            childNodeList.clear();
            Vector subNodes = new Vector();
            // Non-InstructionSet children are passed to the stylesheet as context for
            // presentation, ahead of the instruction sets.
            if (platformNode.getChildNodeList(childNodeList)) {
                for (int x = 0; x < childNodeList.size(); x++) {
                    SimpleNode tempNode = (SimpleNode) childNodeList.elementAt(x);
                    // everything that isn't an InstructionSet gets included here
                    if (!tempNode.getName().equalsIgnoreCase("InstructionSet")) {
                        subNodes.add(tempNode);
                    }
                }
            }

            Vector outputNodes = new Vector();
            if (!outputAllInstructions) {

                // determine which instructions to output and add them to the list
                if (isWindows) {
                    doWindowsTests(instructionMap, outputNodes);
                } else if (isLinux) {
                    doLinuxTests(instructionMap, outputNodes);
                } else if (isOSX || isOSXServer) {
                    doOSXTests(instructionMap, outputNodes);
                }

            }

            // Debug mode skips all live tests and outputs every instruction set, in HashMap order.
            if (outputAllInstructions) {
                outputNodes.clear();
                Iterator tempIterator = instructionMap.keySet().iterator();
                while (tempIterator.hasNext()) {
                    outputNodes.add(instructionMap.get(tempIterator.next()));
                }
            }

            outputInstructions(instructionsStylesheet, subNodes, outputNodes, outputFile);

            // A zero return means every test passed and no instructions were needed.
            return outputNodes.size();

        } catch (Exception e) {
            logger.debug("An error occurred....",e);
            return -1;
        }

    }

    /**
     * Builds one InstructionResults document, subnodes first then instructions, transforms it with
     * the XSL, and overwrites the target file.
     */
    private void outputInstructions(String instructionsStylesheet, Vector platformSubnodes, Vector outputNodes, File outputFile) throws IOException, TransformerException, TransformerConfigurationException {

        StringBuffer instructionsXml = new StringBuffer();
        instructionsXml.append("<InstructionResults>\n");
        for (int x = 0; x < platformSubnodes.size(); x++) {
            SimpleNode platformSubnode = (SimpleNode) platformSubnodes.elementAt(x);
            instructionsXml.append(platformSubnode.getXmlString());
        }
        for (int x = 0; x < outputNodes.size(); x++) {
            SimpleNode instructionNode = (SimpleNode) outputNodes.elementAt(x);
            instructionsXml.append(instructionNode.getXmlString());
        }

        instructionsXml.append("</InstructionResults>\n");

        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer(new StreamSource(new StringReader(instructionsStylesheet)));

        StringWriter xmlOutputWriter = new StringWriter();

        transformer.transform(new StreamSource(new StringReader(instructionsXml.toString())),
                              new StreamResult(xmlOutputWriter));

        FileWriter fileWriter = new FileWriter(outputFile);
        fileWriter.write(xmlOutputWriter.getBuffer().toString());
        fileWriter.close();

        xmlOutputWriter.close();

    }

    /**
     * Loads a classpath resource as text with the platform default charset; a missing resource
     * gives null to the reader and throws, which troubleshoot turns into -1.
     */
    private String getFileXmlString(String resourceName) throws IOException {

        StringBuffer buffer = new StringBuffer();
        int bytesRead = 0;
        char[] bytes = new char[1024];

        logger.debug("Trying to load: " + resourceName);

        Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(resourceName));

        while ((bytesRead = reader.read(bytes,0,bytes.length)) > 0) {
            buffer.append(bytes,0,bytesRead);
        }

        return buffer.toString();
    }

    /**
     * Database is checked before the web server, so database instructions come first in the
     * output.
     */
    private void doOSXTests(Map instructionMap, Vector outputNodes) {

        logger.debug("Doing OS X Tests...");

        // test for the database
        DatabaseTestResult databaseTestResult = testDatabase();
        // test for the Apache server
        WebServerTestResult webServerTestResult80Basic = testWebServer(getWebUrl("peltetix.webPort", "80", "/"));

        if (!databaseTestResult.getConnectionSuccessful()) {

            // check to see whether or not we're using our local version
            // or an integrated one
            File tempFile = new File(System.getProperty("peltetix.home", "/usr/local/peltetix"), "mysql.conf");
            // first detect if they're using the integrated one
            if (tempFile.exists()) {
                // The presence of mysql.conf marks an integrated MySQL rather than the bundled
                // one.
                addOutputNode(outputNodes,instructionMap,"mysql-not-running-integrated");
            } else {
                // if it doesn't exist, they're probably using our version...
                addOutputNode(outputNodes,instructionMap,"mysql-not-running-ours");
            }

        } else if (!databaseTestResult.getAuthenticationSuccessful()) {
            addOutputNode(outputNodes,instructionMap,"mysql-integration");
        }

        // Port 16080 answering while 80 does not means Apache runs but not on port 80.
        if (!webServerTestResult80Basic.getWasSuccessful()) {
            // port 80 didn't answer; if port 16080 does, the web server isn't on port 80,
            // otherwise assume it isn't running at all
            WebServerTestResult webServerTestResult16080Basic = testWebServer(getWebUrl("peltetix.altWebPort", "16080", "/"));
            if (webServerTestResult16080Basic.getWasSuccessful()) {
                addOutputNode(outputNodes,instructionMap,"apache-no-80");
            } else {
                addOutputNode(outputNodes,instructionMap,"apache-not-running");
            }
        } else {
            //check /peltetix/admin with port 80...
            WebServerTestResult webServerTestResult80Tomcat = testWebServer(getWebUrl("peltetix.webPort", "80", "/peltetix/admin/"));
            // a 404 means the web server answers without the peltetix web application
            if (!webServerTestResult80Tomcat.getWasSuccessful() || (webServerTestResult80Tomcat.getResponseCode() == 404)) {
                addOutputNode(outputNodes,instructionMap,"tomcat-not-working");
            }
        }

    }

    /**
     * Unlike the other platforms, web server instructions are added before database ones.
     */
    private void doLinuxTests(Map instructionMap, Vector outputNodes) {

        logger.debug("Doing Linux tests...");

        // test for the database
        DatabaseTestResult databaseTestResult = testDatabase();

        // test for the tomcat server
        WebServerTestResult webServerTestResult80Basic = testWebServer(getWebUrl("peltetix.webPort", "80", "/"));
        // On Linux an apache.conf file marks an integrated Apache; without it a dead port 80 is
        // blamed on Tomcat.
        if (!webServerTestResult80Basic.getWasSuccessful()) {

            // check to see whether or not we're using our local version
            // or an integrated one
            File tempFile = new File(System.getProperty("peltetix.home", "/usr/peltetix"), "apache.conf");
            // first detect if they're using the integrated one
            if (tempFile.exists()) {
                addOutputNode(outputNodes,instructionMap,"apache-not-running");
            } else {
                // if it doesn't exist, they're probably using our version...
                addOutputNode(outputNodes,instructionMap,"tomcat-not-working");
            }

        } else {
            //check /peltetix/admin with port 80...
            WebServerTestResult webServerTestResult80Tomcat = testWebServer(getWebUrl("peltetix.webPort", "80", "/peltetix/admin/"));
            // a 404 means the web server answers without the peltetix web application
            if (!webServerTestResult80Tomcat.getWasSuccessful() || (webServerTestResult80Tomcat.getResponseCode() == 404)) {
                addOutputNode(outputNodes,instructionMap,"tomcat-not-working");
            }
        }

        if (!databaseTestResult.getConnectionSuccessful()) {

            // check to see whether or not we're using our local version
            // or an integrated one
            File tempFile = new File(System.getProperty("peltetix.home", "/usr/peltetix"), "mysql.conf");
            // first detect if they're using the integrated one
            if (tempFile.exists()) {
                addOutputNode(outputNodes,instructionMap,"mysql-not-running-integrated");
            } else {
                // if it doesn't exist, they're probably using our version...
                addOutputNode(outputNodes,instructionMap,"mysql-not-running-ours");
            }

        } else if (!databaseTestResult.getAuthenticationSuccessful()) {
            addOutputNode(outputNodes,instructionMap,"mysql-integration");
        }

    }

    private void doWindowsTests(Map instructionMap, Vector outputNodes) {

        logger.debug("Doing Windows tests...");

        // test for database
        DatabaseTestResult databaseTestResult = testDatabase();
        // test for the tomcat server
        WebServerTestResult webServerTestResult80Basic = testWebServer(getWebUrl("peltetix.webPort", "80", "/"));

        // A refused login is treated as an attempted integration with an existing MySQL.
        if (!databaseTestResult.getConnectionSuccessful()) {
            // no connection could be made, most likely the database isn't running
            addOutputNode(outputNodes,instructionMap,"mysql-not-running");
        } else if (!databaseTestResult.getAuthenticationSuccessful()) {

            // the login was refused, which probably means that
            // they're trying to integrate their existing system with us
            addOutputNode(outputNodes,instructionMap,"mysql-integration");
        }

        if (!webServerTestResult80Basic.getWasSuccessful()) {
            // the port 80 connection wasn't successful... tell them to start up Tomcat
            addOutputNode(outputNodes,instructionMap,"tomcat-not-running");
        } else {
            //check /peltetix/admin with port 80...
            WebServerTestResult webServerTestResult80Tomcat = testWebServer(getWebUrl("peltetix.webPort", "80", "/peltetix/admin/"));
            // An IIS Server header on a 404 for the admin path suggests IIS answers on port 80
            // without the integration pieces; no answer or another 404 adds "tomcat-not-working".
            if (webServerTestResult80Tomcat.getConnectionEstablished() && (webServerTestResult80Tomcat.getResponseCode() == 404) && (webServerTestResult80Tomcat.getServerType() != null) && (webServerTestResult80Tomcat.getServerType().indexOf("IIS") != -1)) {
                // looks like they're using IIS, but might not have our integration components set up
                addOutputNode(outputNodes,instructionMap,"iis-integration");
            } else if (!webServerTestResult80Tomcat.getWasSuccessful() || (webServerTestResult80Tomcat.getResponseCode() == 404)) {
                // we can't seem to figure out whether or not Tomcat is running on port 80... obviously
                // not a good thing, and we don't know what's wrong, so just tell the user to get this going...
                addOutputNode(outputNodes,instructionMap,"tomcat-not-working");
            }
        }

    }

    /**
     * Result flags start false and are only set true on a clean query or a recognised SQL error
     * code; any other failure leaves them all false, which reads as "not running".
     */
    private DatabaseTestResult testDatabase() {

        DatabaseTestResult testResult = new DatabaseTestResult();
        try {
            IDBProperties dbProperties = null;
            try {
                dbProperties = XCDatabaseManager.getDBProperties();
            } catch (DBException e) {
                // without database.properties, the bundled install's settings
                dbProperties = new DBProperties();
                dbProperties.setDatabaseURL("jdbc:mysql://localhost/peltetix");
                dbProperties.setDriverClass("org.gjt.mm.mysql.Driver");
                dbProperties.setUsername("peltetix");
                dbProperties.setPassword("");
            }

            IDBConnection dbConnection = DatabaseManager.getConnection(dbProperties);
            // The id -1 is expected to match no rows; only that the query runs matters.
            dbConnection.executeQuery("select * from xc_calendar_event where xc_calendar_event_id = -1");

            testResult.setConnectionSuccessful(true);
            testResult.setAuthenticationSuccessful(true);
            testResult.setQuerySuccessful(true);

        } catch(Exception e) {
            if (e instanceof DBException) {
                Throwable rootCause = ((DBException) e).getRootCause();
                if (rootCause instanceof SQLException) {
                    SQLException sqlException = (SQLException) rootCause;
                    // MySQL access denied errors: the server answered but refused the login
                    if ((sqlException.getErrorCode() == 1045) || (sqlException.getErrorCode() == 1044)) {
                        testResult.setConnectionSuccessful(true);
                        testResult.setAuthenticationSuccessful(false);
                    }
                    // Error code 0 arrives when no server connection was made.
                    if (sqlException.getErrorCode() == 0) {
                        testResult.setConnectionSuccessful(false);
                    }

                    logger.debug("SQL Exception error code: " + ((SQLException) rootCause).getErrorCode() + " and SQL state: " + ((SQLException) rootCause).getSQLState());

                }
            }

            logger.debug(e);

        }

        return testResult;

    }

    /**
     * Any HTTP status, including 404 or 500, counts as a response; only an exception leaves
     * responseCode at -1 and marks the test failed.
     */
    private WebServerTestResult testWebServer(String testUrl) {

        WebServerTestResult testResult = new WebServerTestResult();

        try {

            URL url = new URL(testUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            // getResponseCode opens the connection; it throws when nothing listens on the port.
            int responseCode = urlConnection.getResponseCode();
            String serverType = urlConnection.getHeaderField("Server");

            testResult.setResponseCode(responseCode);
            testResult.setServerType(serverType);


        } catch(Exception e) {
            logger.debug(e);
        }

        logger.debug("Test result for URL: " + testUrl + " was: " + testResult);

        return testResult;
    }

    /**
     * URL on the local web server; the port is the given setting (system property), else the default.
     */
    private String getWebUrl(String portSetting, String defaultPort, String path) {
        return "http://localhost:" + System.getProperty(portSetting, defaultPort) + path;
    }

    /**
     * A key absent from the map, as happens when the platform has no set of that Name, is logged
     * and skipped, so the returned count can be lower than the number of failed tests.
     */
    private void addOutputNode(Vector outputNodes, Map instructionMap, String keyName) {

        Object currNode = instructionMap.get(keyName);
        if (currNode == null) {
            logger.error("Could not find the output node with name: " + keyName);
        } else {
            outputNodes.add(currNode);
        }

    }

    static class DatabaseTestResult {

        private String description = null;
        private boolean connectionSuccessful = false;
        private boolean authenticationSuccessful = false;
        private boolean querySuccessful = false;

        DatabaseTestResult() {
        }

        DatabaseTestResult(boolean connectionSuccessful, boolean authenticationSuccessful, boolean querySuccessful) {
            this.connectionSuccessful = connectionSuccessful;
            this.authenticationSuccessful = authenticationSuccessful;
            this.querySuccessful = querySuccessful;
        }

        boolean getConnectionSuccessful() {
            return connectionSuccessful;
        }

        void setConnectionSuccessful(boolean inValue) {
            connectionSuccessful = inValue;
        }

        boolean getAuthenticationSuccessful() {
            return authenticationSuccessful;
        }

        void setAuthenticationSuccessful(boolean inValue) {
            authenticationSuccessful = inValue;
        }

        boolean getQuerySuccessful() {
            return querySuccessful;
        }

        void setQuerySuccessful(boolean inValue) {
            querySuccessful = inValue;
        }
    }

    /**
     * responseCode -1 is the marker for no HTTP response.
     */
    static class WebServerTestResult {

        String serverType = null;
        int responseCode = -1;

        /**
         * Success means only that a response was received, not that the status was OK.
         */
        boolean getWasSuccessful() {
            return getConnectionEstablished();
        }

        boolean getConnectionEstablished() {
            return (responseCode != -1);
        }

        String getServerType() {
            return serverType;
        }

        void setServerType(String inValue) {
            serverType = inValue;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int inValue) {
            responseCode = inValue;
        }

        public String toString() {
            return " Successful: " + getWasSuccessful() + " Connection Established: " + getConnectionEstablished() + " Server: " + getServerType() + " Response Code: " + getResponseCode();
        }

    }
}
