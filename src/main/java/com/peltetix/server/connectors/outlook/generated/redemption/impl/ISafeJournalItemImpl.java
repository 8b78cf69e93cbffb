/*
 * Adds two string properties to the item wrapper it extends, each read by calling a native method
 * at a fixed vtable slot and letting it fill a fresh BStr through an out-pointer. The slot
 * literals 25 and 26 must match the native interface layout, since a different number reaches a
 * different native entry.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeJournalItem;

public class ISafeJournalItemImpl extends _ISafeItemImpl
        implements ISafeJournalItem {

    public ISafeJournalItemImpl() {
    }
	
	protected ISafeJournalItemImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    public ISafeJournalItemImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ISafeJournalItemImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    public ISafeJournalItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public static final String INTERFACE_IDENTIFIER = "{E3EC74BB-5522-462D-A00F-2728C53FCA04}";

    public BStr getContactNames () throws com.jniwrapper.win32.com.ComException {
        BStr ContactNames = new BStr ();
        // The returned BStr holds whatever string the native side wrote into it; a new one is made
        // on every call, so nothing is cached.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {ContactNames == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(ContactNames)});
        return ContactNames;
    }

    public BStr getHTMLBody () throws com.jniwrapper.win32.com.ComException {
        BStr Value = new BStr ();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * Created once from INTERFACE_IDENTIFIER when the class loads, and shared by all instances.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafeJournalItemImpl that = null;
        try {
            // A ComException here is swallowed, leaving null as the result that clone returns.
            that = new ISafeJournalItemImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
