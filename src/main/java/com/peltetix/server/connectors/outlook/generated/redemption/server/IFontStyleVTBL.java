/*
 * Declares the native method table for the Redemption _IFontStyle interface as four get/set pairs:
 * bold, italic, underline and strikeout. After IDispatchVTBL is set up from the co-class metadata,
 * the callbacks are built and registered with addMembers. Each callback returns an HResult.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IFontStyle</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IFontStyleVTBL extends IDispatchVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 * @param coClassMeta coclass metadata
	 */
	public IFontStyleVTBL(CoClassMetaInfo coClassMeta) {
		// Initialises the inherited dispatch entries from the co-class metadata before the style
		// members are added.
		super(coClassMeta);

		// Each getter returns its flag through a Pointer.OutOnly VariantBool at index 0. Each
		// matching setter takes a VariantBool by value and has no result index. The getter and
		// setter of a pair must keep the same type and keep their places in this order, since
		// native callers address slots by position.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[] {
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getBold",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},			0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setBold",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.VariantBool()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getItalic",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},			0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setItalic",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.VariantBool()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getUnderline",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},			0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setUnderline",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.VariantBool()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getStrikeout",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())},			0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setStrikeout",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.VariantBool()}),
		};
		// Registers the eight style callbacks; without it the array is simply discarded.
		addMembers(members);
	}
}
