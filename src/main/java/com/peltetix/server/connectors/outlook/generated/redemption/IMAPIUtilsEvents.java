package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Declares no methods; it adds only a COM interface identifier to IDispatch.
 */
public interface IMAPIUtilsEvents extends IDispatch {

  String INTERFACE_IDENTIFIER = "{359A062F-CDA8-4A9C-9B28-588446D35098}";

}
