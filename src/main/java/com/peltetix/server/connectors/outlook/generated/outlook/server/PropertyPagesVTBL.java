/*
 * Builds the vtable of a collection-style dispatch interface. It has the same four accessors as
 * the other tables in this package, a count, an indexed lookup, and add and remove operations. The
 * superclass sets up the IDispatch slots first, and the constructor appends the rest in a fixed
 * order that native callers rely on by position. Lookup and removal both take their key as a
 * Variant, so a single slot can accept keys of different kinds. add takes its class identifier the
 * same way, alongside a BStr title.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Keeps no state. The callback array registered in the constructor is the whole contribution on
 * top of IDispatchVTBL.
 */
public class PropertyPagesVTBL extends IDispatchVTBL {
    public PropertyPagesVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Wherever an out-only pointer appears, the trailing number is its zero-based position.
        // For item, the Variant key sits at 0 and the IDispatchImpl result at 1, so it passes 1.
        // getCount and the four accessors pass 0 because their result is the only parameter. add
        // and remove have no out parameter, so they omit the number, and their Variant and BStr
        // arguments are passed directly rather than through a pointer. Moving any entry shifts the
        // slot of every later one.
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

        // Prototype for the element accessor "getCount"
        // Declare HRESULT getCount(Int32 ret_Count)
        new VirtualMethodCallback(this, "getCount", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // Prototype for the index accessor "item"
        // Declare HRESULT item(Variant Index/Name PtrNamedParam, IDispatch ret_Item)
        new VirtualMethodCallback(this, "item", new HResult(),
                                      new Parameter[] {
                                                       new Variant(),
                                                       new Pointer.OutOnly(new IDispatchImpl())
                                      }, 1),

        // Declare HRESULT add(Variant Clsid, BStr Title)
        new VirtualMethodCallback(this, "add", new HResult(),
                                      new Parameter[] {
                                                       new Variant(),
                                                       new BStr()
                                      }),

        // Declare HRESULT remove(Variant Index/Name PtrNamedParam)
        new VirtualMethodCallback(this, "remove", new HResult(),
                                      new Parameter[] {
                                                       new Variant()
                                      })
        });
    }
}
