/*
 * Describes the property restriction vtable by appending to the base restriction slots get/set
 * pairs for Relop (PropsRelop), UlPropTag (32-bit integer) and LpProp (Variant), in that slot
 * order.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionProperty
 */
public class IRestrictionPropertyVTBL extends _IRestrictionVTBL {
	public IRestrictionPropertyVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// Same layout as compare-props, except that the third pair carries a Variant value instead
		// of a second tag. Getters write through an OutOnly pointer at index 0, and setters take
		// the value as an argument.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getRelop", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop()) }, 0), new VirtualMethodCallback(this, "setRelop", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop() }), new VirtualMethodCallback(this, "getUlPropTag", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }), new VirtualMethodCallback(this, "getLpProp", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant()) }, 0), new VirtualMethodCallback(this, "setLpProp", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }) }
		);
	}
}
