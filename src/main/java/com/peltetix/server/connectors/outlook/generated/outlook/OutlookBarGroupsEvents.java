/*
 * Declares only an interface identifier for a COM dispatch interface; it adds no methods to
 * IDispatch.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface OutlookBarGroupsEvents extends IDispatch
{
    public static final String INTERFACE_IDENTIFIER = "{0006307B-0000-0000-C000-000000000046}";
}
