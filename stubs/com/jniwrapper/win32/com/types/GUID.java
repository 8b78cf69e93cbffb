package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's GUID: held as its "{xxxxxxxx-...}" text, compared without case. */
public class GUID extends Parameter {
    private final String text;

    public GUID(String text) {
        this.text = text.toUpperCase();
    }

    public boolean equals(Object other) {
        return other instanceof GUID && ((GUID) other).text.equals(text);
    }

    public int hashCode() {
        return text.hashCode();
    }

    public String toString() {
        return text;
    }
}
