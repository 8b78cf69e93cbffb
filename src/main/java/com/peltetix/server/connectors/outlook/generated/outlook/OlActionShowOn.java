/*
 * Integer enumeration with three constants from 0 to 2. The constructors take a raw long or copy
 * another IntegerParameter, and clone reuses the copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlActionShowOn extends ComEnumeration {
    public final static int olDontShow = 0;
    public final static int olMenu = 1;
    public final static int olMenuAndToolbar = 2;

    public OlActionShowOn() {
    }

    public OlActionShowOn(long val) {
        super(val);
    }

    public OlActionShowOn(IntegerParameter t) {
        super(t);
    }

    public Object clone() {
        return new OlActionShowOn(this);
    }

}
