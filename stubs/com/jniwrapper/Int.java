package com.jniwrapper;

/** Stand-in for JNIWrapper's Int: an integer parameter (also the base of the other integer types here). */
public class Int extends Parameter implements IntegerParameter {
    private long value;

    public Int() {
    }

    public Int(long value) {
        this.value = value;
    }

    public Int(IntegerParameter that) {
        this(that.getValue());
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
