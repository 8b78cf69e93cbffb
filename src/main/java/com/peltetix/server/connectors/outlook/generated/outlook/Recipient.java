/*
 * Declares the COM dispatch interface for one recipient: the usual application, session and parent
 * getters, address and name data, resolution, tracking and free/busy queries, and delete.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Recipient extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063045-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract BStr getAddress() throws ComException;

    public abstract AddressEntry getAddressEntry() throws ComException;

    /**
     * The address entry is read and written as an AddressEntry object, while the address string
     * itself has only a getter.
     */
    public abstract void setAddressEntry(AddressEntry addressEntry) throws ComException;

    public abstract BStr getAutoResponse() throws ComException;

    public abstract void setAutoResponse(BStr autoResponse) throws ComException;

    public abstract OlDisplayType getDisplayType() throws ComException;

    public abstract BStr getEntryID() throws ComException;

    public abstract Int32 getIndex() throws ComException;

    public abstract OlResponseStatus getMeetingResponseStatus() throws ComException;

    public abstract BStr getName() throws ComException;

    /**
     * getResolved only reads the current flag; resolve, declared below, is the separate call that
     * returns a VariantBool of its own.
     */
    public abstract VariantBool getResolved() throws ComException;

    /**
     * Takes and returns OlTrackingStatus, whose constants 0 to 7 are the codes to compare with or
     * set.
     */
    public abstract OlTrackingStatus getTrackingStatus() throws ComException;

    public abstract void setTrackingStatus(OlTrackingStatus trackingStatus) throws ComException;

    public abstract Date getTrackingStatusTime() throws ComException;

    public abstract void setTrackingStatusTime(Date trackingStatusTime) throws ComException;

    public abstract Int32 getType() throws ComException;

    public abstract void setType(Int32 type) throws ComException;

    public abstract void delete() throws ComException;

    /**
     * Takes a start Date, an Int32 slot length in minutes and a Variant flag, and returns the
     * whole answer as one BStr.
     */
    public abstract BStr freeBusy(Date start, Int32 minutesPerSlot, Variant completelyFree) throws ComException;

    public abstract VariantBool resolve() throws ComException;
}
