/*
 * Declares the accessors a web item adds on top of SecuredItem: item and owner IDs, creator, GUID,
 * deleted and private flags, transfer link, private-marking user and system modification date.
 * Flags are held as Long values rather than booleans.
 */
package com.peltetix.server.web;

import com.peltetix.security.SecuredItem;

import java.util.GregorianCalendar;

public abstract interface XCWebItem extends SecuredItem
{
	
	public Long getItemID();
	public void  setItemID(Long itemID);
	public void setCompanyID(Long companyID);	
	public String getGuid();
	public void setGuid(String newGuid);
	public Long getXCUserID();
	public void setXCUserID(Long ownerID);
	public Long getCreatedByUserID();
	public void setCreatedByUserID(Long creatorID);
	public Long getDeletedFlag();
	public void setDeletedFlag(Long deletedFlag);
	
	public Long getPrivateFlag();
	public void setPrivateFlag(Long privateFlag);
	/**
	 * The parameter is named guid but is a Long, the same type that getTransferredItemID returns.
	 */
	public void setTransferredItemID(Long guid);
	public Long getTransferredItemID();
	public void setSystemModificationDate(GregorianCalendar systemModificationDate);
	public GregorianCalendar getSystemModificationDate();
	public Long getMarkedPrivateByUserID();
	public void setMarkedPrivateByUserID(Long newMarkedPrivateByUserID);
	
	
}
