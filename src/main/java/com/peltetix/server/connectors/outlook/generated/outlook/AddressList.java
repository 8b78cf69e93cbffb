/*
 * Declares the dispatch interface for one address list. It exposes the list's entries as an
 * AddressEntries collection, plus its ID, index, name and read-only flag. There are only getters,
 * so nothing can be changed through this interface.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface AddressList extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{00063049-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public AddressEntries getAddressEntries() throws ComException;


    public BStr getID() throws ComException;


    public Int32 getIndex() throws ComException;


    /**
     * VariantBool follows the COM convention for booleans, not a Java boolean.
     */
    public VariantBool getIsReadOnly() throws ComException;


    public BStr getName() throws ComException;


}
