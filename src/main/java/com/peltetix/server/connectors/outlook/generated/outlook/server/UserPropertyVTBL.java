/*
 * Declares the native call table for a COM interface served from Java, with fifteen slots
 * following the IDispatch base. After the four navigation getters shared with the sibling tables,
 * most slots come in getter/setter pairs over formula, validation formula, validation text and
 * value. Name and type are read-only, and delete takes no arguments. Getters write through an
 * out-only pointer, while setters receive the new value as a plain input parameter.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlUserPropertyType;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents virtual table of UserProperty COM interface.
 */
public class UserPropertyVTBL extends IDispatchVTBL
{
    /**
     * The metadata goes only to the base constructor, which must run before addMembers.
     */
    public UserPropertyVTBL(CoClassMetaInfo classMetaInfo)
    {
        super(classMetaInfo);

        // Each setter's lone input uses the same marshalling type as its getter's result: a BStr
        // for the three text properties and a Variant for the value. Setters omit the trailing
        // index because they have no out slot. Native callers select slots by position, so each
        // pair must stay adjacent and in declared order; a moved entry would send a call to the
        // wrong handler with the wrong argument type. getType writes an OlUserPropertyType, the
        // same type the collection table's add slot accepts as input.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
                new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _ApplicationImpl())},
                                   0),
                new VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new OlObjectClass())},
                                   0),
                new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _NameSpaceImpl())},
                                   0),
                new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   0),
                new VirtualMethodCallback(this, "getFormula", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "setFormula", new HResult(), new Parameter[]{
                        new BStr()}),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "getType", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new OlUserPropertyType())},
                                   0),
                new VirtualMethodCallback(this, "getValidationFormula", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "setValidationFormula", new HResult(), new Parameter[]{
                        new BStr()}),
                new VirtualMethodCallback(this, "getValidationText", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "setValidationText", new HResult(), new Parameter[]{
                        new BStr()}),
                new VirtualMethodCallback(this, "getValue", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new Variant())},
                                   0),
                new VirtualMethodCallback(this, "setValue", new HResult(), new Parameter[]{
                        new Variant()}),
                new VirtualMethodCallback(this, "delete", new HResult(),
                                   new Parameter[]{}),
        });
    }
}
