package com.peltetix.server.connectors.interfaces;

import com.peltetix.server.connectors.ConnectorConfiguration;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * The connector's own settings, shown as extra panes on the tabs of the configuration dialog.
 */
public interface ExtendedConfiguration {

	/**
	 * @return the Components added to the basic tab, or null
	 */
	public Vector getBasicPanes();

	/**
	 * @return the Components added to the advanced tab, or null
	 */
	public Vector getAdvancedPanes();

	public void handleEvent(ActionEvent actionEvent);

	/**
	 * Fills the panes from the configuration before the dialog is shown.
	 */
	public void showDialog(ConnectorConfiguration configuration);

	/**
	 * Stores the panes' values in the configuration.
	 * 
	 * @param errorMessage receives the reason when a value is not valid
	 * @return false to keep the dialog open
	 */
	public boolean updateConfiguration(ConnectorConfiguration configuration, StringBuffer errorMessage);
}
