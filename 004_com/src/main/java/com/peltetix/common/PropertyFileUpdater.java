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
				System.exit(1);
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
			FileInputStream sourceStream = new FileInputStream(sourceFile);
			sourceProperties.load(sourceStream);
			sourceStream.close();
			FileInputStream destStream = new FileInputStream(destFile);
			destProperties.load(destStream);
			destStream.close();
			
			// Now, enumerate the source properties to get
			// the properties that have not been set in the dest.
			Properties missingProperties = new Properties();
			Enumeration sourcePropertyList = sourceProperties.propertyNames();
			while (sourcePropertyList.hasMoreElements()) {
				String currentProperty = (String)sourcePropertyList.nextElement();
				// Only keys missing from the destination are added, and existing values are kept.
				if (destProperties.get(currentProperty) == null) {
					missingProperties.put(currentProperty, sourceProperties.get(currentProperty));
				}
			}
			
			// Now, append the missing props, so the destination keeps its comments and order.
			if (!missingProperties.isEmpty()) {
				FileOutputStream outputStream = new FileOutputStream(destFile, true);
				outputStream.write('\n');
				missingProperties.store(outputStream, "Added from " + sourceFile.getPath());
				outputStream.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
}
