/*
 * Provides the shared behavior of the Evolution connectors: the format converter, browser
 * launching, and an advanced configuration pane for choosing the personal calendar, address book
 * and task folders. getAdvancedPanes builds one combo box per folder type, once. showDialog then
 * keeps the configuration and fills the boxes from the repository's allowed folder names, and the
 * refresh button fills them again. updateConfiguration checks each choice against the repository
 * before writing it. showDialog, updateConfiguration and the refresh button all use the combo
 * boxes, so getAdvancedPanes must have run first.
 */
package com.peltetix.server.connectors.evolution;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.BaseConnector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorException;
import com.peltetix.server.connectors.ConnectorInterface;
import com.peltetix.server.connectors.ConnectorVersion;
import com.peltetix.server.connectors.DataRepository;
import com.peltetix.server.connectors.FormatConverter;
import com.peltetix.server.connectors.StoredItemType;
import com.peltetix.server.connectors.interfaces.ConfigurationDialog;
import com.peltetix.server.connectors.interfaces.ExtendedConfiguration;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The base of the Evolution connectors. Its advanced configuration pane lets the user choose the
 * Evolution folders that hold the personal calendar, contacts and tasks.
 */
public abstract class EvolutionConnector extends BaseConnector implements ExtendedConfiguration, ActionListener
{
    private static final Logger logger = Logger.getLogger( EvolutionConnector.class.getName() );

    /**
     * FOLDER_TYPES, FOLDER_LABELS and folderLists are parallel arrays: index x holds the type, the
     * label and the combo box of one row, so all three must keep the same length and order.
     */
    private static final StoredItemType[] FOLDER_TYPES = { StoredItemType.calendar, StoredItemType.contacts, StoredItemType.tasks };
    private static final String[] FOLDER_LABELS = { "Personal Calendar:", "Personal Address Book:", "Personal Tasks:" };

    /** Set by the subclass's constructor. */
    protected DataRepository dataRepository = null;

    /** Set by the subclass's constructor. */
    protected GraphicalInterface graphicalInterface = null;

    private Vector advancedPanes = null;
    private JComboBox[] folderLists = null;
    private JButton refreshFolderListButton = null;
    /**
     * Kept from showDialog so that the refresh button can fill the lists again with the configured
     * names selected.
     */
    private EvolutionConfiguration storedConfiguration = null;

    protected EvolutionConnector()
    {
        super();
    }

    public abstract DataRepository getDataRepository();

    public abstract String getApplicationName();

    public abstract String getVersion();

    public String getApplicationTrademarkString()
    {
        return "Evolution is a trademark of Novell, Inc.";
    }

    public ConnectorInterface getConnectorInterface()
    {
        return graphicalInterface;
    }

    public FormatConverter getFormatConverter()
    {
        return new EvolutionFormatConverter();
    }

    protected boolean supportsItemXmlStorage()
    {
        return true;
    }

    public void handleConnectorUpgrade( ConnectorVersion lastVersion, ConnectorVersion currentVersion ) throws ConnectorException
    {
        // There is no upgrade handling to manage here.
    }

    /**
     * Opens the URL with the configured browser command, whose {url} stands for the URL.
     */
    public void launchBrowser( String url, ConnectorInterface connectorInterface, ConnectorConfiguration configuration )
    {
        String command = ( ( EvolutionConfiguration )configuration ).getBrowserCommand();
        
        try
        {
            logger.debug( "Executing command: " + command.replace( "{url}", url ) );
            // Every {url} is replaced, and the result is split on single spaces into the program
            // and its arguments, which run without a shell. For the command "browser {url}" and
            // the url "a.html", the arguments are "browser" and "a.html".
            Runtime.getRuntime().exec( command.replace( "{url}", url ).split( " " ) );
        }
        catch( Exception e )
        {
            // A failure to start the command is logged and reported to the user; no exception
            // leaves the method.
            logger.debug( "Could not start the browser with the command: " + command, e );
            connectorInterface.handleMessage( "Could not start the browser!" );
        }
    }

    public Vector getBasicPanes()
    {
        return null;
    }

    public Vector getAdvancedPanes()
    {
        // The panes are built only on the first call; later calls return the same Vector, so
        // folderLists stays tied to the components on screen.
        if ( advancedPanes == null )
        {
            advancedPanes = new Vector();
            folderLists = new JComboBox[ FOLDER_TYPES.length ];
            
            JPanel tempPane = new JPanel();
            tempPane.setLayout( new BoxLayout( tempPane, BoxLayout.X_AXIS ) );
            tempPane.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
            refreshFolderListButton = new JButton( "Refresh Folder Lists" );
            refreshFolderListButton.addActionListener( this );
            tempPane.add( refreshFolderListButton );
            // The pane list holds the refresh row first, then a glue and a row for each folder
            // type: seven entries for three types.
            advancedPanes.add( tempPane );
            
            for ( int x = 0; x < FOLDER_TYPES.length; x++ )
            {
                tempPane = new JPanel();
                tempPane.setLayout( new BoxLayout( tempPane, BoxLayout.X_AXIS ) );
                tempPane.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
                JLabel tempLabel = new JLabel( FOLDER_LABELS[ x ] );
                folderLists[ x ] = new JComboBox();
                tempLabel.setLabelFor( folderLists[ x ] );
                tempPane.add( tempLabel );
                tempPane.add( Box.createHorizontalStrut( 5 ) );
                tempPane.add( folderLists[ x ] );
                advancedPanes.add( Box.createVerticalGlue() );
                advancedPanes.add( tempPane );
            }
        }
        return advancedPanes;
    }

    public void handleEvent( ActionEvent actionEvent )
    {
    }

    public void showDialog( ConnectorConfiguration configuration )
    {
        storedConfiguration = ( EvolutionConfiguration )configuration;
        populatePersonalFolderLists( storedConfiguration );
    }

    /**
     * Stores the chosen personal folders in the configuration.
     * 
     * @return false, with the reason in errorMessage, when a choice is no longer allowed
     */
    public boolean updateConfiguration( ConnectorConfiguration inConfiguration, StringBuffer errorMessage )
    {
        EvolutionConfiguration configuration = ( EvolutionConfiguration )inConfiguration;
        
        // Stops at the first invalid choice; when false is returned, the types before it have
        // already been written to the configuration.
        for ( int x = 0; x < FOLDER_TYPES.length; x++ )
        {
            String folderName = validatePersonalFolderSelection( folderLists[ x ], FOLDER_TYPES[ x ], errorMessage );
            
            if ( folderName == null )
            {
                // Switches to the advanced tab so that the user sees the list the error message
                // refers to.
                graphicalInterface.setActiveConfigurationTab( ConfigurationDialog.ADVANCED_TAB );
                return false;
            }
            configuration.setPersonalFolderName( FOLDER_TYPES[ x ], folderName );
        }
        return true;
    }

    public void actionPerformed( ActionEvent e )
    {
        if ( e.getSource() == refreshFolderListButton )
        {
            populatePersonalFolderLists( storedConfiguration );
        }
    }

    /**
     * Fills each list with the allowed folder names and selects the configured one.
     */
    private void populatePersonalFolderLists( EvolutionConfiguration configuration )
    {
        for ( int x = 0; x < FOLDER_TYPES.length; x++ )
        {
            // Each list is cleared first so that a refresh does not add the same names a second
            // time.
            folderLists[ x ].removeAllItems();
            
            try
            {
                // The data repository must implement EvolutionRepository; otherwise the cast fails
                // and the list is disabled.
                Vector folderNames = ( ( EvolutionRepository )getDataRepository() ).getAllowedPersonalFolderNames( FOLDER_TYPES[ x ] );
                
                for ( int y = 0; y < folderNames.size(); y++ )
                {
                    folderLists[ x ].addItem( folderNames.elementAt( y ) );
                }
                // Adding the names selects the first one. An uneditable JComboBox ignores a
                // non-null configured name that is not in the list, so the selection then stays on
                // that first name.
                folderLists[ x ].setSelectedItem( configuration.getPersonalFolderName( FOLDER_TYPES[ x ] ) );
                // An empty list is disabled, and its selection is null, which validation rejects.
                folderLists[ x ].setEnabled( folderNames.size() > 0 );
            }
            catch( Exception e )
            {
                logger.debug( "Could not populate the folder list due to an exception.", e );
                // On failure the list stays empty and disabled, so a later update asks the user to
                // select a folder.
                folderLists[ x ].setEnabled( false );
            }
        }
    }

    /**
     * @return the selected folder name if Evolution still allows it, else null with the reason in
     * errorMessage
     */
    private String validatePersonalFolderSelection( JComboBox listBox, StoredItemType itemType, StringBuffer errorMessage )
    {
        String selectedName = ( String )listBox.getSelectedItem();
        
        // Null when the list is empty or nothing is selected.
        if ( selectedName == null )
        {
            errorMessage.append( "You must select a personal " + itemType.getName() + " folder." );
            return null;
        }
        
        try
        {
            // The repository is asked again, so a folder deleted or renamed since the lists were
            // filled is caught here.
            if ( ( ( EvolutionRepository )getDataRepository() ).getAllowedPersonalFolderNames( itemType ).contains( selectedName ) == false )
            {
                errorMessage.append( "The selected personal " + itemType.getName() + " folder has been deleted or renamed.  Please try again." );
                return null;
            }
        }
        catch( Exception e )
        {
            // Any repository failure counts as an invalid choice.
            logger.error( "An unexpected error occurred.", e );
            errorMessage.append( "An unexpected error occurred while communicating with Evolution." );
            return null;
        }
        return selectedName;
    }
}
