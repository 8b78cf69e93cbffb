package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * A table containing AddressEntry objects.
 */
public interface IAddressEntries extends IDispatch
{

	/**
	 * The IID of the interface
	 */
  public final static String INTERFACE_IDENTIFIER = "{C1DFD382-E253-434D-B22D-2E47233B6147}";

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
	public Int32 getCount()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IUnknown getRawTable()
	throws ComException;

	/**
	 * The address type is a required BStr, while the address and the name are Variants so they can
	 * be left unspecified.
	 */
	public IAddressEntry add(

		BStr addressType,

		Variant address,

		Variant name)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IAddressEntry getFirst()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IAddressEntry getLast()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IAddressEntry getNext()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IAddressEntry getPrevious()
	throws ComException;

	/**
	 * Both the sort property and the sort order are Variants, so either one may be left
	 * unspecified.
	 */
	public void sort(

		Variant sortProperty,

		Variant sortOrder)
	throws ComException;

	/**
	 * Both get_Item and item take a Variant index, so the same call shape serves both accessors.
	 */
	public IAddressEntry get_Item(

		Variant index)
	throws ComException;

	/**
	 * Both get_Item and item take a Variant index, so the same call shape serves both accessors.
	 */
	public IAddressEntry item(

		Variant index)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public IUnknown get_NewEnum()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public _IMAPITable getMAPITable()
	throws ComException;

}
