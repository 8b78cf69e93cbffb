package com.apple.cocoa.foundation;

/**
 * Stands in for Cocoa-Java's NSAppleScript (Mac OS X). compile checks that every tell block is
 * closed; this machine has no applescript interpreter and no Finder, so execute reports that in
 * the error dictionary and returns null, as NSAppleScript does for a failed script.
 */
public class NSAppleScript {
	private String source;

	public NSAppleScript(String inSource) {
		source = inSource;
	}

	public boolean compile(NSMutableDictionary errors) {
		int open = 0;
		for (String line : source.split("\n")) {
			String text = line.trim();
			if (text.startsWith("tell ") && !text.contains(" to "))
				open++;
			else if (text.equals("end tell"))
				open--;
		}
		if (open != 0)
			errors.setObjectForKey("Expected \"end tell\" but found end of script.", "NSAppleScriptErrorMessage");
		return open == 0;
	}

	public NSAppleEventDescriptor execute(NSMutableDictionary errors) {
		if (!compile(errors))
			return null;
		errors.setObjectForKey("No applescript interpreter and no Finder on this machine.", "NSAppleScriptErrorMessage");
		return null;
	}
}
