/*
 * Lays out the sub restriction vtable. It extends the base restriction slots with the same
 * getRestriction and setKind pair as the not restriction, then a get/set pair for UlSubObject
 * typed as SubRestrictionProp.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionSub
 */
public class IRestrictionSubVTBL extends _IRestrictionVTBL {
	public IRestrictionSubVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// Slot order here is getRestriction, setKind, getUlSubObject, setUlSubObject. setKind's
		// index 1 marks its OutOnly restriction pointer, the getters use 0 and the setter passes
		// none.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getRestriction", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl()) }, 0), new VirtualMethodCallback(this, "setKind", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind(), new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl()) }, 1), new VirtualMethodCallback(this, "getUlSubObject", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.SubRestrictionProp()) }, 0), new VirtualMethodCallback(this, "setUlSubObject", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.SubRestrictionProp() }) }
		);
	}
}
