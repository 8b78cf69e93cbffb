/*
 * Declares the COM collection of explorer windows, which can be counted with getCount, indexed
 * with item and extended with add. Each call can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface _Explorers extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {0006300A-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{0006300A-0000-0000-C000-000000000046}";

    public _Application getApplication()
        throws ComException;

    public OlObjectClass invokeGetClass()
        throws ComException;

    public _NameSpace getSession()
        throws ComException;

    public IDispatch getParent()
        throws ComException;

    public Int32 getCount()
        throws ComException;

    /**
     * Indexes are one-based, running from 1 to getCount.
     */
    public _Explorer item(Variant index)
        throws ComException;

    /**
     * The new explorer starts hidden, so the caller must call display on the returned _Explorer
     * before it appears.
     */
    public _Explorer add(Variant folder,
                         OlFolderDisplayMode displayMode)
        throws ComException;

}
