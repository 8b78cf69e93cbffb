/*
 * Typed integer for a COM enumeration with empty, long and copy constructors;
 * AssistantImpl.getBalloonError passes an empty one as its out-only result, and clone copies
 * through the IntegerParameter constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoBalloonErrorType values, sent as plain integers.
 */
public class MsoBalloonErrorType extends ComEnumeration
{
    public MsoBalloonErrorType()
    {
        super();
    }

    public MsoBalloonErrorType(long val)
    {
        super(val);
    }

    public MsoBalloonErrorType(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoBalloonErrorType(this);
    }

}
