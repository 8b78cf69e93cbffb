/*
 * Integer enumeration for COM calls with five constants, 0 to 4. The constructors wrap a raw value
 * or copy another integer parameter, and clone keeps the type.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlActionCopyLike extends ComEnumeration {
    public final static int olReply = 0;
    public final static int olReplyAll = 1;
    public final static int olForward = 2;
    public final static int olReplyFolder = 3;
    public final static int olRespond = 4;

    public OlActionCopyLike() {
    }

    public OlActionCopyLike(long val) {
        super(val);
    }

    public OlActionCopyLike(IntegerParameter t) {
        super(t);
    }

    public Object clone() {
        return new OlActionCopyLike(this);
    }

}
