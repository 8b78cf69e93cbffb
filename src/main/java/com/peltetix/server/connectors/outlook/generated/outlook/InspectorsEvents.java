package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Event dispatch interface for the inspector collection that declares only its interface ID.
 */
public interface InspectorsEvents extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{00063079-0000-0000-C000-000000000046}";

}
