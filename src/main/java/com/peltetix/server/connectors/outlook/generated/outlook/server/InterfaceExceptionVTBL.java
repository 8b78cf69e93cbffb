/*
 * Builds the native method table for a single recurrence-exception object that Java serves over
 * COM. The constructor passes the class metadata to the IDispatch-based parent and then appends
 * seven callbacks in slot order. After the four shared accessors come the exception's appointment,
 * deleted flag and original date.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * getAppointmentItem declares its out value as a pointer wrapping another Pointer around
 * AppointmentItem. The other object-returning getters instead wrap an Impl type directly.
 * getDeleted returns a VariantBool, and getOriginalDate returns the jniwrapper COM Date type.
 * Every entry returns its value at parameter index 0.
 */
public class InterfaceExceptionVTBL extends IDispatchVTBL
{

  /**
   * The metadata is only forwarded. All seven entries are registered within this constructor.
   */
  public InterfaceExceptionVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent must exist before members are appended to its table.
    super(classMetaInfo);

    // The trailing number is the index of the out parameter holding the return value.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new _ApplicationImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new OlObjectClass())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new _NameSpaceImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getAppointmentItem", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Pointer(new AppointmentItem()))
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getDeleted", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getOriginalDate", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new Date())
      }, 0),

    });

  }

}
