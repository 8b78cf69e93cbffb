/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlMeetingResponse by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlMeetingResponse values, sent as plain integers.
 */
public class OlMeetingResponse extends ComEnumeration
{
    public OlMeetingResponse()
    {
        super();
    }

    public OlMeetingResponse(long val)
    {
        super(val);
    }

    public OlMeetingResponse(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlMeetingResponse(this);
    }

}
