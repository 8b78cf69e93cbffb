/*
 * Lays out the safe inspector vtable directly on the plain IDispatch slots rather than on a safe
 * item base, then appends ten callbacks. Item is readable and writable as an IDispatch, and
 * SelText and Text as strings. The HTML, Word, plain-text and RTF editors are exposed only through
 * getters.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for ISafeInspector
 */
public class ISafeInspectorVTBL extends IDispatchVTBL {
	public ISafeInspectorVTBL(CoClassMetaInfo classMetaInfo) {
		// The superclass constructor runs before addMembers, so the IDispatch slots come first and
		// the ten appended slots sit after them.
		super(classMetaInfo);
		// Getters fill an OutOnly pointer at index 0. The editor getters differ only in the object
		// they return: a generic IDispatchImpl for HTMLEditor and WordEditor, but typed
		// implementations for PlainTextEditor and RTFEditor.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "setItem", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.impl.IDispatchImpl() }), new VirtualMethodCallback(this, "getHTMLEditor", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getWordEditor", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.impl.IDispatchImpl()) }, 0), new VirtualMethodCallback(this, "getSelText", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "setSelText", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.BStr() }), new VirtualMethodCallback(this, "getPlainTextEditor", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.IPlainTextEditorImpl()) }, 0), new VirtualMethodCallback(this, "getText", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "setText", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.BStr() }), new VirtualMethodCallback(this, "getRTFEditor", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.IRTFEditorImpl()) }, 0) }
		);
	}
}
