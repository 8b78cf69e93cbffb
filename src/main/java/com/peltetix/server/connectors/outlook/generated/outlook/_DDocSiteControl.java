/*
 * Declares an IDispatch interface whose only member is its COM identifier constant.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface _DDocSiteControl extends IDispatch {

    public static final String INTERFACE_IDENTIFIER = "{0006F026-0000-0000-C000-000000000046}";
	
}
