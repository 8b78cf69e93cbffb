/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlRecurrenceState by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlRecurrenceState values, sent as plain integers.
 */
public class OlRecurrenceState extends ComEnumeration
{
    public OlRecurrenceState()
    {
        super();
    }

    public OlRecurrenceState(long val)
    {
        super(val);
    }

    public OlRecurrenceState(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlRecurrenceState(this);
    }

}
