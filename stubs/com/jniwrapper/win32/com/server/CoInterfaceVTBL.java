package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for ComfyJ's CoInterfaceVTBL: the method table of an interface served from Java. The
 * stand-in only records its entries; nothing calls into Java COM servers here.
 */
public class CoInterfaceVTBL {
    private final CoClassMetaInfo classMetaInfo;
    private final List<Parameter> members = new ArrayList<Parameter>();

    public CoInterfaceVTBL(CoClassMetaInfo classMetaInfo) {
        this.classMetaInfo = classMetaInfo;
    }

    protected void addMembers(Parameter[] newMembers) {
        members.addAll(Arrays.asList(newMembers));
    }

    /** One table entry: the Java method name, its return and parameter types, the out-parameter index. */
    public static class VirtualMethodCallback extends Parameter {
        private final String methodName;
        private final int returnValueIndex;

        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] params) {
            this(target, methodName, returnValue, params, -1);
        }

        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] params,
            int returnValueIndex) {
            this.methodName = methodName;
            this.returnValueIndex = returnValueIndex;
        }
    }
}
