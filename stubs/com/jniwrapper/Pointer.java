package com.jniwrapper;

/** Stand-in for JNIWrapper's Pointer: refers to the parameter a call reads or fills. */
public class Pointer extends Parameter {
    private final Parameter referent;

    public Pointer(Parameter referent) {
        this.referent = referent;
    }

    public Parameter getReferencedObject() {
        return referent;
    }

    /** A pointer the callee only writes through (an out-parameter). */
    public static class OutOnly extends Pointer {
        public OutOnly(Parameter referent) {
            super(referent);
        }
    }

    /** An untyped pointer; the null pointer constant is one. */
    public static class Void extends Parameter {
    }
}
