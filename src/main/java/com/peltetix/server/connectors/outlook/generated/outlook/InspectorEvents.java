/*
 * Typed handle for an event dispatch interface that adds only its interface ID string.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface InspectorEvents extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{0006307D-0000-0000-C000-000000000046}";

}
