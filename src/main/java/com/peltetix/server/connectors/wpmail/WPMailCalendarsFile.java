package com.peltetix.server.connectors.wpmail;

import com.ralrarex.logging.Logger;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Represents the WPMail calendars file
 */
public class WPMailCalendarsFile
{
	private final static Logger logger = Logger.getLogger(WPMailCalendarsFile.class.getName());
	
	/**
	 * The header of the file
	 */
	private String headerString = null;
	
	/**
	 * The footer of the file
	 */
	private String footerString = ")))";
	
	/**
	 * The list of calendar instances
	 */
	private Vector instanceList = new Vector();
	
	/**
	 * Loads the calendar file from disk
	 * @param addressBookPath The path to the calendar file
	 * @throws IOException thrown on failure
	 */
	public void initialize(File addressBookPath)
		throws IOException
	{
		instanceList.clear();
		FileReader fileReader = new FileReader(addressBookPath);		
		StringBuffer fileBuffer = new StringBuffer();
		char[] buffer = new char[2048];
		int bytesRead = 0;
		while ((bytesRead = fileReader.read(buffer, 0, 2048)) > 0)
			fileBuffer.append(buffer, 0, bytesRead);
		fileReader.close();
		
		int listArrayIndex = fileBuffer.indexOf("alistarray");
		// The header keeps everything up to and including "alistarray"; if the marker is missing,
		// indexOf gives -1 and the header becomes the file's first nine characters.
		headerString = fileBuffer.substring(0, listArrayIndex + "alistarray".length());
		fileBuffer = fileBuffer.delete(0, listArrayIndex + "alistarray".length());
		
		//remove the lastmost paren's
		for (int x = 0; x < 3; x++)
		{
			int parenIndex = fileBuffer.lastIndexOf(")");
			if (parenIndex != -1) fileBuffer = fileBuffer.delete(parenIndex, fileBuffer.length());
		}
		
		//extract all the calendar instances
		while (fileBuffer.indexOf("(") != -1)
		{
			WPMailCalendarInstance bookInstance = new WPMailCalendarInstance();
			bookInstance.extractFromString(fileBuffer);
			instanceList.add(bookInstance);
		}
	}
	
	/**
	 * Deletes a calendar from the list
	 * @param inName Name of the calendar to delete
	 */
	public void deleteCalendar(String inName)
	{
		for (int x = 0; x < instanceList.size(); x++)
		{
			WPMailCalendarInstance tempInstance = (WPMailCalendarInstance)instanceList.elementAt(x);
			// Only the first calendar with the given name is removed.
			if (tempInstance.getName().equals(inName)) 
			{
				instanceList.remove(x);
				return;
			}
		}
	}
	
	/**
	 * Checks whether a calendar exists in the file
	 * @param inName Name of the calendar
	 * @return whether the calendar exists or not
	 */
	public boolean calendarExists(String inName)
	{
		for (int x = 0; x < instanceList.size(); x++)
		{
			WPMailCalendarInstance tempInstance = (WPMailCalendarInstance)instanceList.elementAt(x);
			if (tempInstance.getName().equals(inName)) return true;
		}		
		return false;
	}
	
	/**
	 * Adds a calendar to the file
	 * @param inName Name of the calendar
	 * @return whether the calendar was added or not
	 */
	public boolean addCalendar(String inName)
	{
		for (int x = 0; x < instanceList.size(); x++)
		{
			WPMailCalendarInstance tempInstance = (WPMailCalendarInstance)instanceList.elementAt(x);
			if (tempInstance.getName().equals(inName)) 
			{
				logger.debug("Calendar already exists...");
				return false;				
			}
		}
		
		// New calendars get fixed defaults: shown, no alert interval, grey colour, local type.
		WPMailCalendarInstance calendarInstance = new WPMailCalendarInstance();
		calendarInstance.setName(inName);
		calendarInstance.setShown(1);
		calendarInstance.setAlertInterval(0);
		calendarInstance.setColor("#cccccc");
		calendarInstance.setType("local");
		instanceList.add(calendarInstance);
		return true;
	}
	
	/**
	 * Retrieves the list of calendar names
	 * @return The list of calendar names
	 */
	public Vector getCalendarNames()
	{
		Vector calendarNames = new Vector();
		for (int x = 0; x < instanceList.size(); x++)
		{
			WPMailCalendarInstance tempInstance = (WPMailCalendarInstance)instanceList.elementAt(x);
			calendarNames.add(tempInstance.getName());
		}
		return calendarNames;
	}
	
	/**
	 * Saves the calendar list
	 * @param fileToSave The file path to save to
	 * @throws IOException thrown on failure
	 */
	public void save(File fileToSave)
		throws IOException
	{
		StringBuffer fileBuffer = new StringBuffer();
		fileBuffer.append(headerString);
		fileBuffer.append("\n");
		
		//write out all the calendar instances
		for (int x = 0; x < instanceList.size(); x++)
		{
			WPMailCalendarInstance instance = (WPMailCalendarInstance)instanceList.elementAt(x);			
			instance.appendToString(fileBuffer);
			fileBuffer.append("\n");
		}	
		
		fileBuffer.append(footerString);
		// The whole file is rewritten, and instances are written in the order they were read or
		// added.
		FileWriter fileWriter = new FileWriter(fileToSave);
		fileWriter.write(fileBuffer.toString());
		fileWriter.close();		
	}	
	
	/**
	 * Represents a calendar instance in the file
	 */
	class WPMailCalendarInstance
	{
		private Map fieldList = new HashMap();
				
		/**
		 * Extract from a string 
		 */
		public void extractFromString(StringBuffer buffer)
		{
			int startIndex = buffer.indexOf("(");
			// Drops everything up to and including the instance's opening parenthesis.
			buffer.delete(0, startIndex + 1);
			
			boolean done = false;
			
			while (!done)
			{
				int fieldStart = buffer.indexOf("(");
				int fieldEnd = indexOfUnquotedCloseParen(buffer);
				
				 // Stops at the first closing parenthesis that precedes the next opening one,
				 // which is the end of this instance.
				 if (fieldStart == -1 || fieldEnd == -1 || fieldEnd < fieldStart)
				 	done = true;
				else 
				{
					String fieldContents = buffer.substring(fieldStart + 1, fieldEnd);
					fieldContents = fieldContents.trim();	
					// A field is "(name value)"; a field without a space makes indexOf return -1
					// and substring throw.
					int spaceIndex = fieldContents.indexOf(" ");
					
					String fieldName = fieldContents.substring(0, spaceIndex).trim();
					String fieldValue = fieldContents.substring(spaceIndex + 1).trim();
					
					//add to the field list
					fieldList.put(fieldName, fieldValue);
					
					//remove from the buffer
					buffer.delete(fieldStart, fieldEnd + 1);
				}				
			}
			
			int endIndex = buffer.indexOf(")");
			// Removes the instance's closing parenthesis and any text before it, leaving the
			// buffer at the next instance.
			if (endIndex > -1) buffer.delete(0, endIndex + 1);
		}
		
		/**
		 * Finds the first closing parenthesis that is not inside a quoted value
		 */
		private int indexOfUnquotedCloseParen(StringBuffer buffer)
		{
			boolean inQuotes = false;
			for (int i = 0; i < buffer.length(); i++)
			{
				char c = buffer.charAt(i);
				if (c == '"') inQuotes = !inQuotes;
				else if (c == ')' && !inQuotes) return i;
			}
			return -1;
		}
		
		/**
		 * Append to a string
		 */
		public void appendToString(StringBuffer buffer)
		{			
			buffer.append("(");
				
			// Fields are written in HashMap order, so their order in the saved file may differ
			// from the order in which they were read.
			Iterator keyIterator = fieldList.keySet().iterator();
			while (keyIterator.hasNext())
			{
				String fieldName = (String)keyIterator.next();
				String fieldValue = (String)fieldList.get(fieldName);
				
				buffer.append("(");
				buffer.append(fieldName);
				buffer.append(" ");
				buffer.append(fieldValue);
				buffer.append(")");
			}			
			
			buffer.append(")");
		}		
		
		/**
		 * Returns the name
		 * @return The name
		 */
		public String getName()
		{
			// Keys are stored with their surrounding quotes, as read from the file; this returns
			// null-dereferences if an instance has no name field.
			String tempName = (String)fieldList.get("\"name\"");
			if (tempName.startsWith("\"") && tempName.endsWith("\""))
				tempName = tempName.substring(1, tempName.length() - 1);
			return tempName;
		}
		
		/**
		 * Sets the name
		 * @param inName The name
		 */
		public void setName(String inName)
		{
			// Values are quoted unless already starting with a quote, matching the form in which
			// names are read from the file.
			if (!inName.startsWith("\"")) inName = "\"" + inName + "\"";
			fieldList.put("\"name\"", inName);
		}
		
		/**
		 * Sets the alert interval
		 */
		public void setAlertInterval(int inValue)
		{
			fieldList.put("\"alert-interval\"", Integer.toString(inValue));
		}
		
		/**
		 * Sets the type
		 */
		public void setType(String inValue)
		{
			if (!inValue.startsWith("\"")) inValue = "\"" + inValue + "\"";
			fieldList.put("\"type\"", inValue);
		}
		
		/**
		 * Sets the color
		 */
		public void setColor(String inValue)
		{
			if (!inValue.startsWith("\"")) inValue = "\"" + inValue + "\"";
			fieldList.put("\"color\"", inValue);
		}
		
		/**
		 * Sets the shown
		 */
		public void setShown(int inValue)
		{
			fieldList.put("\"shown\"", Integer.toString(inValue));
		}		
	}
}
