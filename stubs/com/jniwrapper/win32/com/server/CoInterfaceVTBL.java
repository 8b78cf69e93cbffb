package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;

/**
 * Stand-in for ComfyJ's CoInterfaceVTBL: the method table of an interface served from Java. Nothing
 * calls into Java COM servers here, so the entries are not kept.
 */
public class CoInterfaceVTBL {
    public CoInterfaceVTBL(CoClassMetaInfo classMetaInfo) {
    }

    protected void addMembers(Parameter[] newMembers) {
    }

    /** One table entry: the Java method name, its return and parameter types, the out-parameter index. */
    public static class VirtualMethodCallback extends Parameter {
        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] params) {
        }

        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] params,
            int returnValueIndex) {
        }
    }
}
