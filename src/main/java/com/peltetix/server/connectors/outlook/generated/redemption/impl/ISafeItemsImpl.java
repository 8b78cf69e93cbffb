/*
 * Wraps a native COM collection of message items for Java callers through the JNIWrapper
 * automation layer, building on IDispatchImpl. Each accessor creates an empty Java wrapper, passes
 * the native method at a fixed vtable slot a pointer to fill, and returns that wrapper, so results
 * are live COM references rather than copied data. Slots 7 to 21 sit after the seven slots that
 * IUnknown and IDispatch occupy, and each literal must match the native interface layout, since
 * changing one calls a different native entry. The class keeps no instance fields of its own, so
 * any position used by the first/next style calls lives in the native object.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IMessageItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeItems;
import com.peltetix.server.connectors.outlook.generated.redemption._IMAPITable;

public class ISafeItemsImpl extends com.jniwrapper.win32.automation.impl.IDispatchImpl
        implements ISafeItems {

    /**
     * Builds an unbound wrapper; ISafeMAPIFolderImpl creates one this way and lets a native call
     * fill it through an out-pointer.
     */
    public ISafeItemsImpl() {
    }
	
	/**
	 * Used by clone to wrap the same native interface that an existing wrapper already holds.
	 */
	protected ISafeItemsImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    /**
     * Wraps an existing COM interface reference as this collection type.
     */
    public ISafeItemsImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context and binds this wrapper to
     * it.
     */
    public ISafeItemsImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the previous constructor, but passes an outer unknown so the new object can be
     * aggregated.
     */
    public ISafeItemsImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Interface GUID used to build _iid; it must name the native interface whose vtable the slot
     * numbers below were laid out for.
     */
    public static final String INTERFACE_IDENTIFIER = "{D80AC53D-E102-4A55-A265-529A626515E5}";

    public com.jniwrapper.win32.automation.IDispatch getApplication () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        // Slot 7 is the first past the three IUnknown and four IDispatch methods. The wrapper was
        // just created, so the out-pointer branch is the one passed, and the native side writes
        // the application object into Value.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public com.jniwrapper.Int32 invokeGetClass () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.Int32 Value = new com.jniwrapper.Int32 ();
        // The native side writes a 32-bit integer into Value; callers read it from the returned
        // Int32, not from a Java int.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public com.jniwrapper.Int32 getCount () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.Int32 Value = new com.jniwrapper.Int32 ();
        // A fresh Int32 is filled on each call, so the count reflects the native collection at the
        // moment of the call.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public com.jniwrapper.win32.automation.IDispatch getParent () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public com.jniwrapper.win32.com.IUnknown getRawTable () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.com.impl.IUnknownImpl Value = new com.jniwrapper.win32.com.impl.IUnknownImpl ();
        // Returned as a bare IUnknown rather than an IDispatch, so only IUnknown methods are
        // available on it without wrapping it further.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public com.jniwrapper.win32.automation.IDispatch getSession () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Value = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public IMessageItem add (Variant Type) throws com.jniwrapper.win32.com.ComException {
        IMessageItemImpl Res = new IMessageItemImpl ();
        // The input argument comes before the out-pointer because parameters are passed in the
        // native signature's order; the new item is written into Res as an IMessageItem.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {Type, Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public com.jniwrapper.win32.automation.IDispatch getFirst () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Res = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        // getFirst, getLast, getNext and getPrevious each return a plain IDispatch rather than an
        // IMessageItem, so a caller wanting item methods has to wrap the result itself.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public com.jniwrapper.win32.automation.IDispatch getLast () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Res = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public com.jniwrapper.win32.automation.IDispatch getNext () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Res = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        // Takes no arguments, so which item comes back depends on state kept inside the native
        // collection, since this wrapper stores none.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public com.jniwrapper.win32.automation.IDispatch getPrevious () throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl Res = new com.jniwrapper.win32.automation.impl.IDispatchImpl ();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public IMessageItem item (Variant Index) throws com.jniwrapper.win32.com.ComException {
        IMessageItemImpl Res = new IMessageItemImpl ();
        // Same call shape as add: a Variant goes in, and a filled IMessageItemImpl comes out.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {Index, Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public void remove (Int32 Index) throws com.jniwrapper.win32.com.ComException {
        // The only call here with no out-pointer: just the Int32 index is passed and nothing is
        // returned.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {Index});
    }

    public IMessageItem _Item (Variant Index) throws com.jniwrapper.win32.com.ComException {
        IMessageItemImpl Res = new IMessageItemImpl ();
        // Takes the same arguments and returns the same type as item, but reaches a separate
        // native entry at slot 20 instead of 18.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {Index, Res == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Res)});
        return Res;
    }

    public _IMAPITable getMAPITable () throws com.jniwrapper.win32.com.ComException {
        _IMAPITableImpl Value = new _IMAPITableImpl ();
        // Fills a typed _IMAPITableImpl wrapper, unlike getRawTable, which yields a bare IUnknown.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * Built once when the class loads; getIID returns this same instance on every call.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafeItemsImpl that = null;
        try {
            // If wrapping throws ComException, the exception is dropped and clone returns null, so
            // callers must check the result.
            that = new ISafeItemsImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
