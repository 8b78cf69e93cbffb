package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

/**
 * A Microsoft Outlook address list item.
 */
public interface IAddressEntry extends IDispatch
{

	/**
	 * The IID of the interface
	 */
  public final static String INTERFACE_IDENTIFIER = "{78412EB9-E06B-4484-BC85-0B1594F6E23A}";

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
	public BStr getAddress()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setAddress( BStr rhs)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getDisplayType()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getID()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IAddressEntry getManager()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IUnknown getMAPIOBJECT()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setMAPIOBJECT( IUnknown rhs)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IDispatch getMembers()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getName()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setName( BStr rhs)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getType()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setType( BStr rhs)
	throws ComException;

	/**
	 * Deletes the entry itself through COM; the wrapper is left in place afterwards.
	 */
	public void delete()
	throws ComException;

	/**
	 * The window handle is passed as a Variant, so it may be left unspecified.
	 */
	public void details(

		Variant hWnd)
	throws ComException;

	/**
	 * The free/busy state comes back as one string, with each character covering minPerChar
	 * minutes from start.
	 */
	public BStr getFreeBusy(

		Date start,

		Int32 minPerChar,

		Variant completeFormat)
	throws ComException;

	/**
	 * Both arguments are Variants, so either one may be left unspecified.
	 */
	public void update(

		Variant makePermanent,

		Variant includeFields)
	throws ComException;

	/**
	 * Takes no arguments; failures surface as ComException.
	 */
	public void updateFreeBusy()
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
	 * Takes no arguments; failures surface as ComException.
	 */
	public void cleanup()
	throws ComException;

}
