/*
 * Typed view of a COM dispatch object for one link, giving its name, its object class and the
 * linked item.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface Link extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{00063089-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getName() throws ComException;

    public OlObjectClass getType() throws ComException;

    /**
     * Returned as a plain IDispatch, so callers must query it for a specific interface before use.
     */
    public IDispatch getItem() throws ComException;

}
