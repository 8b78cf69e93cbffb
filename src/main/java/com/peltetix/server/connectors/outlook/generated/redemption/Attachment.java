package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAttachmentImpl;

/**
 * Represents an attachment to a Microsoft Outlook message item.
 */
public class Attachment extends CoClass
{

	/**
	 * The CLSID of the COM class
	 */
	public static final CLSID CLASS_ID = CLSID.create("{0A6881C9-176C-4029-A97F-6CFAAA81D18C}");


	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={0A6881C9-176C-4029-A97F-6CFAAA81D18C}
	 * 
	 * Can be directly mapped to use as method parameter
	 * of type 'com.peltetix.server.connectors.outlook.generated.redemption.Attachment'
	 */
	public Attachment()
	{
		// Empty wrapper, usable as a parameter placeholder before an interface is attached.
		super();
	}



	/**
	 * Creates a dynamically generated wrapper class for a COM class
	 * specified by CLSID={0A6881C9-176C-4029-A97F-6CFAAA81D18C}
	 *
	 * @param that the source object to create wrapper for 
	 */
	public Attachment(Attachment that)
	{
		// Copy constructor; clone relies on it to keep the wrapper type.
		super(that);
	}


	/**
	 * Creates an instance of the wrapper class for the COM class
	 * specified by CLSID={0A6881C9-176C-4029-A97F-6CFAAA81D18C}
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAttachment create(ClsCtx dwClsContext) throws ComException
	{
		// Instantiates the COM object in the given class context, then runs it with oleRun before
		// handing it back.
		IAttachmentImpl intf = new IAttachmentImpl(CLASS_ID, dwClsContext);
		OleFunctions.oleRun(intf);
		return intf;

	}

	/**
	 * Creates a wrapper class for an existing interface of
	 * an instance of the COM class specified by
	 * CLSID={0A6881C9-176C-4029-A97F-6CFAAA81D18C}
	 * 
	 * If a pointer to object instance is available use this method to
	 * wrap known COM object into Java COM Wrapper. 
	 *
	 * @param unknown the interface to wrap
	 */ 
	public static com.peltetix.server.connectors.outlook.generated.redemption.IAttachment queryInterface(IUnknown unknown) throws ComException
	{
		// Throws ComException if the object does not support this interface.
		IAttachmentImpl result = new IAttachmentImpl();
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
		return new Attachment(this);
	}
}
