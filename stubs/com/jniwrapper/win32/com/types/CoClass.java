package com.jniwrapper.win32.com.types;

import com.jniwrapper.Parameter;

/**
 * Stand-in for ComfyJ's CoClass, the base of the generated creatable classes. Unlike ComfyJ it is a
 * Parameter, as the generated server tables use coclasses as pointer targets.
 */
public abstract class CoClass extends Parameter {
    public CoClass() {
    }

    public CoClass(CoClass that) {
    }

    public abstract CLSID getCLSID();
}
