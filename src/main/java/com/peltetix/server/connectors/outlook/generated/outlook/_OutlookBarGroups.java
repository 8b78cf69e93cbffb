package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * OutlookBarGroups
 */
public interface _OutlookBarGroups extends IDispatch
{
    /**
     * Interface id of the bar group collection; item, add and remove take their index as a
     * Variant, and getCount reports the size as an Int32.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063072-0000-0000-C000-000000000046}";

    /**
     * <p/>
     * Property wrapper for "Application()".
     */
    public _Application getApplication() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Class()".
     */
    public OlObjectClass invokeGetClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Session()".
     */
    public _NameSpace getSession() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Parent()".
     */
    public IDispatch getParent() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Count()".
     */
    public Int32 getCount() throws ComException;

    /**
     * Method wrapper for "Item(IVariant)".
     */
    public OutlookBarGroup item(Variant index) throws ComException;

    /**
     * Method wrapper for "Add(Bstr, IVariant)".
     */
    public OutlookBarGroup add(BStr name, Variant index) throws ComException;

    /**
     * Method wrapper for "Remove(IVariant)".
     */
    public void remove(Variant index) throws ComException;
} //_OutlookBarGroups
