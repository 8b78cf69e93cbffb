/*
 * Builds a minimal table interface: the inherited IDispatch slots followed by one getCount
 * callback. That callback reports status as an HResult and writes the count into an Int32 through
 * an out-only pointer at index 0.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class ISafeTableVTBL extends IDispatchVTBL
{
  public ISafeTableVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer.OutOnly(new Int32()) }, 0) });
  }
}
