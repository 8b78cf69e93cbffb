/*
 * Declares a dispatch interface that holds only its GUID constant and adds nothing to IDispatch.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;

public interface SyncObjectEvents extends IDispatch
{
	/** Interface identifier "{00063085-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063085-0000-0000-C000-000000000046}";

}
