/*
 * Integer enumeration for COM calls whose constants are 1, 4, 5 and 6.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public class OlAttachmentType extends ComEnumeration {
    /**
     * No constant is 0, 2 or 3, so a switch over these values needs its own default branch.
     */
    public final static int olByValue = 1;
    public final static int olByReference = 4;
    public final static int olEmbeddeditem = 5;
    public final static int olOLE = 6;

    public OlAttachmentType() {
    }

    public OlAttachmentType(long val) {
        super(val);
    }

    public OlAttachmentType(IntegerParameter t) {
        super(t);
    }

    public Object clone() {
        return new OlAttachmentType(this);
    }

}
