/*
 * Holds a day-of-week value or a set of days as a COM enumeration integer, with one named constant
 * per day.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlDaysOfWeek values, sent as plain integers.
 */
public class OlDaysOfWeek extends ComEnumeration
{
    /**
     * Each day is a distinct bit, so days combine into one value: Monday, Wednesday and Friday
     * give 2 | 8 | 32 = 42, and value & olFriday is nonzero when Friday is included.
     */
    public static final int olSunday = 1;
    public static final int olMonday = 2;
    public static final int olTuesday = 4;
    public static final int olWednesday = 8;
    public static final int olThursday = 16;
    public static final int olFriday = 32;
    public static final int olSaturday = 64;

    public OlDaysOfWeek()
    {
        super();
    }

    public OlDaysOfWeek(long val)
    {
        super(val);
    }

    public OlDaysOfWeek(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlDaysOfWeek(this);
    }

}
