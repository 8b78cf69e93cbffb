/*
 * Wraps an Outlook item's COM dispatch interface so Java code can read and change its properties
 * and run its actions through jniwrapper. Each getter allocates an empty value or interface
 * wrapper, passes it to invokeStandardVirtualMethod as an out-only pointer along with a fixed
 * virtual-table slot number, and returns the object the native call filled. Each setter or action
 * passes its arguments in instead, wrapping strings and folders as constants. Slots rise from 7 in
 * declaration order, and every setter sits one slot after its getter. The only state is the
 * inherited COM pointer plus a static interface identifier.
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
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._RemoteItem;

public class _RemoteItemImpl
  extends IDispatchImpl
  implements _RemoteItem
{
  /**
   * Public text form of the interface identifier; it holds the same string that _iid is parsed
   * from, so the two must be changed together.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063023-0000-0000-C000-000000000046}";
  
  /**
   * Parsed once at class load and returned by getIID for every instance.
   */
  private static final IID _iid = IID.create("{00063023-0000-0000-C000-000000000046}");
  
  /**
   * Leaves the wrapper unattached to any COM object, which is the state the getters here rely on
   * when they create other Impl objects as out-parameter targets for a native call to fill.
   */
  public _RemoteItemImpl() {}
  
  /**
   * Attaches to the COM object already held by another wrapper through the base class; any
   * ComException from the base propagates.
   */
  protected _RemoteItemImpl(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }
  
  /**
   * Same attachment as above but starts from any IUnknown, which is how a generic IDispatch result
   * from getParent, copy or move can be turned into this interface.
   */
  public _RemoteItemImpl(IUnknown that)
    throws ComException
  {
    super(that);
  }
  
  /**
   * Creates a new COM object of class clsid in the given execution context, rather than wrapping
   * an existing one.
   */
  public _RemoteItemImpl(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }
  
  /**
   * As above, with pUnkOuter supplied as the controlling outer object for COM aggregation.
   */
  public _RemoteItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }
  
  public _Application getApplication()
    throws ComException
  {
    _ApplicationImpl Application = new _ApplicationImpl();
    
    // Under COM layout, slots 0 to 2 belong to IUnknown and 3 to 6 to IDispatch, so 7 is the first
    // slot this interface adds; shifting any number here calls a different native member.
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { Application == null ? PTR_NULL : new Pointer.OutOnly(Application) });
    return Application;
  }
  
  /**
   * Named invokeGetClass because Object.getClass is final in Java and cannot be redeclared as a
   * property getter.
   */
  public OlObjectClass invokeGetClass()
    throws ComException
  {
    // Receives the item's class as an OlObjectClass enumeration value written by the native call.
    OlObjectClass paramClass = new OlObjectClass();
    
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer.OutOnly(paramClass) });
    return paramClass;
  }
  
  public _NameSpace getSession()
    throws ComException
  {
    _NameSpaceImpl Session = new _NameSpaceImpl();
    
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { Session == null ? PTR_NULL : new Pointer.OutOnly(Session) });
    return Session;
  }
  
  public IDispatch getParent()
    throws ComException
  {
    // The result is only a plain IDispatch wrapper, so a caller needing a specific interface must
    // wrap it again, for example with a constructor that takes an IUnknown.
    IDispatchImpl Parent = new IDispatchImpl();
    
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent) });
    return Parent;
  }
  
  public Actions getActions()
    throws ComException
  {
    ActionsImpl Actions = new ActionsImpl();
    
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Actions == null ? PTR_NULL : new Pointer.OutOnly(Actions) });
    return Actions;
  }
  
  public Attachments getAttachments()
    throws ComException
  {
    AttachmentsImpl Attachments = new AttachmentsImpl();
    
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Attachments == null ? PTR_NULL : new Pointer.OutOnly(Attachments) });
    return Attachments;
  }
  
  public BStr getBillingInformation()
    throws ComException
  {
    // Each call allocates a new BStr, so repeated reads return separate objects rather than a
    // cached value.
    BStr BillingInformation = new BStr();
    
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { BillingInformation == null ? PTR_NULL : new Pointer.OutOnly(BillingInformation) });
    return BillingInformation;
  }
  
  public void setBillingInformation(BStr BillingInformation)
    throws ComException
  {
    // Wrapping the string in Const passes it as an input-only argument; a null argument skips the
    // wrapper and sends PTR_NULL instead.
    Const BillingInformation_Const = BillingInformation == null ? null : new Const(BillingInformation);
    
    // Slot 14 is the setter paired with the getter in slot 13; the same getter-then-setter pairing
    // holds for every writable property below.
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { BillingInformation == null ? PTR_NULL : BillingInformation_Const });
  }
  
  public BStr getBody()
    throws ComException
  {
    BStr Body = new BStr();
    
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { Body == null ? PTR_NULL : new Pointer.OutOnly(Body) });
    return Body;
  }
  
  public void setBody(BStr Body)
    throws ComException
  {
    Const Body_Const = Body == null ? null : new Const(Body);
    
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Body == null ? PTR_NULL : Body_Const });
  }
  
  public BStr getCategories()
    throws ComException
  {
    BStr Categories = new BStr();
    
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { Categories == null ? PTR_NULL : new Pointer.OutOnly(Categories) });
    return Categories;
  }
  
  public void setCategories(BStr Categories)
    throws ComException
  {
    Const Categories_Const = Categories == null ? null : new Const(Categories);
    
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { Categories == null ? PTR_NULL : Categories_Const });
  }
  
  public BStr getCompanies()
    throws ComException
  {
    BStr Companies = new BStr();
    
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { Companies == null ? PTR_NULL : new Pointer.OutOnly(Companies) });
    return Companies;
  }
  
  public void setCompanies(BStr Companies)
    throws ComException
  {
    Const Companies_Const = Companies == null ? null : new Const(Companies);
    
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { Companies == null ? PTR_NULL : Companies_Const });
  }
  
  /**
   * Read-only property: no setter follows, so the next slot, 22, is another getter.
   */
  public BStr getConversationIndex()
    throws ComException
  {
    BStr ConversationIndex = new BStr();
    
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { ConversationIndex == null ? PTR_NULL : new Pointer.OutOnly(ConversationIndex) });
    return ConversationIndex;
  }
  
  public BStr getConversationTopic()
    throws ComException
  {
    BStr ConversationTopic = new BStr();
    
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { ConversationTopic == null ? PTR_NULL : new Pointer.OutOnly(ConversationTopic) });
    return ConversationTopic;
  }
  
  public Date getCreationTime()
    throws ComException
  {
    // Filled with the COM date value the native call writes; no conversion to a Java date happens
    // here.
    Date CreationTime = new Date();
    
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { CreationTime == null ? PTR_NULL : new Pointer.OutOnly(CreationTime) });
    return CreationTime;
  }
  
  public BStr getEntryID()
    throws ComException
  {
    BStr EntryID = new BStr();
    
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { EntryID == null ? PTR_NULL : new Pointer.OutOnly(EntryID) });
    return EntryID;
  }
  
  public FormDescription getFormDescription()
    throws ComException
  {
    FormDescriptionImpl FormDescription = new FormDescriptionImpl();
    
    invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { FormDescription == null ? PTR_NULL : new Pointer.OutOnly(FormDescription) });
    return FormDescription;
  }
  
  /**
   * The getter name repeats the word Get because the interface property itself is called
   * GetInspector.
   */
  public _Inspector getGetInspector()
    throws ComException
  {
    _InspectorImpl GetInspector = new _InspectorImpl();
    
    invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { GetInspector == null ? PTR_NULL : new Pointer.OutOnly(GetInspector) });
    return GetInspector;
  }
  
  public OlImportance getImportance()
    throws ComException
  {
    OlImportance Importance = new OlImportance();
    
    invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { Importance == null ? PTR_NULL : new Pointer.OutOnly(Importance) });
    return Importance;
  }
  
  public void setImportance(OlImportance Importance)
    throws ComException
  {
    // The enumeration value goes straight into the parameter array without a Const wrapper or a
    // null check, unlike the string setters, so a null argument is passed through unchanged.
    invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { Importance });
  }
  
  public Date getLastModificationTime()
    throws ComException
  {
    Date LastModificationTime = new Date();
    
    invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { LastModificationTime == null ? PTR_NULL : new Pointer.OutOnly(LastModificationTime) });
    return LastModificationTime;
  }
  
  public IUnknown getMAPIOBJECT()
    throws ComException
  {
    // Returned as a bare IUnknownImpl with no interface-specific methods; callers must query it
    // themselves for anything further.
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();
    
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { MAPIOBJECT == null ? PTR_NULL : new Pointer.OutOnly(MAPIOBJECT) });
    return MAPIOBJECT;
  }
  
  public BStr getMessageClass()
    throws ComException
  {
    BStr MessageClass = new BStr();
    
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { MessageClass == null ? PTR_NULL : new Pointer.OutOnly(MessageClass) });
    return MessageClass;
  }
  
  public void setMessageClass(BStr MessageClass)
    throws ComException
  {
    Const MessageClass_Const = MessageClass == null ? null : new Const(MessageClass);
    
    invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { MessageClass == null ? PTR_NULL : MessageClass_Const });
  }
  
  public BStr getMileage()
    throws ComException
  {
    BStr Mileage = new BStr();
    
    invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { Mileage == null ? PTR_NULL : new Pointer.OutOnly(Mileage) });
    return Mileage;
  }
  
  public void setMileage(BStr Mileage)
    throws ComException
  {
    Const Mileage_Const = Mileage == null ? null : new Const(Mileage);
    
    invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { Mileage == null ? PTR_NULL : Mileage_Const });
  }
  
  public VariantBool getNoAging()
    throws ComException
  {
    VariantBool NoAging = new VariantBool();
    
    invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { NoAging == null ? PTR_NULL : new Pointer.OutOnly(NoAging) });
    return NoAging;
  }
  
  public void setNoAging(VariantBool NoAging)
    throws ComException
  {
    // VariantBool is passed by value like the enumeration setters, again with no null-to-PTR_NULL
    // substitution.
    invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { NoAging });
  }
  
  public Int32 getOutlookInternalVersion()
    throws ComException
  {
    // Int32 receives a 32-bit integer written by the native call.
    Int32 OutlookInternalVersion = new Int32();
    
    invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { OutlookInternalVersion == null ? PTR_NULL : new Pointer.OutOnly(OutlookInternalVersion) });
    return OutlookInternalVersion;
  }
  
  public BStr getOutlookVersion()
    throws ComException
  {
    BStr OutlookVersion = new BStr();
    
    invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { OutlookVersion == null ? PTR_NULL : new Pointer.OutOnly(OutlookVersion) });
    return OutlookVersion;
  }
  
  public VariantBool getSaved()
    throws ComException
  {
    VariantBool Saved = new VariantBool();
    
    invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { Saved == null ? PTR_NULL : new Pointer.OutOnly(Saved) });
    return Saved;
  }
  
  public OlSensitivity getSensitivity()
    throws ComException
  {
    OlSensitivity Sensitivity = new OlSensitivity();
    
    invokeStandardVirtualMethod(40, (byte)2, new Parameter[] { Sensitivity == null ? PTR_NULL : new Pointer.OutOnly(Sensitivity) });
    return Sensitivity;
  }
  
  public void setSensitivity(OlSensitivity Sensitivity)
    throws ComException
  {
    invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { Sensitivity });
  }
  
  public Int32 getSize()
    throws ComException
  {
    Int32 Size = new Int32();
    
    invokeStandardVirtualMethod(42, (byte)2, new Parameter[] { Size == null ? PTR_NULL : new Pointer.OutOnly(Size) });
    return Size;
  }
  
  public BStr getSubject()
    throws ComException
  {
    BStr Subject = new BStr();
    
    invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { Subject == null ? PTR_NULL : new Pointer.OutOnly(Subject) });
    return Subject;
  }
  
  public void setSubject(BStr Subject)
    throws ComException
  {
    Const Subject_Const = Subject == null ? null : new Const(Subject);
    
    invokeStandardVirtualMethod(44, (byte)2, new Parameter[] { Subject == null ? PTR_NULL : Subject_Const });
  }
  
  public VariantBool getUnRead()
    throws ComException
  {
    VariantBool UnRead = new VariantBool();
    
    invokeStandardVirtualMethod(45, (byte)2, new Parameter[] { UnRead == null ? PTR_NULL : new Pointer.OutOnly(UnRead) });
    return UnRead;
  }
  
  public void setUnRead(VariantBool UnRead)
    throws ComException
  {
    // Slot 46 follows getUnRead at 45, ending the pairs of property getters and setters before the
    // action methods from slot 48 on.
    invokeStandardVirtualMethod(46, (byte)2, new Parameter[] { UnRead });
  }
  
  public UserProperties getUserProperties()
    throws ComException
  {
    UserPropertiesImpl UserProperties = new UserPropertiesImpl();
    
    invokeStandardVirtualMethod(47, (byte)2, new Parameter[] { UserProperties == null ? PTR_NULL : new Pointer.OutOnly(UserProperties) });
    return UserProperties;
  }
  
  /**
   * Action rather than a property: SaveMode is passed by value and nothing is returned.
   */
  public void close(OlInspectorClose SaveMode)
    throws ComException
  {
    invokeStandardVirtualMethod(48, (byte)2, new Parameter[] { SaveMode });
  }
  
  public IDispatch copy()
    throws ComException
  {
    // The copied item comes back as a generic IDispatch in the out-pointer, not as a new
    // _RemoteItemImpl.
    IDispatchImpl Item = new IDispatchImpl();
    
    invokeStandardVirtualMethod(49, (byte)2, new Parameter[] { Item == null ? PTR_NULL : new Pointer.OutOnly(Item) });
    return Item;
  }
  
  public void delete()
    throws ComException
  {
    // An empty Parameter array makes a call whose only argument is the object itself; printOut and
    // save use the same form.
    invokeStandardVirtualMethod(50, (byte)2, new Parameter[0]);
  }
  
  public void display(Variant Modal)
    throws ComException
  {
    // Modal is passed as a Variant so the caller controls the value given to the native call,
    // including whatever marks an omitted optional argument.
    invokeStandardVirtualMethod(51, (byte)2, new Parameter[] { Modal });
  }
  
  public IDispatch move(MAPIFolder DestFldr)
    throws ComException
  {
    IDispatchImpl Item = new IDispatchImpl();
    
    // Input comes before output in the array, matching the native argument order. The cast to
    // Parameter means any MAPIFolder implementation that is not also a Parameter throws
    // ClassCastException here, before any native call. A null folder is sent as PTR_NULL.
    invokeStandardVirtualMethod(52, (byte)2, new Parameter[] { DestFldr == null ? PTR_NULL : new Const((Parameter)DestFldr), Item == null ? PTR_NULL : new Pointer.OutOnly(Item) });
    return Item;
  }
  
  public void printOut()
    throws ComException
  {
    invokeStandardVirtualMethod(53, (byte)2, new Parameter[0]);
  }
  
  public void save()
    throws ComException
  {
    invokeStandardVirtualMethod(54, (byte)2, new Parameter[0]);
  }
  
  public void saveAs(BStr Path, Variant Type)
    throws ComException
  {
    // Path gets the same Const and null handling as the string setters, while Type is passed
    // unchanged as a Variant.
    Const Path_Const = Path == null ? null : new Const(Path);
    
    invokeStandardVirtualMethod(55, (byte)2, new Parameter[] { Path == null ? PTR_NULL : Path_Const, Type });
  }
  
  public VariantBool getHasAttachment()
    throws ComException
  {
    // Read-only like the other properties from slot 56 to 60; none of them has a setter.
    VariantBool HasAttachment = new VariantBool();
    
    invokeStandardVirtualMethod(56, (byte)2, new Parameter[] { HasAttachment == null ? PTR_NULL : new Pointer.OutOnly(HasAttachment) });
    return HasAttachment;
  }
  
  public BStr getRemoteMessageClass()
    throws ComException
  {
    BStr RemoteMessageClass = new BStr();
    
    invokeStandardVirtualMethod(57, (byte)2, new Parameter[] { RemoteMessageClass == null ? PTR_NULL : new Pointer.OutOnly(RemoteMessageClass) });
    return RemoteMessageClass;
  }
  
  public Int32 getTransferSize()
    throws ComException
  {
    Int32 TransferSize = new Int32();
    
    invokeStandardVirtualMethod(58, (byte)2, new Parameter[] { TransferSize == null ? PTR_NULL : new Pointer.OutOnly(TransferSize) });
    return TransferSize;
  }
  
  public Int32 getTransferTime()
    throws ComException
  {
    Int32 TransferTime = new Int32();
    
    invokeStandardVirtualMethod(59, (byte)2, new Parameter[] { TransferTime == null ? PTR_NULL : new Pointer.OutOnly(TransferTime) });
    return TransferTime;
  }
  
  public Links getLinks()
    throws ComException
  {
    LinksImpl Links = new LinksImpl();
    
    invokeStandardVirtualMethod(60, (byte)2, new Parameter[] { Links == null ? PTR_NULL : new Pointer.OutOnly(Links) });
    return Links;
  }
  
  /**
   * Returns the shared static IID object itself, not a copy, so callers must not modify it.
   */
  public IID getIID()
  {
    return _iid;
  }
  
  public Object clone()
  {
    // Starts as null, and the catch below leaves it that way, so clone returns null instead of
    // throwing when attaching the new wrapper fails.
    _RemoteItemImpl that = null;
    try
    {
      // The copy attaches to the same underlying COM object through the IUnknownImpl constructor
      // rather than creating a new native instance.
      that = new _RemoteItemImpl(this);
    }
    catch (ComException localComException) {}
    return that;
  }
}
