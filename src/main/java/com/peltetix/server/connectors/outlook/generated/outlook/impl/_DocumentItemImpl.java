/*
 * Exposes a COM document item to Java by turning each property read, property write and action
 * into a call on one slot of the wrapped object's virtual method table, through the
 * invokeStandardVirtualMethod helper inherited from IDispatchImpl. Reads create an empty holder (a
 * BStr, Date, Int32, VariantBool, enum or interface wrapper), pass it as an out-only pointer, and
 * return it once the native call has filled it. Writes and actions pass their arguments as inputs.
 * No per-instance state is declared here. A failing call surfaces as ComException, except in
 * clone, which returns null instead.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.Actions;
import com.peltetix.server.connectors.outlook.generated.outlook.Attachments;
import com.peltetix.server.connectors.outlook.generated.outlook.FormDescription;
import com.peltetix.server.connectors.outlook.generated.outlook.Links;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._DocumentItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * This class is a generated implementation for the corresponding Com interface. All methods defined in the interface are overriden in this class and the body of the methods contains a correct algorithm of invocation of the method. <p>
 */
public class _DocumentItemImpl extends IDispatchImpl implements _DocumentItem
{
    /**
     * Interface ID in registry string form. It is parsed once into the _iid field below, which
     * getIID returns, so changing this string changes which COM interface every instance reports.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063020-0000-0000-C000-000000000046}";

    /**
     * Mandatory no-args constructor which allows to create instance of this interface in client application.
     */
    public _DocumentItemImpl()
    {
    }

    /**
     * Wraps the same COM object as an existing wrapper; clone relies on this constructor to
     * produce its copy.
     */
    protected _DocumentItemImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps any IUnknown, such as an item handed back by another call. All construction work is
     * left to the IDispatchImpl constructor, and its ComException passes straight to the caller.
     */
    public _DocumentItemImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given execution context, rather than
     * wrapping an existing one.
     */
    public _DocumentItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument creating constructor, but also passes an outer unknown for COM
     * aggregation.
     */
    public _DocumentItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 0 to 6 are taken by the IUnknown and IDispatch methods that every dispatch interface
     * starts with, so this interface's own members begin at slot 7. The slot numbers in this class
     * must match the native layout exactly, since a wrong number calls a different method with the
     * same arguments.
     */
    public _Application getApplication() throws ComException
    {
        _ApplicationImpl Application =  new _ApplicationImpl();
        // The wrapper was just created, so the out-only pointer branch is the one taken, and the
        // native call stores the returned application interface into it.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null? PTR_NULL : new Pointer.OutOnly(Application)});
        return Application;
    }

    /**
     * Named invokeGetClass rather than getClass because Object.getClass is final and cannot be
     * overridden.
     */
    public OlObjectClass invokeGetClass() throws ComException
    {
        OlObjectClass paramClass = new OlObjectClass();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null? PTR_NULL : new Pointer.OutOnly(paramClass)});
        return paramClass;
    }

    public _NameSpace getSession() throws ComException
    {
        _NameSpaceImpl Session =  new _NameSpaceImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null? PTR_NULL : new Pointer.OutOnly(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        // The parent comes back only as a plain IDispatch, so callers who need a more specific
        // interface must wrap it themselves.
        IDispatchImpl Parent =  new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null? PTR_NULL : new Pointer.OutOnly(Parent)});
        return Parent;
    }

    public Actions getActions() throws ComException
    {
        ActionsImpl Actions =  new ActionsImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Actions == null? PTR_NULL : new Pointer.OutOnly(Actions)});
        return Actions;
    }

    public Attachments getAttachments() throws ComException
    {
        AttachmentsImpl Attachments =  new AttachmentsImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Attachments == null? PTR_NULL : new Pointer.OutOnly(Attachments)});
        return Attachments;
    }

    /**
     * Properties come in read and write pairs on adjacent slots: BillingInformation is read
     * through slot 13 and written through 14, Body through 15 and 16, and so on. Read-only
     * properties, such as ConversationIndex at 21 and ConversationTopic at 22, have no setter slot
     * after them.
     */
    public BStr getBillingInformation() throws ComException
    {
        BStr BillingInformation =  new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{BillingInformation == null? PTR_NULL : new Pointer.OutOnly(BillingInformation)});
        return BillingInformation;
    }

    public void setBillingInformation(BStr BillingInformation) throws ComException
    {
        // A null string is sent as a null pointer; otherwise the BStr is wrapped in Const so it is
        // passed as an input only.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{BillingInformation == null? PTR_NULL : new Const(BillingInformation)});
    }

    public BStr getBody() throws ComException
    {
        BStr Body =  new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Body == null? PTR_NULL : new Pointer.OutOnly(Body)});
        return Body;
    }

    public void setBody(BStr Body) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Body == null? PTR_NULL : new Const(Body)});
    }

    public BStr getCategories() throws ComException
    {
        BStr Categories =  new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Categories == null? PTR_NULL : new Pointer.OutOnly(Categories)});
        return Categories;
    }

    public void setCategories(BStr Categories) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Categories == null? PTR_NULL : new Const(Categories)});
    }

    public BStr getCompanies() throws ComException
    {
        BStr Companies =  new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Companies == null? PTR_NULL : new Pointer.OutOnly(Companies)});
        return Companies;
    }

    public void setCompanies(BStr Companies) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Companies == null? PTR_NULL : new Const(Companies)});
    }

    public BStr getConversationIndex() throws ComException
    {
        BStr ConversationIndex =  new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{ConversationIndex == null? PTR_NULL : new Pointer.OutOnly(ConversationIndex)});
        return ConversationIndex;
    }

    public BStr getConversationTopic() throws ComException
    {
        BStr ConversationTopic =  new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{ConversationTopic == null? PTR_NULL : new Pointer.OutOnly(ConversationTopic)});
        return ConversationTopic;
    }

    /**
     * The Date holder keeps the native date value as returned; no conversion to a Java date
     * happens here.
     */
    public Date getCreationTime() throws ComException
    {
        Date CreationTime =  new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{CreationTime == null? PTR_NULL : new Pointer.OutOnly(CreationTime)});
        return CreationTime;
    }

    public BStr getEntryID() throws ComException
    {
        BStr EntryID =  new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{EntryID == null? PTR_NULL : new Pointer.OutOnly(EntryID)});
        return EntryID;
    }

    public FormDescription getFormDescription() throws ComException
    {
        FormDescriptionImpl FormDescription =  new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{FormDescription == null? PTR_NULL : new Pointer.OutOnly(FormDescription)});
        return FormDescription;
    }

    /**
     * Despite the get prefix this reads the GetInspector property in slot 26, returning an
     * inspector wrapper for the item.
     */
    public _Inspector getGetInspector() throws ComException
    {
        _InspectorImpl GetInspector =  new _InspectorImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{GetInspector == null? PTR_NULL : new Pointer.OutOnly(GetInspector)});
        return GetInspector;
    }

    public OlImportance getImportance() throws ComException
    {
        OlImportance Importance = new OlImportance();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{Importance == null? PTR_NULL : new Pointer.OutOnly(Importance)});
        return Importance;
    }

    public void setImportance(OlImportance Importance) throws ComException
    {
        // Enum and VariantBool values go into the parameter array as they are, without the Const
        // wrapper or the null-pointer branch that the BStr setters use.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Importance});
    }

    public Date getLastModificationTime() throws ComException
    {
        Date LastModificationTime =  new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{LastModificationTime == null? PTR_NULL : new Pointer.OutOnly(LastModificationTime)});
        return LastModificationTime;
    }

    /**
     * Returns the raw IUnknown of the underlying MAPI object. Only IUnknown methods are available
     * on it until it is wrapped in another interface.
     */
    public IUnknown getMAPIOBJECT() throws ComException
    {
        IUnknownImpl MAPIOBJECT =  new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{MAPIOBJECT == null? PTR_NULL : new Pointer.OutOnly(MAPIOBJECT)});
        return MAPIOBJECT;
    }

    public BStr getMessageClass() throws ComException
    {
        BStr MessageClass =  new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{MessageClass == null? PTR_NULL : new Pointer.OutOnly(MessageClass)});
        return MessageClass;
    }

    public void setMessageClass(BStr MessageClass) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{MessageClass == null? PTR_NULL : new Const(MessageClass)});
    }

    public BStr getMileage() throws ComException
    {
        BStr Mileage =  new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{Mileage == null? PTR_NULL : new Pointer.OutOnly(Mileage)});
        return Mileage;
    }

    public void setMileage(BStr Mileage) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{Mileage == null? PTR_NULL : new Const(Mileage)});
    }

    public VariantBool getNoAging() throws ComException
    {
        VariantBool NoAging =  new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{NoAging == null? PTR_NULL : new Pointer.OutOnly(NoAging)});
        return NoAging;
    }

    public void setNoAging(VariantBool NoAging) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{NoAging});
    }

    /**
     * Read-only, like OutlookVersion in slot 38 and Saved in slot 39, so consecutive slots here
     * are all getters with no setters between them.
     */
    public Int32 getOutlookInternalVersion() throws ComException
    {
        Int32 OutlookInternalVersion =  new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{OutlookInternalVersion == null? PTR_NULL : new Pointer.OutOnly(OutlookInternalVersion)});
        return OutlookInternalVersion;
    }

    public BStr getOutlookVersion() throws ComException
    {
        BStr OutlookVersion =  new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{OutlookVersion == null? PTR_NULL : new Pointer.OutOnly(OutlookVersion)});
        return OutlookVersion;
    }

    public VariantBool getSaved() throws ComException
    {
        VariantBool Saved =  new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{Saved == null? PTR_NULL : new Pointer.OutOnly(Saved)});
        return Saved;
    }

    public OlSensitivity getSensitivity() throws ComException
    {
        OlSensitivity Sensitivity = new OlSensitivity();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{Sensitivity == null? PTR_NULL : new Pointer.OutOnly(Sensitivity)});
        return Sensitivity;
    }

    public void setSensitivity(OlSensitivity Sensitivity) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{Sensitivity});
    }

    public Int32 getSize() throws ComException
    {
        Int32 Size =  new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{Size == null? PTR_NULL : new Pointer.OutOnly(Size)});
        return Size;
    }

    public BStr getSubject() throws ComException
    {
        BStr Subject =  new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{Subject == null? PTR_NULL : new Pointer.OutOnly(Subject)});
        return Subject;
    }

    public void setSubject(BStr Subject) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{Subject == null? PTR_NULL : new Const(Subject)});
    }

    public VariantBool getUnRead() throws ComException
    {
        VariantBool UnRead =  new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{UnRead == null? PTR_NULL : new Pointer.OutOnly(UnRead)});
        return UnRead;
    }

    public void setUnRead(VariantBool UnRead) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{UnRead});
    }

    public UserProperties getUserProperties() throws ComException
    {
        UserPropertiesImpl UserProperties =  new UserPropertiesImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{UserProperties == null? PTR_NULL : new Pointer.OutOnly(UserProperties)});
        return UserProperties;
    }

    /**
     * The SaveMode enum is passed directly as the single input argument of slot 48.
     */
    public void close(OlInspectorClose SaveMode) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{SaveMode});
    }

    /**
     * Returns the new item as a plain IDispatch in a fresh wrapper; the receiver keeps wrapping
     * the original item.
     */
    public IDispatch copy() throws ComException
    {
        IDispatchImpl Item =  new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{Item == null? PTR_NULL : new Pointer.OutOnly(Item)});
        return Item;
    }

    /**
     * Slots 50, 53 and 54 take no arguments, so an empty parameter array is passed to each.
     */
    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{});
    }

    /**
     * Modal is passed as the Variant it is given, with no wrapping.
     */
    public void display(Variant Modal) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{Modal});
    }

    public IDispatch move(MAPIFolder DestFldr) throws ComException
    {
        IDispatchImpl Item =  new IDispatchImpl();
        // The input comes first and the out pointer last. A null folder is sent as a null pointer.
        // Otherwise the folder is cast to Parameter so Const can wrap it, which means the
        // MAPIFolder passed in must also be a Parameter, or a ClassCastException is thrown before
        // any native call.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{DestFldr == null? PTR_NULL : new Const((Parameter) DestFldr), Item == null? PTR_NULL : new Pointer.OutOnly(Item)});
        return Item;
    }

    public void printOut() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{});
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{});
    }

    public void saveAs(BStr Path, Variant Type) throws ComException
    {
        // Path follows the same null-pointer-or-Const rule as the setters, while Type is passed as
        // the Variant it is.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{Path == null? PTR_NULL : new Const(Path), Type});
    }

    /**
     * Links sits at slot 56, right after the action methods, and is the highest slot this class
     * calls.
     */
    public Links getLinks() throws ComException
    {
        LinksImpl Links =  new LinksImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{Links == null? PTR_NULL : new Pointer.OutOnly(Links)});
        return Links;
    }


    /**
     * Parsed once when the class loads and shared by every instance.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Every instance returns this same IID object, built from INTERFACE_IDENTIFIER.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Builds a new wrapper by passing this object to the protected constructor that takes an
     * existing IUnknownImpl.
     */
    public Object clone(){
        _DocumentItemImpl that = null;
        try
        {
            that = new _DocumentItemImpl(this);
        }
        catch (ComException e)
        {
        }
        // If that constructor threw, the exception is dropped and null is returned, so callers of
        // clone must check for null.
        return that;
    }
}
