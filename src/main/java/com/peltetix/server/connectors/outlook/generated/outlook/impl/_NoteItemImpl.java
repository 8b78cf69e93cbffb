/*
 * Exposes a note item to Java through COM: each getter makes an empty result wrapper, passes an
 * out-only pointer to it and returns that wrapper once the native call has filled it. Setters and
 * actions pass their arguments in the native parameter order. No state is kept beyond the
 * inherited interface pointer and the shared interface id, so members can be called in any order.
 * Every native failure surfaces as ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Links;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlNoteColor;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._NoteItem;

/**
 * Wraps the COM NoteItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _NoteItemImpl extends IDispatchImpl implements _NoteItem {
    /**
     * Parsed once into _iid when the class loads; getIID hands that parsed form to every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063025-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound. Getters such as getApplication create result objects this way
     * and let the native call fill them through an out-only pointer.
     */
    public _NoteItemImpl() {
    }

    /**
     * Builds a wrapper on the interface already held by another implementation object; clone
     * relies on this constructor.
     */
    protected _NoteItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps a COM interface obtained elsewhere; any ComException comes from the base constructor.
     */
    public _NoteItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * an existing one.
     */
    public _NoteItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument creator, but passes pUnkOuter as the controlling outer object, as
     * COM aggregation expects.
     */
    public _NoteItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the three IUnknown and four IDispatch methods that begin
     * every dispatch interface. The new wrapper is never null, so the out-only pointer branch is
     * the one always taken.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A fresh OlObjectClass is made on each call and filled in place, so two calls never share a
     * result object.
     */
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

    /**
     * The parent comes back only as a generic IDispatchImpl, because this wrapper does not fix its
     * concrete type.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Get and put of one property sit in adjacent slots, getter first: Body reads at 11 and writes
     * at 12.
     */
    public BStr getBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null text is sent as a null pointer, not as an empty string. Any other value is wrapped as
     * a constant input, so the callee only reads it.
     */
    public void setBody(final BStr prop) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            prop==null?PTR_NULL:new Const(prop)
            });
    }

    public BStr getCategories() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCategories(final BStr prop) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            prop==null?PTR_NULL:new Const(prop)
            });
    }

    /**
     * Color follows the same pairing, with 15 to read and 16 to write.
     */
    public OlNoteColor getColor() throws ComException {
        OlNoteColor result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new OlNoteColor())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Enum and numeric values go into the array directly with no null substitution, unlike the
     * string setters, so a null prop is passed as it is.
     */
    public void setColor(final OlNoteColor prop) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            prop
            });
    }

    /**
     * Read-only properties take one slot each: CreationTime 17 and EntryID 18. This is why the
     * later pairs shift, with Height reading at 20 and writing at 21.
     */
    public Date getCreationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Each call names its slot as a literal, so reordering the Java methods changes nothing;
     * editing a number points the call at a different native member.
     */
    public _Inspector getGetInspector() throws ComException {
        _InspectorImpl result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new _InspectorImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getHeight() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Height, Left, Top and Width setters all pass the Int32 by value, each in the slot just after
     * its getter.
     */
    public void setHeight(final Int32 prop) throws ComException {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            prop
            });
    }

    public Date getLastModificationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getLeft() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setLeft(final Int32 prop) throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            prop
            });
    }

    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMessageClass(final BStr prop) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            prop==null?PTR_NULL:new Const(prop)
            });
    }

    /**
     * Saved, Size and Subject have no setters in this wrapper, so slots 27, 28 and 29 each hold
     * one getter, and Top resumes pairs at 30 and 31.
     */
    public VariantBool getSaved() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getSize() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getSubject() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getTop() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTop(final Int32 prop) throws ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            prop
            });
    }

    public Int32 getWidth() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setWidth(final Int32 prop) throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            prop
            });
    }

    /**
     * The save mode enum is forwarded by value; the COM object decides what happens to unsaved
     * changes.
     */
    public void close(final OlInspectorClose saveMode) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            saveMode
            });
    }

    /**
     * The copy comes back as a generic dispatch wrapper distinct from the one that was called.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The empty parameter array means the native method gets no arguments beyond the object
     * itself; printOut and save use the same form.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            });
    }

    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * Arguments go in declared order. The destination folder comes first, cast to Parameter so it
     * can be wrapped as a constant input, then the out-only pointer for the moved item. A null
     * folder becomes a null pointer.
     */
    public IDispatch move(final MAPIFolder destFldr) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            destFldr==null?PTR_NULL:new Const((Parameter)destFldr),
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void printOut() throws ComException {
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            });
    }

    public void save() throws ComException {
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            });
    }

    /**
     * The path follows the string rule of the setters, where null becomes a null pointer, while
     * type is passed as given.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * Slot 42 is the highest slot this wrapper calls.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Every instance returns the same static IID object parsed at class load.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a second wrapper through the protected IUnknownImpl constructor rather than calling
     * super.clone.
     */
    public Object clone() {
        return new _NoteItemImpl(this);
    }
}
