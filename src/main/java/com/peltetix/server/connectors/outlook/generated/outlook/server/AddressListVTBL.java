/*
 * Builds the COM method table for a single address list and exposes it through IDispatch, so
 * native calls reach named Java methods. After the IDispatchVTBL constructor runs, nine callbacks
 * are appended. Every one is a getter with no input that returns a value through one
 * Pointer.OutOnly parameter. They cover the shared application, class, session and parent
 * properties as well as the list's entries, ID, index, read-only flag and name.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressEntriesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class AddressListVTBL
    extends IDispatchVTBL
{
  /**
   * The meta info is handed to the base table unchanged; nothing is stored here.
   */
  public AddressListVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Must run first, so the base table is set up before the getters below are appended to it.
    super(classMetaInfo);

    // Slot order follows the interface, so adding or moving an entry shifts every later slot. Each
    // trailing 0 matches the single OutOnly parameter at position 0. getIsReadOnly returns a
    // VariantBool, getIndex returns an Int32, and getAddressEntries returns an AddressEntries
    // object.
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
            "getAddressEntries", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntriesImpl()),        // HRESULT getAddressEntries(AddressEntries * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getID", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getID(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getIndex", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new Int32()),        // HRESULT getIndex(int * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getIsReadOnly", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new VariantBool()),        // HRESULT getIsReadOnly(VARIANT_BOOL * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getName", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getName(BSTR * pVal);
            }, 0),
    });
  }    // AddressListVTBL()

}
