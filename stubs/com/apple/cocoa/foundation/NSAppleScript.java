package com.apple.cocoa.foundation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import macstandin.MacHost;

/**
 * Stands in for Cocoa-Java's NSAppleScript (Mac OS X). compile checks that every tell block is
 * closed; execute hands the script to the Mac stand-in (macstandin.MacHost) as osascript does.
 * A failed script leaves its message in the error dictionary and gives null, as NSAppleScript does.
 */
public class NSAppleScript {
	private String source;

	public NSAppleScript(String inSource) {
		source = inSource;
	}

	/**
	 * Only the balance of tell and end tell lines is checked, unlike NSAppleScript, which compiles
	 * the whole AppleScript language.
	 */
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
		try {
			File script = File.createTempFile("nsapplescript", ".applescript");
			script.deleteOnExit();
			Files.write(script.toPath(), source.getBytes(StandardCharsets.UTF_8));
			return new NSAppleEventDescriptor(MacHost.run(script));
		} catch (Exception e) {
			errors.setObjectForKey(e.getMessage(), "NSAppleScriptErrorMessage");
			return null;
		}
	}
}
