/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlRecurrenceType by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlRecurrenceType values, sent as plain integers.
 */
public class OlRecurrenceType extends ComEnumeration
{
    public OlRecurrenceType()
    {
        super();
    }

    public OlRecurrenceType(long val)
    {
        super(val);
    }

    public OlRecurrenceType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlRecurrenceType(this);
    }

}
