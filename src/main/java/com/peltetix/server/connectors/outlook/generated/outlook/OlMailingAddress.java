/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlMailingAddress by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlMailingAddress values, sent as plain integers.
 */
public class OlMailingAddress extends ComEnumeration
{
    public OlMailingAddress()
    {
        super();
    }

    public OlMailingAddress(long val)
    {
        super(val);
    }

    public OlMailingAddress(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlMailingAddress(this);
    }

}
