package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * A collection of AddressList objects, representing all the address books the
 * current MAPI session is connected to.
 */
public interface IAddressLists extends IDispatch
{

	/**
	 * The IID of the interface
	 */
  public final static String INTERFACE_IDENTIFIER = "{86797248-1A4E-41D0-A0C3-2175A36B3D0E}";

	/**
	 * The index is a Variant, so the collection may accept either a position or a key.
	 */
	public IAddressList item(

		Variant index)
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public Int32 getCount()
	throws ComException;

}
