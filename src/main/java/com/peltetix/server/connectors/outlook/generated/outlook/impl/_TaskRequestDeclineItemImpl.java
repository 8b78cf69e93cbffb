/*
 * Wraps the COM dual interface of a declined task request item so Java code can read and set its
 * properties and call its actions. Each method builds an array of parameter objects and calls
 * invokeStandardVirtualMethod with a fixed vtable slot, then returns the wrapper that the native
 * side filled. Getters pass in a fresh result object through Pointer.OutOnly, and setters pass
 * their argument in as input. Slots run upward from 7 in the order of the native interface, so
 * each method's slot number must stay paired with its member. The class keeps no per-call Java
 * state beyond the shared interface id.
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
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskRequestDeclineItem;

/**
 * Provides access to all methods of "_TaskRequestDeclineItem" (dual) interface.
 */
public class _TaskRequestDeclineItemImpl extends IDispatchImpl implements _TaskRequestDeclineItem
{

  /**
   * Interface id string in GUID form, parsed once into _iid and returned by getIID; changing it
   * changes which interface this class reports itself as.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063039-0000-0000-C000-000000000046}";

  
  /**
   * Built once when the class loads and shared by every instance, since the id is the same for all
   * of them.
   */
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates an empty wrapper with no native object attached. The getters here create their results
   * the same way and let the native call fill them.
   */
  public _TaskRequestDeclineItemImpl()
  {
  }

  /**
   * Wraps the same native object as another wrapper. clone reaches this overload because this is
   * an IUnknownImpl, which is a more specific parameter type than IUnknown.
   */
  protected _TaskRequestDeclineItemImpl(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  /**
   * Takes an existing interface reference and leaves any conversion to the base constructor, which
   * may throw ComException.
   */
  public _TaskRequestDeclineItemImpl(IUnknown that) throws ComException
  {
    super(that);
  }

  /**
   * Passes the class id and context to the base constructor so that it yields a new object rather
   * than wrapping an existing one.
   */
  public _TaskRequestDeclineItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the constructor above, with an outer unknown added for COM aggregation.
   */
  public _TaskRequestDeclineItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 is the first slot after the three IUnknown and four IDispatch slots, so it holds the
   * interface's first own member. The result starts empty and the native call fills it; if the
   * call fails, ComException is thrown and nothing is returned.
   */
  public _Application getApplication() throws ComException
  {

    _ApplicationImpl Application = new _ApplicationImpl();

    invokeStandardVirtualMethod(7, (byte)2, new Parameter[]
    {
      Application == null ? PTR_NULL : new Pointer.OutOnly(Application) // _Application* Application
    });

    return Application;
  }

  /**
   * Named invokeGetClass rather than getClass because Object.getClass is final in Java and cannot
   * be overridden.
   */
  public OlObjectClass invokeGetClass() throws ComException
  {

    OlObjectClass $WRAPPED$_RESULT$ = new OlObjectClass();

    invokeStandardVirtualMethod(8, (byte)2, new Parameter[]
    {
      $WRAPPED$_RESULT$ == null ? PTR_NULL : new Pointer.OutOnly($WRAPPED$_RESULT$) // OlObjectClass* $WRAPPED$_RESULT$
    });

    return $WRAPPED$_RESULT$;
  }

  public _NameSpace getSession() throws ComException
  {

    _NameSpaceImpl Session = new _NameSpaceImpl();

    invokeStandardVirtualMethod(9, (byte)2, new Parameter[]
    {
      Session == null ? PTR_NULL : new Pointer.OutOnly(Session) // _NameSpace* Session
    });

    return Session;
  }

  /**
   * The parent comes back as a plain IDispatch wrapper, so the caller has to obtain any richer
   * type from it.
   */
  public IDispatch getParent() throws ComException
  {

    IDispatchImpl Parent = new IDispatchImpl();

    invokeStandardVirtualMethod(10, (byte)2, new Parameter[]
    {
      Parent == null ? PTR_NULL : new Pointer.OutOnly(Parent) // IDispatch** Parent
    });

    return Parent;
  }

  public Actions getActions() throws ComException
  {

    ActionsImpl Actions = new ActionsImpl();

    invokeStandardVirtualMethod(11, (byte)2, new Parameter[]
    {
      Actions == null ? PTR_NULL : new Pointer.OutOnly(Actions) // Actions** Actions
    });

    return Actions;
  }

  public Attachments getAttachments() throws ComException
  {

    AttachmentsImpl Attachments = new AttachmentsImpl();

    invokeStandardVirtualMethod(12, (byte)2, new Parameter[]
    {
      Attachments == null ? PTR_NULL : new Pointer.OutOnly(Attachments) // Attachments** Attachments
    });

    return Attachments;
  }

  /**
   * Getters and setters for the same property sit in adjacent slots, here 13 and 14. Each call
   * fills a new BStr, so repeated calls return separate objects.
   */
  public BStr getBillingInformation() throws ComException
  {

    BStr BillingInformation = new BStr();

    invokeStandardVirtualMethod(13, (byte)2, new Parameter[]
    {
      BillingInformation == null ? PTR_NULL : new Pointer.OutOnly(BillingInformation) // VBASTRING* BillingInformation
    });

    return BillingInformation;
  }

  /**
   * The string goes in through Const as an input-only parameter. A null argument is sent as
   * PTR_NULL instead of failing on the Java side.
   */
  public void setBillingInformation(BStr BillingInformation) throws ComException
  {

    invokeStandardVirtualMethod(14, (byte)2, new Parameter[]
    {
      BillingInformation == null ? PTR_NULL : new Const(BillingInformation) // VBASTRING BillingInformation
    });
  }

  public BStr getBody() throws ComException
  {

    BStr Body = new BStr();

    invokeStandardVirtualMethod(15, (byte)2, new Parameter[]
    {
      Body == null ? PTR_NULL : new Pointer.OutOnly(Body) // VBASTRING* Body
    });

    return Body;
  }

  public void setBody(BStr Body) throws ComException
  {

    invokeStandardVirtualMethod(16, (byte)2, new Parameter[]
    {
      Body == null ? PTR_NULL : new Const(Body) // VBASTRING Body
    });
  }

  public BStr getCategories() throws ComException
  {

    BStr Categories = new BStr();

    invokeStandardVirtualMethod(17, (byte)2, new Parameter[]
    {
      Categories == null ? PTR_NULL : new Pointer.OutOnly(Categories) // VBASTRING* Categories
    });

    return Categories;
  }

  public void setCategories(BStr Categories) throws ComException
  {

    invokeStandardVirtualMethod(18, (byte)2, new Parameter[]
    {
      Categories == null ? PTR_NULL : new Const(Categories) // VBASTRING Categories
    });
  }

  public BStr getCompanies() throws ComException
  {

    BStr Companies = new BStr();

    invokeStandardVirtualMethod(19, (byte)2, new Parameter[]
    {
      Companies == null ? PTR_NULL : new Pointer.OutOnly(Companies) // VBASTRING* Companies
    });

    return Companies;
  }

  public void setCompanies(BStr Companies) throws ComException
  {

    invokeStandardVirtualMethod(20, (byte)2, new Parameter[]
    {
      Companies == null ? PTR_NULL : new Const(Companies) // VBASTRING Companies
    });
  }

  /**
   * This property has no setter, so the next property takes slot 22 directly.
   */
  public BStr getConversationIndex() throws ComException
  {

    BStr ConversationIndex = new BStr();

    invokeStandardVirtualMethod(21, (byte)2, new Parameter[]
    {
      ConversationIndex == null ? PTR_NULL : new Pointer.OutOnly(ConversationIndex) // VBASTRING* ConversationIndex
    });

    return ConversationIndex;
  }

  public BStr getConversationTopic() throws ComException
  {

    BStr ConversationTopic = new BStr();

    invokeStandardVirtualMethod(22, (byte)2, new Parameter[]
    {
      ConversationTopic == null ? PTR_NULL : new Pointer.OutOnly(ConversationTopic) // VBASTRING* ConversationTopic
    });

    return ConversationTopic;
  }

  /**
   * Filled in place through the out pointer, in the same way as the string and enum results.
   */
  public Date getCreationTime() throws ComException
  {

    Date CreationTime = new Date();

    invokeStandardVirtualMethod(23, (byte)2, new Parameter[]
    {
      CreationTime == null ? PTR_NULL : new Pointer.OutOnly(CreationTime) // DATE_* CreationTime
    });

    return CreationTime;
  }

  public BStr getEntryID() throws ComException
  {

    BStr EntryID = new BStr();

    invokeStandardVirtualMethod(24, (byte)2, new Parameter[]
    {
      EntryID == null ? PTR_NULL : new Pointer.OutOnly(EntryID) // VBASTRING* EntryID
    });

    return EntryID;
  }

  public FormDescription getFormDescription() throws ComException
  {

    FormDescriptionImpl FormDescription = new FormDescriptionImpl();

    invokeStandardVirtualMethod(25, (byte)2, new Parameter[]
    {
      FormDescription == null ? PTR_NULL : new Pointer.OutOnly(FormDescription) // FormDescription** FormDescription
    });

    return FormDescription;
  }

  public _Inspector getGetInspector() throws ComException
  {

    _InspectorImpl GetInspector = new _InspectorImpl();

    invokeStandardVirtualMethod(26, (byte)2, new Parameter[]
    {
      GetInspector == null ? PTR_NULL : new Pointer.OutOnly(GetInspector) // _Inspector* GetInspector
    });

    return GetInspector;
  }

  public OlImportance getImportance() throws ComException
  {

    OlImportance Importance = new OlImportance();

    invokeStandardVirtualMethod(27, (byte)2, new Parameter[]
    {
      Importance == null ? PTR_NULL : new Pointer.OutOnly(Importance) // OlImportance* Importance
    });

    return Importance;
  }

  /**
   * Enum values go into the array as they are, without the PTR_NULL guard the string setters use,
   * so null handling is left to invokeStandardVirtualMethod.
   */
  public void setImportance(OlImportance Importance) throws ComException
  {

    invokeStandardVirtualMethod(28, (byte)2, new Parameter[]
    {
      Importance
    });
  }

  public Date getLastModificationTime() throws ComException
  {

    Date LastModificationTime = new Date();

    invokeStandardVirtualMethod(29, (byte)2, new Parameter[]
    {
      LastModificationTime == null ? PTR_NULL : new Pointer.OutOnly(LastModificationTime) // DATE_* LastModificationTime
    });

    return LastModificationTime;
  }

  /**
   * Returns the underlying object as a bare IUnknown wrapper; no further interface is queried from
   * it here.
   */
  public IUnknown getMAPIOBJECT() throws ComException
  {

    IUnknownImpl MAPIOBJECT = new IUnknownImpl();

    invokeStandardVirtualMethod(30, (byte)2, new Parameter[]
    {
      MAPIOBJECT == null ? PTR_NULL : new Pointer.OutOnly(MAPIOBJECT) // IUnknown** MAPIOBJECT
    });

    return MAPIOBJECT;
  }

  public BStr getMessageClass() throws ComException
  {

    BStr MessageClass = new BStr();

    invokeStandardVirtualMethod(31, (byte)2, new Parameter[]
    {
      MessageClass == null ? PTR_NULL : new Pointer.OutOnly(MessageClass) // VBASTRING* MessageClass
    });

    return MessageClass;
  }

  public void setMessageClass(BStr MessageClass) throws ComException
  {

    invokeStandardVirtualMethod(32, (byte)2, new Parameter[]
    {
      MessageClass == null ? PTR_NULL : new Const(MessageClass) // VBASTRING MessageClass
    });
  }

  public BStr getMileage() throws ComException
  {

    BStr Mileage = new BStr();

    invokeStandardVirtualMethod(33, (byte)2, new Parameter[]
    {
      Mileage == null ? PTR_NULL : new Pointer.OutOnly(Mileage) // VBASTRING* Mileage
    });

    return Mileage;
  }

  public void setMileage(BStr Mileage) throws ComException
  {

    invokeStandardVirtualMethod(34, (byte)2, new Parameter[]
    {
      Mileage == null ? PTR_NULL : new Const(Mileage) // VBASTRING Mileage
    });
  }

  public VariantBool getNoAging() throws ComException
  {

    VariantBool NoAging = new VariantBool();

    invokeStandardVirtualMethod(35, (byte)2, new Parameter[]
    {
      NoAging == null ? PTR_NULL : new Pointer.OutOnly(NoAging) // VARIANT_BOOL* NoAging
    });

    return NoAging;
  }

  /**
   * The flag is passed directly as the only parameter, like the enum setters.
   */
  public void setNoAging(VariantBool NoAging) throws ComException
  {

    invokeStandardVirtualMethod(36, (byte)2, new Parameter[]
    {
      NoAging
    });
  }

  /**
   * Int32 result filled through the out pointer of slot 37.
   */
  public Int32 getOutlookInternalVersion() throws ComException
  {

    Int32 OutlookInternalVersion = new Int32();

    invokeStandardVirtualMethod(37, (byte)2, new Parameter[]
    {
      OutlookInternalVersion == null ? PTR_NULL : new Pointer.OutOnly(OutlookInternalVersion) // Int32* OutlookInternalVersion
    });

    return OutlookInternalVersion;
  }

  public BStr getOutlookVersion() throws ComException
  {

    BStr OutlookVersion = new BStr();

    invokeStandardVirtualMethod(38, (byte)2, new Parameter[]
    {
      OutlookVersion == null ? PTR_NULL : new Pointer.OutOnly(OutlookVersion) // VBASTRING* OutlookVersion
    });

    return OutlookVersion;
  }

  /**
   * Read-only flag: slot 40 moves straight on to the next property, so there is no setter for it.
   */
  public VariantBool getSaved() throws ComException
  {

    VariantBool Saved = new VariantBool();

    invokeStandardVirtualMethod(39, (byte)2, new Parameter[]
    {
      Saved == null ? PTR_NULL : new Pointer.OutOnly(Saved) // VARIANT_BOOL* Saved
    });

    return Saved;
  }

  public OlSensitivity getSensitivity() throws ComException
  {

    OlSensitivity Sensitivity = new OlSensitivity();

    invokeStandardVirtualMethod(40, (byte)2, new Parameter[]
    {
      Sensitivity == null ? PTR_NULL : new Pointer.OutOnly(Sensitivity) // OlSensitivity* Sensitivity
    });

    return Sensitivity;
  }

  /**
   * Passed through unguarded, like setImportance, as the single input of slot 41.
   */
  public void setSensitivity(OlSensitivity Sensitivity) throws ComException
  {

    invokeStandardVirtualMethod(41, (byte)2, new Parameter[]
    {
      Sensitivity
    });
  }

  /**
   * Read-only count filled in a new Int32 on each call.
   */
  public Int32 getSize() throws ComException
  {

    Int32 Size = new Int32();

    invokeStandardVirtualMethod(42, (byte)2, new Parameter[]
    {
      Size == null ? PTR_NULL : new Pointer.OutOnly(Size) // Int32* Size
    });

    return Size;
  }

  public BStr getSubject() throws ComException
  {

    BStr Subject = new BStr();

    invokeStandardVirtualMethod(43, (byte)2, new Parameter[]
    {
      Subject == null ? PTR_NULL : new Pointer.OutOnly(Subject) // VBASTRING* Subject
    });

    return Subject;
  }

  public void setSubject(BStr Subject) throws ComException
  {

    invokeStandardVirtualMethod(44, (byte)2, new Parameter[]
    {
      Subject == null ? PTR_NULL : new Const(Subject) // VBASTRING Subject
    });
  }

  public VariantBool getUnRead() throws ComException
  {

    VariantBool UnRead = new VariantBool();

    invokeStandardVirtualMethod(45, (byte)2, new Parameter[]
    {
      UnRead == null ? PTR_NULL : new Pointer.OutOnly(UnRead) // VARIANT_BOOL* UnRead
    });

    return UnRead;
  }

  public void setUnRead(VariantBool UnRead) throws ComException
  {

    invokeStandardVirtualMethod(46, (byte)2, new Parameter[]
    {
      UnRead
    });
  }

  /**
   * Returns a UserPropertiesImpl filled by slot 47; each call yields a new wrapper.
   */
  public UserProperties getUserProperties() throws ComException
  {

    UserPropertiesImpl UserProperties = new UserPropertiesImpl();

    invokeStandardVirtualMethod(47, (byte)2, new Parameter[]
    {
      UserProperties == null ? PTR_NULL : new Pointer.OutOnly(UserProperties) // UserProperties** UserProperties
    });

    return UserProperties;
  }

  /**
   * SaveMode is the only argument and is passed by value; the call returns nothing.
   */
  public void close(OlInspectorClose SaveMode) throws ComException
  {

    invokeStandardVirtualMethod(48, (byte)2, new Parameter[]
    {
      SaveMode
    });
  }

  /**
   * The copy comes back as a plain IDispatch filled through the out pointer of slot 49.
   */
  public IDispatch copy() throws ComException
  {

    IDispatchImpl Item = new IDispatchImpl();

    invokeStandardVirtualMethod(49, (byte)2, new Parameter[]
    {
      Item == null ? PTR_NULL : new Pointer.OutOnly(Item) // IDispatch** Item
    });

    return Item;
  }

  /**
   * Takes no arguments, but an empty parameter array is still passed; printOut and save follow the
   * same pattern.
   */
  public void delete() throws ComException
  {

    invokeStandardVirtualMethod(50, (byte)2, new Parameter[]
    {
    });
  }

  /**
   * Modal is passed through unchanged as a Variant, with no null guard.
   */
  public void display(Variant Modal) throws ComException
  {

    invokeStandardVirtualMethod(51, (byte)2, new Parameter[]
    {
      Modal
    });
  }

  /**
   * The argument order matches the native signature: the destination folder goes in and the
   * resulting item comes out. DestFldr is cast to Parameter, so a MAPIFolder implementation that
   * is not a Parameter throws ClassCastException before any native call.
   */
  public IDispatch move(MAPIFolder DestFldr) throws ComException
  {

    IDispatchImpl Item = new IDispatchImpl();

    invokeStandardVirtualMethod(52, (byte)2, new Parameter[]
    {
      DestFldr == null ? PTR_NULL : new Const((Parameter)DestFldr), // MAPIFolder* DestFldr
      Item == null ? PTR_NULL : new Pointer.OutOnly(Item) // IDispatch** Item
    });

    return Item;
  }

  public void printOut() throws ComException
  {

    invokeStandardVirtualMethod(53, (byte)2, new Parameter[]
    {
    });
  }

  public void save() throws ComException
  {

    invokeStandardVirtualMethod(54, (byte)2, new Parameter[]
    {
    });
  }

  /**
   * Path goes in through Const with a null guard, while Type is passed as it is.
   */
  public void saveAs(BStr Path, Variant Type) throws ComException
  {

    invokeStandardVirtualMethod(55, (byte)2, new Parameter[]
    {
      Path == null ? PTR_NULL : new Const(Path), // VBASTRING Path
      Type
    });
  }

  /**
   * The flag is sent first and the task pointer second, matching the slot's argument order. The
   * result is a new _TaskItemImpl filled by the call.
   */
  public _TaskItem getAssociatedTask(VariantBool AddToTaskList) throws ComException
  {

    _TaskItemImpl Item = new _TaskItemImpl();

    invokeStandardVirtualMethod(56, (byte)2, new Parameter[]
    {
      AddToTaskList,
      Item == null ? PTR_NULL : new Pointer.OutOnly(Item) // _TaskItem** Item
    });

    return Item;
  }

  /**
   * Slot 57 is the highest slot this class uses.
   */
  public Links getLinks() throws ComException
  {

    LinksImpl Links = new LinksImpl();

    invokeStandardVirtualMethod(57, (byte)2, new Parameter[]
    {
      Links == null ? PTR_NULL : new Pointer.OutOnly(Links) // Links** Links
    });

    return Links;
  }

  /**
   * Returns the shared id built from INTERFACE_IDENTIFIER. This method declares no ComException
   * because it makes no native call.
   */
  public IID getIID()
  {
    return _iid;
  }

  /**
   * Produces a second wrapper for the same native object by going through the IUnknownImpl
   * constructor.
   */
  public Object clone()
  {
    _TaskRequestDeclineItemImpl that = null;
    // If that constructor throws ComException, the exception is dropped and clone returns null
    // instead of a wrapper.
    try
    {
      that = new _TaskRequestDeclineItemImpl(this);
    }
    catch (ComException e)
    {
    }
    return that;
  }
}
