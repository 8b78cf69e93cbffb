/*
 * Gives Java callers typed access to a COM collection of user-defined properties. Each method
 * packs its arguments into a Parameter array, names the member by its vtable slot and lets the
 * inherited invokeStandardVirtualMethod make the native call. item, add and find return
 * UserPropertyImpl wrappers that the call fills, getCount fills an Int32, and remove returns
 * nothing. Members act on the COM object the wrapper holds, which it gets either from a
 * constructor that takes one or from being filled as the out result of another call, such as
 * _AppointmentItemImpl.getUserProperties.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlUserPropertyType;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperty;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM UserProperties interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class UserPropertiesImpl extends IDispatchImpl implements UserProperties {
    /**
     * Interface ID in registry string form; it is parsed into _iid below and reported by getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006303D-0000-0000-C000-000000000046}";
    /**
     * Built once when the class loads and shared by every instance, since all wrappers of this
     * interface report the same ID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound; other methods create instances this way and pass them as
     * out-only pointers for a native call to fill, as _AppointmentItemImpl.getUserProperties does.
     */
    public UserPropertiesImpl() {
    }

    /**
     * Used by clone; being protected, it can only be called from this class, its subclasses or the
     * same package.
     */
    protected UserPropertiesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public UserPropertiesImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object for the given class ID and context through the IDispatchImpl
     * constructor; a failed creation is thrown as ComException, so no half-built wrapper is
     * returned.
     */
    public UserPropertiesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument form, but also hands an outer object to IDispatchImpl for COM
     * aggregation.
     */
    public UserPropertiesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first one after the three IUnknown and four IDispatch methods in slots 0 to 6,
     * so this class's own members are numbered from there.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // The assignment inside the condition creates the result wrapper; a new object is never
        // null, so the out-only pointer is what reaches the call, and the same object is returned
        // once it has been filled.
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

    public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Each call reads the count into a new Int32, so a result kept by the caller does not follow
     * later add or remove calls.
     */
    public Int32 getCount() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Index is a Variant passed through unchanged, ahead of the out pointer, with no null check.
     */
    public UserProperty item(final Variant Index) throws ComException {
        UserPropertyImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            Index,
            (result = new UserPropertyImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Arguments must keep the COM order: name, type, the two Variant options, then the out
     * pointer. A null Name is sent as a null pointer, not as an empty string.
     */
    public UserProperty add(final BStr Name, final OlUserPropertyType Type, final Variant AddToFolderFields, final Variant DisplayFormat) throws ComException {
        UserPropertyImpl result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            Name==null?PTR_NULL:new Const(Name),
            Type,
            AddToFolderFields,
            DisplayFormat,
            (result = new UserPropertyImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Packed like add: Name as a Const input or a null pointer, Custom unchanged, and the out
     * pointer last for the UserPropertyImpl result.
     */
    public UserProperty find(final BStr Name, final Variant Custom) throws ComException {
        UserPropertyImpl result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            Name==null?PTR_NULL:new Const(Name),
            Custom,
            (result = new UserPropertyImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Takes an Int32 rather than the Variant used by item and passes no out pointer, so nothing
     * comes back except a possible ComException.
     */
    public void remove(final Int32 Index) throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            Index
            });
    }

    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a second wrapper of the same kind from this one through the protected constructor.
     */
    public Object clone() {
        return new UserPropertiesImpl(this);
    }
}
