/*
 * Keeps the text in a Java field only.
 */
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's BStr: an automation string. */
public class BStr extends Parameter {
    private String value;

    public BStr() {
    }

    public BStr(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }
}
