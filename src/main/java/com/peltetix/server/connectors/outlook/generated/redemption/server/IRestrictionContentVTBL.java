/*
 * Describes the COM vtable for the content restriction interface. It appends to the base
 * restriction slots three get/set callback pairs, in this order: UlFuzzyLevel typed as
 * ContentFuzzyLevel, UlPropTag as a 32-bit integer, and LpProp as an automation Variant.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionContent
 */
public class IRestrictionContentVTBL extends _IRestrictionVTBL {
	public IRestrictionContentVTBL(CoClassMetaInfo classMetaInfo) {
		// The superclass constructor runs before addMembers, so the inherited slots precede the
		// ones appended below. COM callers reach methods by slot position, so reordering the array
		// would shift every later slot.
		super(classMetaInfo);
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getUlFuzzyLevel", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.ContentFuzzyLevel()) }, 0), new VirtualMethodCallback(this, "setUlFuzzyLevel", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.ContentFuzzyLevel() }), new VirtualMethodCallback(this, "getUlPropTag", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }), new VirtualMethodCallback(this, "getLpProp", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant()) }, 0), new VirtualMethodCallback(this, "setLpProp", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }) }
		);
	}
}
