/*
 * Wraps a view-kind code in a ComEnumeration for COM calls; the five constants run from 0 to 4
 * without gaps, the long constructor accepts a raw code, and clone builds a new object from this
 * one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlViewType extends ComEnumeration
{
    public static final int olTableView = 0;
    public static final int olCardView = 1;
    public static final int olCalendarView = 2;
    public static final int olIconView = 3;
    public static final int olTimelineView = 4;

    public OlViewType()
    {
        super();
    }

    public OlViewType(long val)
    {
        super(val);
    }

    public OlViewType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlViewType(this);
    }

}
