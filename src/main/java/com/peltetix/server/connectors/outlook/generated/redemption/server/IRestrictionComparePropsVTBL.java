/*
 * Builds the COM vtable description for the compare-props restriction interface. The constructor
 * lets the restriction base class register its slots first, then appends six property accessor
 * callbacks: a get/set pair each for Relop, UlPropTag1 and UlPropTag2.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionCompareProps
 */
public class IRestrictionComparePropsVTBL extends _IRestrictionVTBL {
	public IRestrictionComparePropsVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// Each getter returns an HRESULT and writes its value through its only parameter, an
		// OutOnly pointer, so its trailing index is 0. Each setter takes the value directly and
		// passes no index.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getRelop", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop()) }, 0), new VirtualMethodCallback(this, "setRelop", new HResult(), new Parameter[]{ new com.peltetix.server.connectors.outlook.generated.redemption.PropsRelop() }), new VirtualMethodCallback(this, "getUlPropTag1", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag1", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }), new VirtualMethodCallback(this, "getUlPropTag2", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "setUlPropTag2", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }) }
		);
	}
}
