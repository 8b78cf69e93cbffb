package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * Represents a MAPI address list (such as an address book).
 */
public interface IAddressList extends _IBaseItem
{

	/**
	 * The IID of the interface
	 */
  public final static String INTERFACE_IDENTIFIER = "{38F95B22-32BF-4378-B3EC-47B2C09DE1F5}";

	/**
	 * (Property) Get method
	 */
	public IAddressEntries getAddressEntries()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public VariantBool getIsReadOnly()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getID()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public BStr getName()
	throws ComException;

	/**
	 * (Property) Get method
	 */
	public VariantBool getDefault()
	throws ComException;

	/**
	 * (Property) Put method
	 */
	public void setDefault( VariantBool rhs)
	throws ComException;

}
