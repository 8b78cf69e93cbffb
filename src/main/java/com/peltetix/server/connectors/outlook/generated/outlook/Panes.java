/*
 * Declares a read-only COM dispatch collection: it reports a count and returns members by a
 * Variant index as plain IDispatch, with no way to add or remove entries through this interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Panes extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063009-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract IDispatch item(Variant index) throws ComException;

}
