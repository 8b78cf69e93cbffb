/*
 * Defines the vtable for a recipient collection exposed as a dispatch interface. It holds the
 * common accessors, a count, an indexed lookup, add, remove and a resolve-all call. The superclass
 * fills in the IDispatch slots, and the constructor appends these entries in an order that native
 * callers depend on by position. Lookup returns a RecipientImpl instead of a generic dispatch
 * object, and add builds a recipient from a name and returns it. remove takes an Int32 index
 * rather than the Variant key used by lookup.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.RecipientImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Adds no state. Its behavior is just the ordered callback table registered against the coclass
 * metadata.
 */
public class RecipientsVTBL extends IDispatchVTBL {
    /**
     * Sends the coclass metadata straight to IDispatchVTBL, which must happen before the members
     * below are appended.
     */
    public RecipientsVTBL(CoClassMetaInfo coClassMetaInfo) {
        // The trailing number is the zero-based slot of the out-only result. item and add both
        // take their input at position 0 and return a RecipientImpl at position 1, so both pass 1.
        // getCount, resolveAll and the four accessors pass 0. remove has only an Int32 input and
        // no result parameter, so it omits the number. Reordering entries changes which Java
        // method a given slot reaches.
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
        // Declare HRESULT item(Variant Index/Name PtrNamedParam, Recipient ret_Item)
        new VirtualMethodCallback(this, "item", new HResult(),
                                      new Parameter[] {
                                                       new Variant(),
                                                       new Pointer.OutOnly(new RecipientImpl())
                                      }, 1),

        // add method
        // Declare HRESULT add(BStr Name, Recipient ret_Recipient)
        new VirtualMethodCallback(this, "add", new HResult(),
                                      new Parameter[] {
                                                       new BStr(),
                                                       new Pointer.OutOnly(new RecipientImpl())
                                      }, 1),

        // remove method
        // Declare HRESULT remove(Int32 Index)
        new VirtualMethodCallback(this, "remove", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // resolveAll method
        // Declare HRESULT resolveAll(VariantBool ret_ResolveAll)
        new VirtualMethodCallback(this, "resolveAll", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0)
        });
    }
}
