/*
 * Builds the COM method table for the collection of address lists, so it can be served as an
 * IDispatch-based interface. The constructor passes its meta info to IDispatchVTBL, then appends
 * six callbacks: the four shared properties, a count, and item. item takes a Variant index and
 * hands back an AddressList through an out pointer.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressListImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class AddressListsVTBL
    extends IDispatchVTBL
{
  /**
   * Keeps no state; the given meta info goes only to the base table.
   */
  public AddressListsVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Java requires this call first, so the base table exists before addMembers extends it.
    super(classMetaInfo);

    // Array order is the COM slot order. For item, the trailing 1 is the position of its OutOnly
    // result, which follows the Variant index at 0. Every other callback has only one OutOnly
    // parameter, so its number is 0.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getApplication", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new _ApplicationImpl()),        // HRESULT getApplication(Application * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "invokeGetClass", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlObjectClass()),        // HRESULT invokeGetClass(OlObjectClass * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getSession", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new _NameSpaceImpl()),        // HRESULT getSession(_NameSpace * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getParent", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new IDispatchImpl()),        // HRESULT getParent(Dispatch * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getCount", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new Int32()),        // HRESULT getCount(int * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "item", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Variant(),        // HRESULT item(VARIANT * Index);
                    new Pointer.OutOnly(new AddressListImpl()),        // HRESULT item(AddressList * pVal);
            }, 1),
    });
  }    // AddressListsVTBL()

}
