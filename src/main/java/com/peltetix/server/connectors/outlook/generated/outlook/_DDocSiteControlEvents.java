/*
 * Declares a member-less dispatch interface, identified solely by the GUID string it holds.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface _DDocSiteControlEvents extends IDispatch {

    public static final String INTERFACE_IDENTIFIER = "{50BB9B50-811D-11CE-B565-00AA00608FAA}";
	
}
