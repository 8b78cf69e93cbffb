/*
 * Wraps a single Outlook AddressEntry over COM, mapping each property and method to a fixed vtable
 * slot from 7, the first after IUnknown and IDispatch, to 27. Getters create an empty wrapper,
 * pass it out-only and return it once filled; setters send BStr values as Const inputs, with null
 * sent as PTR_NULL. getManager and getMembers return AddressEntryImpl and AddressEntriesImpl, so
 * moving between entries and lists stays within these wrapper classes. Parameters are matched to
 * the COM signature by position only, so their order in each array must not change.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.AddressEntries;
import com.peltetix.server.connectors.outlook.generated.outlook.AddressEntry;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDisplayType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM AddressEntry interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AddressEntryImpl extends IDispatchImpl implements AddressEntry {
    /**
     * The slot numbers below assume the interface this ID names; it is parsed once into _iid.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006304B-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, used by getManager here and by AddressEntriesImpl as the empty result a COM
     * call fills.
     */
    public AddressEntryImpl() {
    }

    protected AddressEntryImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AddressEntryImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AddressEntryImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AddressEntryImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7, the first member after IUnknown and IDispatch; new never yields null, so the
     * out-only pointer branch is always taken.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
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

    /**
     * Getter at slot 11 pairs with the setter at 12, the pattern every read-write property here
     * follows.
     */
    public BStr getAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Wrapped in Const as a read-only input; a null argument goes out as PTR_NULL.
     */
    public void setAddress(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    /**
     * Read-only: there is no setter, so the next slot, 14, is getID, another getter.
     */
    public OlDisplayType getDisplayType() throws ComException {
        OlDisplayType result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new OlDisplayType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read-only as well; slot 15 after it belongs to getManager.
     */
    public BStr getID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Fills a fresh AddressEntryImpl, so the manager can be used with the same methods as this
     * entry.
     */
    public AddressEntry getManager() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Only IUnknown is declared for this value, so it is filled into a bare IUnknownImpl.
     */
    public IUnknown getMAPIOBJECT() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The cast throws ClassCastException if the passed object is not also a Parameter; null is
     * sent as PTR_NULL instead.
     */
    public void setMAPIOBJECT(final IUnknown iUnknown) throws ComException {
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            iUnknown==null?PTR_NULL:new Const((Parameter)iUnknown)
            });
    }

    /**
     * Returns the member list as a new AddressEntriesImpl, whose item and walk methods yield
     * AddressEntryImpl again.
     */
    public AddressEntries getMembers() throws ComException {
        AddressEntriesImpl result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            (result = new AddressEntriesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setName(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    /**
     * Getter at 21 pairs with setType at 22.
     */
    public BStr getType() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setType(final BStr bStr) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            bStr==null?PTR_NULL:new Const(bStr)
            });
    }

    /**
     * Takes and returns nothing, so the parameter array is empty.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            });
    }

    /**
     * Passes its single Variant by value and returns nothing.
     */
    public void details(final Variant variant) throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            variant
            });
    }

    /**
     * The three inputs go in the order Date, Int32, Variant ahead of the out BStr; since slot 25
     * matches arguments by position only, reordering them would misplace every value.
     */
    public BStr getFreeBusy(final Date date, final Int32 int32, final Variant variant) throws ComException {
        BStr result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            date,
            int32,
            variant,
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Both Variants go by value, in order, and nothing is returned.
     */
    public void update(final Variant variant, final Variant variant1) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            variant,
            variant1
            });
    }

    /**
     * Slot 27 is the highest used here; the array is empty because nothing is passed or returned.
     */
    public void updateFreeBusy() throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            });
    }

    /**
     * Returns the shared IID parsed once from INTERFACE_IDENTIFIER.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a new AddressEntryImpl from this one through the protected IUnknownImpl constructor.
     */
    public Object clone() {
        return new AddressEntryImpl(this);
    }
}
