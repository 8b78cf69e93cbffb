/*
 * Extends the safe-items collection wrapper with one extra method, restore, and its own interface
 * identifier, and inherits every other item method from ISafeItemsImpl.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IDeletedItems;

public class IDeletedItemsImpl extends ISafeItemsImpl implements IDeletedItems {
    public static final String INTERFACE_IDENTIFIER = "{FFBBDECE-4363-4B4D-B35E-39EFF228C723}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IDeletedItemsImpl() {
        super();
    }

    protected IDeletedItemsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IDeletedItemsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IDeletedItemsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public IDeletedItemsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public void restore(Variant Index) throws ComException {
        // Slot 22 is fixed by this interface's native layout, which begins with the inherited
        // methods. Index is the only parameter, and nothing is read back.
        invokeStandardVirtualMethod(22, (byte)0x02, new Parameter[] {Index});
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * @see Object#clone()
     */
    public Object clone() {
        IDeletedItemsImpl that = null;
        try {
            // Wraps the same native object through the IUnknown constructor. If that throws, the
            // exception is dropped and null is returned, so callers must check for it.
            that = new IDeletedItemsImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
