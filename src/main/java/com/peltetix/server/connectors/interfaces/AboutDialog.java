/*
 * Shows the connector's details in a dialog. initialize sets up the label and the OK button once,
 * and showDialog rebuilds the label text from the connector before each showing.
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
 * Shows the connector's name, version and trademark and the server it last talked to.
 */
public class AboutDialog extends InterfaceDialog {

	private Connector connector = null;

	private JLabel aboutLabel = new JLabel();

	public AboutDialog() {
		super();
	}

	/**
	 * Must run before showDialog, which reads the connector stored here.
	 */
	public void initialize(Connector inConnector, JFrame owner, GraphicalInterface graphicalInterface) {
		connector = inConnector;
		ownerWindow = owner;
		setTitle("About " + graphicalInterface.getConnectorName());
		aboutLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideDialog();
			}
		});
		JPanel buttonPane = new JPanel();
		buttonPane.add(okButton);
		getContentPane().add(aboutLabel, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
	}

	public void showDialog() {
		// Rebuilt on every showing, so the server version, serial number and last transfer are
		// those current at that moment; the HTML markup lets the JLabel show several lines.
		aboutLabel.setText("<html><b>XC Connect for " + connector.getApplicationName() + "</b><br>Version " + connector.getVersion()
				+ "<br><br>" + connector.getApplicationTrademarkString() + "<br><br>Server version: " + connector.getServerVersion()
				+ "<br>Server serial number: " + connector.getServerSerialNumber() + "<br>Last transfer: "
				+ connector.getLastSynchTransfer() + "</html>");
		super.showDialog();
	}
}
