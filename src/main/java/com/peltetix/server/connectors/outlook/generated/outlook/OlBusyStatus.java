/*
 * Wraps one integer as a COM enumeration parameter and defines no named values, so callers pass
 * the raw number.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlBusyStatus values, sent as plain integers.
 */
public class OlBusyStatus extends ComEnumeration
{
    public OlBusyStatus()
    {
        super();
    }

    public OlBusyStatus(long val)
    {
        super(val);
    }

    public OlBusyStatus(IntegerParameter t)
    {
        super(t);
    }

    /**
     * Builds the copy through the IntegerParameter constructor.
     */
    public Object clone()
    {
        return new OlBusyStatus(this);
    }

}
