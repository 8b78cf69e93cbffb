/*
 * Wraps a COM dispatch interface for a collection of items by calling its native vtable slots 7
 * through 27 on the wrapped object. Getters allocate an empty wrapper, pass it as a
 * Pointer.OutOnly parameter so the native call writes into it, and return that wrapper. Input
 * strings are sent as Const, or as a null pointer when they are null. Setters and actions pass
 * their arguments and return nothing. Results that are themselves collections come back as new
 * _ItemsImpl instances, so calls can be chained.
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
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Items;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

public class _ItemsImpl extends IDispatchImpl implements _Items {
    /**
     * The interface id string is parsed once into _iid when the class loads, and getIID reports
     * it.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063041-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper. restrict passes one as an out pointer so the native call can
     * fill it.
     */
    public _ItemsImpl() {
    }

    protected _ItemsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Binds to an existing COM object through the base class. clone copies this wrapper the same
     * way.
     */
    public _ItemsImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM instance of the given class in the given execution context.
     */
    public _ItemsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the previous constructor, with pUnkOuter passed as the aggregating outer object.
     */
    public _ItemsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the three IUnknown and four IDispatch slots. The result
     * wrapper is allocated first and then passed out-only for the call to fill.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl Application;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (Application = new _ApplicationImpl()) == null ? PTR_NULL : new Pointer.OutOnly(Application)
            });
        return Application;
    }

    /**
     * Slot 8 writes the class value into the freshly made paramClass, which is then returned.
     */
    public OlObjectClass invokeGetClass() throws ComException       {
        OlObjectClass paramClass;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (paramClass = new OlObjectClass()) == null ? PTR_NULL : new Pointer.OutOnly(paramClass)
          });
        return paramClass;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl Session;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (Session = new _NameSpaceImpl()) == null ? PTR_NULL : new Pointer.OutOnly(Session)
            });
        return Session;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (Parent = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Parent)});
        return Parent;
    }

    /**
     * The count comes back in a new Int32 that the call writes through its out pointer.
     */
    public Int32 getCount() throws ComException {
        Int32 Count;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (Count = new Int32())==null?PTR_NULL:new Pointer.OutOnly(Count)});
        return Count;
    }

    /**
     * Index is passed by value before the out pointer, and this order must match the native slot's
     * parameter list.
     */
    public IDispatch item(final Variant Index) throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            Index,
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public IUnknown getRawTable() throws ComException {
        IUnknownImpl RawTable;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (RawTable = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(RawTable)});
        return RawTable;
    }

    public VariantBool getIncludeRecurrences() throws ComException {
        VariantBool IncludeRecurrences;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (IncludeRecurrences = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(IncludeRecurrences)});
        return IncludeRecurrences;
    }

    /**
     * Slot 15 takes the flag as its only parameter and has no out value. It is the write side of
     * the getter in slot 14.
     */
    public void setIncludeRecurrences(final VariantBool IncludeRecurrences) throws ComException {
       invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            IncludeRecurrences
       });
    }

    /**
     * Type is passed as given, and the created object is returned in a new IDispatchImpl.
     */
    public IDispatch add(final Variant Type) throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            Type,
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    /**
     * A null Filter is sent as a null pointer. Otherwise it is wrapped in Const so it goes in as a
     * read-only input.
     */
    public IDispatch find(final BStr Filter) throws ComException  {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            Filter==null?PTR_NULL:new Const(Filter),
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    /**
     * Each call allocates its own IDispatchImpl, so two calls never return the same Java wrapper
     * even if they refer to the same item.
     */
    public IDispatch findNext() throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
           (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public IDispatch getFirst() throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public IDispatch getLast() throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public IDispatch getNext() throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public IDispatch getPrevious() throws ComException {
        IDispatchImpl Item;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (Item = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(Item)});
        return Item;
    }

    public void remove(final Int32 Index) throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            Index
       });
    }

    /**
     * Slot 24 takes no parameters, so an empty array is passed.
     */
    public void resetColumns()  throws ComException{
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
       });
    }

    /**
     * The result is a new _ItemsImpl, so the returned collection supports every method here,
     * including restrict again.
     */
    public _Items restrict(final BStr Filter) throws ComException {
        _ItemsImpl Items;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            Filter==null?PTR_NULL:new Const(Filter),
            (Items = new _ItemsImpl())==null?PTR_NULL:new Pointer.OutOnly(Items)});
        return Items;
    }

    /**
     * A null Columns is sent as a null pointer. Otherwise it is wrapped as a read-only Const
     * input.
     */
    public void setColumns(final BStr Columns) throws ComException {
       invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            Columns==null?PTR_NULL:new Const(Columns)
       });
    }

    /**
     * Property is handled like the other strings, and Descending is passed through unchanged as a
     * Variant.
     */
    public void sort(final BStr Property, final Variant Descending) throws ComException {
       invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            Property==null?PTR_NULL:new Const(Property), Descending
       });
    }


    public IID getIID() {
        return _iid;
    }

    /**
     * If the copying constructor throws ComException, the exception is swallowed and null is
     * returned, so callers must check the result.
     */
    public Object clone() {
        _ItemsImpl that = null;
        try {
            that = new _ItemsImpl(this);
        } catch (ComException e) {}
        return that;
    }
}
