package com.peltetix.server.connectors.interfaces;

/**
 * The graphical interface on Mac OS X: the options menu goes to the screen's menu bar.
 */
public class OSXGraphicalInterface extends GraphicalInterface {

	public OSXGraphicalInterface(ExtendedConfiguration inExtendedConfiguration, boolean useStatusIcons) {
		super(inExtendedConfiguration, useStatusIcons);
		// Tells the Mac look and feel to show menu bars at the top of the screen rather than in
		// the window.
		System.setProperty("apple.laf.useScreenMenuBar", "true");
	}
}
