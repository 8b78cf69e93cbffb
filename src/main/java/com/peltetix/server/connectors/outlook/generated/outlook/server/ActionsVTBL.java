/*
 * Builds the COM method table for a collection of Action objects, so Java code can serve that
 * collection as an IDispatch-based interface. The constructor first lets IDispatchVTBL set up the
 * base table, then appends one callback per interface method. Each callback names the Java method
 * to call and describes its native parameters. Getters and item hand back their data through
 * Pointer.OutOnly slots, while remove only takes an Int32 and reports just its HResult.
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
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ActionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class ActionsVTBL
    extends IDispatchVTBL
{
  /**
   * Takes the CoClassMetaInfo of the implementing class and passes it straight to the base table;
   * this class keeps no state of its own.
   */
  public ActionsVTBL(CoClassMetaInfo classMetaInfo)
  {
    // Java requires this call first, so whatever the base table registers is in place before the
    // callbacks below are added.
    super(classMetaInfo);

    // COM calls interface methods by slot position, so the array order has to follow the
    // interface's declared order, and moving an entry would route calls to the wrong Java method.
    // The trailing number equals the position of the OutOnly parameter: item lists Index at 0 and
    // its out pointer at 1, hence 1, and remove, which has no output, passes none.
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
                    new Pointer.OutOnly(new ActionImpl()),        // HRESULT item(Action * pVal);
            }, 1),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "add", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new ActionImpl()),        // HRESULT add(Action * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "remove", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Int32(),        // HRESULT remove(int * Index);
            }),
    });
  }    // ActionsVTBL()

}
