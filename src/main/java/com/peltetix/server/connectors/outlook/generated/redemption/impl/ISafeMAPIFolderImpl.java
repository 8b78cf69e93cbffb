/*
 * Wraps a native folder object, extending _IBaseItemImpl with accessors that hand back the
 * folder's item collections and its underlying MAPI object. Getters create an empty typed wrapper,
 * such as ISafeItemsImpl or IDeletedItemsImpl, and let the native method at a fixed vtable slot
 * fill it, so each returned collection is a live reference into the folder. The one setter goes
 * the other way, passing a Java-held interface in. The slot literals 13 to 17 must match the
 * native interface layout.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IDeletedItems;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeItems;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeMAPIFolder;

public class ISafeMAPIFolderImpl extends _IBaseItemImpl
        implements ISafeMAPIFolder {

    public ISafeMAPIFolderImpl() {
    }
	
	protected ISafeMAPIFolderImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    public ISafeMAPIFolderImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ISafeMAPIFolderImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    public ISafeMAPIFolderImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public static final String INTERFACE_IDENTIFIER = "{31CE2164-4D5C-4508-BCA7-B10E11D08E6B}";

    public com.jniwrapper.win32.com.IUnknown getMAPIOBJECT () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.com.impl.IUnknownImpl Value = new com.jniwrapper.win32.com.impl.IUnknownImpl ();
        // Returned as a bare IUnknown, so the caller gets no typed methods on it without wrapping
        // it further.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public ISafeItems getHiddenItems () throws com.jniwrapper.win32.com.ComException {
        ISafeItemsImpl Value = new ISafeItemsImpl ();
        // Hidden and ordinary items come from different slots, 14 and 15, but use the same
        // ISafeItemsImpl wrapper type, so they are told apart only by which getter was called.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public ISafeItems getItems () throws com.jniwrapper.win32.com.ComException {
        ISafeItemsImpl Value = new ISafeItemsImpl ();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IDeletedItems getDeletedItems () throws com.jniwrapper.win32.com.ComException {
        IDeletedItemsImpl Value = new IDeletedItemsImpl ();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public void setMAPIOBJECT (IUnknown Folder) throws com.jniwrapper.win32.com.ComException {
        // A null folder is sent as a null pointer; otherwise the reference is wrapped in Const so
        // it is passed in only and not written back.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {Folder == null ? (Parameter) PTR_NULL : new Const((Parameter)Folder)});
    }

    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafeMAPIFolderImpl that = null;
        try {
            // On ComException the error is discarded and clone returns null.
            that = new ISafeMAPIFolderImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
