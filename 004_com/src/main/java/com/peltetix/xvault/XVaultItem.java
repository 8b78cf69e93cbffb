package com.peltetix.xvault;

import com.peltetix.security.SecuredItem;

import java.util.GregorianCalendar;
import java.util.Vector;

public interface XVaultItem extends SecuredItem
{
	/**
	 * Whether this item can be seen from everywhere in the system, or whether it is
	 * only viewable to those who have been granted explicit permission.
	 */
	public boolean isPublic();

	/**
	 * The ID of the folder that contains this item.
	 */
	public Long getParentFolderID();

	/**
	 * Distinct from getParentFolderID; the shown code does not say how the two relate.
	 */
	public Long getFolderID();

	public String getDisplayName();

	public GregorianCalendar getDateCreated();
	public GregorianCalendar getOriginalDateCreated();

	public Vector getChildren() throws XVaultException;
	public Long getContentLength();

	public boolean isCollection();

	/**
	 * Overload taking an XVaultItem, so it does not override Object.equals and is not used by
	 * hash-based collections.
	 */
	public boolean equals(XVaultItem item);
}
