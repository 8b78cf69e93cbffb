/*
 * Reads and writes the settings of a recurring schedule through COM, such as days, times, counts,
 * end conditions and its type. It can also return the pattern's exception list or one occurrence
 * found by its start date. Settings pair a getter with the setter in the next slot, from 11/12 up
 * to 38/39. getExceptions at 19 is the only read-only member in that run, and getOccurrence closes
 * the layout at 40. Every setter passes its value argument straight through as the sole parameter.
 * Every getter returns a fresh wrapper that the native call fills.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Exceptions;
import com.peltetix.server.connectors.outlook.generated.outlook.OlDaysOfWeek;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlRecurrenceType;
import com.peltetix.server.connectors.outlook.generated.outlook.RecurrencePattern;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._AppointmentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM RecurrencePattern interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class RecurrencePatternImpl extends IDispatchImpl implements RecurrencePattern {
    /**
     * Identifier string for the recurrence interface; parsed once into _iid for getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063044-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public RecurrencePatternImpl() {
    }

    protected RecurrencePatternImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RecurrencePatternImpl(IUnknown that) throws ComException {
        super(that);
    }

    public RecurrencePatternImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public RecurrencePatternImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The four members at slots 7 to 10 match the other wrappers in this package; this interface's
     * own members begin at 11.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The return type is fully qualified because this file imports IDispatchImpl but not
     * IDispatch; it names the same type the other wrappers import.
     */
    public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Getter at 11, setter at 12; in this class a setter's slot is always its getter's plus one,
     * for example 38 and 39 for the start time.
     */
    public Int32 getDayOfMonth() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The Int32 is handed to the native call as given, as the only element of the array; no null
     * check or Const wrapping is applied here.
     */
    public void setDayOfMonth(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * The weekday setting travels as an OlDaysOfWeek wrapper in both directions, filled on read
     * and passed directly on write.
     */
    public OlDaysOfWeek getDayOfWeekMask() throws ComException {
        OlDaysOfWeek result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new OlDaysOfWeek())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDayOfWeekMask(final OlDaysOfWeek pValue) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Int32 getDuration() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDuration(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * Times and pattern dates use the COM Date wrapper rather than a Java date type, both when
     * read and when written.
     */
    public Date getEndTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setEndTime(final Date pValue) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * Read-only: slot 19 has no setter, so the next pair starts at 20 (getInstance) and 21
     * (setInstance). Each call returns a new ExceptionsImpl.
     */
    public Exceptions getExceptions() throws ComException {
        ExceptionsImpl result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new ExceptionsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public Int32 getInstance() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setInstance(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Int32 getInterval() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setInterval(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Int32 getMonthOfYear() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMonthOfYear(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * The end-condition flag travels as a VariantBool, the automation boolean type, in both getter
     * and setter.
     */
    public VariantBool getNoEndDate() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNoEndDate(final VariantBool pValue) throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * Returns a count in an Int32; distinct from getOccurrence at 40, which takes a date and
     * returns an appointment wrapper.
     */
    public Int32 getOccurrences() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOccurrences(final Int32 pValue) throws ComException {
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Date getPatternEndDate() throws ComException {
        Date result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setPatternEndDate(final Date pValue) throws ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Date getPatternStartDate() throws ComException {
        Date result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setPatternStartDate(final Date pValue) throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * The recurrence type is read into an OlRecurrenceType wrapper and written back by passing
     * such a wrapper to the setter at 35.
     */
    public OlRecurrenceType getRecurrenceType() throws ComException {
        OlRecurrenceType result;
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            (result = new OlRecurrenceType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRecurrenceType(final OlRecurrenceType pValue) throws ComException {
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            pValue
            });
    }

    public VariantBool getRegenerate() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setRegenerate(final VariantBool pValue) throws ComException {
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            pValue
            });
    }

    public Date getStartTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setStartTime(final Date pValue) throws ComException {
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * StartDate goes first as the input and the out-only pointer last. The matching occurrence is
     * filled into a fresh _AppointmentItemImpl on every call.
     */
    public _AppointmentItem getOccurrence(final Date StartDate) throws ComException {
        _AppointmentItemImpl result;
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            StartDate,
            (result = new _AppointmentItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the identifier parsed at class load, shared by all instances.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Returns a separate RecurrencePatternImpl built from this instance through a single-argument
     * constructor.
     */
    public Object clone() {
        return new RecurrencePatternImpl(this);
    }
}
