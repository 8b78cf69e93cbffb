/*
 * Builds the native call table for a COM interface served from Java, with twenty-three slots after
 * the IDispatch base. Besides the four navigation getters common to the sibling tables, it mixes
 * plain getters, factory calls that take string or enum arguments and return objects, a quit
 * command and one get/set pair. Several result types come from the office package (assistant,
 * add-ins, language settings, answer wizard, feature install) rather than the outlook one. Every
 * slot reports an HRESULT and, where it yields a value, writes it through an out-only pointer.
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
import com.peltetix.server.connectors.outlook.generated.office.MsoFeatureInstall;
import com.peltetix.server.connectors.outlook.generated.office.impl.AnswerWizardImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.AssistantImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.COMAddInsImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.LanguageSettingsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorerImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ExplorersImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Represents virtual table of _Application COM interface.
 */
public class _ApplicationVTBL extends IDispatchVTBL
{
    /**
     * Receives the coclass metadata and forwards it unchanged to the IDispatch base table; this
     * class stores nothing else.
     */
    public _ApplicationVTBL(CoClassMetaInfo classMetaInfo)
    {
        // Must precede addMembers, both because Java requires the superclass call first and
        // because the entries below are added to the object the base constructor has initialised.
        super(classMetaInfo);

        // Native callers match slots purely by position, so the order here must follow the
        // interface declaration exactly. The trailing number equals the out-only parameter's
        // position: 0 for the argument-free getters and 1 for createItem (item type in, IDispatch
        // out), createObject and getNamespace (a BStr in, the object out). createItemFromTemplate
        // uses 2, because its BStr and Variant precede the result. quit and setFeatureInstall
        // return only a status, so they carry no number, and setFeatureInstall takes the same
        // MsoFeatureInstall type that getFeatureInstall writes out. getName, getVersion and
        // getProductCode return BStr strings. activeExplorer and activeInspector return typed
        // wrappers, while activeWindow returns a plain IDispatchImpl.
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
                new VirtualMethodCallback(this, "getAssistant", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new AssistantImpl())},
                                   0),
                new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "getVersion", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "activeExplorer", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _ExplorerImpl())},
                                   0),
                new VirtualMethodCallback(this, "activeInspector", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _InspectorImpl())},
                                   0),
                new VirtualMethodCallback(this, "createItem", new HResult(), new Parameter[]{
                        new OlItemType(),
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   1),
                new VirtualMethodCallback(this, "createItemFromTemplate", new HResult(), new Parameter[]{
                        new BStr(),
                        new Variant(),
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   2),
                new VirtualMethodCallback(this, "createObject", new HResult(), new Parameter[]{
                        new BStr(),
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   1),
                new VirtualMethodCallback(this, "getNamespace", new HResult(), new Parameter[]{
                        new BStr(),
                        new Pointer.OutOnly(new _NameSpaceImpl())},
                                   1),
                new VirtualMethodCallback(this, "quit", new HResult(),
                                   new Parameter[]{}),
                new VirtualMethodCallback(this, "getCOMAddIns", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new COMAddInsImpl())},
                                   0),
                new VirtualMethodCallback(this, "getExplorers", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _ExplorersImpl())},
                                   0),
                new VirtualMethodCallback(this, "getInspectors", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new _InspectorsImpl())},
                                   0),
                new VirtualMethodCallback(this, "getLanguageSettings", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new LanguageSettingsImpl())},
                                   0),
                new VirtualMethodCallback(this, "getProductCode", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new BStr())},
                                   0),
                new VirtualMethodCallback(this, "getAnswerWizard", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new AnswerWizardImpl())},
                                   0),
                new VirtualMethodCallback(this, "getFeatureInstall", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new MsoFeatureInstall())},
                                   0),
                new VirtualMethodCallback(this, "setFeatureInstall", new HResult(), new Parameter[]{
                        new MsoFeatureInstall()}),
                new VirtualMethodCallback(this, "activeWindow", new HResult(), new Parameter[]{
                        new Pointer.OutOnly(new IDispatchImpl())},
                                   0),
        });
    }
}
