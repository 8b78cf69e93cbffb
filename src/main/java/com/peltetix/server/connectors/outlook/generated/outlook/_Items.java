/*
 * Declares the COM collection of items in a folder. It can be read by one-based index, walked with
 * a cursor, searched with find and findNext, narrowed with restrict, and ordered with sort. Each
 * call can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface _Items extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063041-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063041-0000-0000-C000-000000000046}";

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

    public IDispatch item(Variant index)
        throws ComException;

    public IUnknown getRawTable()
        throws ComException;

    /**
     * Recurring occurrences are expanded only when the collection has first been sorted by Start
     * in ascending order.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getIncludeRecurrences()
        throws ComException;

    public void setIncludeRecurrences(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    public IDispatch add(Variant type)
        throws ComException;

    /**
     * find returns the first match and sets the state that findNext continues from, and both
     * return null when no match remains.
     */
    public IDispatch find(BStr filter)
        throws ComException;

    public IDispatch findNext()
        throws ComException;

    /**
     * getFirst resets the cursor shared with getNext, so interleaving other traversals on the same
     * object disturbs the walk.
     */
    public IDispatch getFirst()
        throws ComException;

    public IDispatch getLast()
        throws ComException;

    public IDispatch getNext()
        throws ComException;

    public IDispatch getPrevious()
        throws ComException;

    public void remove(Int32 index)
        throws ComException;

    public void resetColumns()
        throws ComException;

    /**
     * Returns a new filtered collection and leaves this one unchanged.
     */
    public _Items restrict(BStr filter)
        throws ComException;

    /**
     * Limits the properties loaded per item to the listed columns until resetColumns restores the
     * full set.
     */
    public void setColumns(BStr columns)
        throws ComException;

    public void sort(BStr property,
                     Variant descending)
        throws ComException;

}
