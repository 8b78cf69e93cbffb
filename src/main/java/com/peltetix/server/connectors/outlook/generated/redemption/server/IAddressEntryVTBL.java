/*
 * Builds the vtable that native callers use for a Java-implemented address entry, listing each
 * method's name, HRESULT return and native parameter types. The array order fixes the slot of each
 * method after the inherited dispatch entries. Property reads take a single out-only pointer with
 * a trailing 0, and property writes take the plain value with no trailing number. Methods with
 * inputs and a result use a trailing count of the inputs that precede the out-only result.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;

/**
 * WARN: This is generated code
 */
public class IAddressEntryVTBL extends IDispatchVTBL {

	/**
	 * The coclass metadata is handed to the base dispatch table before these entries are appended
	 * after it.
	 */
	public IAddressEntryVTBL( CoClassMetaInfo classMetaInfo ) {
		super(classMetaInfo);

		// getFreeBusy takes a Date, an Int32 and a Variant before its out-only BStr, hence 3.
		// getFields takes one Int32 before its out-only Variant, hence 1. delete, updateFreeBusy
		// and cleanup have empty parameter lists. Each property setter directly follows its
		// getter, so moving either one changes the slots of all later entries.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback( this, "getApplication", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "invokeGetClass", new HResult( ), new Parameter[] { new Pointer.OutOnly( new Int32() ) }, 0 ),
			new VirtualMethodCallback( this, "getSession", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getParent", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getAddress", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "setAddress", new HResult( ), new Parameter[] { new BStr() } ),
			new VirtualMethodCallback( this, "getDisplayType", new HResult( ), new Parameter[] { new Pointer.OutOnly( new Int32() ) }, 0 ),
			new VirtualMethodCallback( this, "getID", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "getManager", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntryImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getMAPIOBJECT", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IUnknownImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "setMAPIOBJECT", new HResult( ), new Parameter[] { new IUnknownImpl() } ),
			new VirtualMethodCallback( this, "getMembers", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getName", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "setName", new HResult( ), new Parameter[] { new BStr() } ),
			new VirtualMethodCallback( this, "getType", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "setType", new HResult( ), new Parameter[] { new BStr() } ),
			new VirtualMethodCallback( this, "delete", new HResult( ), new Parameter[] { } ),
			new VirtualMethodCallback( this, "details", new HResult( ), new Parameter[] { new Variant() } ),
			new VirtualMethodCallback( this, "getFreeBusy", new HResult( ), new Parameter[] { new Date(), new Int32(), new Variant(), new Pointer.OutOnly( new BStr() ) }, 3 ),
			new VirtualMethodCallback( this, "update", new HResult( ), new Parameter[] { new Variant(), new Variant() } ),
			new VirtualMethodCallback( this, "updateFreeBusy", new HResult( ), new Parameter[] { } ),
			new VirtualMethodCallback( this, "getFields", new HResult( ), new Parameter[] { new Int32(), new Pointer.OutOnly( new Variant() ) }, 1 ),
			new VirtualMethodCallback( this, "setFields", new HResult( ), new Parameter[] { new Int32(), new Variant() } ),
			new VirtualMethodCallback( this, "cleanup", new HResult( ), new Parameter[] { } ) 
		});
	}
}
