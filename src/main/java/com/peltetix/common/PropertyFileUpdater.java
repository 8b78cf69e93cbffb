package com.peltetix.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;

/** Utility class to update one property file
 * with the missing properties from another property file.
 */
public class PropertyFileUpdater {
	
	public static void main(String [] args) {
		// Arguments past the first two are ignored.
		if (args.length < 2) {
			System.out.println("Usage: java PropertyFileUpdater " +
				"[source properties file] " +
				"[destination properties file]");
			return;
		}
		
		// Take in both files that are paths.
		File sourceFile = new File(args[0]);
		File destFile = new File(args[1]);
		
		// Now, check to make sure that both of these files exist, if they don't
		// one can be created, but the other cannot be.
		try {
			if (!sourceFile.isFile()) {
				System.out.println("Did not find the source file: " + sourceFile.getPath());
				return;
			}
			if (!destFile.isFile()) {
				System.out.println("Did not find the target file: " + destFile.getPath() +
					", creating it...");
				// A newly created file loads as empty, so every source property is copied into it.
				destFile.createNewFile();
			}
			
			// Load the files into properties.
			Properties sourceProperties = new Properties();
			Properties destProperties = new Properties();
			// Neither input stream is closed. The destination file is reopened for writing below
			// while its read stream is still open.
			sourceProperties.load(new FileInputStream(sourceFile));
			destProperties.load(new FileInputStream(destFile));
			
			// Now, enumerate the source properties to get
			// the properties that have not been set in the dest.
			Enumeration sourcePropertyList = sourceProperties.propertyNames();
			while (sourcePropertyList.hasMoreElements()) {
				String currentProperty = (String)sourcePropertyList.nextElement();
				// Only keys missing from the destination are added, and existing values are kept.
				// Comments and ordering in the destination are lost when it is rewritten by store.
				if (destProperties.get(currentProperty) == null) {
					// Set in the destination.
					destProperties.put(currentProperty, sourceProperties.get(currentProperty));
				}
			}
			
			// Now, write out the destination props.
			FileOutputStream outputStream = new FileOutputStream(destFile);
			// store writes the empty comment as a line containing only "#", followed by a
			// timestamp line.
			destProperties.store(outputStream, "");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
