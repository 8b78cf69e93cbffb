/*
 * Runs a JUnit test in which the test class acts as its own Connector, so that a ConnectorSession
 * can be built and its login handling can run without a real connector. The constructor fills the
 * shared configuration with credentials and a localhost server address before any test method
 * runs. The test method then passes this object and that configuration to ConnectorSession and
 * calls handleLogin. The Connector methods below do nothing or return fixed values, except
 * getConfiguration, which hands back the same configuration object.
 */
package test.com.peltetix.server.connectors;

import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorNotificationListener;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.ConnectorVersion;
import com.peltetix.server.connectors.InvalidConfigurationException;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.SynchableItem;

import java.io.File;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.peltetix.BaseTest;

public class TestConnectorSession extends BaseTest implements Connector
{
    /**
     * Null until the constructor sets it; the constructor, testHandleLogin and getConfiguration
     * all share this one object.
     */
    ConnectorConfiguration configuration = null;
    

    public TestConnectorSession(String testName) throws Exception 
    {
        // JUnit builds one instance per test method, naming it by this string, so each test starts
        // with a new configuration.
        super(testName);

        configuration = new TestConnectorConfiguration();
        configuration.setCredentials("test.user@mail.example", "PASSWORD_PLACEHOLDER");
        // Any exception from these setters leaves the constructor, since it declares throws
        // Exception.
        configuration.setServerAddress("localhost");
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public static Test suite() 
    {
        // TestSuite finds the public test methods by reflection and creates an instance of this
        // class for each one, through the String constructor.
        TestSuite suite = new TestSuite(TestConnectorSession.class);
    
        return suite;
    }

    /**
     * Returns null for both the storage directory and the item instances, so a session using this
     * configuration gets no directory or items from it.
     */
    class TestConnectorConfiguration extends ConnectorConfiguration
    {
        public File getConnectorStorageDirectory() throws InvalidConfigurationException
        {
            return null;
        }

        public SynchableItem getSynchableItemInstance(StoredItemType itemType)
        {
            return null;
        }
    }    
    
    
    ////////////////////////////////////////////////////////////////////////////////
    // 
    // Test Methods
    // 
    ////////////////////////////////////////////////////////////////////////////////
    
    public void testHandleLogin()
        throws Exception
    {
        ConnectorSession cSession = new ConnectorSession(this, configuration, true);
        // The test has no assertions and passes only if handleLogin returns without throwing.
        cSession.handleLogin();
    }
       
       
    ////////////////////////////////////////////////////////////////////////////////
    // 
    // Connector methods
    // 
    ////////////////////////////////////////////////////////////////////////////////

    public void addNotificationListener(ConnectorNotificationListener notificationListener) {}
    public void attemptLogin() {}
    public String getApplicationName() { return "Test Connector"; }
    public String getApplicationTrademarkString() { return ".."; }
    /**
     * Returns the field set up in the constructor, so the session sees the same credentials and
     * address it was given.
     */
    public ConnectorConfiguration getConfiguration() { return configuration; }
    public boolean getHasUserAvailabilityAccess() { return true; }
    public boolean getHasVaultAccess() { return true; }
    public String getLastSynchTransfer() { return ""; }
    public String getServerSerialNumber() { return ""; }
    public String getServerVersion() { return "3.0.001"; }
    public Vector getSynchErrorList() { return null; }
    public String getVersion() { return "3.0.001"; }
    public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion) throws ConnectorException {}
    public void launchBrowser(String url, ConnectorInterface connectorInterface, ConnectorConfiguration configuration) {}
    public void removeNotificationListener(ConnectorNotificationListener notificationListener) {}
    public void resetConnector() {}
    public void resetPersonalInformation() {}
    /**
     * Ignores its argument, so the configuration field is never replaced after construction.
     */
    public void setConfiguration(ConnectorConfiguration configuration) {}
    public void setIsActive(boolean inValue) {}
    public void shutdown() {}
    public void startSynchronization() {}
    public boolean supportsOldAppointmentsRange() { return false; }
}
