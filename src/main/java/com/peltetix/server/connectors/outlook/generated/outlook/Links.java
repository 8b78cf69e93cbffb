/*
 * Collection interface over Link objects that lets a caller count them, fetch one by Variant
 * index, add one from any dispatch object, or remove one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Links extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{0006308A-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;

    /**
     * The index is a Variant, so the caller wraps it before the call, and the same holds for
     * remove.
     */
    public Link item(Variant next) throws ComException;

    public Link add(IDispatch olObj) throws ComException;

    public void remove(Variant index) throws ComException;

}
