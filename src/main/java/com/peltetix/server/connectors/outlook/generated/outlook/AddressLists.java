/*
 * Declares the dispatch interface for the collection of AddressList objects. getCount gives its
 * size, and item fetches one list by a Variant key.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface AddressLists extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{00063048-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;


    public AddressList item(Variant variant) throws ComException;


}
