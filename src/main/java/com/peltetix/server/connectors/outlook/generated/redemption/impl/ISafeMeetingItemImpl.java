/*
 * Gives meeting items two string properties beyond the shared _ISafeItemImpl wrapper: each getter
 * fills a new BStr through an out-pointer from the native method at vtable slot 25 or 26 and
 * returns it. It mirrors ISafePostItemImpl slot for slot and differs only in its interface
 * identifier, so getIID is what ties each wrapper to its native interface.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeMeetingItem;

public class ISafeMeetingItemImpl extends _ISafeItemImpl
        implements ISafeMeetingItem {

    public ISafeMeetingItemImpl() {
    }
	
	protected ISafeMeetingItemImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    public ISafeMeetingItemImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ISafeMeetingItemImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    public ISafeMeetingItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public static final String INTERFACE_IDENTIFIER = "{F7919641-3978-4668-8388-7310329C800E}";

    public BStr getSenderName () throws com.jniwrapper.win32.com.ComException {
        BStr SenderName = new BStr ();
        // Unlike ISafeMailItemImpl, which reads the sender name at slot 26, this interface puts it
        // first, at slot 25.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {SenderName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(SenderName)});
        return SenderName;
    }

    public BStr getHTMLBody () throws com.jniwrapper.win32.com.ComException {
        BStr Value = new BStr ();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * Resolved once from the identifier string when the class loads.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafeMeetingItemImpl that = null;
        try {
            // A ComException is swallowed and null is returned.
            that = new ISafeMeetingItemImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
