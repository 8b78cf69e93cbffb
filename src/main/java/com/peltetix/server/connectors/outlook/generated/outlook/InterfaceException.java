/*
 * Typed read-only view of a COM dispatch object that links an appointment item with a deleted flag
 * and an original date. Every call may throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface InterfaceException extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{0006304D-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public _AppointmentItem getAppointmentItem() throws ComException;

    public VariantBool getDeleted() throws ComException;

    /**
     * Returned as the library's COM Date type, not as java.util.Date.
     */
    public Date getOriginalDate() throws ComException;

}
