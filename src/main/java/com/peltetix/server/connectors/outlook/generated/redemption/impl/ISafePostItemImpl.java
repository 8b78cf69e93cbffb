/*
 * Reads post-item string properties through the shared _ISafeItemImpl wrapper. Each getter makes
 * an empty BStr, has the native method at its vtable slot write into it through an out-pointer,
 * and returns it; nothing is cached, so every call goes to the native object. The layout matches
 * ISafeMeetingItemImpl, with slots 25 and 26, under a different interface identifier.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafePostItem;

public class ISafePostItemImpl extends _ISafeItemImpl
        implements ISafePostItem {

    public ISafePostItemImpl() {
    }
	
	protected ISafePostItemImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    public ISafePostItemImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ISafePostItemImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    public ISafePostItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public static final String INTERFACE_IDENTIFIER = "{6A5D680A-8F9F-4752-A056-2C0273F60B4E}";

    public BStr getSenderName () throws com.jniwrapper.win32.com.ComException {
        BStr SenderName = new BStr ();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {SenderName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(SenderName)});
        return SenderName;
    }

    public BStr getHTMLBody () throws com.jniwrapper.win32.com.ComException {
        BStr Value = new BStr ();
        // Slot 26 follows the sender name at 25; both literals must line up with the native
        // interface's layout.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * One IID per class, created at load and shared by every instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafePostItemImpl that = null;
        try {
            // If this throws ComException, clone returns null instead of failing.
            that = new ISafePostItemImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
