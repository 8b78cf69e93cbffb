package com.peltetix.server.connectors.outlook.generated.office;

/**
 * The command bars of an Outlook window; only handed out here, no member is called.
 */
public interface _CommandBars extends _IMsoDispObj {

	/**
	 * Interface ID used when this interface is requested from the COM object.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000C0302-0000-0000-C000-000000000046}";
}
