package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressListsImpl;

/**
 * A collection of AddressList objects, representing all the address books the
 * current MAPI session is connected to.
 */
public class AddressLists extends CoClass
{

	/**
	 * The CLSID of the COM class
	 */
	public static final CLSID CLASS_ID = CLSID.create("{37587889-FC28-4507-B6D3-8557305F7511}");


	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={37587889-FC28-4507-B6D3-8557305F7511}
	 * 
	 * Can be directly mapped to use as method parameter
	 * of type 'com.peltetix.server.connectors.outlook.generated.redemption.AddressLists'
	 */
	public AddressLists()
	{
		// Empty wrapper, usable as a parameter placeholder before an interface is attached.
		super();
	}



	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={37587889-FC28-4507-B6D3-8557305F7511}
	 *
	 * @param that the source object to create wrapper for 
	 */
	public AddressLists(AddressLists that)
	{
		// Copy constructor; clone relies on it to keep the wrapper type.
		super(that);
	}


	/**
	 * Creates an instance of the wrapper class for the COM class
	 * specified by CLSID={37587889-FC28-4507-B6D3-8557305F7511}
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressLists create(ClsCtx dwClsContext) throws ComException
	{
		// Instantiates the COM object in the given class context, then runs it with oleRun before
		// handing it back to the caller.
		IAddressListsImpl intf = new IAddressListsImpl(CLASS_ID, dwClsContext);
		OleFunctions.oleRun(intf);
		return intf;

	}

	/**
	 * Creates a wrapper class for an existing interface of
	 * an instance of the COM class specified by
	 * CLSID={37587889-FC28-4507-B6D3-8557305F7511}
	 * 
	 * If a pointer to object instance is available use this method to
	 * wrap known COM object into Java COM Wrapper. 
	 *
	 * @param unknown the interface to wrap
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressLists queryInterface(IUnknown unknown) throws ComException
	{
		// Throws ComException if the object does not support this interface.
		IAddressListsImpl result = new IAddressListsImpl();
		unknown.queryInterface(result.getIID(), result);
		return result;

	}

	/**
	 * @see com.jniwrapper.win32.com.types.CoClass#getCLSID()
	 */
	public CLSID getCLSID()
	{
		return CLASS_ID;
	}

	/**
	 * @see com.jniwrapper.Parameter#clone()
	 */
	public Object clone()
	{
		return new AddressLists(this);
	}
}
