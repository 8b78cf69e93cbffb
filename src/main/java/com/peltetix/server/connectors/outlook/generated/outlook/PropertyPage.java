/*
 * Declares a COM dispatch interface for a property page that reports a dirty flag, applies its
 * state and offers page info.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface PropertyPage extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006307E-0000-0000-C000-000000000046}";

    /**
     * Returns nothing, so any result it yields has to come through the BStr and Int32 objects the
     * caller passes in.
     */
    public abstract void getPageInfo(BStr HelpFile, Int32 HelpContext) throws ComException;

    public abstract VariantBool getDirty() throws ComException;

    public abstract void apply() throws ComException;

}
