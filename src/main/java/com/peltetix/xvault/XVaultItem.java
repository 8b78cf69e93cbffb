package com.peltetix.xvault;

import com.peltetix.security.SecuredItem;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * This interface is used to gain access to the attributes
 * of objects that represent an actual XVault folder or file.
 *
 * This interface should only be exposed after proper security
 * checks have been performed for the current user (using an 
 * XVaultSession object)
 * 
 * The object this API wrap's is the "enterprise object"
 */
public interface XVaultItem extends SecuredItem
{
	/**
	 * used to set the company id
	 * @param companyID
	 */
	public void setCompanyID(Long companyID);

	/**
	 * get whether this folder is globally
	 * published.
	 */
	public boolean isPublic();

	/**
	 * return the id of the folder parent
	 */
	public Long getParentFolderID();

	/**
	 * Get the folderid of this folder
	 */
	public Long getFolderID();

	/**
	 * Get the displayname of this folder
	 */
	public String getDisplayName();

	/**
	 * Get the date this item was created
	 */
	public GregorianCalendar getDateCreated();

	/**
	 * get the time that this folder was first created
	 * NOTE: this gets the USER date created.  So this
	 * could really change
	 */
	public GregorianCalendar getOriginalDateCreated();

	/**
	 * Get the children of this folder
	 */
	public Vector getChildren() throws XVaultException;

	/**
	 * Get the content length of this item
	 */
	public Long getContentLength();

	/**
	 * if this is a collection, also known as a folder or directory return true
	 * else, return false as this item is a "file".
	 */
	public boolean isCollection();

	/**
	 * used to determine if an object is equal to another
	 */
	public boolean equals(XVaultItem xvaultItem);

}
