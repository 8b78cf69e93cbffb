package com.jniwrapper.win32.com.types;

/** Stand-in for ComfyJ's IID: an interface identifier. */
public class IID extends GUID {
    public static final IID IID_NULL = new IID("{00000000-0000-0000-0000-000000000000}");

    public IID(String text) {
        super(text);
    }

    public static IID create(String text) {
        return new IID(text);
    }
}
