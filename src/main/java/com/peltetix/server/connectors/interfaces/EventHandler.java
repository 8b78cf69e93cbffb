package com.peltetix.server.connectors.interfaces;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Carries out one event of the graphical interface on the Swing event thread: a message, an
 * error, a question, the start or end of a synchronisation, or one of the first-run dialogs.
 */
public class EventHandler implements Runnable {

	/** synchronisation started */
	public static final int SYNCH_STARTED = 2;

	/** synchronisation finished */
	public static final int SYNCH_FINISHED = 3;

	/** show the welcome dialog */
	public static final int WELCOME = 5;

	/** show the setup wizard */
	public static final int SETUP_WIZARD = 6;

	/** ask whether to upgrade the connector now */
	public static final int UPGRADE_QUESTION = 7;

	/** ask a yes/no question */
	public static final int YES_NO_QUESTION = 8;

	/** the event type of a plain message */
	private static final int MESSAGE = -1;

	private GraphicalInterface graphicalInterface = null;

	private int eventType = MESSAGE;

	private String message = null;

	private String title = null;

	/** true for an error, whose type is an error code rather than an event */
	private boolean isError = false;

	private String lastSelectedOption = null;

	/**
	 * inEventType should be one of the public constants. A value matching none of them makes run
	 * do nothing.
	 */
	public EventHandler(GraphicalInterface inGraphicalInterface, int inEventType) {
		graphicalInterface = inGraphicalInterface;
		eventType = inEventType;
	}

	/**
	 * An error event: the type is the error code (3 repository, 6 configuration, ...).
	 */
	public EventHandler(GraphicalInterface inGraphicalInterface, int inErrorCode, String inMessage) {
		this(inGraphicalInterface, inErrorCode);
		message = inMessage;
		isError = true;
	}

	public EventHandler(GraphicalInterface inGraphicalInterface, int inEventType, String inMessage, String inTitle) {
		this(inGraphicalInterface, inEventType);
		message = inMessage;
		title = inTitle;
	}

	public EventHandler(GraphicalInterface inGraphicalInterface, String inMessage) {
		this(inGraphicalInterface, MESSAGE);
		message = inMessage;
	}

	/**
	 * @return the text of the button the user chose, or null
	 */
	public String getLastSelectedOption() {
		return lastSelectedOption;
	}

	public void run() {
		GraphicalInterface gi = graphicalInterface;
		// This is checked before eventType because an error code may equal an event constant:
		// error code 6 is also SETUP_WIZARD, and 3 is also SYNCH_FINISHED.
		if (isError) {
			setIcon(gi.connectorErrorIcon);
			JOptionPane.showMessageDialog(gi.frame, message, gi.getConnectorName() + " Error", JOptionPane.ERROR_MESSAGE);
		} else if (eventType == SYNCH_STARTED) {
			// The button exists only once createComponents has run.
			if (gi.synchronizeButton != null) {
				gi.synchronizeButton.setText("Synchronizing...");
				gi.synchronizeButton.setEnabled(false);
			}
			setIcon(gi.connectorSynchIcon);
		} else if (eventType == SYNCH_FINISHED) {
			if (gi.synchronizeButton != null) {
				gi.synchronizeButton.setText("Synchronize");
				gi.synchronizeButton.setEnabled(true);
			}
			setIcon(gi.connectorIcon);
		} else if (eventType == WELCOME) {
			gi.welcomeDialog.showDialog();
		} else if (eventType == SETUP_WIZARD) {
			gi.setupWizardDialog.showDialog();
		} else if (eventType == UPGRADE_QUESTION) {
			ask("A new version of " + gi.getConnectorName() + " is available.  Would you like to upgrade now?", "Connector Upgrade",
					new String[] { "Upgrade Now", "Remind Me Later" });
		} else if (eventType == YES_NO_QUESTION) {
			ask(message, title, new String[] { "Yes", "No" });
		} else if (eventType == MESSAGE) {
			JOptionPane.showMessageDialog(gi.frame, message, gi.getConnectorName(), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private void ask(String question, String questionTitle, String[] options) {
		int answer = JOptionPane.showOptionDialog(graphicalInterface.frame, question, questionTitle, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		// showOptionDialog returns -1 when the dialog is closed without a choice. That leaves
		// null, and the callers then take the negative answer.
		lastSelectedOption = answer >= 0 ? options[answer] : null;
	}

	private void setIcon(ImageIcon icon) {
		// frame is null after GraphicalInterface.shutdown, and status icons are off when any icon
		// failed to load. Either case leaves the window icon unchanged.
		if (graphicalInterface.getUseStatusIcons() && icon != null && graphicalInterface.frame != null) {
			graphicalInterface.frame.setIconImage(icon.getImage());
		}
	}
}
