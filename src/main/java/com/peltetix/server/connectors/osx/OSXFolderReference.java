package com.peltetix.server.connectors.osx;

import com.ralrarex.logging.Logger;

/**
 * <p>
 * This class provides a simple container for a folder name and internal unique guid. This is
 * used to store folders within an array list, queue, tree set, etc.
 * </p>
 * 
 */
public class OSXFolderReference implements Comparable {
    // The logger for the class.
    private static final Logger logger = Logger.getLogger(OSXFolderReference.class.getName());
    // The name of the folder.
    private String name = null;
    // The guid of the folder.
    private String guid = null;
    
    /**
     * The constructor for the class.
     * @param inName the folder name
     * @param inGuid the folder guid
     */
    public OSXFolderReference(String inName, String inGuid) {
        // Initialize the class.
        name = inName;
        // The guid is fixed for the life of the reference; only the name can be changed.
        guid = inGuid;
    }
    
    /**
     * Retrieves the name of the folder.
     * @return the name of the folder
     */
    public String getName() {
        return name;
    }
    
    /**
     * Sets the name of the folder
     * @param inName the new name of the folder.
     */
    public void setName(String inName) {
        name = inName;
    }
    
    /**
     * Retrieves the guid of the folder.
     * @return the folder guid
     */
    public String getGUID() {
        return guid;
    }
    
    /**
     * Prints the folder name
     * @return the folder name
     */
    public String toString() {
        return name;
    }
    
    /**
     * Compares this folder reference with an object
     * @param objectToCompare the object
     * @return a positive, zero or negative number depending on whether or not this object is
     * greater than, equal to or less than the given object.
     * @exception ClassCastException if the object to compare is not a folder reference.
     */
    public int compareTo(Object objectToCompare) {
        if (objectToCompare instanceof OSXFolderReference) {
            // Ordering is by name only, so two folders with the same name but different guids
            // compare as equal and collapse into one entry in a TreeSet. A null name throws
            // NullPointerException here.
            return getName().compareTo(((OSXFolderReference) objectToCompare).getName());
        }
        else {
            // Comparing against any other type, including null, throws instead of returning an
            // order.
            throw new ClassCastException();
        }        
    }
}
