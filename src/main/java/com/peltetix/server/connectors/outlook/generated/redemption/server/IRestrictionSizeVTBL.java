/*
 * Builds the size restriction vtable. After the inherited restriction slots come get/set pairs for
 * Relop, UlPropTag and Cb, the last two typed as 32-bit integers.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionSize
 */
public class IRestrictionSizeVTBL extends _IRestrictionVTBL {
	public IRestrictionSizeVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// Six callbacks are added here. The three getters return only an HRESULT and deliver their
		// value through the OutOnly pointer named by index 0, while the setters take the value
		// directly.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getRelop", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop()) }, 0), new VirtualMethodCallback(this, "setRelop", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop() }), new VirtualMethodCallback(this, "getUlPropTag", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }), new VirtualMethodCallback(this, "getCb", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setCb", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }) }
		);
	}
}
