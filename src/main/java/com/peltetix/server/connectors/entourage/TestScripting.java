/*
 * Standalone program that prints the user and OS system properties, then runs a small AppleScript
 * that asks Finder for the home folder. Creating, compiling and executing the script are timed one
 * by one in milliseconds. It then prints either the returned path or the AppleScript error
 * message.
 */
package com.peltetix.server.connectors.entourage;

import com.apple.cocoa.application.NSApplication;
import com.apple.cocoa.foundation.NSAppleEventDescriptor;
import com.apple.cocoa.foundation.NSAppleScript;
import com.apple.cocoa.foundation.NSMutableDictionary;

public class TestScripting
{
	public static void main(String[] inArgs)
	{

		System.out.println("User home: " + System.getProperty("user.home"));
		System.out.println("User name: " + System.getProperty("user.name"));
		System.out.println("Operating system: " + System.getProperty("os.name"));
		System.out.println("Operating System version: " + System.getProperty("os.version"));
		
		// Force cocoa initialization
		NSApplication.sharedApplication();
		
		// The final "get" makes the home folder path, as a string, the script's result value.
		StringBuffer script = new StringBuffer("tell application \"Finder\" \n");
		script.append("set tempHome to home\n");
		script.append("end tell\n");
		script.append("get (tempHome as string)\n");
		
		long startTime = System.currentTimeMillis();
		
		// This timing covers only building the script object, not compiling it.
		NSAppleScript myScript = new NSAppleScript(script.toString());
		
		long endTime = System.currentTimeMillis();
		
		System.out.println("Took: " + (endTime - startTime) + " ms to create the script.");
		
		NSMutableDictionary errors = new NSMutableDictionary();
		
		startTime = System.currentTimeMillis();
		
		// compile the script
		myScript.compile(errors); 
		
		endTime = System.currentTimeMillis();
		
		System.out.println("Took: " + (endTime - startTime) + " ms to compile the script.");
		
		// Execute the script
		startTime = System.currentTimeMillis();
		
		// execute returns null on failure and fills the same errors dictionary used for compile.
		NSAppleEventDescriptor executionDescriptor = myScript.execute(errors);
	
		if (executionDescriptor == null)
		{
			System.out.println("An error occurred while executing the script...");
			// The message is looked up under the key NSAppleScriptErrorMessage in the errors
			// dictionary.
			System.out.println("Error message: " + errors.objectForKey("NSAppleScriptErrorMessage").toString());
		}
		else
		{
			System.out.println("Successfully executed the script...");
			String resultString = executionDescriptor.stringValue();
			System.out.println("The home directory is:" + resultString);
		}
		
		endTime = System.currentTimeMillis();
		
		// This span also includes printing the result, not just running the script.
		System.out.println("Took: " + (endTime - startTime) + " ms to execute the script.");
	}
}
