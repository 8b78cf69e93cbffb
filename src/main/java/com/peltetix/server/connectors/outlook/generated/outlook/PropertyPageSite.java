/*
 * Declares a COM dispatch interface with the usual application, session and parent getters plus
 * onStatusChange, which takes no arguments and returns nothing.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface PropertyPageSite extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006307F-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract void onStatusChange() throws ComException;

}
