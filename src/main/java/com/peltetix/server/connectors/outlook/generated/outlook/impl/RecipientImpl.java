/*
 * Gives Java callers typed access to one recipient's properties and actions over COM. Each getter,
 * setter and action forwards to a slot number written out by hand. Numbering starts at 7 because
 * slots 0 to 6 belong to the IUnknown and IDispatch methods that every dispatch interface begins
 * with. A read-write property takes two consecutive slots, getter then setter, while a read-only
 * one takes a single slot. A wrong number therefore calls a different native member. Failures on
 * the native side surface from each call as ComException.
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
import com.peltetix.server.connectors.outlook.generated.outlook.AddressEntry;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDisplayType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlResponseStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTrackingStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.Recipient;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Recipient interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class RecipientImpl extends IDispatchImpl implements Recipient {
    /**
     * Interface identifier in string form; it is parsed once into _iid, which getIID reports for
     * every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063045-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; RecipientsImpl.item and add build one this way and let the
     * native call fill it before returning it.
     */
    public RecipientImpl() {
    }

    protected RecipientImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RecipientImpl(IUnknown that) throws ComException {
        super(that);
    }

    public RecipientImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public RecipientImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 (application, class, session, parent) are numbered the same in RecipientsImpl,
     * RecurrencePatternImpl, SelectionImpl and SyncObjectsImpl, so these four methods read alike
     * across those classes.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // The assignment inside the condition both creates the empty wrapper and keeps it in
        // result, so the instance the native side fills during the call is the one this method
        // returns.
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

    /**
     * The parent is filled into a plain IDispatchImpl rather than a typed wrapper, so only
     * dispatch-level calls are available on it as returned.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read-write property: getter at slot 12, setter at 13; every read-write property in this
     * class puts its setter in the slot right after its getter.
     */
    public AddressEntry getAddressEntry() throws ComException {
        AddressEntryImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new AddressEntryImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null entry is sent as PTR_NULL; any other entry is wrapped in Const as an input. The cast
     * needs the argument's runtime class to implement Parameter, otherwise a ClassCastException is
     * thrown before any native call.
     */
    public void setAddressEntry(final AddressEntry addressEntry) throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            addressEntry==null?PTR_NULL:new Const((Parameter)addressEntry)
            });
    }

    public BStr getAutoResponse() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Same null mapping as setAddressEntry: null becomes PTR_NULL, and any other string goes in
     * wrapped as Const.
     */
    public void setAutoResponse(final BStr autoResponse) throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            autoResponse==null?PTR_NULL:new Const(autoResponse)
            });
    }

    /**
     * Display type has no setter, so getEntryID follows at 17 and getIndex at 18 with no gap:
     * read-only members take one slot each.
     */
    public OlDisplayType getDisplayType() throws ComException {
        OlDisplayType result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            (result = new OlDisplayType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getIndex() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlResponseStatus getMeetingResponseStatus() throws ComException {
        OlResponseStatus result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new OlResponseStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public VariantBool getResolved() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlTrackingStatus getTrackingStatus() throws ComException {
        OlTrackingStatus result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new OlTrackingStatus())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Value arguments such as this enum wrapper go in directly as the only parameter, without the
     * null-to-PTR_NULL mapping used for the string and entry setters.
     */
    public void setTrackingStatus(final OlTrackingStatus trackingStatus) throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            trackingStatus
            });
    }

    public Date getTrackingStatusTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTrackingStatusTime(final Date trackingStatusTime) throws ComException {
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            trackingStatusTime
            });
    }

    public Int32 getType() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setType(final Int32 type) throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            type
            });
    }

    /**
     * The action takes no inputs and yields no result, so the parameter array is empty.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            });
    }

    /**
     * The three inputs go in declaration order and the out-only result pointer last, the COM
     * position for a return value. Reordering the array would hand the native method the wrong
     * values.
     */
    public BStr freeBusy(final Date start, final Int32 minutesPerSlot, final Variant completelyFree) throws ComException {
        BStr result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            start,
            minutesPerSlot,
            completelyFree,
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public VariantBool resolve() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the identifier parsed at class load, shared by all instances.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a separate RecipientImpl from this instance through a single-argument constructor.
     * The constructors declare ComException while clone declares nothing, so ComException must be
     * an unchecked exception for this to compile.
     */
    public Object clone() {
        return new RecipientImpl(this);
    }
}
