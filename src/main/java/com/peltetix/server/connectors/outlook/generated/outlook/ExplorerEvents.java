/*
 * Declares the explorer event interface, carrying only its interface ID and no methods.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface ExplorerEvents extends IDispatch {
    public final static String INTERFACE_IDENTIFIER = "{0006304F-0000-0000-C000-000000000046}";
}
