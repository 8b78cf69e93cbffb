/*
 * Drives the top-level COM application object from Java. Each member names a vtable slot from 7 to
 * 29 and hands an argument array to the inherited invokeStandardVirtualMethod. Navigation getters
 * create empty wrappers, such as _NameSpaceImpl, _ExplorerImpl or the office AssistantImpl, and
 * pass them as out-only pointers for the native call to fill. The item factories return plain
 * IDispatchImpl results that the caller has to wrap again to get typed members. Each of the other
 * wrappers here returns a _ApplicationImpl from slot 7, so the application can be reached from any
 * item or property object.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.office.AnswerWizard;
import com.peltetix.server.connectors.outlook.generated.office.Assistant;
import com.peltetix.server.connectors.outlook.generated.office.COMAddIns;
import com.peltetix.server.connectors.outlook.generated.office.LanguageSettings;
import com.peltetix.server.connectors.outlook.generated.office.MsoFeatureInstall;
import com.peltetix.server.connectors.outlook.generated.office.impl.AnswerWizardImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.AssistantImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.COMAddInsImpl;
import com.peltetix.server.connectors.outlook.generated.office.impl.LanguageSettingsImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.OlItemType;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Explorer;
import com.peltetix.server.connectors.outlook.generated.outlook._Explorers;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspectors;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM Application interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _ApplicationImpl extends IDispatchImpl implements _Application {
    /**
     * Interface ID string; it is parsed once into the shared _iid.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063001-0000-0000-C000-000000000046}";
    /**
     * Created when the class loads and returned by getIID for every instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * An unbound wrapper; getApplication in this class and in the other wrappers creates one and
     * lets slot 7 fill it.
     */
    public _ApplicationImpl() {
    }

    /**
     * Used by clone inside this class.
     */
    protected _ApplicationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Binds to an interface already held in Java by handing it to IDispatchImpl.
     */
    public _ApplicationImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Starts a new COM object from a class ID in the given context; a failed creation is thrown as
     * ComException.
     */
    public _ApplicationImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public _ApplicationImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Even on the application itself, slot 7 fills a new _ApplicationImpl rather than returning
     * this, so each call gives a separate Java wrapper.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A method named getClass with no arguments would clash with the final Object.getClass, so
     * slot 8 is read under this name into a new OlObjectClass.
     */
    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The parent comes back as a plain IDispatchImpl, so none of the typed members are available
     * on it unless it is wrapped again.
     */
    public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * AssistantImpl comes from the office package; like the other office results at slots 21, 24
     * and 26, a new wrapper is made on each call.
     */
    public Assistant getAssistant() throws ComException {
        AssistantImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new AssistantImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Name and Version, at 12 and 13, are read-only BStr results, so neither has a setter slot.
     */
    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getVersion() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * activeExplorer and activeInspector fill new _ExplorerImpl and _InspectorImpl wrappers at 14
     * and 15, right after the two read-only strings.
     */
    public _Explorer activeExplorer() throws ComException {
        _ExplorerImpl result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new _ExplorerImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _Inspector activeInspector() throws ComException {
        _InspectorImpl result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new _InspectorImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The OlItemType enum is the only input, and the new item comes back untyped. To reach
     * appointment members, pass the result to the IUnknown constructor of _AppointmentItemImpl.
     */
    public IDispatch createItem(final OlItemType ItemType) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            ItemType,
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * TemplatePath is sent as a Const input or a null pointer, InNewExplorer goes through
     * unchanged, and the out pointer comes last.
     */
    public IDispatch createItemFromTemplate(final BStr TemplatePath, final Variant InNewExplorer) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            TemplatePath==null?PTR_NULL:new Const(TemplatePath),
            InNewExplorer,
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * ObjectName follows the same null mapping as the other BStr inputs, and the created object
     * comes back as an untyped IDispatchImpl.
     */
    public IDispatch createObject(final BStr ObjectName) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            ObjectName==null?PTR_NULL:new Const(ObjectName),
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The BStr Type selects the namespace. The filled _NameSpaceImpl is the same wrapper type that
     * getSession returns from slot 9.
     */
    public _NameSpace getNamespace(final BStr Type) throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            Type==null?PTR_NULL:new Const(Type),
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * No inputs and no result: an empty parameter array, so only a ComException reports failure.
     */
    public void quit() throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            });
    }

    /**
     * Fills a new COMAddInsImpl from the office package at slot 21.
     */
    public COMAddIns getCOMAddIns() throws ComException {
        COMAddInsImpl result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new COMAddInsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * _ExplorersImpl at 22 and _InspectorsImpl at 23 are the collection forms of the single active
     * wrappers at 14 and 15.
     */
    public _Explorers getExplorers() throws ComException {
        _ExplorersImpl result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new _ExplorersImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _Inspectors getInspectors() throws ComException {
        _InspectorsImpl result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new _InspectorsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public LanguageSettings getLanguageSettings() throws ComException {
        LanguageSettingsImpl result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new LanguageSettingsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * ProductCode is a read-only BStr at 25.
     */
    public BStr getProductCode() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public AnswerWizard getAnswerWizard() throws ComException {
        AnswerWizardImpl result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new AnswerWizardImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * FeatureInstall is a get/put pair at 27 and 28. The getter fills a new MsoFeatureInstall
     * enum, and the setter passes one straight in.
     */
    public MsoFeatureInstall getFeatureInstall() throws ComException {
        MsoFeatureInstall result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new MsoFeatureInstall())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum is itself a Parameter, so it goes into the array with no Const wrapping and no null
     * check.
     */
    public void setFeatureInstall(final MsoFeatureInstall pValue) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            pValue
            });
    }

    /**
     * Slot 29 is the highest in this class; inserting a member earlier in the interface order
     * would change this number and all those after the insertion point.
     */
    public IDispatch activeWindow() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the shared ID parsed at class load.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Wraps this object again through the protected constructor.
     */
    public Object clone() {
        return new _ApplicationImpl(this);
    }
}
