package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

/**
 * Collection of exceptions to a recurring item.
 */
public interface Exceptions extends IDispatch {
    /**
     * Must match the COM type library identifier for this collection.
     */
    public final static String INTERFACE_IDENTIFIER = "{0006304C-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;


    /**
     * Each element is returned as InterfaceException, which is a separate type from
     * java.lang.Exception.
     */
    public InterfaceException item(Variant variant) throws ComException;


}
