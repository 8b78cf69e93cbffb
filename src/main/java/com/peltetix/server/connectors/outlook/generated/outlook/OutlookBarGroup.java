/*
 * Declares a COM dispatch interface for one bar group: getters lead back to the owning
 * application, session and parent, the name and view type can be read and written, and
 * getShortcuts opens the group's shortcut collection.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface OutlookBarGroup extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063073-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract BStr getName() throws ComException;

    public abstract void setName(BStr name) throws ComException;

    /**
     * Returns the _OutlookBarShortcuts interface, the same type that OutlookBarShortcuts.create
     * and queryInterface hand out.
     */
    public abstract _OutlookBarShortcuts getShortcuts() throws ComException;

    public abstract OlOutlookBarViewType getViewType() throws ComException;

    public abstract void setViewType(OlOutlookBarViewType viewType) throws ComException;
}
