/*
 * Wraps a window-state code in a ComEnumeration, with clone rebuilding from this instance; 0 names
 * olMaximized and 2 names olNormalWindow, so an int left at its Java default of 0 selects the
 * maximized constant.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlWindowState extends ComEnumeration
{
    public static final int olMaximized = 0;
    public static final int olMinimized = 1;
    public static final int olNormalWindow = 2;

    public OlWindowState()
    {
        super();
    }

    public OlWindowState(long val)
    {
        super(val);
    }

    public OlWindowState(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlWindowState(this);
    }

}
