/*
 * Keeps the flag as a plain Java boolean.
 */
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's VariantBool: an automation boolean. */
public class VariantBool extends Parameter {
    private boolean value;

    public VariantBool() {
    }

    public VariantBool(boolean value) {
        this.value = value;
    }

    public boolean getBooleanValue() {
        return value;
    }

    public void setBooleanValue(boolean value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
