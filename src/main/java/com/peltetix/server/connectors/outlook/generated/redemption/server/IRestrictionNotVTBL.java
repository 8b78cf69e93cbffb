/*
 * Lays out the vtable for the not restriction, adding after the base restriction slots a getter
 * for the wrapped restriction and a setKind call.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionNot
 */
public class IRestrictionNotVTBL extends _IRestrictionVTBL {
	public IRestrictionNotVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// setKind takes a RestrictionKind plus an OutOnly restriction pointer, so its index 1
		// marks the second parameter as the one filled in. getRestriction uses index 0.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getRestriction", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl()) }, 0), new VirtualMethodCallback(this, "setKind", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind(), new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl()) }, 1) }
		);
	}
}
