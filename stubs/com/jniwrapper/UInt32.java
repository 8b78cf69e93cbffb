package com.jniwrapper;

/** Stand-in for JNIWrapper's UInt32 (JNIWrapper/ComfyJ can't be had here). */
public class UInt32 extends Int {
    public UInt32() {
    }

    public UInt32(long value) {
        super(value);
    }

    public UInt32(IntegerParameter that) {
        super(that);
    }
}
