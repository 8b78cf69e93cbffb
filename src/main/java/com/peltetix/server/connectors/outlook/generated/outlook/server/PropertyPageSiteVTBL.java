/*
 * Describes, for the COM server layer, the vtable of a dispatch interface so that a Java object
 * can answer native callers through it. The constructor hands the class metadata to IDispatchVTBL,
 * which sets up the inherited dispatch slots. It then appends one VirtualMethodCallback per
 * interface method, in a fixed order. Each callback names the Java method, declares an HResult
 * return and describes the method's arguments. Four entries hand back a single value through an
 * out-only pointer, and onStatusChange takes no arguments at all.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Keeps no fields of its own. All it adds to IDispatchVTBL is the callback table built in the
 * constructor, so any change to the interface is made there.
 */
public class PropertyPageSiteVTBL extends IDispatchVTBL {
    /**
     * Takes the coclass metadata and passes it straight to the superclass, which must receive it
     * before any entry below is added.
     */
    public PropertyPageSiteVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Entries go in after the superclass's slots. Native callers reach methods by slot
        // position, so the array order is the binary layout: inserting, removing or reordering an
        // entry moves every later method. Each getter's only parameter is a Pointer.OutOnly at
        // position 0, and the trailing 0 matches that position. onStatusChange has no out
        // parameter, so it has no trailing number.
        super(coClassMetaInfo);

        // getApplication method
        // Declare HRESULT getApplication(Application ret_Application)
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getApplication", new HResult(),
                                             new Parameter[] {
                                                              new Pointer.OutOnly(new _ApplicationImpl())
                                             }, 0),

        // invokeGetClass method
        // Declare HRESULT invokeGetClass(OlObjectClass ret_Class)
        new VirtualMethodCallback(this, "invokeGetClass", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlObjectClass())
                                      }, 0),

        // getSession method
        // Declare HRESULT getSession(NameSpace ret_Session)
        new VirtualMethodCallback(this, "getSession", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new _NameSpaceImpl())
                                      }, 0),

        // getParent method
        // Declare HRESULT getParent(IDispatch ret_Parent)
        new VirtualMethodCallback(this, "getParent", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new IDispatchImpl())
                                      }, 0),

        // onStatusChange method
        // Declare HRESULT onStatusChange()
        new VirtualMethodCallback(this, "onStatusChange", new HResult(),
                                      new Parameter[] {
                                      })
        });
    }
}
