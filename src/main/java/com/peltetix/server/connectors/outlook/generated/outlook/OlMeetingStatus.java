/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlMeetingStatus by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlMeetingStatus values, sent as plain integers.
 */
public class OlMeetingStatus extends ComEnumeration
{
    public OlMeetingStatus()
    {
        super();
    }

    public OlMeetingStatus(long val)
    {
        super(val);
    }

    public OlMeetingStatus(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlMeetingStatus(this);
    }

}
