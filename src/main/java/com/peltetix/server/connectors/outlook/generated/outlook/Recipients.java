/*
 * Declares a COM dispatch collection of Recipient objects; unlike Pages and Panes, item and add
 * return Recipient directly, so no further interface query is needed.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Recipients extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006303B-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract Recipient item(Variant index) throws ComException;

    /**
     * Adds by a BStr name; resolveAll reports through a VariantBool, and remove works by Int32
     * position only.
     */
    public abstract Recipient add(BStr name) throws ComException;

    public abstract void remove(Int32 index) throws ComException;

    public abstract VariantBool resolveAll() throws ComException;
}
