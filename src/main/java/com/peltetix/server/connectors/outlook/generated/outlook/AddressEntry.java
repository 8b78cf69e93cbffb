/*
 * Declares the dispatch interface for one address entry. Besides the shared application, session
 * and parent getters, it reads and writes the address, name and type as BStr. It also exposes the
 * raw MAPIOBJECT as IUnknown and offers delete, details, getFreeBusy, update and updateFreeBusy
 * calls.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface AddressEntry extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{0006304B-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getAddress() throws ComException;


    public void setAddress(BStr bStr) throws ComException;


    public OlDisplayType getDisplayType() throws ComException;


    public BStr getID() throws ComException;


    /**
     * Returns the same AddressEntry type, and getMembers returns an AddressEntries collection, so
     * entries can be walked from one to another.
     */
    public AddressEntry getManager() throws ComException;


    /**
     * Gives the underlying object as a bare IUnknown; setMAPIOBJECT below can replace it.
     */
    public IUnknown getMAPIOBJECT() throws ComException;


    public void setMAPIOBJECT(IUnknown iUnknown) throws ComException;


    public AddressEntries getMembers() throws ComException;


    public BStr getName() throws ComException;


    public void setName(BStr bStr) throws ComException;


    public BStr getType() throws ComException;


    public void setType(BStr bStr) throws ComException;


    public void delete() throws ComException;


    public void details(Variant variant) throws ComException;


    /**
     * Takes a COM Date, an Int32 and a Variant and answers with a BStr, not a structured value.
     */
    public BStr getFreeBusy(Date date, Int32 int32, Variant variant) throws ComException;


    public void update(Variant variant, Variant variant1) throws ComException;


    public void updateFreeBusy() throws ComException;


}
