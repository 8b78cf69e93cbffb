package com.apple.cocoa.foundation;

/**
 * Stands in for Cocoa-Java's NSAppleEventDescriptor (Mac OS X): a script's text result.
 */
public class NSAppleEventDescriptor {
	private String stringValue;

	public NSAppleEventDescriptor(String inStringValue) {
		stringValue = inStringValue;
	}

	public String stringValue() {
		return stringValue;
	}
}
