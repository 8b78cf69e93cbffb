/*
 * Declares the COM automation interface for one action object, reached through IDispatch. The
 * first four getters lead back to the owning application, session and parent, and the rest read or
 * write the action's properties as BStr, VariantBool or enum wrapper values. Every call crosses
 * into the COM server and can throw ComException when that call fails.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Action extends IDispatch {
    /**
     * Braced interface ID string that names this interface to COM; it has to match what the server
     * registers, character for character.
     */
    public final static String INTERFACE_IDENTIFIER = "{00063043-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public OlActionCopyLike getCopyLike() throws ComException;


    public void setCopyLike(OlActionCopyLike olActionCopyLike) throws ComException;


    public VariantBool getEnabled() throws ComException;


    public void setEnabled(VariantBool variantBool) throws ComException;


    public BStr getMessageClass() throws ComException;


    public void setMessageClass(BStr bStr) throws ComException;


    public BStr getName() throws ComException;


    public void setName(BStr bStr) throws ComException;


    public BStr getPrefix() throws ComException;


    public void setPrefix(BStr bStr) throws ComException;


    public OlActionReplyStyle getReplyStyle() throws ComException;


    public void setReplyStyle(OlActionReplyStyle olActionReplyStyle) throws ComException;


    public OlActionResponseStyle getResponseStyle() throws ComException;


    public void setResponseStyle(OlActionResponseStyle olActionResponseStyle) throws ComException;


    public OlActionShowOn getShowOn() throws ComException;


    public void setShowOn(OlActionShowOn olActionShowOn) throws ComException;


    /**
     * Acts on the remote object, so a wrapper held after this call may point at nothing usable.
     */
    public void delete() throws ComException;


    /**
     * Returns a plain IDispatch rather than a typed wrapper, so callers must query it for the
     * interface they need.
     */
    public IDispatch execute() throws ComException;


}
