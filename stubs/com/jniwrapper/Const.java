package com.jniwrapper;

/** Stand-in for JNIWrapper's Const: passes a parameter read-only. */
public class Const extends Parameter {
    private final Parameter value;

    public Const(Parameter value) {
        this.value = value;
    }

    public Parameter getValue() {
        return value;
    }
}
