/*
 * Wraps one integer response code in a ComEnumeration for COM calls; the four constants run from 0
 * to 3 without gaps, each constructor only forwards its argument to the superclass, and clone
 * rebuilds from this instance.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlTaskResponse extends ComEnumeration
{
    public static final int olTaskSimple = 0;
    public static final int olTaskAssign = 1;
    public static final int olTaskAccept = 2;
    public static final int olTaskDecline = 3;

    public OlTaskResponse()
    {
        super();
    }

    public OlTaskResponse(long val)
    {
        super(val);
    }

    public OlTaskResponse(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTaskResponse(this);
    }

}
