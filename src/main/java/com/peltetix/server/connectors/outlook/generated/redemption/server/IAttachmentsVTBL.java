/*
 * Builds the native method table for the Redemption _IAttachments collection interface on top of
 * IDispatchVTBL. The base constructor runs with the co-class metadata, and then one
 * VirtualMethodCallback per collection method is created and registered with addMembers. Calls
 * from native code arrive through these entries. Each entry names the Java method to run, its
 * HResult result and the layout of its arguments. Out-pointers are typed as IAttachmentImpl,
 * _IMAPITableImpl or raw IUnknownImpl.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAttachmentImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IMAPITableImpl;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IAttachments</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IAttachmentsVTBL extends IDispatchVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 * @param coClassMeta coclass metadata
	 */
	public IAttachmentsVTBL(CoClassMetaInfo coClassMeta) {
		// Sets up the inherited dispatch entries from the co-class metadata before the
		// collection-specific members are added.
		super(coClassMeta);

		// The last number is the index of the Pointer.OutOnly parameter. add takes four Variants
		// at positions 0 to 3 and returns its new attachment through position 4. get_Item and item
		// share one signature: a Variant key at 0 and the attachment out at 1. remove takes an
		// Int32 by value and returns only the HResult, so it uses the constructor without an
		// index. Native callers rely on this entry order as the slot order, so inserting or moving
		// an entry shifts every later one.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[] {
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},						0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},							0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "add",					new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.Pointer.OutOnly(new IAttachmentImpl())},		4),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "remove",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Int32()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getRawTable",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "get_Item",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.Pointer.OutOnly(new IAttachmentImpl())},		1),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "item",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.Variant(),new com.jniwrapper.Pointer.OutOnly(new IAttachmentImpl())},		1),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "get_NewEnum",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPITable",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new _IMAPITableImpl())},			0),
		};
		// Without this call the collection callbacks are built but never added to the table.
		addMembers(members);
	}
}
