/*
 * Declares the dispatch interface for a collection of AddressEntry objects. It can be read by
 * Variant key through item, or walked with getFirst, getLast, getNext and getPrevious. add takes a
 * BStr and two Variants, and sort takes two Variants.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface AddressEntries extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{0006304A-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;


    public AddressEntry item(Variant variant) throws ComException;


    /**
     * Hands back the raw IUnknown with no typed wrapper, so the caller has to query it for an
     * interface.
     */
    public IUnknown getRawTable() throws ComException;


    public AddressEntry add(BStr bStr, Variant variant, Variant variant1) throws ComException;


    public AddressEntry getFirst() throws ComException;


    public AddressEntry getLast() throws ComException;


    /**
     * Takes no argument, so any position it moves from is kept by the collection object and not
     * passed in by the caller.
     */
    public AddressEntry getNext() throws ComException;


    public AddressEntry getPrevious() throws ComException;


    public void sort(Variant variant, Variant variant1) throws ComException;


}
