/*
 * Declares the COM dispatch interface of one shortcut: navigation getters to application, session
 * and parent, a readable and writable name, and a read-only target.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface OutlookBarShortcut extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063075-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract BStr getName() throws ComException;

    public abstract void setName(BStr name) throws ComException;

    /**
     * Returns a Variant rather than a fixed type, and no setter is declared, so callers must
     * inspect the variant's contents.
     */
    public abstract Variant getTarget() throws ComException;

}
