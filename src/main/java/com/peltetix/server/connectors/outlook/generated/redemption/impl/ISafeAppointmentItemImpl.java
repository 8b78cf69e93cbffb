package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeAppointmentItem;

/**
 * Generated implementation of <code>ISafeAppointmentItem</code> interface.
 */
public class ISafeAppointmentItemImpl extends _ISafeItemImpl
        implements ISafeAppointmentItem
{
    /**
     * Interface identifier for getIID(); it must match the native interface exactly.
     */
    public final static String INTERFACE_IDENTIFIER = "{35EFAD55-134A-47BF-912A-44A9D9FD556F}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);
    /**
     * Constructs ISafeAppointmentItemImpl with IUnknownImpl object.
     * Used only in the clone() method.
     */
    protected ISafeAppointmentItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>ISafeAppointmentItemImpl</code> instance.
     */
    public ISafeAppointmentItemImpl()
    {
        super();
    }

    /**
     * Creates a <code>ISafeAppointmentItemImpl</code> instance.
     *
     * @param that IUnknown instance is used to copy the internal pointer from.
     * @throws com.jniwrapper.win32.com.ComException if this interface is not supported by the instance
     */
    public ISafeAppointmentItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a <code>ISafeAppointmentItemImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public ISafeAppointmentItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a <code>ISafeAppointmentItemImpl</code> instance.
     *
     * @param clsid      class identifier of instance to create
     * @param pUnkOuter     Outer IUnknown instance
     * @param dwClsContext class context of instance to create
     * @throws com.jniwrapper.win32.com.ComException
     */
    public ISafeAppointmentItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }


    /**
     * Slots start at 25 because this extends _ISafeItemImpl, whose members take the lower slots.
     * Shifting the base class would shift every index here.
     */
    public BStr getOrganizer() throws ComException
    {
        BStr Organizer = new BStr();
        // The BStr was just allocated, so the callee always gets a pointer to fill.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
            Organizer == null ? PTR_NULL : new Pointer.OutOnly(Organizer) });
        return Organizer;
    }

    /**
     * Slots 26–30 are read-only strings, and no setters are declared for them.
     */
    public BStr getRequiredAttendees() throws ComException
    {
        BStr RequiredAttendees = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
            RequiredAttendees == null ? PTR_NULL : new Pointer.OutOnly(RequiredAttendees) });
        return RequiredAttendees;
    }

    public BStr getOptionalAttendees() throws ComException
    {
        BStr OptionalAttendees = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
            OptionalAttendees == null ? PTR_NULL : new Pointer.OutOnly(OptionalAttendees) });
        return OptionalAttendees;
    }

    public BStr getResources() throws ComException
    {
        BStr Resources = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
            Resources == null ? PTR_NULL : new Pointer.OutOnly(Resources) });
        return Resources;
    }

    public BStr getNetMeetingOrganizerAlias() throws ComException
    {
        BStr NetMeetingOrganizerAlias = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
            NetMeetingOrganizerAlias == null ? PTR_NULL : new Pointer.OutOnly(NetMeetingOrganizerAlias) });
        return NetMeetingOrganizerAlias;
    }

    /**
     * The HTML body is read from slot 30, the last member this interface adds.
     */
    public BStr getHTMLBody() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
            Value == null ? PTR_NULL : new Pointer.OutOnly(Value) });
        return Value;
    }


    /**
     * Returns IID (interface identifier) associated with the ISafeAppointmentItemImpl.
     *
     * @return IID associated with the enclosing class.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Returns a copy of this IUnknownImpl instance.
     */
    public Object clone()
    {
        ISafeAppointmentItemImpl that = null;
        try
        {
            that = new ISafeAppointmentItemImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }
}
