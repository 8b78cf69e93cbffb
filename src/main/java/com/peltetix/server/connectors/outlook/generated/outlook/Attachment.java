/*
 * Declares the dispatch interface for one attachment. It reads display name, file name, path name,
 * index, position and type, and can change only the display name and position. It also exposes the
 * raw MAPIOBJECT, a delete call and saveAsFile.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface Attachment extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{00063007-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getDisplayName() throws ComException;


    public void setDisplayName(BStr bStr) throws ComException;


    public BStr getFileName() throws ComException;


    public Int32 getIndex() throws ComException;


    /**
     * Read-only here, unlike AddressEntry, which also has a setter for this value.
     */
    public IUnknown getMAPIOBJECT() throws ComException;


    public BStr getPathName() throws ComException;


    public Int32 getPosition() throws ComException;


    public void setPosition(Int32 int32) throws ComException;


    public OlAttachmentType getType() throws ComException;


    public void delete() throws ComException;


    /**
     * Takes the target as a BStr, so Java strings must be converted before the call.
     */
    public void saveAsFile(BStr bStr) throws ComException;


}
