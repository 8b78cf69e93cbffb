package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int;
import com.jniwrapper.IntegerParameter;

/** Stand-in for ComfyJ's ComEnumeration, the base of the generated enumerations. */
public class ComEnumeration extends Int {
    public ComEnumeration() {
    }

    public ComEnumeration(long value) {
        super(value);
    }

    public ComEnumeration(IntegerParameter that) {
        super(that);
    }
}
