package com.peltetix.server.connectors.entourage;

/**
 *  The EntourageCategory class defines basic information about folders.
 *  Since the Applescript repository doesn't have a criteria mechanism
 *  this class should be used when dealing with category objects.
 */
public class EntourageCategory implements Comparable {

    /**
     * All fields may be null, as the default constructor leaves them.
     */
    private String categoryName = null;
    private Long categoryID = null;
    private String entityGuid = null;

    /**
     *  Constructor used to create an entourage category
     */
    public EntourageCategory(String inDisplayName, Long inIdentifier, String inEntityGuid) {
        categoryName = inDisplayName;
        categoryID = inIdentifier;
        entityGuid = inEntityGuid;
    }

    /**
     *  Default constructor
     */
    public EntourageCategory() {
    }

    /**
     *  Method used to get a category's ID
     */
    public Long getID() {
        return categoryID;
    }

    /**
     *  Method used to set a category's ID
     */
    public void setID(Long inValue) {
        categoryID = inValue;
    }

    /**
     *  Method used to get a category's display name
     */
    public String getDisplayName() {
        return categoryName;
    }

    /**
     *  Method used to set a category's display name
     */
    public void setDisplayName(String inValue) {
        categoryName = inValue;
    }

    /**
     *  Method used to get an entity guid associated with this category
     */
    public String getEntityGuid() {
        return entityGuid;
    }

    /**
     *  Method used to set an entity guid associated with this category
     */
    public void setEntityGuid(String inValue) {
        entityGuid = inValue;
    }

    /**
     *  Method used to get the category as a string.  This should alsways be the category display name
     */
    public String toString() {
        // Returns null when no display name was set.
        return categoryName;
    }

    /**
     *  Comparable interface method used to compare two categories.
     */
    public int compareTo(Object inObject) {
        if(inObject instanceof EntourageCategory) {
            // Orders by display name only; a null display name on either side throws
            // NullPointerException.
            return this.getDisplayName().compareTo(((EntourageCategory)inObject).getDisplayName());
        }//if we can compare the two objects
        else {
            // Any other type, including null via getClass, ends in an exception rather than a
            // result.
            throw new ClassCastException("The comparison object: " + inObject.getClass().getName() + " is not an EntourageCategory object");
        }//else the type was not a category
    }

}
