/*
 * Keeps a Java value and sets its tag from the value's class in setValue.
 */
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

/**
 * Stand-in for ComfyJ's Variant: a typed automation value. It holds the Java value (String, Long,
 * Boolean, java.util.Date, an IUnknown proxy, Object[] for arrays) and its VarType.
 */
public class Variant extends Parameter {
    private final VarType vt = new VarType(VarType.VT_EMPTY);
    private Object value;

    public Variant() {
    }

    public Variant(int value) {
        setValue(Long.valueOf(value));
    }

    public Variant(long value) {
        setValue(Long.valueOf(value));
    }

    public Variant(boolean value) {
        setValue(Boolean.valueOf(value));
    }

    public Variant(String value) {
        setValue(value);
    }

    public Variant(Date value) {
        setValue(value.toDate());
    }

    public Variant(IDispatch value) {
        setValue(value);
    }

    public Variant(Object value) {
        setValue(value);
    }

    /** Takes a value and sets the matching type tag. */
    public void setValue(Object value) {
        if (value instanceof BStr) {
            value = ((BStr) value).getValue();
        } else if (value instanceof VariantBool) {
            value = Boolean.valueOf(((VariantBool) value).getBooleanValue());
        } else if (value instanceof Date) {
            value = ((Date) value).toDate();
        } else if (value instanceof IntegerParameter) {
            value = Long.valueOf(((IntegerParameter) value).getValue());
        } else if (value instanceof Number) {
            value = Long.valueOf(((Number) value).longValue());
        }
        this.value = value;
        // Any Number becomes a VT_I4 Long, even past 32 bits; an unmatched class, such as
        // Object[], gets VT_ARRAY | VT_VARIANT.
        vt.setValue(value == null ? VarType.VT_EMPTY : value instanceof String ? VarType.VT_BSTR
            : value instanceof Long ? VarType.VT_I4 : value instanceof Boolean ? VarType.VT_BOOL
            : value instanceof java.util.Date ? VarType.VT_DATE : value instanceof IDispatch ? VarType.VT_DISPATCH
            : value instanceof IUnknown ? VarType.VT_UNKNOWN : VarType.VT_ARRAY | VarType.VT_VARIANT);
    }

    public VarType getVt() {
        return vt;
    }

    public Object getValue() {
        return value;
    }

    public BStr getBstrVal() {
        return new BStr(value == null ? null : value.toString());
    }

    public Int32 getIntVal() {
        // True gives -1, false 0; a String value fails the Number cast.
        return new Int32(value == null ? 0 : value instanceof Boolean ? (((Boolean) value).booleanValue() ? -1 : 0)
            : ((Number) value).longValue());
    }

    /** The date held, or null when the variant holds none. */
    public Date getDate() {
        return value instanceof java.util.Date ? new Date((java.util.Date) value) : null;
    }

    public SafeArray getSafeArray(Class elementType) {
        return new SafeArray((Object[]) value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
