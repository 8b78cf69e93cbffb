/*
 * Describes, for a COM object implemented in Java, the address-entry collection interface that
 * native callers see. Each VirtualMethodCallback ties a Java method name to an HRESULT return and
 * the native types of its parameters. Entries are appended in array order after the inherited
 * dispatch entries, so their position decides which vtable slot each name answers. In every entry
 * with a result, the trailing number equals the count of input parameters before the out-only
 * result. For example, add has a BStr and two Variants and then its result, hence 3.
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
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IMAPITableImpl;

/**
 * WARN: This is generated code
 */
public class IAddressEntriesVTBL extends IDispatchVTBL {

	/**
	 * The coclass metadata goes to the base dispatch table before these members are added.
	 */
	public IAddressEntriesVTBL( CoClassMetaInfo classMetaInfo ) {
		super(classMetaInfo);

		// Reordering or removing an entry shifts the slot of every later entry. get_Item and item
		// share one signature (a Variant key and an out-only entry, hence 1). sort returns nothing
		// through a pointer, so it has no trailing number.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback( this, "getApplication", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "invokeGetClass", new HResult( ), new Parameter[] { new Pointer.OutOnly( new Int32() ) }, 0 ),
			new VirtualMethodCallback( this, "getSession", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getParent", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IDispatchImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getCount", new HResult( ), new Parameter[] { new Pointer.OutOnly( new Int32() ) }, 0 ),
			new VirtualMethodCallback( this, "getRawTable", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IUnknownImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "add", new HResult( ), new Parameter[] { new BStr(), new Variant(), new Variant(), new Pointer.OutOnly( new IAddressEntryImpl() ) }, 3 ),
			new VirtualMethodCallback( this, "getFirst", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntryImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getLast", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntryImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getNext", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntryImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getPrevious", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntryImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "sort", new HResult( ), new Parameter[] { new Variant(), new Variant() } ),
			new VirtualMethodCallback( this, "get_Item", new HResult( ), new Parameter[] { new Variant(), new Pointer.OutOnly( new IAddressEntryImpl() ) }, 1 ),
			new VirtualMethodCallback( this, "item", new HResult( ), new Parameter[] { new Variant(), new Pointer.OutOnly( new IAddressEntryImpl() ) }, 1 ),
			new VirtualMethodCallback( this, "get_NewEnum", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IUnknownImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getMAPITable", new HResult( ), new Parameter[] { new Pointer.OutOnly( new _IMAPITableImpl() ) }, 0 ) 
		});
	}
}
