/*
 * First-run greeting that names the connector and the application it synchronises, with one button
 * that closes it and opens the setup wizard and one that only closes it. initialize sets the
 * owner, title and content and must run before the dialog is shown.
 */
package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.Connector;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Greets the user on the first start and leads to the setup wizard.
 */
public class WelcomeDialog extends InterfaceDialog {

	public WelcomeDialog() {
		super();
	}

	public void initialize(Connector connector, JFrame owner, final GraphicalInterface graphicalInterface) {
		ownerWindow = owner;
		setTitle("Welcome to " + graphicalInterface.getConnectorName());
		// The text is HTML so that the label breaks its lines at the br tags.
		JLabel welcomeLabel = new JLabel("<html>Welcome to " + graphicalInterface.getConnectorName() + ".<br><br>"
				+ "The setup wizard will ask for your XC Connect server and your login<br>and then synchronize "
				+ connector.getApplicationName() + " with the server.</html>");
		welcomeLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton wizardButton = new JButton("Start the Setup Wizard");
		wizardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The greeting is hidden first, then the interface is asked for the wizard.
				hideDialog();
				graphicalInterface.displaySetupWizard();
			}
		});
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideDialog();
			}
		});
		JPanel buttonPane = new JPanel();
		buttonPane.add(wizardButton);
		buttonPane.add(closeButton);
		getContentPane().add(welcomeLabel, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
	}
}
