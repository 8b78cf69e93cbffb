package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDisplayType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressEntriesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class AddressEntryVTBL
    extends IDispatchVTBL
{
  /**
   * Virtual table for the AddressEntry interface, placed after the IDispatch base slots. The slot
   * sequence must match the interface layout, so inserting or moving an entry would shift every
   * later call onto the wrong method.
   */
  public AddressEntryVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Installs the inherited IDispatch slots ahead of the AddressEntry members.
    super(classMetaInfo);

    // Property pairs appear as getter then setter, and only the getters mark index 0 as returned.
    // getFreeBusy takes a DATE start, an Int32 minutes-per-char and a VARIANT format before its
    // out BSTR, hence the index 3. setMAPIOBJECT receives an IUnknown directly as input. Delete
    // and updateFreeBusy take no parameters, and details and update take only VARIANT inputs, none
    // of them returning a value.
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
            "getAddress", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getAddress(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setAddress", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setAddress(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getDisplayType", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlDisplayType()),        // HRESULT getDisplayType(OlDisplayType * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getID", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getID(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getManager", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT getManager(AddressEntry * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getMAPIOBJECT", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new IUnknownImpl()),        // HRESULT getMAPIOBJECT(IUnknown * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setMAPIOBJECT", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new IUnknownImpl(),        // HRESULT setMAPIOBJECT(IUnknown * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getMembers", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntriesImpl()),        // HRESULT getMembers(AddressEntries * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getName", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getName(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setName", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setName(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getType", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getType(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setType", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setType(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "delete", new HResult(), new Parameter[]{    // Mapping for IDispatch
                                                 // HRESULT delete();
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "details", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Variant(),        // HRESULT details(VARIANT * AllowUI);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getFreeBusy", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Date(),        // HRESULT getFreeBusy(DATE * Start);
                    new Int32(),        // HRESULT getFreeBusy(int * MinPerChar);
                    new Variant(),        // HRESULT getFreeBusy(VARIANT * CompleteFormat);
                    new Pointer.OutOnly(new BStr()),        // HRESULT getFreeBusy(BSTR * pVal);
            }, 3),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "update", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Variant(),        // HRESULT update(VARIANT * MakePermanent);
                    new Variant(),        // HRESULT update(VARIANT * AllowUI);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "updateFreeBusy", new HResult(), new Parameter[]{    // Mapping for IDispatch
                                                         // HRESULT updateFreeBusy();
            }),
    });
  }    // AddressEntryVTBL()

}
