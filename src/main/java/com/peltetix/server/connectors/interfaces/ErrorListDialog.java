/*
 * Shows the connector's synchronisation errors in a scrolling list. initialize builds the list and
 * the Close button once, and each showDialog reloads the errors from the connector.
 */
package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.Connector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists the errors of the last synchronisation.
 */
public class ErrorListDialog extends InterfaceDialog {

	private Connector connector = null;

	private JList errorList = new JList();

	public ErrorListDialog() {
		super();
	}

	public void initialize(Connector inConnector, JFrame owner, GraphicalInterface graphicalInterface) {
		connector = inConnector;
		ownerWindow = owner;
		setTitle("Synchronization Errors");
		JScrollPane scrollPane = new JScrollPane(errorList);
		// The list area asks for 450 by 200 pixels; longer lists scroll.
		scrollPane.setPreferredSize(new Dimension(450, 200));
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideDialog();
			}
		});
		JPanel buttonPane = new JPanel();
		buttonPane.add(closeButton);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
	}

	public void showDialog() {
		// The errors are copied into a new Vector, so the list shows them as they were at this
		// showing, and later errors appear only on the next one.
		errorList.setListData(new java.util.Vector(connector.getSynchErrorList()));
		super.showDialog();
	}
}
