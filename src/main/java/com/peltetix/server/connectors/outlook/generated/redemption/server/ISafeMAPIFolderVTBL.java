/*
 * Lays out the virtual method table for a folder interface on top of the inherited base-item
 * table. It adds five callbacks: a MAPIOBJECT getter and setter, plus getters for the hidden,
 * regular and deleted item collections.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IDeletedItemsImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeItemsImpl;

public class ISafeMAPIFolderVTBL extends _IBaseItemVTBL
{
  public ISafeMAPIFolderVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    super(coClassMetaInfo);
    // Each getter returns its object through an out-only pointer at index 0. setMAPIOBJECT takes
    // an IUnknownImpl as a plain input and carries no index, because it produces nothing beyond
    // the HResult.
    addMembers(new VirtualMethodCallback[] { new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), new Parameter[] { new Pointer.OutOnly(new IUnknownImpl()) }, 0), new VirtualMethodCallback(this, "getHiddenItems", new HResult(), new Parameter[] { new Pointer.OutOnly(new ISafeItemsImpl()) }, 0), new VirtualMethodCallback(this, "getItems", new HResult(), new Parameter[] { new Pointer.OutOnly(new ISafeItemsImpl()) }, 0), new VirtualMethodCallback(this, "getDeletedItems", new HResult(), new Parameter[] { new Pointer.OutOnly(new IDeletedItemsImpl()) }, 0), new VirtualMethodCallback(this, "setMAPIOBJECT", new HResult(), new Parameter[] { new IUnknownImpl() }) });
  }
}
