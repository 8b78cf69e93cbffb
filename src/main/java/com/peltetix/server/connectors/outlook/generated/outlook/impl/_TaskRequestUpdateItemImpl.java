/*
 * Wraps one COM dispatch interface for a task-request update item, so Java code can read and set
 * its properties and call its actions. Each method builds a Parameter array and hands it to the
 * inherited invokeStandardVirtualMethod with a fixed slot number, running from 7 to 57. The slot
 * order of the native interface is therefore the contract every member depends on. Getters
 * allocate an empty holder, pass it as an out-only pointer for the native side to fill, and return
 * that same holder; setters and actions pass the caller's values in. Related objects come back as
 * fresh wrapper instances bound through the same out-pointer path.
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
import com.peltetix.server.connectors.outlook.generated.outlook._TaskRequestUpdateItem;

public class _TaskRequestUpdateItemImpl extends IDispatchImpl implements _TaskRequestUpdateItem
{
  /**
   * The interface identifier that _iid is parsed from; it must match the native interface these
   * slot numbers describe, or getIID reports a different interface than the calls target.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063037-0000-0000-C000-000000000046}";

  /**
   * Parsed once when the class loads and shared by every instance through getIID, so no per-call
   * parsing happens.
   */
  private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * The no-argument form matches the wrappers that the getters below create empty and pass as
   * out-only targets for the native call to fill.
   */
  public _TaskRequestUpdateItemImpl()
  {
  }

  /**
   * Takes another wrapper implementation and passes it to the superclass, so the new object refers
   * to the same native interface.
   */
  protected _TaskRequestUpdateItemImpl(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  /**
   * clone depends on this constructor, passing the current instance as the IUnknown to wrap.
   */
  public _TaskRequestUpdateItemImpl(IUnknown that)
    throws ComException
  {
    super(that);
  }

  /**
   * Asks the superclass to create a new object of the given class in the given context rather than
   * wrapping an existing one.
   */
  public _TaskRequestUpdateItemImpl(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }

  public _TaskRequestUpdateItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public _Application getApplication()
    throws ComException
  {
    _ApplicationImpl Application = new _ApplicationImpl();
    // Slots start at 7 because, in the standard COM layout, slots 0 to 2 hold the IUnknown methods
    // and 3 to 6 the IDispatch methods; shifting any number here would call a different native
    // method.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(Application == null) ? PTR_NULL : new Pointer.OutOnly(Application)});
    return Application;
  }

  public OlObjectClass invokeGetClass()
    throws ComException
  {
    // Exposed as invokeGetClass because Java's Object.getClass is final and cannot be redeclared
    // with another return type.
    OlObjectClass paramClass = new OlObjectClass();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(paramClass == null) ? PTR_NULL : new Pointer.OutOnly(paramClass)});
    return paramClass;
  }

  public _NameSpace getSession()
    throws ComException
  {
    _NameSpaceImpl Session = new _NameSpaceImpl();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(Session == null) ? PTR_NULL : new Pointer.OutOnly(Session)});
    return Session;
  }

  public IDispatch getParent()
    throws ComException
  {
    // The parent comes back as a plain IDispatchImpl, so a caller that needs a specific type must
    // wrap it further.
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer.OutOnly(Parent)});
    return Parent;
  }

  public Actions getActions()
    throws ComException
  {
    ActionsImpl Actions = new ActionsImpl();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(Actions == null) ? PTR_NULL : new Pointer.OutOnly(Actions)});
    return Actions;
  }

  public Attachments getAttachments()
    throws ComException
  {
    AttachmentsImpl Attachments = new AttachmentsImpl();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(Attachments == null) ? PTR_NULL : new Pointer.OutOnly(Attachments)});
    return Attachments;
  }

  public BStr getBillingInformation()
    throws ComException
  {
    // The fresh BStr is the result holder; the native call writes into it through Pointer.OutOnly
    // and the same object is returned.
    BStr BillingInformation = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(BillingInformation == null) ? PTR_NULL : new Pointer.OutOnly(BillingInformation)});
    return BillingInformation;
  }

  public void setBillingInformation(BStr BillingInformation)
    throws ComException
  {
    // Property pairs take adjacent slots, getter first: BillingInformation reads through 13 and
    // writes through 14. A null argument becomes PTR_NULL instead of a Const wrapper; the cast
    // gives the conditional a common Parameter type.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(Parameter)((BillingInformation == null) ? PTR_NULL : new Const(BillingInformation))});
  }

  public BStr getBody()
    throws ComException
  {
    BStr Body = new BStr();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{(Body == null) ? PTR_NULL : new Pointer.OutOnly(Body)});
    return Body;
  }

  public void setBody(BStr Body)
    throws ComException
  {
    // String setters wrap the value in Const so it is passed as an input only; the caller keeps
    // its BStr.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{(Body == null) ? PTR_NULL : new Const(Body)});
  }

  public BStr getCategories()
    throws ComException
  {
    BStr Categories = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{(Categories == null) ? PTR_NULL : new Pointer.OutOnly(Categories)});
    return Categories;
  }

  public void setCategories(BStr Categories)
    throws ComException
  {
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{(Categories == null) ? PTR_NULL : new Const(Categories)});
  }

  public BStr getCompanies()
    throws ComException
  {
    BStr Companies = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{(Companies == null) ? PTR_NULL : new Pointer.OutOnly(Companies)});
    return Companies;
  }

  public void setCompanies(BStr Companies)
    throws ComException
  {
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{(Companies == null) ? PTR_NULL : new Const(Companies)});
  }

  public BStr getConversationIndex()
    throws ComException
  {
    BStr ConversationIndex = new BStr();
    // Read-only properties take a single slot, so ConversationIndex at 21 is followed directly by
    // ConversationTopic at 22 with no setter between them.
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{(ConversationIndex == null) ? PTR_NULL : new Pointer.OutOnly(ConversationIndex)});
    return ConversationIndex;
  }

  public BStr getConversationTopic()
    throws ComException
  {
    BStr ConversationTopic = new BStr();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{(ConversationTopic == null) ? PTR_NULL : new Pointer.OutOnly(ConversationTopic)});
    return ConversationTopic;
  }

  public Date getCreationTime()
    throws ComException
  {
    // Date values use the same out-only holder pattern as strings, so the returned object is
    // whatever the native side wrote.
    Date CreationTime = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{(CreationTime == null) ? PTR_NULL : new Pointer.OutOnly(CreationTime)});
    return CreationTime;
  }

  public BStr getEntryID()
    throws ComException
  {
    BStr EntryID = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{(EntryID == null) ? PTR_NULL : new Pointer.OutOnly(EntryID)});
    return EntryID;
  }

  public FormDescription getFormDescription()
    throws ComException
  {
    FormDescriptionImpl FormDescription = new FormDescriptionImpl();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{(FormDescription == null) ? PTR_NULL : new Pointer.OutOnly(FormDescription)});
    return FormDescription;
  }

  public _Inspector getGetInspector()
    throws ComException
  {
    _InspectorImpl GetInspector = new _InspectorImpl();
    // Read through the property slot, so each call returns a new wrapper for the inspector rather
    // than a cached one.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{(GetInspector == null) ? PTR_NULL : new Pointer.OutOnly(GetInspector)});
    return GetInspector;
  }

  public OlImportance getImportance()
    throws ComException
  {
    OlImportance Importance = new OlImportance();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{(Importance == null) ? PTR_NULL : new Pointer.OutOnly(Importance)});
    return Importance;
  }

  public void setImportance(OlImportance Importance)
    throws ComException
  {
    // Enum and boolean setters pass the argument itself with no Const wrapper and no null
    // substitution, unlike the BStr setters.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Importance});
  }

  public Date getLastModificationTime()
    throws ComException
  {
    Date LastModificationTime = new Date();
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{(LastModificationTime == null) ? PTR_NULL : new Pointer.OutOnly(LastModificationTime)});
    return LastModificationTime;
  }

  public IUnknown getMAPIOBJECT()
    throws ComException
  {
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();
    // Returned as a bare IUnknown wrapper; anything more specific needs another interface from it.
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{(MAPIOBJECT == null) ? PTR_NULL : new Pointer.OutOnly(MAPIOBJECT)});
    return MAPIOBJECT;
  }

  public BStr getMessageClass()
    throws ComException
  {
    BStr MessageClass = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{(MessageClass == null) ? PTR_NULL : new Pointer.OutOnly(MessageClass)});
    return MessageClass;
  }

  public void setMessageClass(BStr MessageClass)
    throws ComException
  {
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{(MessageClass == null) ? PTR_NULL : new Const(MessageClass)});
  }

  public BStr getMileage()
    throws ComException
  {
    BStr Mileage = new BStr();
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{(Mileage == null) ? PTR_NULL : new Pointer.OutOnly(Mileage)});
    return Mileage;
  }

  public void setMileage(BStr Mileage)
    throws ComException
  {
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{(Mileage == null) ? PTR_NULL : new Const(Mileage)});
  }

  public VariantBool getNoAging()
    throws ComException
  {
    VariantBool NoAging = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{(NoAging == null) ? PTR_NULL : new Pointer.OutOnly(NoAging)});
    return NoAging;
  }

  public void setNoAging(VariantBool NoAging)
    throws ComException
  {
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{NoAging});
  }

  public Int32 getOutlookInternalVersion()
    throws ComException
  {
    Int32 OutlookInternalVersion = new Int32();
    // Numeric results come back in an Int32 holder filled the same way; callers read the value
    // from the returned object.
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{(OutlookInternalVersion == null) ? PTR_NULL : new Pointer.OutOnly(OutlookInternalVersion)});
    return OutlookInternalVersion;
  }

  public BStr getOutlookVersion()
    throws ComException
  {
    BStr OutlookVersion = new BStr();
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{(OutlookVersion == null) ? PTR_NULL : new Pointer.OutOnly(OutlookVersion)});
    return OutlookVersion;
  }

  public VariantBool getSaved()
    throws ComException
  {
    VariantBool Saved = new VariantBool();
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{(Saved == null) ? PTR_NULL : new Pointer.OutOnly(Saved)});
    return Saved;
  }

  public OlSensitivity getSensitivity()
    throws ComException
  {
    OlSensitivity Sensitivity = new OlSensitivity();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{(Sensitivity == null) ? PTR_NULL : new Pointer.OutOnly(Sensitivity)});
    return Sensitivity;
  }

  public void setSensitivity(OlSensitivity Sensitivity)
    throws ComException
  {
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{Sensitivity});
  }

  public Int32 getSize()
    throws ComException
  {
    Int32 Size = new Int32();
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{(Size == null) ? PTR_NULL : new Pointer.OutOnly(Size)});
    return Size;
  }

  public BStr getSubject()
    throws ComException
  {
    BStr Subject = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{(Subject == null) ? PTR_NULL : new Pointer.OutOnly(Subject)});
    return Subject;
  }

  public void setSubject(BStr Subject)
    throws ComException
  {
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{(Subject == null) ? PTR_NULL : new Const(Subject)});
  }

  public VariantBool getUnRead()
    throws ComException
  {
    VariantBool UnRead = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{(UnRead == null) ? PTR_NULL : new Pointer.OutOnly(UnRead)});
    return UnRead;
  }

  public void setUnRead(VariantBool UnRead)
    throws ComException
  {
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{UnRead});
  }

  public UserProperties getUserProperties()
    throws ComException
  {
    UserPropertiesImpl UserProperties = new UserPropertiesImpl();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{(UserProperties == null) ? PTR_NULL : new Pointer.OutOnly(UserProperties)});
    return UserProperties;
  }

  public void close(OlInspectorClose SaveMode)
    throws ComException
  {
    // SaveMode is passed straight through as the single argument, so its value decides the native
    // close behaviour.
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{SaveMode});
  }

  public IDispatch copy()
    throws ComException
  {
    // The copy is returned as a generic dispatch wrapper, not as a _TaskRequestUpdateItemImpl.
    IDispatchImpl Item = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{(Item == null) ? PTR_NULL : new Pointer.OutOnly(Item)});
    return Item;
  }

  public void delete()
    throws ComException
  {
    // Actions without arguments still pass an empty Parameter array, which gives the native call
    // zero arguments.
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
  }

  public void display(Variant Modal)
    throws ComException
  {
    // Modal is passed as given in a Variant, so the caller chooses how it is filled.
    invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{Modal});
  }

  public IDispatch move(MAPIFolder DestFldr)
    throws ComException
  {
    IDispatchImpl Item = new IDispatchImpl();
    // Argument order follows the native signature: the destination folder goes in first and the
    // out pointer for the moved item second; swapping them would misroute both.
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { (DestFldr == null) ? PTR_NULL : new Const((Parameter) DestFldr), (Item == null) ? PTR_NULL : new Pointer.OutOnly(Item) });

    return Item;
  }

  public void printOut()
    throws ComException
  {
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
  }

  public void save()
    throws ComException
  {
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
  }

  public void saveAs(BStr Path, Variant Type)
    throws ComException
  {
    // Path goes first, as a Const or PTR_NULL, then Type as given; the native call receives them
    // in that order.
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{(Path == null) ? PTR_NULL : new Const(Path), Type});
  }

  public _TaskItem getAssociatedTask(VariantBool AddToTaskList)
    throws ComException
  {
    _TaskItemImpl Item = new _TaskItemImpl();
    // The flag goes in before the out pointer; the task comes back as a new _TaskItemImpl filled
    // by the native call.
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{AddToTaskList, (Item == null) ? PTR_NULL : new Pointer.OutOnly(Item)});
    return Item;
  }

  public Links getLinks()
    throws ComException
  {
    LinksImpl Links = new LinksImpl();
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{(Links == null) ? PTR_NULL : new Pointer.OutOnly(Links)});
    return Links;
  }

  public IID getIID()
  {
    // Returns the shared static identifier, so every instance reports the same value.
    return _iid;
  }

  /**
   * Makes a second wrapper over the same interface via the IUnknown constructor, not a copy of the
   * item's data.
   */
  public Object clone() {
    _TaskRequestUpdateItemImpl that = null;
    try {
      // If the wrapping constructor throws ComException the exception is swallowed and that stays
      // null, so callers of clone must handle a null result.
      that = new _TaskRequestUpdateItemImpl(this);
    }
    catch (ComException localComException)
    {
    }
    return that;
  }
}
