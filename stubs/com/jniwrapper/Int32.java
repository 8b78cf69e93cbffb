package com.jniwrapper;

/** Stand-in for JNIWrapper's Int32 (JNIWrapper/ComfyJ can't be had here). */
public class Int32 extends Int {
    public Int32() {
    }

    public Int32(long value) {
        super(value);
    }

    public Int32(IntegerParameter that) {
        super(that);
    }
}
