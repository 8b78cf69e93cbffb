/*
 * Carries only the interface identifier of a COM dispatch interface and declares no further
 * methods.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface OutlookBarPaneEvents extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006307A-0000-0000-C000-000000000046}";
}
