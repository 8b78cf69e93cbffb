/*
 * Extends the inherited item table with two string getters, contact names and HTML body. Each
 * returns an HResult and hands its BStr back through an out-only pointer at index 0.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class ISafeJournalItemVTBL extends _ISafeItemVTBL
{
  public ISafeJournalItemVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // Both entries land after every slot the superclass constructor added, in the order listed.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getContactNames", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0) });
  }
}
