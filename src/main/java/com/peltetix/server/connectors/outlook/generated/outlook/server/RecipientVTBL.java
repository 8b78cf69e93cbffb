/*
 * Declares the vtable through which a Java object can serve a recipient-style dispatch interface
 * to native COM callers. After IDispatchVTBL sets up the dispatch slots, the constructor appends
 * the callbacks in a fixed order. That order is the shared accessors, property getters each
 * followed where present by their setter, then delete, freeBusy and resolve. Getters return their
 * value through an out-only pointer. Setters take the same type by value. Enum-like values such as
 * the display, response and tracking statuses are described by their own parameter types.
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
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDisplayType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlResponseStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.OlTrackingStatus;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Keeps no fields. Everything it defines is the ordered callback list handed to addMembers in the
 * constructor.
 */
public class RecipientVTBL extends IDispatchVTBL {
    /**
     * Gets its metadata from the caller and passes it unchanged to IDispatchVTBL before any
     * callback is registered.
     */
    public RecipientVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Each getter/setter pair follows one pattern. For example, getType declares
        // Pointer.OutOnly(new Int32()) with trailing 0, while setType declares a bare Int32 with
        // no trailing number. The same holds for the address entry, auto response, tracking status
        // and tracking status time. freeBusy takes a Date, an Int32 and a Variant as inputs, and
        // its BStr result is the fourth parameter, at index 3, which is why it passes 3. delete
        // declares no parameters. Because callers bind by slot, adding a setter between its getter
        // and the next entry moves every later slot.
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

        // getAddress method
        // Declare HRESULT getAddress(BStr ret_Address)
        new VirtualMethodCallback(this, "getAddress", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new BStr())
                                      }, 0),

        // getAddressEntry method
        // Declare HRESULT getAddressEntry(AddressEntry ret_AddressEntry)
        new VirtualMethodCallback(this, "getAddressEntry", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new AddressEntryImpl())
                                      }, 0),

        // setAddressEntry method
        // Declare HRESULT setAddressEntry(AddressEntry PropVal)
        new VirtualMethodCallback(this, "setAddressEntry", new HResult(),
                                      new Parameter[] {
                                                       new AddressEntryImpl()
                                      }),

        // getAutoResponse method
        // Declare HRESULT getAutoResponse(BStr ret_AutoResponse)
        new VirtualMethodCallback(this, "getAutoResponse", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new BStr())
                                      }, 0),

        // setAutoResponse method
        // Declare HRESULT setAutoResponse(BStr PropVal)
        new VirtualMethodCallback(this, "setAutoResponse", new HResult(),
                                      new Parameter[] {
                                                       new BStr()
                                      }),

        // getDisplayType method
        // Declare HRESULT getDisplayType(OlDisplayType ret_DisplayType)
        new VirtualMethodCallback(this, "getDisplayType", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlDisplayType())
                                      }, 0),

        // getEntryID method
        // Declare HRESULT getEntryID(BStr ret_EntryID)
        new VirtualMethodCallback(this, "getEntryID", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new BStr())
                                      }, 0),

        // getIndex method
        // Declare HRESULT getIndex(Int32 ret_Index)
        new VirtualMethodCallback(this, "getIndex", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // getMeetingResponseStatus method
        // Declare HRESULT getMeetingResponseStatus(OlResponseStatus ret_MeetingResponseStatus)
        new VirtualMethodCallback(this, "getMeetingResponseStatus", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlResponseStatus())
                                      }, 0),

        // getName method
        // Declare HRESULT getName(BStr ret_Name)
        new VirtualMethodCallback(this, "getName", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new BStr())
                                      }, 0),

        // getResolved method
        // Declare HRESULT getResolved(VariantBool ret_Resolved)
        new VirtualMethodCallback(this, "getResolved", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0),

        // getTrackingStatus method
        // Declare HRESULT getTrackingStatus(OlTrackingStatus ret_TrackingStatus)
        new VirtualMethodCallback(this, "getTrackingStatus", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlTrackingStatus())
                                      }, 0),

        // setTrackingStatus method
        // Declare HRESULT setTrackingStatus(OlTrackingStatus PropVal)
        new VirtualMethodCallback(this, "setTrackingStatus", new HResult(),
                                      new Parameter[] {
                                                       new OlTrackingStatus()
                                      }),

        // getTrackingStatusTime method
        // Declare HRESULT getTrackingStatusTime(Date ret_TrackingStatusTime)
        new VirtualMethodCallback(this, "getTrackingStatusTime", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Date())
                                      }, 0),

        // setTrackingStatusTime method
        // Declare HRESULT setTrackingStatusTime(Date PropVal)
        new VirtualMethodCallback(this, "setTrackingStatusTime", new HResult(),
                                      new Parameter[] {
                                                       new Date()
                                      }),

        // getType method
        // Declare HRESULT getType(Int32 ret_Type)
        new VirtualMethodCallback(this, "getType", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setType method
        // Declare HRESULT setType(Int32 PropVal)
        new VirtualMethodCallback(this, "setType", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // delete method
        // Declare HRESULT delete()
        new VirtualMethodCallback(this, "delete", new HResult(),
                                      new Parameter[] {
                                      }),

        // freeBusy method
        // Declare HRESULT freeBusy(Date Start, Int32 MinPerChar, Variant CompleteFormat, BStr ret_FreeBusy)
        new VirtualMethodCallback(this, "freeBusy", new HResult(),
                                      new Parameter[] {
                                                       new Date(),
                                                       new Int32(),
                                                       new Variant(),
                                                       new Pointer.OutOnly(new BStr())
                                      }, 3),

        // resolve method
        // Declare HRESULT resolve(VariantBool ret_Resolve)
        new VirtualMethodCallback(this, "resolve", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0)
        });
    }
}
