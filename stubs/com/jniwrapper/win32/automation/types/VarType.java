/*
 * Tag values; VT_ARRAY is or-ed with an element tag.
 */
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int;

/** Stand-in for ComfyJ's VarType: the type tag of a Variant. */
public class VarType extends Int {
    public static final int VT_EMPTY = 0;
    public static final int VT_I4 = 3;
    public static final int VT_DATE = 7;
    public static final int VT_BSTR = 8;
    public static final int VT_DISPATCH = 9;
    public static final int VT_BOOL = 11;
    public static final int VT_UNKNOWN = 13;
    public static final int VT_ARRAY = 0x2000;
    public static final int VT_VARIANT = 12;

    public VarType(long value) {
        super(value);
    }
}
