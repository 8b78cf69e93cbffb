/*
 * Carries one integer of a COM enumeration through ComEnumeration, whose constructors do all the
 * work; clone returns a separate OlInspectorClose by passing this object to the IntegerParameter
 * constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlInspectorClose values, sent as plain integers.
 */
public class OlInspectorClose extends ComEnumeration
{
    public OlInspectorClose()
    {
        super();
    }

    public OlInspectorClose(long val)
    {
        super(val);
    }

    public OlInspectorClose(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlInspectorClose(this);
    }

}
