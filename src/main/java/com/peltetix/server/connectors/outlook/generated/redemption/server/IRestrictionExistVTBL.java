/*
 * Registers the exist restriction's vtable: the inherited restriction slots plus one getter and
 * one setter for UlPropTag, a 32-bit integer.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionExist
 */
public class IRestrictionExistVTBL extends _IRestrictionVTBL {
	public IRestrictionExistVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// The getter's index 0 points at its single OutOnly parameter, where the tag is written
		// back to the caller.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getUlPropTag", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }) }
		);
	}
}
