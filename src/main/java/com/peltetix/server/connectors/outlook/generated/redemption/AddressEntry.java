package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;

/**
 * A Microsoft Outlook address list item.
 */
public class AddressEntry extends CoClass
{

	/**
	 * The CLSID of the COM class
	 */
	public static final CLSID CLASS_ID = CLSID.create("{65CFBFC8-2A9A-4FA6-8AAC-9E71ED326C4E}");


	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={65CFBFC8-2A9A-4FA6-8AAC-9E71ED326C4E}
	 * 
	 * Can be directly mapped to use as method parameter
	 * of type 'com.peltetix.server.connectors.outlook.generated.redemption.AddressEntry'
	 */
	public AddressEntry()
	{
		// Empty wrapper, usable as a parameter placeholder before an interface is attached.
		super();
	}



	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={65CFBFC8-2A9A-4FA6-8AAC-9E71ED326C4E}
	 *
	 * @param that the source object to create wrapper for 
	 */
	public AddressEntry(AddressEntry that)
	{
		// Copy constructor; clone relies on it to keep the wrapper type.
		super(that);
	}


	/**
	 * Creates an instance of the wrapper class for the COM class
	 * specified by CLSID={65CFBFC8-2A9A-4FA6-8AAC-9E71ED326C4E}
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry create(ClsCtx dwClsContext) throws ComException
	{
		// Instantiates the COM object in the given class context, then runs it with oleRun before
		// handing it back.
		IAddressEntryImpl intf = new IAddressEntryImpl(CLASS_ID, dwClsContext);
		OleFunctions.oleRun(intf);
		return intf;

	}

	/**
	 * Creates a wrapper class for an existing interface of
	 * an instance of the COM class specified by
	 * CLSID={65CFBFC8-2A9A-4FA6-8AAC-9E71ED326C4E}
	 * 
	 * If a pointer to object instance is available use this method to
	 * wrap known COM object into Java COM Wrapper. 
	 *
	 * @param unknown the interface to wrap
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry queryInterface(IUnknown unknown) throws ComException
	{
		// Throws ComException if the object does not support this interface.
		IAddressEntryImpl result = new IAddressEntryImpl();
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
		return new AddressEntry(this);
	}
}
