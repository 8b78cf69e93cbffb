/*
 * Dispatch interface for a second inspector event set, carrying just its interface ID.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface InspectorEvents_10 extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{0006302A-0000-0000-C000-000000000046}";

}
