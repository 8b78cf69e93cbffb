package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int32;

/** Stand-in for ComfyJ's DispID: a dispatch member id. */
public class DispID extends Int32 {
    public DispID() {
    }
}
