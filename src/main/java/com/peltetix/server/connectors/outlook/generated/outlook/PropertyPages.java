/*
 * Declares a COM dispatch collection of pages: a count, lookup by Variant returning IDispatch,
 * adding a page under a tab name, and removal.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface PropertyPages extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{00063080-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract IDispatch item(Variant index) throws ComException;

    public abstract void add(Variant Page, BStr Tabname) throws ComException;

    /**
     * Here removal takes a Variant, whereas Pages.remove and Recipients.remove take an Int32
     * index.
     */
    public abstract void remove(Variant index) throws ComException;


}
