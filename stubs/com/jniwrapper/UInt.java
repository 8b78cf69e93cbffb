package com.jniwrapper;

/** Stand-in for JNIWrapper's UInt (JNIWrapper/ComfyJ can't be had here). */
public class UInt extends Int {
    public UInt() {
    }

    public UInt(long value) {
        super(value);
    }

    public UInt(IntegerParameter that) {
        super(that);
    }
}
