/*
 * Declares a dispatch interface with no methods beyond IDispatch, carrying only its GUID.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface _DRecipientControlEvents extends IDispatch {

    public static final String INTERFACE_IDENTIFIER = "{D87E7E17-6897-11CE-A6C0-00AA00608FAA}";
	
}
