package test.com.peltetix.server.connectors.interfaces;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorNotificationListener;
import com.peltetix.server.connectors.ConnectorVersion;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JFileChooser;

/**
 * Started as a thread: run() sets up the interface, offers an upgrade, shows the setup wizard,
 * then idles until shutdown() is called.
 */
public class StubConnector extends Thread implements Connector, Runnable
{
    // initialize the logger for this class itself
    private static final Logger logger  = Logger.getLogger(StubConnector.class.getName());

    private boolean isActive = true;
    private ConnectorConfiguration configuration = new StubConfiguration();

    /**
     * Static, so shutdown() on any instance ends the idle loop of every StubConnector, and once
     * false it stays false for the life of the JVM.
     */
    private static volatile boolean running = true;
    
    private ConnectorInterface connectorInterface = null;

    public StubConnector (ConnectorInterface connectorInterface)
    {
        this.connectorInterface = connectorInterface;
    }
    
    public void run() 
    {
        // The run() method provides an implementation for the Runnable interface, and is executed
        // whenever this Connector class is started as a separate Thread.
        // 
        // This should be the first call in a newly created Connector class to instantiate the UI for 
        // the Connector, and pass in the Connector itself.
        connectorInterface.initialize(this);
        connectorInterface.synchronizationFinished();
        
        // Check whether an upgrade of the Connector to a new version is required.
        if (connectorInterface.connectorUpgradeRequiredDoNow())
        {
            //
            // If an update is required, this method will return true, and we can ask the user where they
            // would like to save the new version.  For this example, we use a JFileChooser:
            //
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle("Choose where to save the new connector version");
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            boolean cancelUpgrade = false;
            // Cancelling reopens the chooser until the user confirms with Yes; any other result
            // ends the loop.
            while (!cancelUpgrade && fc.showDialog(null, "Save to this Directory") == JFileChooser.CANCEL_OPTION) 
            {
                // User clicked cancel, we should allow them to exit with a warning, just in case they changed their mind...
                if (connectorInterface.handleYesNoQuestion("Are you sure you would like to cancel the upgrade process?", "Are you sure?") == ConnectorInterface.INTERFACE_RESPONSE_YES)
                {
                    // Exit the upgrade process and continue down the road...
                    cancelUpgrade = true;
                }
            }
            
            // A dialog that ends without approval may leave no file selected, in which case
            // nothing is downloaded.
            if (!cancelUpgrade && fc.getSelectedFile() != null)
            {
                // Download the new version from the connector download URL, which includes a GET parameter
                // of 'connector=string' naming the connector.
                try
                {
                    logger.debug("Download to directory: " + fc.getSelectedFile().getPath());
    
                    URL connectorURL = new URL("http://localhost:8085/peltetix/connectorDownload?connector=outlook");
                    URLConnection connection = connectorURL.openConnection();
    
                    // The file name is taken from a 'name=' in the content type header, if present
                    String contentDisposition = connection.getContentType();
                    logger.debug("Content disposition: " + contentDisposition);
                    // Used when the header carries no name, giving "XC for Test Connector".
                    String fileName = "XC for " + getApplicationName();
                    if ((contentDisposition != null) && (contentDisposition.indexOf("name=") > -1))
                    {
                        fileName = contentDisposition.substring(contentDisposition.indexOf("name=") + "name=".length());
                        // Everything after "name=" is taken; a quoted value loses its first and
                        // last characters, so name="XC.zip" becomes XC.zip.
                        if (fileName.startsWith("\"")) fileName = fileName.substring(1, fileName.length() - 1);
                    }
                    File storageFile = new File(fc.getSelectedFile(), fileName);
                    String directoryPath = fc.getSelectedFile().getCanonicalPath();
                    // The trailing separator stops "/dl" from matching a file inside "/dl2".
                    if (!directoryPath.endsWith(File.separator)) directoryPath += File.separator;
                    // A name such as "../x" resolves outside the chosen directory and is refused
                    // before any file is opened.
                    if (!storageFile.getCanonicalPath().startsWith(directoryPath))
                        throw new IOException("The file name lies outside the chosen directory: " + fileName);
                    logger.debug("Saving to: " + storageFile.getPath());
    
                    // Now we try to write the response to the new file...
                    BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    // An existing file of the same name is overwritten.
                    FileOutputStream fileOutputStream = new FileOutputStream(storageFile);
                    
                    int b;
                    byte buffer[] = new byte[16 * 1024];
                    // read returns -1 at end of stream, which ends the loop.
                    while ((b = inputStream.read(buffer)) > 0)
                        fileOutputStream.write(buffer, 0, b);
    
                    // We've finished.  At this point you should warn the user that their Connector is ready to upgrade.
                    connectorInterface.handleMessage("The new version was successfully downloaded to:\n" + storageFile.getPath() + "\n\nWhen you click 'Ok' the application will close, allowing you to install the new version.", true);
    
                    // Exit the application so the new version can be installed...
                    shutdown();
                    // Returning here skips the setup wizard; shutdown() has already cleared
                    // running, which also stops any other instance.
                    return;
                } 
                catch (Exception e) 
                {
                    // Unexpected error...
                    logger.debug("An unexpected error occurred while trying to save the connector...", e);
                }
            }
        }
        else
        {
            logger.debug("Upgrade skipped...");
        }

        // We should now continue with setting up the connector, starting with the setup wizard.
        connectorInterface.displaySetupWizard();
        // Reached when the upgrade was skipped, cancelled or failed, so the download error above
        // only gets logged.
        configuration.setCredentials("test.user@mail.example", "PASSWORD_PLACEHOLDER");
        try
        {
            // A failure here is logged, and run continues into the idle loop.
            configuration.setServerAddress("localhost");
        }
        catch (Exception e) 
        {
            logger.error(e);
        }

        // The flag is checked once a second, so shutdown takes effect within about a second.
        while (running) 
        {
            try 
            {
                // Interrupts are swallowed; only the running flag ends the loop.
                Thread.sleep(1000);
            }
            catch (Exception ex) {}
        }

        logger.debug("Finished running...");
    }
    
    public void attemptLogin() {}

    public String getApplicationName() {
        return "Test Connector";
    }

    public ConnectorConfiguration getConfiguration() {
        return configuration;
    }
    
    public boolean getHasUserAvailabilityAccess() {
        return true;
    }

    public boolean getHasVaultAccess() {
        return true;
    }

    public String getLastSynchTransfer() {
        return "1/1/01 12:00:00 AM";
    }

    public String getServerSerialNumber() {
        return "XCN Serial #";
    }

    public String getServerVersion() {
        return "1.0.0";
    }

    public Vector getSynchErrorList() {
        return new Vector();
    }

    public String getVersion() {
        return "2.0.0";
    }

    public void setConfiguration(ConnectorConfiguration configuration) {
        logger.debug("Setting the configuration...");
    }

    public void setIsActive(boolean inValue) {
        logger.debug("Setting the active flag: " + inValue);
        this.isActive = inValue;
    }

    /**
     * running is volatile, so the idle loop in the connector thread sees the change made by a
     * caller on another thread.
     */
    public synchronized void shutdown() {
        logger.debug("Shutting down...");
        running = false;
    }

    public void startSynchronization() {
        logger.debug("Start synchronization...");
    }

    public String getApplicationTrademarkString() {
        return "Test Connector is a registered trademark of Sample Corp";
    }

    public void launchBrowser(String url, ConnectorInterface connectorInterface, ConnectorConfiguration connectorConfiguration)
    {
        // This uses the configuration passed in, not the field; any type other than
        // StubConfiguration throws ClassCastException before the try block.
        StubConfiguration configuration = (StubConfiguration) connectorConfiguration;

        StringBuffer command = new StringBuffer(configuration.getBrowserCommand());

        try
        {
            // The browser command comes from the StubConfiguration passed in; the '{url}' placeholder
            // in it is replaced by the given URL before the command is started.
            int replacePosition = command.indexOf("{url}");
            if (replacePosition > -1)
                command.replace(replacePosition, replacePosition + "{url}".length(), url);

            // exec(String) splits the command on whitespace without a shell, so quotes are not
            // honoured and a URL containing spaces becomes several arguments.
            Runtime.getRuntime().exec(command.toString());
        }
        catch (Exception e) 
        {
            logger.error("Could not start the browser with the command: " + command.toString(), e);
            // We should warn the user that an error occurred, and the browser must be started manually, if it is started at all.
            connectorInterface.handleMessage("Could not start the browser with command: " + command.toString());
        }
    }

    public void handleConnectorUpgrade(ConnectorVersion oldVersion, ConnectorVersion currentVersion)
    {
    }
    
    public void addNotificationListener(ConnectorNotificationListener notificationListener)
    {
    }
        
    public void removeNotificationListener(ConnectorNotificationListener notificationListener)
    {
    }

    public void resetConnector()
    {
        logger.debug("Resetting the connector...");
    }
    
    public void resetPersonalInformation()
    {
        logger.debug("Resetting personal information...");
    }
    
    public boolean supportsOldAppointmentsRange()
    {
        return true;
    }
}
