/*
 * Carries one integer of a COM enumeration by extending ComEnumeration, whose constructors do all
 * the work; clone returns a separate OlTaskDelegationState by passing this object to the
 * IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlTaskDelegationState values, sent as plain integers.
 */
public class OlTaskDelegationState extends ComEnumeration
{
    public OlTaskDelegationState()
    {
        super();
    }

    public OlTaskDelegationState(long val)
    {
        super(val);
    }

    public OlTaskDelegationState(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTaskDelegationState(this);
    }

}
