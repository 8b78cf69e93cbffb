/*
 * Builds StubConnector's GraphicalInterface on the Swing event thread and checks the main window,
 * the connector name and a Setup Wizard item in the first menu. It then opens the wizard, captures
 * the screen and disposes of everything on the event thread, and is skipped when no display is
 * available.
 */
package com.peltetix.server.connectors.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import test.com.peltetix.server.connectors.interfaces.StubConnector;

/**
 * Opens the graphical interface of StubConnector (needs a display, e.g. xvfb-run) and its setup
 * wizard; leaves a screenshot in target/gui-screenshot.png.
 */
public class GraphicalInterfaceTest {

	@Test
	public void interfaceOpensWithMenuAndSetupWizard() throws Exception {
		Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
		// Set before StubConnector is constructed so its storage goes to a fresh temporary
		// directory.
		System.setProperty("stubconnector.storage", Files.createTempDirectory("stub").toString());
		final GraphicalInterface graphicalInterface = new GraphicalInterface();
		final StubConnector connector = new StubConnector(graphicalInterface);
		// invokeAndWait returns only after initialize has finished on the event thread, so the
		// assertions below see the built window.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				graphicalInterface.initialize(connector);
			}
		});
		assertTrue(graphicalInterface.getMainWindow().isVisible());
		assertEquals("XC Connect for Test Connector", graphicalInterface.getConnectorName());
		JMenu optionsMenu = graphicalInterface.getMainWindow().getJMenuBar().getMenu(0);
		boolean wizardItem = false;
		for (int x = 0; x < optionsMenu.getItemCount(); x++) {
			// JMenu.getItem returns null for entries that are not menu items, such as separators,
			// hence the null check.
			wizardItem |= optionsMenu.getItem(x) != null && "Setup Wizard".equals(optionsMenu.getItem(x).getText());
		}
		assertTrue("the setup wizard has a menu item", wizardItem);

		graphicalInterface.displaySetupWizard();
		// The empty task waits until events queued by displaySetupWizard have been processed
		// before the dialog's visibility is checked.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertTrue(graphicalInterface.setupWizardDialog.isVisible());
		// Gives the dialog time to paint before the screen is captured.
		Thread.sleep(300);
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		ImageIO.write(new Robot().createScreenCapture(screen), "png", new File("target/gui-screenshot.png"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				graphicalInterface.setupWizardDialog.dispose();
				graphicalInterface.shutdown();
			}
		});
	}
}
