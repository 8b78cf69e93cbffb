package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.com.IUnknown;

/** Stand-in for ComfyJ's OleFunctions: OLE set-up has nothing to do in-process. */
public class OleFunctions {
    public static void oleInitialize() {
    }

    public static void oleUninitialize() {
    }

    /** Puts an object into the running state; in-process objects already run. */
    public static void oleRun(IUnknown object) {
    }
}
