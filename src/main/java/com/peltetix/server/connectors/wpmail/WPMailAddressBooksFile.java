/*
 * Loads, edits and writes back an address-book list file whose body is a parenthesised list of
 * books. initialize splits the file into the text up to "alistarray" (kept as the header) and a
 * body with the three closing ")" of the footer removed. It then consumes the body one book at a
 * time into WPMailAddressBookInstance objects, each a map of quoted keys to raw values. Callers
 * can then look up, add or delete books by unquoted name. save rebuilds the file as header, one
 * book per line, and a fixed ")))" footer. initialize must run before save so that a header
 * exists.
 */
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

public class WPMailAddressBooksFile
{
    private static final Logger logger = Logger.getLogger(WPMailAddressBooksFile.class.getName());

    /**
     * Everything from the start of the file through "alistarray", written back unchanged by save.
     */
    private String headerString = null;
    private String footerString = ")))";
    private Vector instanceList = new Vector();
    /**
     * Highest display order seen while parsing. addAddressBook numbers new books after it.
     */
    private int maxDisplayOrder = 0;

    public void initialize(File addressBookPath) throws IOException
    {
        instanceList.clear();
        FileReader reader = new FileReader(addressBookPath);
        StringBuffer fileToParse = new StringBuffer();
        char[] tempBuf = new char[2048];
        int count = 0;
        
        // Reads in 2048-character chunks until read returns -1, which is the end of the file.
        while( (count = reader.read(tempBuf, 0, 2048)) > 0)
        {
            fileToParse.append(tempBuf, 0, count);
        }
        reader.close();

        //Get the start position of the data list.
        int listArrayIndex = fileToParse.indexOf("alistarray");

        //Extract the header string. Then remove the header plus data start string from the fileToParse.
        headerString = fileToParse.substring(0, listArrayIndex + "alistarray".length());
        fileToParse = fileToParse.delete(0, listArrayIndex + "alistarray".length());

        //The footer is always ")))". Remove the last three ")" from the end of the string.
        for(int i=0; i < 3; i++)
        {
            int lastEndList = fileToParse.lastIndexOf(")");
            if(lastEndList != -1)
                fileToParse = fileToParse.delete(lastEndList, fileToParse.length());
        }

        // Each extractFromString call deletes one book from the front of the buffer, so the loop
        // ends once no "(" is left.
        while(fileToParse.indexOf("(") != -1)
        {
            WPMailAddressBookInstance newInstance = new WPMailAddressBookInstance();
            newInstance.extractFromString(fileToParse);
            maxDisplayOrder = Math.max(maxDisplayOrder, newInstance.getDisplayOrder());
            instanceList.add(newInstance);
        }
    }

    /**
     * Compares the exact, case-sensitive unquoted name and removes only the first match. An
     * unknown name changes nothing.
     */
    public void deleteAddressBook(String inName)
    {
        for(int i=0; i < instanceList.size(); i++)
        {
            WPMailAddressBookInstance instance = (WPMailAddressBookInstance) instanceList.elementAt(i);
            if(instance.getName().equals(inName))
            {
                instanceList.remove(i);
                return;
            }
        }
    }

	public boolean addressBookExists(String inName)
	{
		for(int i=0; i < instanceList.size(); i++)
		{
			WPMailAddressBookInstance instance = (WPMailAddressBookInstance) instanceList.elementAt(i);
			if(instance.getName().equals(inName))
				return true;
		}
		return false;
	}

    /**
     * Returns false and leaves the list unchanged if the name is already present.
     */
    public boolean addAddressBook(String inNewAddressBookName)
    {
        //Check to see if the address book exists. If so, return false.
        for(int i=0; i < instanceList.size(); i++)
        {
            WPMailAddressBookInstance instance = (WPMailAddressBookInstance) instanceList.elementAt(i);
            if(instance.getName().equals(inNewAddressBookName))
            {
                logger.debug("Book already exists...");
                return false;
            }
        }
        WPMailAddressBookInstance newAddressBook = new WPMailAddressBookInstance();

        newAddressBook.setName(inNewAddressBookName);
        // Pre-increment keeps the counter at the new value. For example, with existing orders 1
        // and 3 the new book gets 4, and the next new one gets 5.
        newAddressBook.setDisplayOrder(++maxDisplayOrder);
        logger.debug("Added the address book to the list...");
        instanceList.add(newAddressBook);
        return true;
    }

    public Vector getBookNames()
    {
        Vector bookNames = new Vector();

        for(int i=0; i < instanceList.size(); i++)
        {
            WPMailAddressBookInstance instance = (WPMailAddressBookInstance) instanceList.elementAt(i);
            bookNames.add(instance.getName());
        }
        return bookNames;
    }

    /**
     * Writes the header, a newline, each book followed by a newline, then ")))". This replaces the
     * whole file.
     */
    public void save(File fileToSave) throws IOException
    {
        StringBuffer fileToWrite = new StringBuffer();

        fileToWrite.append(headerString);
        fileToWrite.append("\n");

        for(int i=0; i < instanceList.size(); i++)
        {
            WPMailAddressBookInstance instance = (WPMailAddressBookInstance) instanceList.elementAt(i);
            instance.appendToString(fileToWrite);
            fileToWrite.append("\n");
        }

        fileToWrite.append(footerString);

        logger.debug("Saving:\n" + fileToWrite.toString());

        FileWriter writer = new FileWriter(fileToSave);
        writer.write(fileToWrite.toString());
        writer.close();
    }

   /**
    * One address book, stored as a map from the field name exactly as written in the file (quotes
    * included) to its raw value text.
    */
   class WPMailAddressBookInstance
   {
       private Map fieldList = new HashMap();

       /**
        * Consumes one book from the front of inString. For example, from ("name"
        * "Personal")("displayorder" "2"))( ... it deletes the first "(", takes both pairs, then
        * deletes through the book's closing ")", leaving the next book at the front.
        */
       public void extractFromString(StringBuffer inString)
       {
           //Here we assume the string starts at the actual instance of the address book...i.e. ((name "Personal"))
           int instanceStart = inString.indexOf("(");
           inString.delete(0, instanceStart+1);

           boolean listAdded = false;
           while(!listAdded)
           {
               //Get the field name and value pair list.
               int fieldNameStart = inString.indexOf("(");
               // Each pair is one flat "(key value)" group; a ")" inside a quoted value is skipped.
               int fieldNameEnd = indexOfUnquotedCloseParen(inString);

               // After the last pair, the next "(" belongs to the following book and comes after
               // this book's ")", so end < start ends the loop.
               if(fieldNameStart != -1 && fieldNameEnd != -1 && fieldNameEnd >= fieldNameStart)
               {
                   String keyValuePair = inString.substring(fieldNameStart+1, fieldNameEnd);

                   keyValuePair = keyValuePair.trim();

                   // The key ends at the first space and the rest is the value, so a value may
                   // contain spaces but a key may not.
                   int valueIndex = keyValuePair.indexOf(" ");

                   String fieldName = keyValuePair.substring(0, valueIndex);
                   String fieldNameValue = keyValuePair.substring(valueIndex+1);

                   fieldName = fieldName.trim();
                   fieldNameValue = fieldNameValue.trim();

                   fieldList.put(fieldName, fieldNameValue);
                   // Removes the whole "(key value)" group, both parentheses included, so the next
                   // search starts at the following pair.
                   inString.delete(fieldNameStart, fieldNameEnd+1);
               }
               else
               {
                   listAdded = true;
               }
           }
           // Deletes the book's own closing ")" and anything before it.
           int instanceEnd = inString.indexOf(")");

           if(instanceEnd > -1)
            inString.delete(0, instanceEnd+1);
       }

       /**
        * Finds the first closing parenthesis that is not inside a quoted value
        */
       private int indexOfUnquotedCloseParen(StringBuffer inString)
       {
           // Every double quote flips the quoted state, with no escape handling. A ")" counts only
           // while the state is off.
           boolean inQuotes = false;
           for(int i=0; i < inString.length(); i++)
           {
               char c = inString.charAt(i);
               if(c == '"') inQuotes = !inQuotes;
               else if(c == ')' && !inQuotes) return i;
           }
           return -1;
       }

       public void appendToString(StringBuffer outStringBuf)
       {
           outStringBuf.append("(");

           // Fields come out in HashMap iteration order, which may differ from their order in the
           // file.
           Iterator iter = fieldList.keySet().iterator();

           while(iter.hasNext())
           {
               String key = (String) iter.next();
               String value = (String) fieldList.get(key);

               outStringBuf.append("(");
               outStringBuf.append(key);
               outStringBuf.append(" ");
               outStringBuf.append(value);
               outStringBuf.append(")");
           }
           outStringBuf.append(")");
       }

       public String getName()
       {
           // The key is looked up with its quotes. The quotes are stripped from the value only
           // when it both starts and ends with one.
           String name = (String) fieldList.get("\"name\"");

           if(name.startsWith("\"") && name.endsWith("\""))
           {
               name = name.substring(1, name.length() - 1);
           }
           return name;
       }

       public void setName(String inName)
       {
           // A name that already starts with a quote is stored as given. Any other name gets a
           // quote added at each end.
           if(!inName.startsWith("\""))
           {
               inName = "\"" + inName + "\"";
           }
           fieldList.put("\"name\"", inName);
       }

       public void setDisplayOrder(int inDisplayOrder)
       {
           // Stored without quotes. getDisplayOrder parses it back.
           fieldList.put("\"displayorder\"", Integer.toString(inDisplayOrder));
       }

       public int getDisplayOrder()
       {
           String value = (String) fieldList.get("\"displayorder\"");

           try
           {
               // A missing value makes parseInt throw, and so does non-numeric text. Both cases
               // are logged and return 0.
               return Integer.parseInt(value);
           }
           catch(Exception e)
           {
               logger.debug("Failed while trying to parse the display order", e);
           }
           return 0;
       }
   }
}
