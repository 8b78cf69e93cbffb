/*
 * Builds the vtable for a synchronisation object interface over IDispatch, mapping each native
 * slot after the base dispatch entries to a Java method of the given name.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

public class _SyncObjectVTBL extends IDispatchVTBL
{
  public _SyncObjectVTBL(CoClassMetaInfo coClassMetaInfo)
  {
    // The base IUnknown and IDispatch slots come first, so the entries below follow them.
    super(coClassMetaInfo);

    // Seven entries follow, in slot order. The first five are property getters, each returning
    // through the out-only pointer at index 0. The last two, start and stop, take no arguments and
    // report only an HResult.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { 
        new Pointer.OutOnly(new _ApplicationImpl()) }, 0), 
      new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] { 
        new Pointer.OutOnly(new OlObjectClass()) }, 0), 
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { 
        new Pointer.OutOnly(new _NameSpaceImpl()) }, 0), 
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { 
        new Pointer.OutOnly(new IDispatchImpl()) }, 0), 
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { 
        new Pointer.OutOnly(new BStr()) }, 0), 
      new VirtualMethodCallback(this, "start", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "stop", new HResult(), new Parameter[0]) });
  }
}
