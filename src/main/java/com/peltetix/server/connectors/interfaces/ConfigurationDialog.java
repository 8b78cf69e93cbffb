/*
 * Edits the connector's configuration in a two-tab dialog. initialize builds the tabs, and
 * showDialog loads the current values into the fields. actionPerformed validates the input on a
 * copy of the configuration and hands the copy to the connector, resetting the connector when the
 * server address changed. An ExtendedConfiguration set before initialize adds panes to both tabs
 * and takes part in loading and validating.
 */
package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Edits the connector's configuration: the server and the synchronisation settings on the basic
 * tab, the ports and the range of past appointments on the advanced tab, and the connector's own
 * panes (ExtendedConfiguration).
 */
public class ConfigurationDialog extends InterfaceDialog implements ActionListener {

	/**
	 * A tab of the dialog.
	 */
	public static final class ConfigurationTab {
		/**
		 * Position in the tabbed pane, matching the order in which initialize adds Basic and
		 * Advanced.
		 */
		private int index = 0;

		/**
		 * Private, so the two constants below are the only tabs.
		 */
		private ConfigurationTab(int inIndex) {
			index = inIndex;
		}
	}

	public static final ConfigurationTab BASIC_TAB = new ConfigurationTab(0);

	public static final ConfigurationTab ADVANCED_TAB = new ConfigurationTab(1);

	private Connector connector = null;

	private ExtendedConfiguration extendedConfiguration = null;

	private JTabbedPane tabbedPane = new JTabbedPane();

	private JTextField serverField = new JTextField(20);

	private JTextField synchIntervalField = new JTextField(5);

	private JCheckBox manualSynchBox = new JCheckBox();

	private JTextField browserPortField = new JTextField(5);

	private JTextField xcconnectPortField = new JTextField(5);

	private JTextField synchBackDaysField = new JTextField(5);

	private JCheckBox synchAllPastBox = new JCheckBox();

	private JTextField synchPastDaysField = new JTextField(5);

	private JButton okButton = new JButton("OK");

	private JButton cancelButton = new JButton("Cancel");

	public ConfigurationDialog() {
		super();
	}

	/**
	 * Must be called before initialize, the only place that reads the extension's panes.
	 */
	public void setExtendedConfiguration(ExtendedConfiguration inValue) {
		extendedConfiguration = inValue;
	}

	public void initialize(Connector inConnector, JFrame owner) {
		connector = inConnector;
		ownerWindow = owner;
		setTitle("Configuration");
		// Each labels array is paired entry by entry with its array of components.
		JPanel basicPane = getTabPane(new String[] { "Host:", "Synchronize every (minutes):", "Synchronize manually only:" },
				new JComponent[] { serverField, synchIntervalField, manualSynchBox },
				extendedConfiguration == null ? null : extendedConfiguration.getBasicPanes());
		JPanel advancedPane = getTabPane(new String[] { "Server HTTP Port:", "XC Connect Port:", "Days of past appointments:",
				"Synchronize older appointments:", "Days of older appointments:" },
				new JComponent[] { browserPortField, xcconnectPortField, synchBackDaysField, synchAllPastBox, synchPastDaysField },
				extendedConfiguration == null ? null : extendedConfiguration.getAdvancedPanes());
		tabbedPane.addTab("Basic", basicPane);
		tabbedPane.addTab("Advanced", advancedPane);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttonPane = new JPanel();
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
	}

	private JPanel getTabPane(String[] labels, JComponent[] fields, Vector extendedPanes) {
		// One row per label in two columns, 5 pixels apart; fields needs at least as many entries
		// as labels.
		JPanel fieldPane = new JPanel(new GridLayout(labels.length, 2, 5, 5));
		for (int x = 0; x < labels.length; x++) {
			fieldPane.add(new JLabel(labels[x]));
			fieldPane.add(fields[x]);
		}
		JPanel tabPane = new JPanel();
		tabPane.setLayout(new BoxLayout(tabPane, BoxLayout.Y_AXIS));
		tabPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		tabPane.add(fieldPane);
		// The extension's panes are stacked below the fields in the vector's order.
		for (int x = 0; extendedPanes != null && x < extendedPanes.size(); x++) {
			tabPane.add((Component) extendedPanes.elementAt(x));
		}
		// The glue takes up the spare height, keeping the content at the top of the tab.
		tabPane.add(Box.createVerticalGlue());
		return tabPane;
	}

	public void setActiveTab(ConfigurationTab configurationTab) {
		tabbedPane.setSelectedIndex(configurationTab.index);
	}

	public void showDialog() {
		ConnectorConfiguration configuration = connector.getConfiguration();
		serverField.setText(configuration.getServerAddress() == null ? "" : configuration.getServerAddress());
		// The interval is held in milliseconds and shown in whole minutes: 900000 becomes 15, and
		// a remainder is dropped, so 90000 shows as 1.
		synchIntervalField.setText(Long.toString(configuration.getSynchInterval() / 60000));
		manualSynchBox.setSelected(configuration.getManualSynchOnly());
		browserPortField.setText(Integer.toString(configuration.getBrowserPort()));
		xcconnectPortField.setText(Integer.toString(configuration.getXCConnectPort()));
		synchBackDaysField.setText(Integer.toString(configuration.getSynchBackDays()));
		synchAllPastBox.setSelected(configuration.getSynchAllPastAppointments());
		synchPastDaysField.setText(Integer.toString(configuration.getSynchPastAppointmentsDays()));
		// The two old-appointment fields still show their values but cannot be edited when the
		// connector does not support that range.
		synchAllPastBox.setEnabled(connector.supportsOldAppointmentsRange());
		synchPastDaysField.setEnabled(connector.supportsOldAppointmentsRange());
		if (extendedConfiguration != null) {
			extendedConfiguration.showDialog(configuration);
		}
		super.showDialog();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cancelButton) {
			hideDialog();
			return;
		}
		// Edits go into a copy, so the live configuration stays untouched until every check
		// passes.
		ConnectorConfiguration configuration = connector.getConfiguration().getCopy();
		StringBuffer errorMessage = new StringBuffer();
		try {
			// Minutes back to milliseconds: 15 becomes 900000. Parsing stops at the first field
			// that is not a whole number, and the copy is then discarded below.
			configuration.setSynchInterval(Long.parseLong(synchIntervalField.getText().trim()) * 60000);
			configuration.setBrowserPort(Integer.parseInt(browserPortField.getText().trim()));
			configuration.setXCConnectPort(Integer.parseInt(xcconnectPortField.getText().trim()));
			configuration.setSynchBackDays(Integer.parseInt(synchBackDaysField.getText().trim()));
			configuration.setSynchPastAppointmentsDays(Integer.parseInt(synchPastDaysField.getText().trim()));
		} catch (NumberFormatException exception) {
			errorMessage.append("The intervals, ports and days must be whole numbers.");
		}
		String serverAddress = serverField.getText().trim();
		if (serverAddress.length() == 0) {
			errorMessage.append("Please specify the IP address or host name of the XC Connect server.");
		}
		// The extension validates only when the basic checks passed. It may add its own message,
		// and a false result without one gets a generic message.
		if (errorMessage.length() == 0 && extendedConfiguration != null
				&& !extendedConfiguration.updateConfiguration(configuration, errorMessage)) {
			if (errorMessage.length() == 0) {
				errorMessage.append("The configuration is not valid.");
			}
		}
		if (errorMessage.length() > 0) {
			JOptionPane.showMessageDialog(this, errorMessage.toString(), "Configuration", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The check boxes and the server address are written only after validation, as they need
		// no check.
		configuration.setManualSynchOnly(manualSynchBox.isSelected());
		configuration.setSynchAllPastAppointments(synchAllPastBox.isSelected());
		// Compared against the live configuration before the copy replaces it; a live address of
		// null counts as a change.
		boolean serverChanged = !serverAddress.equals(connector.getConfiguration().getServerAddress());
		configuration.setServerAddress(serverAddress);
		hideDialog();
		// The dialog is closed before the new configuration is handed over.
		connector.setConfiguration(configuration);
		// Only a new server address resets the connector; the other settings are applied without a
		// reset.
		if (serverChanged) {
			connector.resetConnector();
		}
	}
}
