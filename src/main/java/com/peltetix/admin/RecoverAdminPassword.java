/*
 * Runs a console dialog that resets the server administrator's password once the operator proves
 * knowledge of the admin license's customer ID and e-mail. Each prompt loops until the typed line
 * matches the license value or is "quit", both compared case-insensitively. A random password is
 * then passed to AdminSession.recoverAdminUser and printed with the recovered username, and any
 * exception is reported to the console.
 */
package com.peltetix.admin;

import com.ralrarex.logging.Logger;
import com.peltetix.security.License;
import com.peltetix.security.encryption.XCEncrypt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.SecureRandom;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** Recovers the password for the server administrator.
 */
public class RecoverAdminPassword {
	
	public static void main(String [] args) {
		try {
			// Setup Log4J.
			Category rootCategory = Logger.getRoot();
			// Raising the root logger to FATAL keeps ordinary log output from mixing into the
			// interactive prompts.
			rootCategory.setPriority(Priority.FATAL);
			// Convenience object for getting the administration license.
			AdminSession adminSession = new AdminSession();
			// The license is fetched statically, while the adminSession instance is kept for the
			// recoverAdminUser call made after both checks pass.
			License adminLicense = AdminSession.getAdminLicense();
			
			// Create the buffered reader for prompting for input.
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
			
			String intro = "==== Welcome to the Northwind Recovery System =====\n\n" +
				"This system is to be used to recover administrative access " +
				"to the Northwind server.  If you have any questions, please contact support@northwind.example.  \n\n" +
				"Enter 'quit' at any of the prompts to exit this system.\n\n";
			// Print out the welcome message.
			System.out.println(intro);
			
			boolean done = false;
			String customerID = null;
			String email = null;
			// Validate the customer ID.
			while (!done) {
				System.out.print("\nPlease enter your Northwind Customer ID (Ex. XCN1111): ");
				customerID = reader.readLine();
				// Matching ignores case, so "xcn1111" is accepted for "XCN1111"; the license value
				// is tested before "quit".
				if (customerID.equalsIgnoreCase(adminLicense.getCustomerID())) {
					// Move on.
					done = true;
				} else if (customerID.equalsIgnoreCase("quit")) {
					System.out.println("Exiting...");
					return;
				} else {
					// Error...
					System.out.println("\nI'm sorry, the specified customer ID is incorrect, " +
						"please try again.  Please contact support@northwind.example if you have any questions" +
						"or or if you do not have access to the requested information.");
				}
			}
			
			// Validate the email address.
			done = false;
			while (!done) {
				System.out.print("\nPlease enter the email address used to obtain this software: ");
				email = reader.readLine();
				// Reached only after the customer ID loop succeeded, with done reset so this loop
				// runs at least once.
				if (email.equalsIgnoreCase(adminLicense.getEmail())) {
					// Move on.
					done = true;
				} else if (email.equalsIgnoreCase("quit")) {
					System.out.println("Exiting...");
					return;
				} else {
					// Error...
					System.out.println("\nI'm sorry, the specified email address is incorrect, " +
						"please try again.  Please contact support@northwind.example if you have any questions " +
						"or if you do not have access to the requested information.");
				}
			}
			
			// Derive the new password from a hash of a random value.
			SecureRandom random = new SecureRandom();
			// The random long becomes a decimal string such as "-42" before hashing, so the
			// password is made only of the hash's hex characters.
			String theKey = XCEncrypt.hashToHexString("" + random.nextLong());

			// Password longer than 8 characters?
			if (theKey.length() > 8) {
				// Only the first eight characters are kept; a hash string of eight or fewer is
				// used whole.
				theKey = theKey.substring(0, 8);
			}
			
			// Log.
			System.out.println("\nAll information entered successfully... starting recovery.");
								
			// Now, call the create method.
			adminSession.recoverAdminUser(theKey);
			
			// Display the admin info.
			System.out.println("\nThe admin user has been recovered.  Please save the login information below in order to gain access " +
				"to the Northwind server.");
			System.out.println("======== Administrative Login Information ===============");
			System.out.println("Username/Email: " + AdminSession.RECOVERED_ADMIN_USERNAME);
			// The plain password appears only in this output, so the operator must save it.
			System.out.println("Password: " + theKey);
			System.out.println("\n" +
				"\n");
			
		} catch (Exception e) {
			// End of input makes readLine return null, so the comparison throws and is reported
			// here.
			System.out.println(e.getMessage());
			e.printStackTrace();
			System.out.println("The system encountered an unexpected error.  " +
				"Please contact support@northwind.example for further assistance.  " +
				"Be sure to include any output returned above with your e-mail " +
				"so that we can better diagnose your problem.");
		}
	}
}
