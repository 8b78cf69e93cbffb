/*
 * Declares a COM dispatch collection with a count, lookup, add and remove; item and add return
 * plain IDispatch, so callers must query the interface they need from the result.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Pages extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006303F-0000-0000-C000-000000000046}";

    public abstract _Application getApplication() throws ComException;

    public abstract OlObjectClass invokeGetClass() throws ComException;

    public abstract _NameSpace getSession() throws ComException;

    public abstract IDispatch getParent() throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract IDispatch item(Variant index) throws ComException;

    public abstract IDispatch add(Variant pageName) throws ComException;

    /**
     * Unlike item, which takes a Variant, removal takes only an Int32 index, so a name must first
     * be turned into a position.
     */
    public abstract void remove(Int32 index) throws ComException;
}
