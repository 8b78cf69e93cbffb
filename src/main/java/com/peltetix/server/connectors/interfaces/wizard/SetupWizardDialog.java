/*
 * Two-card wizard that collects the server host and port, then the e-mail address and password.
 * The step field and showStep keep the visible card and the buttons in agreement. Next checks the
 * first card; Finish builds a configuration copy and checks the login on a new thread so the
 * window stays responsive. The result comes back on the Swing event thread, where success replaces
 * the connector's configuration and starts a synchronisation, and failure reports an error and
 * leaves the wizard open for another try.
 */
package com.peltetix.server.connectors.interfaces.wizard;

import com.ralrarex.logging.Logger;
import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;
import com.peltetix.server.connectors.ConnectorSession;
import com.peltetix.server.connectors.interfaces.GraphicalInterface;
import com.peltetix.server.connectors.interfaces.InterfaceDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The first-run wizard: the server, then the login. Finish logs in to the server with the
 * entered values; when the server accepts them they become the configuration and the first
 * synchronisation starts, otherwise the server's answer is shown.
 */
public class SetupWizardDialog extends InterfaceDialog implements ActionListener {

	private static final Logger logger = Logger.getLogger(SetupWizardDialog.class.getName());

	private Connector connector = null;

	private GraphicalInterface graphicalInterface = null;

	private CardLayout cardLayout = new CardLayout();

	private JPanel cardPane = new JPanel(cardLayout);

	/**
	 * Index of the visible card, 0 for the server and 1 for the login.
	 */
	private int step = 0;

	private JTextField serverField = new JTextField(20);

	private JTextField portField = new JTextField(6);

	private JTextField emailField = new JTextField(20);

	private JPasswordField passwordField = new JPasswordField(20);

	private JLabel statusLabel = new JLabel(" ");

	private JButton backButton = new JButton("< Back");

	private JButton nextButton = new JButton("Next >");

	private JButton cancelButton = new JButton("Cancel");

	public SetupWizardDialog() {
		super();
	}

	public void initialize(Connector inConnector, JFrame owner, GraphicalInterface inGraphicalInterface) {
		connector = inConnector;
		graphicalInterface = inGraphicalInterface;
		ownerWindow = owner;
		setTitle(inGraphicalInterface.getConnectorName() + " Setup Wizard");
		// The cards are added under the names "0" and "1" because showStep selects them with
		// Integer.toString(step).
		cardPane.add(getStepPane("Step 1 of 2: the XC Connect server", new String[] { "Host:", "XC Connect Port:" },
				new JTextField[] { serverField, portField }), "0");
		cardPane.add(getStepPane("Step 2 of 2: your login", new String[] { "E-mail address:", "Password:" },
				new JTextField[] { emailField, passwordField }), "1");
		backButton.addActionListener(this);
		nextButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttonPane = new JPanel();
		buttonPane.add(backButton);
		buttonPane.add(nextButton);
		buttonPane.add(cancelButton);
		JPanel southPane = new JPanel(new BorderLayout());
		southPane.add(statusLabel, BorderLayout.NORTH);
		southPane.add(buttonPane, BorderLayout.SOUTH);
		getContentPane().add(cardPane, BorderLayout.CENTER);
		getContentPane().add(southPane, BorderLayout.SOUTH);
	}

	private JPanel getStepPane(String title, String[] labels, JTextField[] fields) {
		// One extra row holds the title beside an empty label, so two fields give a 3 by 2 grid.
		JPanel fieldPane = new JPanel(new GridLayout(labels.length + 1, 2, 5, 5));
		fieldPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fieldPane.add(new JLabel(title));
		fieldPane.add(new JLabel(""));
		// Labels and fields are paired by index, so fields needs at least as many entries as
		// labels.
		for (int x = 0; x < labels.length; x++) {
			fieldPane.add(new JLabel(labels[x]));
			fieldPane.add(fields[x]);
		}
		return fieldPane;
	}

	public void showDialog() {
		ConnectorConfiguration configuration = connector.getConfiguration();
		// Every open starts again from the stored configuration and the first card, discarding
		// what was typed before.
		serverField.setText(configuration.getServerAddress() == null ? "" : configuration.getServerAddress());
		portField.setText(Integer.toString(configuration.getXCConnectPort()));
		emailField.setText(configuration.getEmailAddress() == null ? "" : configuration.getEmailAddress());
		passwordField.setText(configuration.getPassword() == null ? "" : configuration.getPassword());
		showStep(0);
		super.showDialog();
	}

	private void showStep(int inStep) {
		step = inStep;
		cardLayout.show(cardPane, Integer.toString(step));
		backButton.setEnabled(step > 0);
		nextButton.setText(step == 0 ? "Next >" : "Finish");
		// Re-enables Next, which Finish turns off while the login is checked.
		nextButton.setEnabled(true);
		statusLabel.setText(" ");
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cancelButton) {
			hideDialog();
		} else if (e.getSource() == backButton) {
			showStep(0);
		} else if (step == 0) {
			try {
				// The value is parsed only to test it; Finish parses it again after this check has
				// passed.
				Integer.parseInt(portField.getText().trim());
			} catch (NumberFormatException exception) {
				statusLabel.setText("The port must be a number.");
				return;
			}
			// The port is checked first, so a bad port is reported before an empty or blank host.
			if (serverField.getText().trim().length() == 0) {
				statusLabel.setText("Please enter the host name of the server.");
				return;
			}
			showStep(1);
		} else {
			// The copy becomes the connector's configuration only after the server accepts the
			// login.
			final ConnectorConfiguration configuration = connector.getConfiguration().getCopy();
			configuration.setServerAddress(serverField.getText().trim());
			configuration.setXCConnectPort(Integer.parseInt(portField.getText().trim()));
			configuration.setCredentials(emailField.getText().trim(), new String(passwordField.getPassword()));
			statusLabel.setText("Logging in to " + configuration.getServerAddress() + "...");
			// Next stays disabled until verifyLogin's result is applied, so Finish cannot start a
			// second check meanwhile.
			nextButton.setEnabled(false);
			new Thread(new Runnable() {
				public void run() {
					verifyLogin(configuration);
				}
			}).start();
		}
	}

	/**
	 * Logs in with the entered values; runs outside the Swing event thread.
	 */
	private void verifyLogin(final ConnectorConfiguration configuration) {
		String error = null;
		try {
			// false from handleLogin gives the refusal text; an exception gives its message, or
			// its toString when the message is null.
			if (!new ConnectorSession(connector, configuration, true).handleLogin()) {
				error = "The server did not accept the e-mail address and password.";
			}
		} catch (Exception e) {
			logger.debug("The login could not be verified.", e);
			error = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		final String errorMessage = error;
		// The dialog and the connector are updated back on the event thread, and Next is enabled
		// again on both paths.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				nextButton.setEnabled(true);
				if (errorMessage == null) {
					hideDialog();
					connector.setConfiguration(configuration);
					connector.startSynchronization();
				} else {
					statusLabel.setText("The login failed.");
					// Error code 6 is the configuration code listed by EventHandler's error
					// constructor; the wizard stays open with the entered values.
					graphicalInterface.handleError(6, "The login to " + configuration.getServerAddress() + " failed: " + errorMessage);
				}
			}
		});
	}
}
