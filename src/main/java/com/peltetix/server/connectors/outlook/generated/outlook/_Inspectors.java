package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * The collection of Inspector objects
 */
public interface _Inspectors extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063008-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063008-0000-0000-C000-000000000046}";

    /**
     * Returns the top-level <b>Application</b> object of the application.
     */
    public _Application getApplication()
        throws ComException;

    /**
     * Returns the type of the specified object.
     */
    public OlObjectClass invokeGetClass()
        throws ComException;

    /**
     * Returns the namespace of the session these windows belong to.
     */
    public _NameSpace getSession()
        throws ComException;

    /**
     * Returns the parent object of the object specified. For an Application, this property returns Null. For other objects, this property returns an object through which the object specified can be reached in the object model.
     */
    public IDispatch getParent()
        throws ComException;

    /**
     * Return the number of Inspector objects in the Inspectors collection. Use Count to determine if there are any open Inspector objects in the collection. Read only.
     */
    public Int32 getCount()
        throws ComException;

    /**
     * Returns an Inspector object from the Inspectors collection. Item
     */
    public _Inspector item(Variant index)
        throws ComException;

    /**
     * Adds a new Inspector object to the Inspectors collection. When Outlook opens an item in an Inspector window the Inspector object is added to the collection. An Inspector can be on any item: mailbox items, calendar appointments and meetings, tasks, and contacts.
     */
    public _Inspector add(IDispatch item)
        throws ComException;

}
