/*
 * Declares the two-method vtable for a Java-implemented collection of address lists, appended
 * after the inherited dispatch entries.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressListImpl;

/**
 * WARN: This is generated code
 */
public class IAddressListsVTBL extends IDispatchVTBL {

	public IAddressListsVTBL( CoClassMetaInfo classMetaInfo ) {
		super(classMetaInfo);

		// item takes one Variant key before its out-only IAddressListImpl result, hence 1;
		// getCount takes only its out-only Int32.
		addMembers(new VirtualMethodCallback[]{
			new VirtualMethodCallback( this, "item", new HResult( ), new Parameter[] { new Variant(), new Pointer.OutOnly( new IAddressListImpl() ) }, 1 ),
			new VirtualMethodCallback( this, "getCount", new HResult( ), new Parameter[] { new Pointer.OutOnly( new Int32() ) }, 0 ) 
		});
	}
}
