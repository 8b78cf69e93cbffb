package com.jniwrapper;

/** Stand-in for JNIWrapper's IntegerParameter: a parameter holding an integer value. */
public interface IntegerParameter {
    long getValue();

    void setValue(long value);
}
