/*
 * Wraps a COM dispatch interface for a collection of attachments, giving Java callers typed
 * methods that each call one fixed slot of the native vtable through invokeStandardVirtualMethod.
 * Slots 0 to 6 belong to IUnknown and IDispatch, so this interface's own methods start at slot 7
 * and run in declaration order up to 18. Each getter allocates an empty wrapper or number, hands
 * it to the native call as an out-only pointer for the COM method to fill, and returns it. Methods
 * that take arguments pass them ahead of that pointer.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAttachment;
import com.peltetix.server.connectors.outlook.generated.redemption.IAttachments;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

public class IAttachmentsImpl extends IDispatchImpl implements IAttachments {
    public static final String INTERFACE_IDENTIFIER = "{82B58FCB-73F3-46DC-A52D-74D3FE359702}";
    /**
     * Parsed once when the class loads, and getIID hands back this same instance on every call.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IAttachmentsImpl() {
        super();
    }

    protected IAttachmentsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IAttachmentsImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context instead of wrapping an
     * existing pointer.
     */
    public IAttachmentsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the constructor above, but also passes an outer IUnknown, which is the COM
     * aggregation parameter, to the object being created.
     */
    public IAttachmentsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public IDispatch getApplication() throws ComException {
        IDispatchImpl Application = new IDispatchImpl();
        // The COM method writes an interface pointer into Application, which is returned typed
        // only as IDispatch.
        invokeStandardVirtualMethod(7, (byte)0x02, new Parameter[] {((Application) == null) ? PTR_NULL : new Pointer.OutOnly(Application)});
        return Application;
    }

    public Int32 invokeGetClass() throws ComException {
        Int32 Class = new Int32();
        invokeStandardVirtualMethod(8, (byte)0x02, new Parameter[] {((Class) == null) ? PTR_NULL : new Pointer.OutOnly(Class)});
        return Class;
    }

    public IDispatch getSession() throws ComException {
        IDispatchImpl Session = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte)0x02, new Parameter[] {((Session) == null) ? PTR_NULL : new Pointer.OutOnly(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)0x02, new Parameter[] {((Parent) == null) ? PTR_NULL : new Pointer.OutOnly(Parent)});
        return Parent;
    }

    public Int32 getCount() throws ComException {
        Int32 Count = new Int32();
        invokeStandardVirtualMethod(11, (byte)0x02, new Parameter[] {((Count) == null) ? PTR_NULL : new Pointer.OutOnly(Count)});
        return Count;
    }

    public IAttachment add(Variant Source, Variant Type, Variant Position, Variant DisplayName) throws ComException {
        IAttachmentImpl Attachment = new IAttachmentImpl();
        // Arguments reach the native method in the order Source, Type, Position, DisplayName, with
        // the out pointer last, and this order must match the native signature.
        invokeStandardVirtualMethod(12, (byte)0x02, new Parameter[] {Source, Type, Position, DisplayName, ((Attachment) == null) ? PTR_NULL : new Pointer.OutOnly(Attachment)});
        return Attachment;
    }

    public void remove(Int32 Index) throws ComException {
        // Index is the only in-parameter, and nothing is read back.
        invokeStandardVirtualMethod(13, (byte)0x02, new Parameter[] {Index});
    }

    public IUnknown getRawTable() throws ComException {
        IUnknownImpl Value = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IAttachment get_Item(Variant Index) throws ComException {
        IAttachmentImpl Res = new IAttachmentImpl();
        // get_Item uses slot 15 and item uses slot 16, so they reach different native entries even
        // though both take a Variant index and fill a new attachment wrapper.
        invokeStandardVirtualMethod(15, (byte)0x02, new Parameter[] {Index, ((Res) == null) ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public IAttachment item(Variant Index) throws ComException {
        IAttachmentImpl Res = new IAttachmentImpl();
        invokeStandardVirtualMethod(16, (byte)0x02, new Parameter[] {Index, ((Res) == null) ? PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public IUnknown get_NewEnum() throws ComException {
        IUnknownImpl Value = new IUnknownImpl();
        // Like getRawTable, this returns a plain IUnknownImpl rather than a typed wrapper.
        invokeStandardVirtualMethod(17, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public _IMAPITable getMAPITable() throws ComException {
        _IMAPITableImpl Value = new _IMAPITableImpl();
        invokeStandardVirtualMethod(18, (byte)0x02, new Parameter[] {((Value) == null) ? PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * @see Object#clone()
     */
    public Object clone() {
        IAttachmentsImpl that = null;
        try {
            // Wraps the same native object through the IUnknown constructor. If that throws, the
            // exception is dropped and clone returns null, so callers must check the result.
            that = new IAttachmentsImpl(this);
        } catch (ComException e) {
        }
        return that;
    }
}
