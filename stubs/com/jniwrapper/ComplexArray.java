package com.jniwrapper;

/** Stand-in for JNIWrapper's ComplexArray: a fixed array of parameters. */
public class ComplexArray extends Parameter {
    private final Parameter[] elements;

    public ComplexArray(Parameter[] elements) {
        this.elements = elements;
    }

    /** An array of count clones of the given element. */
    public ComplexArray(Parameter element, long count) {
        elements = new Parameter[(int) count];
        for (int i = 0; i < count; i++) {
            elements[i] = (Parameter) element.clone();
        }
    }

    public Parameter getElement(int index) {
        return elements[index];
    }

    public int getElementCount() {
        return elements.length;
    }
}
