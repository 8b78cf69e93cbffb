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
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class AddressEntriesVTBL
    extends IDispatchVTBL
{
  /**
   * Virtual table for the AddressEntries collection, appended after the IDispatch slots. Order is
   * significant because client calls resolve by slot position.
   */
  public AddressEntriesVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Must run before addMembers so the IDispatch slots sit at the front of the table.
    super(classMetaInfo);

    // The trailing index picks which parameter is returned. For add, the three inputs (BSTR type,
    // VARIANT name, VARIANT address) occupy positions 0 to 2, so 3 points at the out AddressEntry.
    // Item uses 1 for the same reason after its single VARIANT index. Sort has two VARIANT inputs
    // and no return parameter. getFirst, getLast, getNext and getPrevious each declare only an out
    // pointer, so any cursor state lives in the implementing object.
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
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT item(AddressEntry * pVal);
            }, 1),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getRawTable", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new IUnknownImpl()),        // HRESULT getRawTable(IUnknown * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "add", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT add(BSTR * Type);
                    new Variant(),        // HRESULT add(VARIANT * Name);
                    new Variant(),        // HRESULT add(VARIANT * Address);
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT add(AddressEntry * pVal);
            }, 3),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getFirst", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT getFirst(AddressEntry * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getLast", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT getLast(AddressEntry * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getNext", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT getNext(AddressEntry * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getPrevious", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new AddressEntryImpl()),        // HRESULT getPrevious(AddressEntry * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "sort", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Variant(),        // HRESULT sort(VARIANT * Property);
                    new Variant(),        // HRESULT sort(VARIANT * Order);
            }),
    });
  }    // AddressEntriesVTBL()

}
