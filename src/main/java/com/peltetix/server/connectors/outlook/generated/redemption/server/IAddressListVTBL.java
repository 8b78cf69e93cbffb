/*
 * Lists the address-list methods that a Java-implemented COM object exposes. It extends the base
 * item table, so these six entries are appended after the base item's entries instead of directly
 * after the dispatch methods. Each getter returns through one out-only pointer with a trailing 0,
 * and setDefault takes the VariantBool value as a plain input.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntriesImpl;

/**
 * WARN: This is generated code
 */
public class IAddressListVTBL extends _IBaseItemVTBL {

	public IAddressListVTBL( CoClassMetaInfo classMetaInfo ) {
		super(classMetaInfo);

		// getAddressEntries hands back an IAddressEntriesImpl proxy through the out-only pointer,
		// and slot order follows this array.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback( this, "getAddressEntries", new HResult( ), new Parameter[] { new Pointer.OutOnly( new IAddressEntriesImpl() ) }, 0 ),
			new VirtualMethodCallback( this, "getIsReadOnly", new HResult( ), new Parameter[] { new Pointer.OutOnly( new VariantBool() ) }, 0 ),
			new VirtualMethodCallback( this, "getID", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "getName", new HResult( ), new Parameter[] { new Pointer.OutOnly( new BStr() ) }, 0 ),
			new VirtualMethodCallback( this, "getDefault", new HResult( ), new Parameter[] { new Pointer.OutOnly( new VariantBool() ) }, 0 ),
			new VirtualMethodCallback( this, "setDefault", new HResult( ), new Parameter[] { new VariantBool() } ) 
		});
	}
}
