package com.jniwrapper;

/**
 * Stand-in for JNIWrapper's Parameter (JNIWrapper/ComfyJ can't be had here): the base of every
 * value that crosses a (here simulated) native call.
 */
public abstract class Parameter implements Cloneable {
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
