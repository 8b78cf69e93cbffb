/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlResponseStatus by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlResponseStatus values, sent as plain integers.
 */
public class OlResponseStatus extends ComEnumeration
{
    public OlResponseStatus()
    {
        super();
    }

    public OlResponseStatus(long val)
    {
        super(val);
    }

    public OlResponseStatus(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlResponseStatus(this);
    }

}
