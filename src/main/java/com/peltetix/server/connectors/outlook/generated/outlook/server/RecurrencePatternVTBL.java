/*
 * Builds the vtable for a recurrence-pattern dispatch interface, so a Java object can answer
 * native COM calls about how an appointment repeats. IDispatchVTBL sets up the dispatch slots from
 * the coclass metadata. The constructor then appends the shared accessors, a long run of
 * getter/setter pairs for day, month, interval, occurrence, date and time fields, a getter for
 * exceptions, and a lookup of one occurrence by date. Callers bind to these by position, so the
 * array order is part of the binary contract.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlDaysOfWeek;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRecurrenceType;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ExceptionsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Keeps no fields of its own. The ordered callback list built in the constructor is its only
 * contribution.
 */
public class RecurrencePatternVTBL extends IDispatchVTBL {
    /**
     * Receives the coclass metadata and passes it on before any member is registered, so the
     * inherited slots come first.
     */
    public RecurrencePatternVTBL(CoClassMetaInfo coClassMetaInfo) {
        // Getters return through Pointer.OutOnly at position 0 with trailing 0, and setters take
        // the same type by value without a number. For example, getDayOfWeekMask has an out-only
        // OlDaysOfWeek while setDayOfWeekMask takes a bare OlDaysOfWeek, and the Date and
        // VariantBool pairs match this. getExceptions has no setter. getOccurrence takes a Date at
        // 0 and returns at 1, hence 1. Its out slot wraps AppointmentItem in an extra Pointer,
        // unlike the Impl objects used elsewhere, so changes there must keep that nesting.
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

        // getDayOfMonth method
        // Declare HRESULT getDayOfMonth(Int32 ret_DayOfMonth)
        new VirtualMethodCallback(this, "getDayOfMonth", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setDayOfMonth method
        // Declare HRESULT setDayOfMonth(Int32 PropVal)
        new VirtualMethodCallback(this, "setDayOfMonth", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getDayOfWeekMask method
        // Declare HRESULT getDayOfWeekMask(OlDaysOfWeek ret_DayOfWeekMask)
        new VirtualMethodCallback(this, "getDayOfWeekMask", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlDaysOfWeek())
                                      }, 0),

        // setDayOfWeekMask method
        // Declare HRESULT setDayOfWeekMask(OlDaysOfWeek PropVal)
        new VirtualMethodCallback(this, "setDayOfWeekMask", new HResult(),
                                      new Parameter[] {
                                                       new OlDaysOfWeek()
                                      }),

        // getDuration method
        // Declare HRESULT getDuration(Int32 ret_Duration)
        new VirtualMethodCallback(this, "getDuration", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setDuration method
        // Declare HRESULT setDuration(Int32 PropVal)
        new VirtualMethodCallback(this, "setDuration", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getEndTime method
        // Declare HRESULT getEndTime(Date ret_EndTime)
        new VirtualMethodCallback(this, "getEndTime", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Date())
                                      }, 0),

        // setEndTime method
        // Declare HRESULT setEndTime(Date PropVal)
        new VirtualMethodCallback(this, "setEndTime", new HResult(),
                                      new Parameter[] {
                                                       new Date()
                                      }),

        // getExceptions method
        // Declare HRESULT getExceptions(Exceptions ret_Exceptions)
        new VirtualMethodCallback(this, "getExceptions", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new ExceptionsImpl())
                                      }, 0),

        // getInstance method
        // Declare HRESULT getInstance(Int32 ret_Instance)
        new VirtualMethodCallback(this, "getInstance", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setInstance method
        // Declare HRESULT setInstance(Int32 PropVal)
        new VirtualMethodCallback(this, "setInstance", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getInterval method
        // Declare HRESULT getInterval(Int32 ret_Interval)
        new VirtualMethodCallback(this, "getInterval", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setInterval method
        // Declare HRESULT setInterval(Int32 PropVal)
        new VirtualMethodCallback(this, "setInterval", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getMonthOfYear method
        // Declare HRESULT getMonthOfYear(Int32 ret_Month)
        new VirtualMethodCallback(this, "getMonthOfYear", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setMonthOfYear method
        // Declare HRESULT setMonthOfYear(Int32 PropVal)
        new VirtualMethodCallback(this, "setMonthOfYear", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getNoEndDate method
        // Declare HRESULT getNoEndDate(VariantBool ret_NoEndDate)
        new VirtualMethodCallback(this, "getNoEndDate", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0),

        // setNoEndDate method
        // Declare HRESULT setNoEndDate(VariantBool PropVal)
        new VirtualMethodCallback(this, "setNoEndDate", new HResult(),
                                      new Parameter[] {
                                                       new VariantBool()
                                      }),

        // getOccurrences method
        // Declare HRESULT getOccurrences(Int32 ret_Occurrences)
        new VirtualMethodCallback(this, "getOccurrences", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Int32())
                                      }, 0),

        // setOccurrences method
        // Declare HRESULT setOccurrences(Int32 PropVal)
        new VirtualMethodCallback(this, "setOccurrences", new HResult(),
                                      new Parameter[] {
                                                       new Int32()
                                      }),

        // getPatternEndDate method
        // Declare HRESULT getPatternEndDate(Date ret_PatternEndDate)
        new VirtualMethodCallback(this, "getPatternEndDate", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Date())
                                      }, 0),

        // setPatternEndDate method
        // Declare HRESULT setPatternEndDate(Date PropVal)
        new VirtualMethodCallback(this, "setPatternEndDate", new HResult(),
                                      new Parameter[] {
                                                       new Date()
                                      }),

        // getPatternStartDate method
        // Declare HRESULT getPatternStartDate(Date ret_PatternStartDate)
        new VirtualMethodCallback(this, "getPatternStartDate", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Date())
                                      }, 0),

        // setPatternStartDate method
        // Declare HRESULT setPatternStartDate(Date PropVal)
        new VirtualMethodCallback(this, "setPatternStartDate", new HResult(),
                                      new Parameter[] {
                                                       new Date()
                                      }),

        // getRecurrenceType method
        // Declare HRESULT getRecurrenceType(OlRecurrenceType ret_RecurrenceType)
        new VirtualMethodCallback(this, "getRecurrenceType", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new OlRecurrenceType())
                                      }, 0),

        // setRecurrenceType method
        // Declare HRESULT setRecurrenceType(OlRecurrenceType PropVal)
        new VirtualMethodCallback(this, "setRecurrenceType", new HResult(),
                                      new Parameter[] {
                                                       new OlRecurrenceType()
                                      }),

        // getRegenerate method
        // Declare HRESULT getRegenerate(VariantBool ret_Regenerate)
        new VirtualMethodCallback(this, "getRegenerate", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0),

        // setRegenerate method
        // Declare HRESULT setRegenerate(VariantBool PropVal)
        new VirtualMethodCallback(this, "setRegenerate", new HResult(),
                                      new Parameter[] {
                                                       new VariantBool()
                                      }),

        // getStartTime method
        // Declare HRESULT getStartTime(Date ret_StartTime)
        new VirtualMethodCallback(this, "getStartTime", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new Date())
                                      }, 0),

        // setStartTime method
        // Declare HRESULT setStartTime(Date PropVal)
        new VirtualMethodCallback(this, "setStartTime", new HResult(),
                                      new Parameter[] {
                                                       new Date()
                                      }),

        // getOccurrence method
        // Declare HRESULT getOccurrence(Date StartDate, AppointmentItem ret_Occurrence)
        new VirtualMethodCallback(this, "getOccurrence", new HResult(),
                                      new Parameter[] {
                                                       new Date(),
                                                       new Pointer.OutOnly(new Pointer(new AppointmentItem()))
                                      }, 1)
        });
    }
}
