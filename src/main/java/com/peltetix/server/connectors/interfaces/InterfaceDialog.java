package com.peltetix.server.connectors.interfaces;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The base of the connector interface's dialogs.
 */
public class InterfaceDialog extends JDialog {

	/** the window the dialog is placed over */
	protected Window ownerWindow = null;

	public InterfaceDialog() {
		super();
		// Closing only hides the dialog, so the same instance can be shown again with showDialog.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	/**
	 * Lays the dialog out, places it over its owner and shows it.
	 */
	public void showDialog() {
		pack();
		// A null ownerWindow centres the dialog on the screen.
		setLocationRelativeTo(ownerWindow);
		setVisible(true);
		toFront();
	}

	public void hideDialog() {
		setVisible(false);
	}
}
