/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlNetMeetingType by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlNetMeetingType values, sent as plain integers.
 */
public class OlNetMeetingType extends ComEnumeration
{
    public OlNetMeetingType()
    {
        super();
    }

    public OlNetMeetingType(long val)
    {
        super(val);
    }

    public OlNetMeetingType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlNetMeetingType(this);
    }

}
