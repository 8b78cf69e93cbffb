/*
 * Holds an integer code as a ComEnumeration so it can travel through COM calls; the two static
 * constants name the codes this type defines, and clone builds a fresh instance from this one.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlTaskRecipientType extends ComEnumeration
{
    public static final int olUpdate = 2;
    public static final int olFinalStatus = 3;

    public OlTaskRecipientType()
    {
        super();
    }

    public OlTaskRecipientType(long val)
    {
        super(val);
    }

    public OlTaskRecipientType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTaskRecipientType(this);
    }

}
