/*
 * Carries one integer of a COM enumeration by extending ComEnumeration, whose constructors do all
 * the work; clone returns a separate OlOutlookBarViewType by passing this object to the
 * IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlOutlookBarViewType values, sent as plain integers.
 */
public class OlOutlookBarViewType extends ComEnumeration
{
    public OlOutlookBarViewType()
    {
        super();
    }

    public OlOutlookBarViewType(long val)
    {
        super(val);
    }

    public OlOutlookBarViewType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlOutlookBarViewType(this);
    }

}
