/*
 * Lets the user replace the stored login. showDialog fills the e-mail field from the connector's
 * configuration and clears the password; OK writes both into a copy of the configuration, hands it
 * to the connector and starts a new login. initialize must run first, since it stores the
 * connector that both methods use.
 */
package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.Connector;
import com.peltetix.server.connectors.ConnectorConfiguration;

import java.awt.BorderLayout;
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

/**
 * Asks for the e-mail address and password, stores them and logs in again.
 */
public class LoginDialog extends InterfaceDialog implements ActionListener {

	private Connector connector = null;

	private JTextField emailField = new JTextField(20);

	private JPasswordField passwordField = new JPasswordField(20);

	private JButton okButton = new JButton("OK");

	private JButton cancelButton = new JButton("Cancel");

	public LoginDialog() {
		super();
	}

	public void initialize(Connector inConnector, JFrame owner) {
		connector = inConnector;
		ownerWindow = owner;
		setTitle("Login");
		JPanel fieldPane = new JPanel(new GridLayout(2, 2, 5, 5));
		fieldPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fieldPane.add(new JLabel("E-mail address:"));
		fieldPane.add(emailField);
		fieldPane.add(new JLabel("Password:"));
		fieldPane.add(passwordField);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttonPane = new JPanel();
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		getContentPane().add(fieldPane, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
	}

	public void showDialog() {
		ConnectorConfiguration configuration = connector.getConfiguration();
		emailField.setText(configuration.getEmailAddress() == null ? "" : configuration.getEmailAddress());
		// The password is never prefilled, so each open asks for it again.
		passwordField.setText("");
		super.showDialog();
	}

	public void actionPerformed(ActionEvent e) {
		// Both buttons close the dialog; Cancel does nothing more, so the configuration is left as
		// it was.
		hideDialog();
		if (e.getSource() == okButton) {
			// The values go into the result of getCopy and are handed over with setConfiguration
			// before the reset and the login run.
			ConnectorConfiguration configuration = connector.getConfiguration().getCopy();
			String emailAddress = emailField.getText().trim();
			// Addresses that differ only in letter case count as the same user; a null stored
			// address always counts as a change, since equalsIgnoreCase(null) is false.
			boolean userChanged = !emailAddress.equalsIgnoreCase(configuration.getEmailAddress());
			configuration.setCredentials(emailAddress, new String(passwordField.getPassword()));
			connector.setConfiguration(configuration);
			if (userChanged) {
				connector.resetPersonalInformation();
			}
			connector.attemptLogin();
		}
	}
}
