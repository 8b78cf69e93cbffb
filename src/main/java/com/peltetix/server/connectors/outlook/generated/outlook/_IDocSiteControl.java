/*
 * Declares a COM automation interface whose only property, ReadOnly, is read by getReadOnly and
 * set by setReadOnly, and either call can throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.com.ComException;

public interface _IDocSiteControl extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {43507DD0-811D-11CE-B565-00AA00608FAA}
     */
    public final static String INTERFACE_IDENTIFIER = "{43507DD0-811D-11CE-B565-00AA00608FAA}";

    public com.jniwrapper.win32.automation.types.VariantBool getReadOnly()
        throws ComException;

    public void setReadOnly(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

}
