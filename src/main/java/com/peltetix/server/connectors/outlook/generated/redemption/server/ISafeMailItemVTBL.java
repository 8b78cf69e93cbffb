/*
 * Appends eleven mail-specific property getters to the inherited item table, so a native client
 * can read sender and receiver names, address lines, the HTML body and the sender address. Ten of
 * them return strings as BStr. The other, getReplyRecipients, returns a recipients collection
 * object. Every one reports its status as an HResult.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientsImpl;

public class ISafeMailItemVTBL extends _ISafeItemVTBL
{
  public ISafeMailItemVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // Each entry has a single out-only parameter, so every trailing index is 0. The listed order
    // fixes the slot positions after the inherited ones, and reordering would change which method
    // a given slot reaches.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getSentOnBehalfOfName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getSenderName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getReceivedByName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getReceivedOnBehalfOfName", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getReplyRecipientNames", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getTo", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getCC", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getBCC", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getReplyRecipients", new HResult(), new Parameter[] { new Pointer.OutOnly(new ISafeRecipientsImpl()) }, 0), new VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0), new VirtualMethodCallback(this, "getSenderEmailAddress", new HResult(), new Parameter[] { new Pointer.OutOnly(new BStr()) }, 0) });
  }
}
