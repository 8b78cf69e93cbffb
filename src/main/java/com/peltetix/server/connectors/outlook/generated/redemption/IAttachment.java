package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Represents an attachment to a Microsoft Outlook message item.
 */
public interface IAttachment extends IDispatch
{

	/**
	 * The IID of the interface
	 */
  public final static String INTERFACE_IDENTIFIER = "{47146231-B550-4B13-B9E7-4257F740F39D}";

	/**
	 * (Property) Get method
	 */
	public IDispatch getApplication()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 invokeGetClass()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IDispatch getSession()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IDispatch getParent()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getDisplayName()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setDisplayName( BStr rhs)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getFileName()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getIndex()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IUnknown getMAPIOBJECT()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getPathName()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getPosition()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setPosition( Int32 pos)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getType()
	throws ComException;

	/**
	 * Deletes the attachment itself through COM; the wrapper is left in place afterwards.
	 */
	public void delete()
	throws ComException;

	/**
	 * Writes the attachment to the given path; failures surface as ComException.
	 */
	public void saveAsFile(

		BStr path)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getAsText()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setAsText( BStr text)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Variant getAsArray()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setAsArray( Variant buffer)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getSize()
	throws ComException;

	/**
	 * Note: This method has Get accessor semantics
	 */
	public Variant getFields(
		Int32 index)
	throws ComException;

	/**
	 * Note: This method has Put accessor semantics
	 */
	public void setFields(
		Int32 index, Variant val)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IMessageItem getEmbeddedMsg()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IUnknown getOleStorage()
	throws ComException;

}
