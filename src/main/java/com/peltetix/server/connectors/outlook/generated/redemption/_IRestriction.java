/*
 * Declares a dispatch interface whose only own member reports which RestrictionKind the native
 * restriction object has.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public abstract interface _IRestriction extends IDispatch
{
  public static final String INTERFACE_IDENTIFIER = "{45128C11-A7E5-46D2-A164-3D1273E92C44}";

  public abstract RestrictionKind getKind()
    throws ComException;
}
