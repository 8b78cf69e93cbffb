/*
 * Passes a COM enumeration value as an integer; it is constructed empty, from a long, or from
 * another IntegerParameter, and clone builds its copy through that last constructor.
 */
package com.peltetix.server.connectors.outlook.generated.office;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The Office type library's MsoLanguageID values, sent as plain integers.
 */
public class MsoLanguageID extends ComEnumeration
{
    public MsoLanguageID()
    {
        super();
    }

    public MsoLanguageID(long val)
    {
        super(val);
    }

    public MsoLanguageID(IntegerParameter t)
    {
        super(t);
    }

    public Object clone()
    {
        return new MsoLanguageID(this);
    }

}
