/*
 * Declares, for a Java-implemented COM object, the native method table of the Redemption
 * _IAttachment dispatch interface, so that native callers can reach Java methods. The constructor
 * first lets IDispatchVTBL set up the inherited dispatch entries from the co-class metadata. It
 * then builds one VirtualMethodCallback per interface method, each pairing a Java method name with
 * an HResult return and a list of parameter templates. Finally it registers the whole list with
 * addMembers. The required order is super, then the array, then addMembers.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IMessageItemImpl;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IAttachment</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IAttachmentVTBL extends IDispatchVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 * @param coClassMeta coclass metadata
	 */
	public IAttachmentVTBL(CoClassMetaInfo coClassMeta) {
		// Java requires this call first; it hands the same co-class metadata to IDispatchVTBL so
		// that the inherited dispatch part exists before the attachment-specific entries are added
		// below.
		super(coClassMeta);

		// Each entry binds a Java method by its string name, so the compiler does not catch a
		// renamed or retyped method. Plain parameters describe inputs, and a Pointer.OutOnly
		// wrapping a template marks the slot the callee fills. The trailing number is that slot's
		// position in the array: getFields with [Int32, OutOnly Variant] gives 1, and
		// single-argument getters give 0. Setters, delete and saveAsFile return only the HResult
		// and use the shorter constructor. Native callers reach methods by table position, so keep
		// the interface's declared order.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[] {
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},						0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())},					0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setDisplayName",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.BStr()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getFileName",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())},					0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getIndex",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},							0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getPathName",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())},					0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getPosition",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},							0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setPosition",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Int32()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getType",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},							0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "delete",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "saveAsFile",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.BStr()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getAsText",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())},					0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setAsText",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.BStr()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getAsArray",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant())},				0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setAsArray",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.win32.automation.types.Variant()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize",				new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())},							0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getFields",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Int32(),new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant())},		1),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "setFields",			new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Int32(),new com.jniwrapper.win32.automation.types.Variant()}),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getEmbeddedMsg",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new IMessageItemImpl())},						0),
			 new CoInterfaceVTBL.VirtualMethodCallback(this, "getOleStorage",		new com.jniwrapper.win32.HResult(),	new com.jniwrapper.Parameter[] {new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl())},				0),
		};
		// Without this call the callbacks above are built but never reach the table.
		addMembers(members);
	}
}
