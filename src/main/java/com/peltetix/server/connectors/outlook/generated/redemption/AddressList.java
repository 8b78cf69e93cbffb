package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressListImpl;

/**
 * Represents a MAPI address list (such as an address book).
 */
public class AddressList extends CoClass
{

	/**
	 * The CLSID of the COM class
	 */
	public static final CLSID CLASS_ID = CLSID.create("{05399290-4D82-4023-9F99-EA711220896C}");


	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={05399290-4D82-4023-9F99-EA711220896C}
	 * 
	 * Can be directly mapped to use as method parameter
	 * of type 'com.peltetix.server.connectors.outlook.generated.redemption.AddressList'
	 */
	public AddressList()
	{
		// Empty wrapper, usable as a parameter placeholder before an interface is attached.
		super();
	}



	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={05399290-4D82-4023-9F99-EA711220896C}
	 *
	 * @param that the source object to create wrapper for 
	 */
	public AddressList(AddressList that)
	{
		// Copy constructor; clone relies on it to keep the wrapper type.
		super(that);
	}


	/**
	 * Creates an instance of the wrapper class for the COM class
	 * specified by CLSID={05399290-4D82-4023-9F99-EA711220896C}
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressList create(ClsCtx dwClsContext) throws ComException
	{
		// Instantiates the COM object in the given class context, then runs it with oleRun before
		// handing it back.
		IAddressListImpl intf = new IAddressListImpl(CLASS_ID, dwClsContext);
		OleFunctions.oleRun(intf);
		return intf;

	}

	/**
	 * Creates a wrapper class for an existing interface of
	 * an instance of the COM class specified by
	 * CLSID={05399290-4D82-4023-9F99-EA711220896C}
	 * 
	 * If a pointer to object instance is available use this method to
	 * wrap known COM object into Java COM Wrapper. 
	 *
	 * @param unknown the interface to wrap
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressList queryInterface(IUnknown unknown) throws ComException
	{
		// Throws ComException if the object does not support this interface.
		IAddressListImpl result = new IAddressListImpl();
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
		return new AddressList(this);
	}
}
