/*
 * Extends the inherited item table with two string getters, sender name and HTML body. Each
 * returns an HResult and passes its BStr back through an out-only pointer at index 0.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class ISafeMeetingItemVTBL extends _ISafeItemVTBL
{
  public ISafeMeetingItemVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // The two slots follow every inherited one, in this order.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getSenderName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0) });
  }
}
