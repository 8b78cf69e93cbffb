/*
 * Carries a task status code inside a ComEnumeration; the constants cover 0 through 4 in order, so
 * a value outside that range matches none of them, and clone builds a new object from this one
 * through the IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlTaskStatus extends ComEnumeration
{
    public static final int olTaskNotStarted = 0;
    public static final int olTaskInProgress = 1;
    public static final int olTaskComplete = 2;
    public static final int olTaskWaiting = 3;
    public static final int olTaskDeferred = 4;

    public OlTaskStatus()
    {
        super();
    }

    public OlTaskStatus(long val)
    {
        super(val);
    }

    public OlTaskStatus(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new OlTaskStatus(this);
    }

}
