/*
 * Declares the COM collection of subfolders under one folder. It supports counted, indexed access
 * through getCount, item and remove, cursor-style walking through getFirst, getNext, getLast and
 * getPrevious, and creation through add. Each call can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _Folders extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063040-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063040-0000-0000-C000-000000000046}";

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
     * The Variant index takes either a one-based position or a folder name.
     */
    public MAPIFolder item(Variant index)
        throws ComException;

    public IUnknown getRawTable()
        throws ComException;

    /**
     * The optional type Variant sets the default item type of the new folder, which is created
     * under this collection's parent.
     */
    public MAPIFolder add(BStr name, Variant type)
        throws ComException;

    /**
     * getFirst and getLast set the collection's shared cursor, and getNext and getPrevious move
     * it, so getNext must follow a getFirst on the same collection object.
     */
    public MAPIFolder getFirst()
        throws ComException;

    public MAPIFolder getLast()
        throws ComException;

    public MAPIFolder getNext()
        throws ComException;

    public MAPIFolder getPrevious()
        throws ComException;

    /**
     * Removes the folder at a one-based position, which shifts the positions of every later folder
     * down by one.
     */
    public void remove(Int32 index)
        throws ComException;

}
