/*
 * Shows a status line and a scrollable description of the running synchronisation, plus a check
 * box that switches, in the graphical interface, whether these details appear on each
 * synchronisation. initialize builds the window once; setSynchStatusText can then update it from
 * any thread by queuing the change on the Swing event thread.
 */
package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.Connector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows what the current synchronisation is doing.
 */
public class SynchStatusDialog extends InterfaceDialog {

	private JLabel statusLabel = new JLabel("Not synchronized yet.");

	private JTextArea descriptionArea = new JTextArea(5, 40);

	public SynchStatusDialog() {
		super();
	}

	public void initialize(Connector connector, JFrame owner, final GraphicalInterface graphicalInterface) {
		ownerWindow = owner;
		setTitle("Synchronization Details");
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		// The box starts from the interface's current setting, and each click writes the new state
		// straight back to it.
		final JCheckBox showOnSynchBox = new JCheckBox("Show these details when synchronizing", graphicalInterface.getShowSynchDetailsOnSynch());
		showOnSynchBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				graphicalInterface.setShowSynchDetailsOnSynch(showOnSynchBox.isSelected());
			}
		});
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideDialog();
			}
		});
		JPanel buttonPane = new JPanel();
		buttonPane.add(showOnSynchBox);
		buttonPane.add(closeButton);
		getContentPane().add(statusLabel, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(descriptionArea), BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		pack();
		// Replaces the packed size with a fixed 450 by 220.
		setSize(new Dimension(450, 220));
	}

	public void showDialog() {
		// Unlike the base class this neither packs nor raises the window, so the fixed size from
		// initialize is kept.
		setLocationRelativeTo(ownerWindow);
		setVisible(true);
	}

	/**
	 * Shows the status and its description; may be called from any thread.
	 */
	public void setSynchStatusText(final String status, final String description) {
		// The texts are captured as final values and applied later on the event thread, in the
		// order the calls were made.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				statusLabel.setText(status);
				descriptionArea.setText(description);
			}
		});
	}
}
