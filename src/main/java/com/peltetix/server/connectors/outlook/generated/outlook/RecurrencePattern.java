/*
 * Declares a COM dispatch interface for a recurrence rule. Its day, week mask, month, interval,
 * duration, time, date, count and flag properties are read and written as get/set pairs using
 * JNIWrapper Int32, Date, VariantBool and enum wrapper types. The first four getters lead back to
 * the owning application, session and parent, while getExceptions and getOccurrence lead on to
 * related objects. Every method is declared to throw ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.types.Date;

public interface RecurrencePattern extends IDispatch
{
	/** Interface identifier "{00063044-0000-0000-C000-000000000046}". */
	String INTERFACE_IDENTIFIER = "{00063044-0000-0000-C000-000000000046}";

	_Application getApplication()
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Named invokeGetClass because Java's Object.getClass() is final and cannot be redeclared; it
	 * returns the object's class as an OlObjectClass wrapper.
	 */
	OlObjectClass invokeGetClass()
		throws com.jniwrapper.win32.com.ComException;
	_NameSpace getSession()
		throws com.jniwrapper.win32.com.ComException;
	com.jniwrapper.win32.automation.IDispatch getParent()
		throws com.jniwrapper.win32.com.ComException;
	Int32 getDayOfMonth()
		throws com.jniwrapper.win32.com.ComException;
	void setDayOfMonth(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * The mask travels as an OlDaysOfWeek wrapper, not an Int32, and setDayOfWeekMask takes the
	 * same type, so a value read here can be written back as it is.
	 */
	OlDaysOfWeek getDayOfWeekMask()
		throws com.jniwrapper.win32.com.ComException;
	void setDayOfWeekMask(OlDaysOfWeek pValue)
		throws com.jniwrapper.win32.com.ComException;
	Int32 getDuration()
		throws com.jniwrapper.win32.com.ComException;
	void setDuration(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	Date getEndTime()
		throws com.jniwrapper.win32.com.ComException;
	void setEndTime(Date pValue)
		throws com.jniwrapper.win32.com.ComException;
	Exceptions getExceptions()
		throws com.jniwrapper.win32.com.ComException;
	Int32 getInstance()
		throws com.jniwrapper.win32.com.ComException;
	void setInstance(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	Int32 getInterval()
		throws com.jniwrapper.win32.com.ComException;
	void setInterval(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	Int32 getMonthOfYear()
		throws com.jniwrapper.win32.com.ComException;
	void setMonthOfYear(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Yes/no properties use VariantBool in both directions, as getRegenerate and setRegenerate do
	 * too.
	 */
	VariantBool getNoEndDate()
		throws com.jniwrapper.win32.com.ComException;
	void setNoEndDate(VariantBool pValue)
		throws com.jniwrapper.win32.com.ComException;
	Int32 getOccurrences()
		throws com.jniwrapper.win32.com.ComException;
	void setOccurrences(Int32 pValue)
		throws com.jniwrapper.win32.com.ComException;
	Date getPatternEndDate()
		throws com.jniwrapper.win32.com.ComException;
	void setPatternEndDate(Date pValue)
		throws com.jniwrapper.win32.com.ComException;
	Date getPatternStartDate()
		throws com.jniwrapper.win32.com.ComException;
	void setPatternStartDate(Date pValue)
		throws com.jniwrapper.win32.com.ComException;
	OlRecurrenceType getRecurrenceType()
		throws com.jniwrapper.win32.com.ComException;
	void setRecurrenceType(OlRecurrenceType pValue)
		throws com.jniwrapper.win32.com.ComException;
	VariantBool getRegenerate()
		throws com.jniwrapper.win32.com.ComException;
	void setRegenerate(VariantBool pValue)
		throws com.jniwrapper.win32.com.ComException;
	Date getStartTime()
		throws com.jniwrapper.win32.com.ComException;
	void setStartTime(Date pValue)
		throws com.jniwrapper.win32.com.ComException;
	/**
	 * Looks up a single occurrence by its start Date and returns it as an _AppointmentItem, using
	 * the same Date wrapper as the start and end properties.
	 */
	_AppointmentItem getOccurrence(Date StartDate)
		throws com.jniwrapper.win32.com.ComException;
}
