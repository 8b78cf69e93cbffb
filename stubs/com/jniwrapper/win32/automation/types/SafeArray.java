package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's SafeArray: an automation array, held as Java values. */
public class SafeArray extends Parameter {
    private final Object[] elements;

    public SafeArray(Object[] elements) {
        this.elements = elements;
    }

    public int getCount() {
        return elements.length;
    }
}
