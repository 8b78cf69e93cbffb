/*
 * Gives typed access to one attachment: its owning objects, display name, file and path names,
 * index, position, type and an underlying IUnknown. It also has setters for display name and
 * position, and actions to delete the attachment or save it to a file. Reads return a wrapper that
 * the native call has filled; writes and actions pass their arguments in and return nothing.
 * String arguments travel as Const-wrapped BStr values, with a Java null sent as a null pointer,
 * while the Int32 position is passed as it is. Only the static interface ID is shared among
 * instances.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Attachment;
import com.peltetix.server.connectors.outlook.generated.outlook.OlAttachmentType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Attachment interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AttachmentImpl extends IDispatchImpl implements Attachment {
    /**
     * Parsed once into _iid, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063007-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unattached so that item or add in the collection wrapper can fill it.
     */
    public AttachmentImpl() {
    }

    protected AttachmentImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AttachmentImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AttachmentImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AttachmentImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // Slots 0 to 6 belong to IUnknown and IDispatch, so this interface's members start here at
        // 7 and end at 21.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getDisplayName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A getter and its setter take adjacent slots, here 11 and 12. A null BStr is sent as a null
     * pointer; any other is wrapped in Const, marking it as an input.
     */
    public void setDisplayName(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    /**
     * No setter follows, so getIndex lands at 14 directly after; slot numbers cannot be derived by
     * simply pairing properties.
     */
    public BStr getFileName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getIndex() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns a plain IUnknownImpl, not a typed wrapper, so a caller must query it for a more
     * specific interface before use.
     */
    public IUnknown getMAPIOBJECT() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getPathName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getPosition() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike the string setters, the Int32 is passed as given, with no Const wrapper and no null
     * check.
     */
    public void setPosition(final Int32 int32) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            int32
            });
    }

    public OlAttachmentType getType() throws ComException {
        OlAttachmentType result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new OlAttachmentType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Empty parameter array: slot 20 takes no input and fills no result, so the only sign of
     * failure is a ComException.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            });
    }

    /**
     * The target path follows the same rule as setDisplayName: null goes as a null pointer, and
     * anything else as a Const BStr.
     */
    public void saveAsFile(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a second wrapper from this one through the protected constructor.
     */
    public Object clone() {
        return new AttachmentImpl(this);
    }
}
