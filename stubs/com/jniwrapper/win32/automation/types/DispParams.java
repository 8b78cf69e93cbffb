package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/** Stand-in for ComfyJ's DispParams: the arguments of a late-bound call (none used here). */
public class DispParams extends Parameter {
    public DispParams() {
    }
}
