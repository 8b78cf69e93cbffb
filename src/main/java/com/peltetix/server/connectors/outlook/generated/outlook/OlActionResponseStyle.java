/*
 * Three-valued integer enumeration for COM calls, with constants 0 to 2. Values come in as a long
 * or are copied from another IntegerParameter, and clone uses that copy constructor.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlActionResponseStyle extends ComEnumeration {
    public final static int olOpen = 0;
    public final static int olSend = 1;
    public final static int olPrompt = 2;

    public OlActionResponseStyle() {
    }

    public OlActionResponseStyle(long val) {
        super(val);
    }

    public OlActionResponseStyle(IntegerParameter t) {
        super(t);
    }

    public Object clone() {
        return new OlActionResponseStyle(this);
    }

}
