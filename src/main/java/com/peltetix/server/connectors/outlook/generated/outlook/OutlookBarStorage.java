/*
 * Declares a COM dispatch interface that, besides the usual application, session and parent
 * getters, exposes getGroups, which returns the _OutlookBarGroups type that
 * OutlookBarGroups.create also hands out.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface OutlookBarStorage extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063071-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract _OutlookBarGroups getGroups() throws ComException;

}
