/*
 * Declares the dispatch interface for an item's collection of attachments. It offers getCount,
 * item by Variant key, add and remove by Int32 index.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Attachments extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{0006303C-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public Int32 getCount() throws ComException;


    public Attachment item(Variant variant) throws ComException;


    /**
     * All four arguments are Variants, so each must be wrapped before the call, even when it is
     * unused.
     */
    public Attachment add(Variant variant, Variant variant1, Variant variant2, Variant variant3) throws ComException;


    public void remove(Int32 int32) throws ComException;


}
