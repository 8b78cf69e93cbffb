package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's Date: an OLE date, held as a java.util.Date. */
public class Date extends Parameter {
    private java.util.Date value;

    public Date() {
    }

    public Date(java.util.Date value) {
        this.value = value;
    }

    public java.util.Date toDate() {
        return value;
    }

    public void setValue(java.util.Date value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
