/*
 * Describes one named property as a BStr GUID plus an ID wrapped in a Variant, the shape that
 * IMAPIUtils.getNamesFromIDs returns. Because the ID is a Variant, it can hold either a number or
 * a string.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface INamedProperty extends IDispatch {

  String INTERFACE_IDENTIFIER = "{3E1392BB-3B66-4A39-BBD0-259FC2BDC979}";

  BStr getGUID()
  throws ComException;

  Variant getID()
  throws ComException;

}
