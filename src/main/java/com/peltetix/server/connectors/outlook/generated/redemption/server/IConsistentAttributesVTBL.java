/*
 * Declares the native method table for the Redemption _IConsistentAttributes interface. After
 * IDispatchVTBL is initialised with the co-class metadata, eight callbacks are registered through
 * addMembers. Every entry takes a single Pointer.OutOnly to a VariantBool and returns an HResult.
 * The interface therefore only reports flags and has no setters.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IConsistentAttributes</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IConsistentAttributesVTBL extends IDispatchVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 * @param coClassMeta coclass metadata
	 */
	public IConsistentAttributesVTBL(CoClassMetaInfo coClassMeta) {
		// Builds the inherited dispatch part of the table from the co-class metadata; Java
		// requires it before anything else in the constructor.
		super(coClassMeta);

		// Each getter, including getColor, getFace and getSize, writes a VariantBool through its
		// only parameter, hence index 0. Keep the order, because native callers address these
		// slots by position.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[] {
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getBold",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getColor",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getFace",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getItalic",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getStrikeout",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnderline",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getProtected",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},				0),
		};
		// Hands the eight callbacks to the table; skipping it leaves them unreachable from native
		// code.
		addMembers(members);
	}
}
