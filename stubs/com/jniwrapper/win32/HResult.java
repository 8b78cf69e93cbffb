package com.jniwrapper.win32;

import com.jniwrapper.Int32;

/** Stand-in for JNIWrapper's HResult: a COM status code. */
public class HResult extends Int32 {
    public HResult() {
    }
}
