/*
 * Reads language settings through two native calls, at slots 9 and 10 after the inherited
 * _IMsoDispObjImpl members. Each call takes an enumeration value as its in argument and returns
 * the holder the call fills as its out argument.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.LanguageSettings;
import com.peltetix.server.connectors.outlook.generated.office.MsoAppLanguageID;
import com.peltetix.server.connectors.outlook.generated.office.MsoLanguageID;

/**
 * Wraps the COM LanguageSettings interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class LanguageSettingsImpl extends _IMsoDispObjImpl implements LanguageSettings {
    /**
     * Interface ID returned by getIID, parsed once into _iid.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0353-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public LanguageSettingsImpl() {
    }

    protected LanguageSettingsImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public LanguageSettingsImpl(IUnknown that) throws ComException {
        super(that);
    }

    public LanguageSettingsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public LanguageSettingsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The selector goes first and the empty Int holder last; the returned Int carries the ID the
     * native call writes for the chosen setting.
     */
    public Int getLanguageID(final MsoAppLanguageID languageIDType) throws ComException {
        Int result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            languageIDType,
            (result = new Int())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Uses the same in-then-out layout as getLanguageID, but the in argument is an MsoLanguageID
     * and the answer is a VariantBool holder.
     */
    public VariantBool getLanguagePreferredForEditing(final MsoLanguageID languageIDType) throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            languageIDType,
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Overrides the inherited ID with the LanguageSettings one.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Keeps the LanguageSettingsImpl type on the copy.
     */
    public Object clone() {
        return new LanguageSettingsImpl(this);
    }
}
