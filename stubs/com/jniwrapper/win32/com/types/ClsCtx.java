package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int;

/** Stand-in for ComfyJ's ClsCtx: the context flags of an object creation (unused here). */
public class ClsCtx extends Int {
    public ClsCtx(long value) {
        super(value);
    }
}
