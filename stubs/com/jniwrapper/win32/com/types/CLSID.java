package com.jniwrapper.win32.com.types;

/** Stand-in for ComfyJ's CLSID: a class identifier. */
public class CLSID extends GUID {
    public CLSID(String text) {
        super(text);
    }

    public static CLSID create(String text) {
        return new CLSID(text);
    }
}
