/*
 * Carries one integer of a COM enumeration by extending ComEnumeration, whose constructors do all
 * the work; clone returns a separate OlImportance built from this one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Outlook type library's OlImportance values, sent as plain integers.
 */
public class OlImportance extends ComEnumeration
{
    /**
     * The named values run 0 to 2 from low to high, so a larger number means higher importance;
     * pass one to the long constructor to build a value.
     */
    public static final int olImportanceLow = 0;
    public static final int olImportanceNormal = 1;
    public static final int olImportanceHigh = 2;

    public OlImportance()
    {
        super();
    }

    public OlImportance(long val)
    {
        super(val);
    }

    public OlImportance(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlImportance(this);
    }

}
