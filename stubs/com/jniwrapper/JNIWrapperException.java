package com.jniwrapper;

/** Stand-in for JNIWrapper's JNIWrapperException (unchecked, as in JNIWrapper). */
public class JNIWrapperException extends RuntimeException {
    public JNIWrapperException(String message) {
        super(message);
    }
}
