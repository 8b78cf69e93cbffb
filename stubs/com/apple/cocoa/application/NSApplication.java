package com.apple.cocoa.application;

/**
 * Stands in for Cocoa-Java's NSApplication (Mac OS X): the one shared application object.
 */
public class NSApplication {
	private static NSApplication sharedApplication = null;

	public static synchronized NSApplication sharedApplication() {
		if (sharedApplication == null)
			sharedApplication = new NSApplication();
		return sharedApplication;
	}
}
