/*
 * Describes, for the COM server side, the vtable of an item interface whose methods get and set
 * message fields such as body, categories, subject and read state, and perform item actions such
 * as save, saveAs, printOut, move and delete. The class has no fields. Its constructor first lets
 * the IDispatch base register the inherited dispatch members, then appends a descriptor for each
 * method of this interface. A descriptor carries the target method's name, an HResult result and
 * parameter prototypes that govern marshalling. The class only records where native calls land;
 * the item logic itself is not in it.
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
public class _TaskRequestDeclineItemVTBL extends IDispatchVTBL
{
    /**
     * Takes the metadata of the coclass whose objects this table serves and forwards it untouched
     * to the base class. The whole table is assembled inside this constructor, with the base
     * members first and this interface's members appended after them. Because every descriptor
     * refers to its target by a string name, that string and the method it names must be changed
     * together.
     */
    public _TaskRequestDeclineItemVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        // The IDispatchVTBL base provides the members inherited through IDispatch and IUnknown.
        // Those members take the leading slots, so only the methods declared by this interface
        // itself need listing in the call that follows.
        super(coClassMetaInfo);
        // Native callers pick a method by its index in the vtable, so this array has to keep the
        // exact order of the interface definition. Adding, removing or reordering one entry would
        // misroute every call after it. Property getters take a single Pointer.OutOnly parameter,
        // and the prototype inside it decides how the returned value is copied out. The final int
        // gives that out parameter's index among the prototypes: 0 when it stands alone, and 1 for
        // move, which first takes a MAPIFolderImpl, and for getAssociatedTask, which first takes a
        // VariantBool. Setters and the other actions pass only inputs and omit the index. delete,
        // printOut and save take an empty parameter array.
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
