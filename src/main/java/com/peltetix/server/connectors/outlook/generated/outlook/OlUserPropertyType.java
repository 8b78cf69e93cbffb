/*
 * Wraps a property-type code in a ComEnumeration for COM calls, with the named codes as int
 * constants and clone rebuilding a new instance from this one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlUserPropertyType extends ComEnumeration
{
    /**
     * The codes are not contiguous (1, 3, 5 through 7, 11, 12, 14, 18, 19), so they cannot serve
     * as array indexes or as a loop range.
     */
    public static final int olText = 1;
    public static final int olNumber = 3;
    public static final int olDateTime = 5;
    public static final int olYesNo = 6;
    public static final int olDuration = 7;
    public static final int olKeywords = 11;
    public static final int olPercent = 12;
    public static final int olCurrency = 14;
    public static final int olFormula = 18;
    public static final int olCombination = 19;

    public OlUserPropertyType()
    {
        super();
    }

    public OlUserPropertyType(long val)
    {
        super(val);
    }

    public OlUserPropertyType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlUserPropertyType(this);
    }

}
