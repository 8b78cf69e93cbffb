/*
 * Builds the server-side COM vtable for an item interface whose members read and write message
 * properties such as body, subject, importance and sensitivity, and run actions such as save,
 * move, copy, display and close. The class keeps no state of its own, and all of its work happens
 * in the constructor. The constructor hands the coclass metadata to the IDispatch base and then
 * appends one callback descriptor per interface method. Each descriptor pairs a method name with
 * an HResult return type and with prototype parameters that fix how arguments and results cross
 * the native boundary. No item behaviour runs here; the class only lays out the slots that
 * incoming calls are routed through.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.ActionsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.AttachmentsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.FormDescriptionImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.LinksImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.MAPIFolderImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl.UserPropertiesImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._InspectorImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Server VTable implementation.
 *
 */
public class _TaskRequestAcceptItemVTBL extends IDispatchVTBL
{
    /**
     * Receives the metadata of the coclass being exposed and passes it on unchanged to the base.
     * The table is then filled in two fixed steps: the inherited members are set up first, and
     * this interface's own members are added after them. Each descriptor built below names the
     * method it binds to, so renaming a target method without changing its string here would break
     * that binding.
     */
    public _TaskRequestAcceptItemVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        // The IDispatchVTBL base supplies the inherited IUnknown and IDispatch members, because
        // IDispatch itself derives from IUnknown. This is why the array below starts directly with
        // the first property of this interface instead of repeating QueryInterface, AddRef or the
        // dispatch methods.
        super(coClassMetaInfo);
        // A COM caller reaches a method by its slot position, so the order of this array must
        // mirror the interface definition. Inserting, dropping or swapping an entry would shift
        // every later slot and send calls to the wrong method. A getter has one Pointer.OutOnly
        // parameter, and its inner type (BStr, Int32, VariantBool, Date, an enum type or an Impl
        // class) sets how the result is written back. The trailing number is the position of that
        // out parameter in the array. It is 0 for single-parameter getters and 1 for move and
        // getAssociatedTask, where an input comes first. getAssociatedTask returns through a
        // pointer to a TaskItem pointer. Setters and actions take inputs only and give no index.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getApplication", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new _ApplicationImpl())}, 0),
            new VirtualMethodCallback(this, "invokeGetClass", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new OlObjectClass())}, 0),
            new VirtualMethodCallback(this, "getSession", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new _NameSpaceImpl())}, 0),
            new VirtualMethodCallback(this, "getParent", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "getActions", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new ActionsImpl())}, 0),
            new VirtualMethodCallback(this, "getAttachments", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new AttachmentsImpl())}, 0),
            new VirtualMethodCallback(this, "getBillingInformation", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setBillingInformation", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getBody", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setBody", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getCategories", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCategories", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getCompanies", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setCompanies", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getConversationIndex", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "getConversationTopic", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "getCreationTime", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new Date())}, 0),
            new VirtualMethodCallback(this, "getEntryID", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "getFormDescription", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new FormDescriptionImpl())}, 0),
            new VirtualMethodCallback(this, "getGetInspector", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new _InspectorImpl())}, 0),
            new VirtualMethodCallback(this, "getImportance", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new OlImportance())}, 0),
            new VirtualMethodCallback(this, "setImportance", new HResult(),
                new Parameter[] { new OlImportance()}),
            new VirtualMethodCallback(this, "getLastModificationTime", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new Date())}, 0),
            new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new IUnknownImpl())}, 0),
            new VirtualMethodCallback(this, "getMessageClass", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setMessageClass", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getMileage", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setMileage", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getNoAging", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setNoAging", new HResult(),
                new Parameter[] { new VariantBool()}),
            new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new Int32())}, 0),
            new VirtualMethodCallback(this, "getOutlookVersion", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "getSaved", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "getSensitivity", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new OlSensitivity())}, 0),
            new VirtualMethodCallback(this, "setSensitivity", new HResult(),
                new Parameter[] { new OlSensitivity()}),
            new VirtualMethodCallback(this, "getSize", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new Int32())}, 0),
            new VirtualMethodCallback(this, "getSubject", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new BStr())}, 0),
            new VirtualMethodCallback(this, "setSubject", new HResult(),
                new Parameter[] { new BStr()}),
            new VirtualMethodCallback(this, "getUnRead", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new VariantBool())}, 0),
            new VirtualMethodCallback(this, "setUnRead", new HResult(),
                new Parameter[] { new VariantBool()}),
            new VirtualMethodCallback(this, "getUserProperties", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new UserPropertiesImpl())}, 0),
            new VirtualMethodCallback(this, "close", new HResult(),
                new Parameter[] { new OlInspectorClose()}),
            new VirtualMethodCallback(this, "copy", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new IDispatchImpl())}, 0),
            new VirtualMethodCallback(this, "delete", new HResult(),
                new Parameter[] { }),
            new VirtualMethodCallback(this, "display", new HResult(),
                new Parameter[] { new Variant()}),
            new VirtualMethodCallback(this, "move", new HResult(),
                new Parameter[] { new MAPIFolderImpl(), new Pointer.OutOnly(new IDispatchImpl())}, 1),
            new VirtualMethodCallback(this, "printOut", new HResult(),
                new Parameter[] { }),
            new VirtualMethodCallback(this, "save", new HResult(),
                new Parameter[] { }),
            new VirtualMethodCallback(this, "saveAs", new HResult(),
                new Parameter[] { new BStr(), new Variant()}),
            new VirtualMethodCallback(this, "getAssociatedTask", new HResult(),
                new Parameter[] { new VariantBool(), new Pointer.OutOnly(new Pointer(new TaskItem()))}, 1),
            new VirtualMethodCallback(this, "getLinks", new HResult(),
                new Parameter[] { new Pointer.OutOnly(new LinksImpl())}, 0)
        });
    }
}
