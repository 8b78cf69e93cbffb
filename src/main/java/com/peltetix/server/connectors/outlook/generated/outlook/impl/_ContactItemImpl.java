/*
 * Exposes a contact item's COM interface to Java by calling each property accessor and action at a
 * fixed vtable slot through the inherited invokeStandardVirtualMethod. Each getter builds an empty
 * wrapper of its result type, passes it to the native call as an out-only pointer and returns that
 * same wrapper once the call has filled it. Each setter passes its argument in; string setters
 * turn a null BStr into a null pointer, while enum, boolean, date and variant arguments go through
 * unchanged. Slots run from 7 to 271 in the order of the interface's members, and a property's
 * setter always takes the slot right after its getter. Apart from what the superclass holds, the
 * only state is one shared interface identifier, so the calls need no particular order.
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
import com.peltetix.server.connectors.outlook.generated.outlook.OlGender;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlMailingAddress;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._ContactItem;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._MailItem;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM ContactItem interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class _ContactItemImpl extends IDispatchImpl implements _ContactItem {
    /**
     * Identifier text for the interface; it is parsed once into _iid and kept public so other code
     * can refer to the same interface without building its own copy.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063021-0000-0000-C000-000000000046}";
    /**
     * Built once when the class loads and shared by every instance; getIID hands back this same
     * object each time instead of parsing the string again.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper bound to nothing; the getters in this file create their result wrappers
     * the same way and rely on the native call to fill them through an out-only pointer.
     */
    public _ContactItemImpl() {
    }

    /**
     * Wraps whatever interface an existing wrapper already holds; clone depends on this protected
     * form to produce a second wrapper over the same object.
     */
    protected _ContactItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an interface reference obtained elsewhere, letting the superclass take it as this
     * interface; problems there are reported through the declared ComException.
     */
    public _ContactItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context and wraps it, so the caller
     * does not need an existing reference.
     */
    public _ContactItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Like the two-argument constructor, but also passes an outer unknown on to the superclass for
     * COM aggregation.
     */
    public _ContactItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first free one because IUnknown's three methods and IDispatch's four fill
     * slots 0 to 6; every later slot in this file counts on from here.
     */
    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // Declaring result first and assigning it inside the argument means the very object handed
        // to the native side as the out pointer is the one returned below.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Reads slot 8 into a fresh OlObjectClass holder and returns that holder itself, so the caller
     * reads the value from the same object the native call wrote.
     */
    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 9 returns the session as a _NameSpaceImpl; the declared return type is the interface,
     * so callers see only _NameSpace members.
     */
    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The parent comes back as a plain IDispatchImpl, since slot 10 returns a dispatch reference
     * with no narrower type; callers must query it for a more specific interface themselves.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 11 fills an ActionsImpl; like the other object getters it makes a new wrapper on each
     * call rather than caching one.
     */
    public Actions getActions() throws ComException {
        ActionsImpl result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new ActionsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 12 yields the attachments collection in a new AttachmentsImpl, so two calls give two
     * separate wrapper objects.
     */
    public Attachments getAttachments() throws ComException {
        AttachmentsImpl result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new AttachmentsImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Example of the pairing rule: this getter is slot 13 and setBillingInformation is slot 14,
     * and the next property, Body, starts at 15.
     */
    public BStr getBillingInformation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null pBstr becomes PTR_NULL; otherwise it is wrapped in Const so the native side receives
     * it as a read-only input.
     */
    public void setBillingInformation(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 15 reads the body text into a new BStr; the caller gets the filled wrapper, not a Java
     * string.
     */
    public BStr getBody() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 16 writes the body; the null-to-PTR_NULL rule is the same one every string setter in
     * this file follows.
     */
    public void setBody(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 17 reads categories as one BStr; any splitting into separate categories is left to the
     * caller.
     */
    public BStr getCategories() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 18, the setter that pairs with slot 17.
     */
    public void setCategories(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 19 reads the companies text into a new BStr.
     */
    public BStr getCompanies() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 20 writes companies; passing null sends a null pointer instead of an empty string.
     */
    public void setCompanies(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * ConversationIndex has no setter, so the next getter takes slot 22 directly instead of
     * leaving a gap.
     */
    public BStr getConversationIndex() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read-only like the one before; together they shift CreationTime to slot 23.
     */
    public BStr getConversationTopic() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Fills a Date wrapper through slot 23; there is no setter, so LastModificationTime and the
     * rest shift accordingly.
     */
    public Date getCreationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 24, read-only; the entry ID comes back as a BStr.
     */
    public BStr getEntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 25 returns a new FormDescriptionImpl holding the item's form description.
     */
    public FormDescription getFormDescription() throws ComException {
        FormDescriptionImpl result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new FormDescriptionImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 26 fills an _InspectorImpl; there is no paired setter.
     */
    public _Inspector getGetInspector() throws ComException {
        _InspectorImpl result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new _InspectorImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 27 reads into a new OlImportance holder that the caller then inspects.
     */
    public OlImportance getImportance() throws ComException {
        OlImportance result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new OlImportance())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The enum holder goes to slot 28 as it is, with no null check and no Const wrapping, unlike
     * the string setters.
     */
    public void setImportance(final OlImportance importanceParam) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            importanceParam
            });
    }

    /**
     * Slot 29 reads the last-modified time into a new Date; read-only, so slot 30 belongs to the
     * next property.
     */
    public Date getLastModificationTime() throws ComException {
        Date result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returned as a bare IUnknownImpl because slot 30 gives no more specific type; callers must
     * query it for whatever interface they need.
     */
    public IUnknown getMAPIOBJECT() throws ComException {
        IUnknownImpl result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new IUnknownImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 31 reads the message class string.
     */
    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 32 writes the message class; null becomes PTR_NULL.
     */
    public void setMessageClass(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 33 reads mileage as free text in a BStr.
     */
    public BStr getMileage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 34 writes mileage.
     */
    public void setMileage(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 35 fills a VariantBool holder with the current flag.
     */
    public VariantBool getNoAging() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The VariantBool reaches slot 36 unwrapped; a caller builds the holder with the value it
     * wants before calling.
     */
    public void setNoAging(final VariantBool pfNoAging) throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            pfNoAging
            });
    }

    /**
     * Slot 37 returns the number in an Int32 holder, not a Java int, so callers unwrap it
     * themselves.
     */
    public Int32 getOutlookInternalVersion() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 38 returns the version as text; slots 37 and 38 are both read-only, so Saved follows at
     * 39.
     */
    public BStr getOutlookVersion() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 39, read-only; there is no way to set Saved through this wrapper.
     */
    public VariantBool getSaved() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 40 reads into a new OlSensitivity holder.
     */
    public OlSensitivity getSensitivity() throws ComException {
        OlSensitivity result;
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            (result = new OlSensitivity())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 41 takes the enum holder directly, following the same pattern as setImportance.
     */
    public void setSensitivity(final OlSensitivity sensitivityParam) throws ComException {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            sensitivityParam
            });
    }

    /**
     * Slot 42 returns the size in an Int32 holder; read-only.
     */
    public Int32 getSize() throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 43 reads the subject.
     */
    public BStr getSubject() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 44 writes the subject; the next member, UnRead, therefore starts at 45.
     */
    public void setSubject(final BStr pBstr) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            pBstr==null?PTR_NULL:new Const(pBstr)
            });
    }

    /**
     * Slot 45 fills a VariantBool with the read state.
     */
    public VariantBool getUnRead() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 46 passes the VariantBool holder in directly.
     */
    public void setUnRead(final VariantBool pb) throws ComException {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            pb
            });
    }

    /**
     * Slot 47 returns the user-defined properties collection in a new UserPropertiesImpl.
     */
    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new UserPropertiesImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * First action method: slot 48 takes the OlInspectorClose holder as its only argument and
     * returns nothing.
     */
    public void close(final OlInspectorClose save) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            save
            });
    }

    /**
     * Slot 49 returns the copy as a plain IDispatchImpl; treating it as a contact item needs a
     * further cast or query by the caller.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The empty Parameter array still has to be passed; slot 50 takes no arguments beyond the
     * object itself.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            });
    }

    /**
     * Slot 51 passes the Variant through unchanged; whatever the caller puts in it reaches the
     * native call as is.
     */
    public void display(final Variant modal) throws ComException {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            modal
            });
    }

    /**
     * Both arguments are needed in this order: the folder goes in first, then the out pointer that
     * receives the moved item.
     */
    public IDispatch move(final MAPIFolder destFldr) throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            destFldr==null?PTR_NULL:new Const((Parameter)destFldr),
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 53 takes no arguments, like delete and save.
     */
    public void printOut() throws ComException {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
            });
    }

    /**
     * Slot 54; like the other no-argument actions it passes an empty array and gets nothing back.
     */
    public void save() throws ComException {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            });
    }

    /**
     * Slot 55 takes two inputs in order: the path, with null sent as PTR_NULL, then the type
     * Variant unchanged.
     */
    public void saveAs(final BStr path, final Variant type) throws ComException {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            path==null?PTR_NULL:new Const(path),
            type
            });
    }

    /**
     * The actions end at 55, so the contact-specific properties begin at 56 with Account.
     */
    public BStr getAccount() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 57 writes the account text; null is sent as PTR_NULL.
     */
    public void setAccount(final BStr pbstrAccount) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            pbstrAccount==null?PTR_NULL:new Const(pbstrAccount)
            });
    }

    /**
     * Slot 58 reads the anniversary into a new Date holder.
     */
    public Date getAnniversary() throws ComException {
        Date result;
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Date setters such as this slot 59 pass the holder unwrapped and without a null check, unlike
     * the BStr setters.
     */
    public void setAnniversary(final Date pptmAnniversary) throws ComException {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[] {
            pptmAnniversary
            });
    }

    /**
     * Slot 60 reads the assistant name.
     */
    public BStr getAssistantName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 61 writes the assistant name.
     */
    public void setAssistantName(final BStr pbstrAssistantName) throws ComException {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[] {
            pbstrAssistantName==null?PTR_NULL:new Const(pbstrAssistantName)
            });
    }

    /**
     * Slot 62 reads the assistant's telephone number as text; no number format is imposed by this
     * wrapper.
     */
    public BStr getAssistantTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 63 writes it; whatever string the caller supplies is passed as is.
     */
    public void setAssistantTelephoneNumber(final BStr pbstrAssistantTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[] {
            pbstrAssistantTelephoneNumber==null?PTR_NULL:new Const(pbstrAssistantTelephoneNumber)
            });
    }

    /**
     * Slot 64 fills a Date with the birthday.
     */
    public Date getBirthday() throws ComException {
        Date result;
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[] {
            (result = new Date())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 65 passes the Date holder straight through.
     */
    public void setBirthday(final Date pptmBirthday) throws ComException {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[] {
            pptmBirthday
            });
    }

    /**
     * Slot 66 reads the second business telephone number.
     */
    public BStr getBusiness2TelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 67 writes it.
     */
    public void setBusiness2TelephoneNumber(final BStr pbstrBusiness2TelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[] {
            pbstrBusiness2TelephoneNumber==null?PTR_NULL:new Const(pbstrBusiness2TelephoneNumber)
            });
    }

    /**
     * Slot 68 reads the whole business address as one BStr; its parts have their own slots from 70
     * on.
     */
    public BStr getBusinessAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 69 writes the whole business address in one call.
     */
    public void setBusinessAddress(final BStr pbstrAddress) throws ComException {
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[] {
            pbstrAddress==null?PTR_NULL:new Const(pbstrAddress)
            });
    }

    /**
     * Slot 70 reads the business address city.
     */
    public BStr getBusinessAddressCity() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 71 writes it; null becomes PTR_NULL.
     */
    public void setBusinessAddressCity(final BStr pbstrCity) throws ComException {
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[] {
            pbstrCity==null?PTR_NULL:new Const(pbstrCity)
            });
    }

    /**
     * Slot 72 reads the business address country.
     */
    public BStr getBusinessAddressCountry() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 73 writes the country.
     */
    public void setBusinessAddressCountry(final BStr pbstrCountry) throws ComException {
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[] {
            pbstrCountry==null?PTR_NULL:new Const(pbstrCountry)
            });
    }

    /**
     * Slot 74 reads the business postal code as text, so leading zeros are kept.
     */
    public BStr getBusinessAddressPostalCode() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 75 writes the postal code.
     */
    public void setBusinessAddressPostalCode(final BStr pbstrPostalCode) throws ComException {
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[] {
            pbstrPostalCode==null?PTR_NULL:new Const(pbstrPostalCode)
            });
    }

    /**
     * Slot 76 reads the business post office box.
     */
    public BStr getBusinessAddressPostOfficeBox() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 77 writes it.
     */
    public void setBusinessAddressPostOfficeBox(final BStr pbstrPostOfficeBox) throws ComException {
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[] {
            pbstrPostOfficeBox==null?PTR_NULL:new Const(pbstrPostOfficeBox)
            });
    }

    /**
     * Slot 78 reads the business state.
     */
    public BStr getBusinessAddressState() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 79 writes the state.
     */
    public void setBusinessAddressState(final BStr pbstrState) throws ComException {
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[] {
            pbstrState==null?PTR_NULL:new Const(pbstrState)
            });
    }

    /**
     * Slot 80 reads the business street.
     */
    public BStr getBusinessAddressStreet() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 81 writes the street; the business address group ends here.
     */
    public void setBusinessAddressStreet(final BStr pbstrStreet) throws ComException {
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[] {
            pbstrStreet==null?PTR_NULL:new Const(pbstrStreet)
            });
    }

    /**
     * Slot 82 reads the business fax number.
     */
    public BStr getBusinessFaxNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 83 writes it.
     */
    public void setBusinessFaxNumber(final BStr pbstrBusinessFaxNumber) throws ComException {
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[] {
            pbstrBusinessFaxNumber==null?PTR_NULL:new Const(pbstrBusinessFaxNumber)
            });
    }

    /**
     * Slot 84 reads the business home page as text.
     */
    public BStr getBusinessHomePage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 85 writes it.
     */
    public void setBusinessHomePage(final BStr pbstrBusinessHomePage) throws ComException {
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[] {
            pbstrBusinessHomePage==null?PTR_NULL:new Const(pbstrBusinessHomePage)
            });
    }

    /**
     * Slot 86 reads the business telephone number.
     */
    public BStr getBusinessTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 87 writes it.
     */
    public void setBusinessTelephoneNumber(final BStr pbstrBusinessTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[] {
            pbstrBusinessTelephoneNumber==null?PTR_NULL:new Const(pbstrBusinessTelephoneNumber)
            });
    }

    /**
     * Slot 88 reads the callback number.
     */
    public BStr getCallbackTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 89 writes it.
     */
    public void setCallbackTelephoneNumber(final BStr pbstrCallbackTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[] {
            pbstrCallbackTelephoneNumber==null?PTR_NULL:new Const(pbstrCallbackTelephoneNumber)
            });
    }

    /**
     * Slot 90 reads the car telephone number.
     */
    public BStr getCarTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 91 writes it.
     */
    public void setCarTelephoneNumber(final BStr pbstrCarTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[] {
            pbstrCarTelephoneNumber==null?PTR_NULL:new Const(pbstrCarTelephoneNumber)
            });
    }

    /**
     * Slot 92 reads the children field as a single string.
     */
    public BStr getChildren() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 93 writes it.
     */
    public void setChildren(final BStr pbstrChildren) throws ComException {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[] {
            pbstrChildren==null?PTR_NULL:new Const(pbstrChildren)
            });
    }

    /**
     * Starts a run of three read-only name forms (94 to 96), so CompanyMainTelephoneNumber lands
     * at 97.
     */
    public BStr getCompanyAndFullName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 95, read-only.
     */
    public BStr getCompanyLastFirstNoSpace() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 96, read-only; the last of the run.
     */
    public BStr getCompanyLastFirstSpaceOnly() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 97 reads the company main number.
     */
    public BStr getCompanyMainTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 98 writes it.
     */
    public void setCompanyMainTelephoneNumber(final BStr pbstrCompanyMainTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[] {
            pbstrCompanyMainTelephoneNumber==null?PTR_NULL:new Const(pbstrCompanyMainTelephoneNumber)
            });
    }

    /**
     * Slot 99 reads the company name.
     */
    public BStr getCompanyName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 100 writes it; the slot is given in decimal like all the others.
     */
    public void setCompanyName(final BStr pbstrCompanyName) throws ComException {
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[] {
            pbstrCompanyName==null?PTR_NULL:new Const(pbstrCompanyName)
            });
    }

    /**
     * Slot 101 reads the computer network name.
     */
    public BStr getComputerNetworkName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 102 writes it.
     */
    public void setComputerNetworkName(final BStr pbstrComputerNetworkName) throws ComException {
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[] {
            pbstrComputerNetworkName==null?PTR_NULL:new Const(pbstrComputerNetworkName)
            });
    }

    /**
     * Slot 103 reads the customer ID as text.
     */
    public BStr getCustomerID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 104 writes it.
     */
    public void setCustomerID(final BStr pbstrCustomerID) throws ComException {
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[] {
            pbstrCustomerID==null?PTR_NULL:new Const(pbstrCustomerID)
            });
    }

    /**
     * Slot 105 reads the department.
     */
    public BStr getDepartment() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 106 writes it.
     */
    public void setDepartment(final BStr pbstrDepartment) throws ComException {
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[] {
            pbstrDepartment==null?PTR_NULL:new Const(pbstrDepartment)
            });
    }

    /**
     * Each of the three e-mail entries takes six slots: address and type as get/set pairs, then
     * read-only display name and entry ID. Here that is 107 to 112.
     */
    public BStr getEmail1Address() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 108 writes the first address.
     */
    public void setEmail1Address(final BStr pbstrEmail1Address) throws ComException {
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[] {
            pbstrEmail1Address==null?PTR_NULL:new Const(pbstrEmail1Address)
            });
    }

    /**
     * Slot 109 reads the first address type.
     */
    public BStr getEmail1AddressType() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 110 writes it.
     */
    public void setEmail1AddressType(final BStr pbstrEmail1AddressType) throws ComException {
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[] {
            pbstrEmail1AddressType==null?PTR_NULL:new Const(pbstrEmail1AddressType)
            });
    }

    /**
     * Slot 111, read-only; no setter follows.
     */
    public BStr getEmail1DisplayName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 112, read-only, closing the first e-mail group.
     */
    public BStr getEmail1EntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Worked example of the six-slot groups: the second address starts at 107 + 6 = 113.
     */
    public BStr getEmail2Address() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 114 writes the second address.
     */
    public void setEmail2Address(final BStr pbstrEmail2Address) throws ComException {
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[] {
            pbstrEmail2Address==null?PTR_NULL:new Const(pbstrEmail2Address)
            });
    }

    /**
     * Slot 115 reads the second address type.
     */
    public BStr getEmail2AddressType() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 116 writes it.
     */
    public void setEmail2AddressType(final BStr pbstrEmail2AddressType) throws ComException {
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[] {
            pbstrEmail2AddressType==null?PTR_NULL:new Const(pbstrEmail2AddressType)
            });
    }

    /**
     * Slot 117, read-only.
     */
    public BStr getEmail2DisplayName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 118, read-only.
     */
    public BStr getEmail2EntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(118, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The third group starts at 113 + 6 = 119 and so runs to 124.
     */
    public BStr getEmail3Address() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(119, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 120 writes the third address.
     */
    public void setEmail3Address(final BStr pbstrEmail3Address) throws ComException {
        invokeStandardVirtualMethod(120, (byte)2, new Parameter[] {
            pbstrEmail3Address==null?PTR_NULL:new Const(pbstrEmail3Address)
            });
    }

    /**
     * Slot 121 reads its type.
     */
    public BStr getEmail3AddressType() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(121, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 122 writes its type.
     */
    public void setEmail3AddressType(final BStr pbstrEmail3AddressType) throws ComException {
        invokeStandardVirtualMethod(122, (byte)2, new Parameter[] {
            pbstrEmail3AddressType==null?PTR_NULL:new Const(pbstrEmail3AddressType)
            });
    }

    /**
     * Slot 123, read-only.
     */
    public BStr getEmail3DisplayName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(123, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 124, read-only; FileAs follows at 125.
     */
    public BStr getEmail3EntryID() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(124, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 125 reads the file-as string.
     */
    public BStr getFileAs() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(125, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 126 writes it.
     */
    public void setFileAs(final BStr pbstrFileAs) throws ComException {
        invokeStandardVirtualMethod(126, (byte)2, new Parameter[] {
            pbstrFileAs==null?PTR_NULL:new Const(pbstrFileAs)
            });
    }

    /**
     * Slot 127 reads the first name.
     */
    public BStr getFirstName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(127, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 128 writes it.
     */
    public void setFirstName(final BStr pbstrFirstName) throws ComException {
        invokeStandardVirtualMethod(128, (byte)2, new Parameter[] {
            pbstrFirstName==null?PTR_NULL:new Const(pbstrFirstName)
            });
    }

    /**
     * Slot 129 reads the FTP site text.
     */
    public BStr getFTPSite() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(129, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 130 writes it.
     */
    public void setFTPSite(final BStr pbstrFTPSite) throws ComException {
        invokeStandardVirtualMethod(130, (byte)2, new Parameter[] {
            pbstrFTPSite==null?PTR_NULL:new Const(pbstrFTPSite)
            });
    }

    /**
     * Slot 131 reads the full name.
     */
    public BStr getFullName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(131, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 132 writes the full name with the same null handling as the other string setters.
     */
    public void setFullName(final BStr pbstrName) throws ComException {
        invokeStandardVirtualMethod(132, (byte)2, new Parameter[] {
            pbstrName==null?PTR_NULL:new Const(pbstrName)
            });
    }

    /**
     * Slot 133, read-only, so Gender starts at 134.
     */
    public BStr getFullNameAndCompany() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(133, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 134 fills a new OlGender holder.
     */
    public OlGender getGender() throws ComException {
        OlGender result;
        invokeStandardVirtualMethod(134, (byte)2, new Parameter[] {
            (result = new OlGender())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 135 passes the OlGender holder straight in, without Const.
     */
    public void setGender(final OlGender pplongGender) throws ComException {
        invokeStandardVirtualMethod(135, (byte)2, new Parameter[] {
            pplongGender
            });
    }

    /**
     * Slot 136 reads the government ID number as text.
     */
    public BStr getGovernmentIDNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(136, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 137 writes it.
     */
    public void setGovernmentIDNumber(final BStr pbstrGovernmentIDNumber) throws ComException {
        invokeStandardVirtualMethod(137, (byte)2, new Parameter[] {
            pbstrGovernmentIDNumber==null?PTR_NULL:new Const(pbstrGovernmentIDNumber)
            });
    }

    /**
     * Slot 138 reads the hobby field.
     */
    public BStr getHobby() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(138, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 139 writes it.
     */
    public void setHobby(final BStr pbstrHobby) throws ComException {
        invokeStandardVirtualMethod(139, (byte)2, new Parameter[] {
            pbstrHobby==null?PTR_NULL:new Const(pbstrHobby)
            });
    }

    /**
     * Slot 140 reads the second home number.
     */
    public BStr getHome2TelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(140, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 141 writes it.
     */
    public void setHome2TelephoneNumber(final BStr pbstrHome2TelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(141, (byte)2, new Parameter[] {
            pbstrHome2TelephoneNumber==null?PTR_NULL:new Const(pbstrHome2TelephoneNumber)
            });
    }

    /**
     * The home address block mirrors the business one, 74 slots later: whole address at 142/143,
     * then city, country, postal code, box, state and street in pairs up to 155.
     */
    public BStr getHomeAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(142, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 143 writes the whole home address.
     */
    public void setHomeAddress(final BStr pbstrAddress) throws ComException {
        invokeStandardVirtualMethod(143, (byte)2, new Parameter[] {
            pbstrAddress==null?PTR_NULL:new Const(pbstrAddress)
            });
    }

    /**
     * Slot 144 reads the home city.
     */
    public BStr getHomeAddressCity() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(144, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 145 writes it.
     */
    public void setHomeAddressCity(final BStr pbstrCity) throws ComException {
        invokeStandardVirtualMethod(145, (byte)2, new Parameter[] {
            pbstrCity==null?PTR_NULL:new Const(pbstrCity)
            });
    }

    /**
     * Slot 146 reads the home country.
     */
    public BStr getHomeAddressCountry() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(146, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 147 writes it.
     */
    public void setHomeAddressCountry(final BStr pbstrCountry) throws ComException {
        invokeStandardVirtualMethod(147, (byte)2, new Parameter[] {
            pbstrCountry==null?PTR_NULL:new Const(pbstrCountry)
            });
    }

    /**
     * Slot 148 reads the home postal code.
     */
    public BStr getHomeAddressPostalCode() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(148, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 149 writes it.
     */
    public void setHomeAddressPostalCode(final BStr pbstrPostalCode) throws ComException {
        invokeStandardVirtualMethod(149, (byte)2, new Parameter[] {
            pbstrPostalCode==null?PTR_NULL:new Const(pbstrPostalCode)
            });
    }

    /**
     * Slot 150 reads the home post office box.
     */
    public BStr getHomeAddressPostOfficeBox() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(150, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 151 writes it.
     */
    public void setHomeAddressPostOfficeBox(final BStr pbstrPostOfficeBox) throws ComException {
        invokeStandardVirtualMethod(151, (byte)2, new Parameter[] {
            pbstrPostOfficeBox==null?PTR_NULL:new Const(pbstrPostOfficeBox)
            });
    }

    /**
     * Slot 152 reads the home state.
     */
    public BStr getHomeAddressState() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(152, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 153 writes it.
     */
    public void setHomeAddressState(final BStr pbstrState) throws ComException {
        invokeStandardVirtualMethod(153, (byte)2, new Parameter[] {
            pbstrState==null?PTR_NULL:new Const(pbstrState)
            });
    }

    /**
     * Slot 154 reads the home street.
     */
    public BStr getHomeAddressStreet() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(154, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 155 writes it, closing the home block.
     */
    public void setHomeAddressStreet(final BStr pbstrStreet) throws ComException {
        invokeStandardVirtualMethod(155, (byte)2, new Parameter[] {
            pbstrStreet==null?PTR_NULL:new Const(pbstrStreet)
            });
    }

    /**
     * Slot 156 reads the home fax number.
     */
    public BStr getHomeFaxNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(156, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 157 writes it.
     */
    public void setHomeFaxNumber(final BStr pbstrHomeFaxNumber) throws ComException {
        invokeStandardVirtualMethod(157, (byte)2, new Parameter[] {
            pbstrHomeFaxNumber==null?PTR_NULL:new Const(pbstrHomeFaxNumber)
            });
    }

    /**
     * Slot 158 reads the home telephone number.
     */
    public BStr getHomeTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(158, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 159 writes it.
     */
    public void setHomeTelephoneNumber(final BStr pbstrHomeTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(159, (byte)2, new Parameter[] {
            pbstrHomeTelephoneNumber==null?PTR_NULL:new Const(pbstrHomeTelephoneNumber)
            });
    }

    /**
     * Slot 160 reads the initials.
     */
    public BStr getInitials() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(160, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 161 writes them.
     */
    public void setInitials(final BStr pbstrInitials) throws ComException {
        invokeStandardVirtualMethod(161, (byte)2, new Parameter[] {
            pbstrInitials==null?PTR_NULL:new Const(pbstrInitials)
            });
    }

    /**
     * Slot 162 reads the free/busy address as text.
     */
    public BStr getInternetFreeBusyAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(162, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 163 writes it.
     */
    public void setInternetFreeBusyAddress(final BStr pbstrInternetFreeBusyAddress) throws ComException {
        invokeStandardVirtualMethod(163, (byte)2, new Parameter[] {
            pbstrInternetFreeBusyAddress==null?PTR_NULL:new Const(pbstrInternetFreeBusyAddress)
            });
    }

    /**
     * Slot 164 reads the ISDN number.
     */
    public BStr getISDNNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(164, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 165 writes it.
     */
    public void setISDNNumber(final BStr pbstrISDNNumber) throws ComException {
        invokeStandardVirtualMethod(165, (byte)2, new Parameter[] {
            pbstrISDNNumber==null?PTR_NULL:new Const(pbstrISDNNumber)
            });
    }

    /**
     * Slot 166 reads the job title.
     */
    public BStr getJobTitle() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(166, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 167 writes it.
     */
    public void setJobTitle(final BStr pbstrJobTitle) throws ComException {
        invokeStandardVirtualMethod(167, (byte)2, new Parameter[] {
            pbstrJobTitle==null?PTR_NULL:new Const(pbstrJobTitle)
            });
    }

    /**
     * Slot 168 fills a VariantBool with the journal flag.
     */
    public VariantBool getJournal() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(168, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 169 passes the VariantBool holder through unchanged.
     */
    public void setJournal(final VariantBool pfJournal) throws ComException {
        invokeStandardVirtualMethod(169, (byte)2, new Parameter[] {
            pfJournal
            });
    }

    /**
     * Slot 170 reads the language.
     */
    public BStr getLanguage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(170, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 171 writes it.
     */
    public void setLanguage(final BStr pbstrLanguage) throws ComException {
        invokeStandardVirtualMethod(171, (byte)2, new Parameter[] {
            pbstrLanguage==null?PTR_NULL:new Const(pbstrLanguage)
            });
    }

    /**
     * Opens five read-only name forms at 172 to 176, so LastName lands at 177.
     */
    public BStr getLastFirstAndSuffix() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(172, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 173, read-only.
     */
    public BStr getLastFirstNoSpace() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(173, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 174, read-only.
     */
    public BStr getLastFirstNoSpaceCompany() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(174, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 175, read-only.
     */
    public BStr getLastFirstSpaceOnly() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(175, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 176, read-only.
     */
    public BStr getLastFirstSpaceOnlyCompany() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(176, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 177 reads the last name.
     */
    public BStr getLastName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(177, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 178 writes it.
     */
    public void setLastName(final BStr pbstrLastName) throws ComException {
        invokeStandardVirtualMethod(178, (byte)2, new Parameter[] {
            pbstrLastName==null?PTR_NULL:new Const(pbstrLastName)
            });
    }

    /**
     * Slot 179, read-only, so MailingAddress starts at 180.
     */
    public BStr getLastNameAndFirstName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(179, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 180 reads the whole mailing address; the pieces follow in pairs up to 193.
     */
    public BStr getMailingAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(180, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 181 writes the whole mailing address.
     */
    public void setMailingAddress(final BStr pbstrAddress) throws ComException {
        invokeStandardVirtualMethod(181, (byte)2, new Parameter[] {
            pbstrAddress==null?PTR_NULL:new Const(pbstrAddress)
            });
    }

    /**
     * Slot 182 reads the mailing city.
     */
    public BStr getMailingAddressCity() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(182, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 183 writes it.
     */
    public void setMailingAddressCity(final BStr pbstrCity) throws ComException {
        invokeStandardVirtualMethod(183, (byte)2, new Parameter[] {
            pbstrCity==null?PTR_NULL:new Const(pbstrCity)
            });
    }

    /**
     * Slot 184 reads the mailing country.
     */
    public BStr getMailingAddressCountry() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(184, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 185 writes it.
     */
    public void setMailingAddressCountry(final BStr pbstrCountry) throws ComException {
        invokeStandardVirtualMethod(185, (byte)2, new Parameter[] {
            pbstrCountry==null?PTR_NULL:new Const(pbstrCountry)
            });
    }

    /**
     * Slot 186 reads the mailing postal code.
     */
    public BStr getMailingAddressPostalCode() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(186, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 187 writes it.
     */
    public void setMailingAddressPostalCode(final BStr pbstrPostalCode) throws ComException {
        invokeStandardVirtualMethod(187, (byte)2, new Parameter[] {
            pbstrPostalCode==null?PTR_NULL:new Const(pbstrPostalCode)
            });
    }

    /**
     * Slot 188 reads the mailing post office box.
     */
    public BStr getMailingAddressPostOfficeBox() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(188, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 189 writes it.
     */
    public void setMailingAddressPostOfficeBox(final BStr pbstrPostOfficeBox) throws ComException {
        invokeStandardVirtualMethod(189, (byte)2, new Parameter[] {
            pbstrPostOfficeBox==null?PTR_NULL:new Const(pbstrPostOfficeBox)
            });
    }

    /**
     * Slot 190 reads the mailing state.
     */
    public BStr getMailingAddressState() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(190, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 191 writes it.
     */
    public void setMailingAddressState(final BStr pbstrState) throws ComException {
        invokeStandardVirtualMethod(191, (byte)2, new Parameter[] {
            pbstrState==null?PTR_NULL:new Const(pbstrState)
            });
    }

    /**
     * Slot 192 reads the mailing street.
     */
    public BStr getMailingAddressStreet() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(192, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 193 writes it.
     */
    public void setMailingAddressStreet(final BStr pbstrStreet) throws ComException {
        invokeStandardVirtualMethod(193, (byte)2, new Parameter[] {
            pbstrStreet==null?PTR_NULL:new Const(pbstrStreet)
            });
    }

    /**
     * Slot 194 reads the manager name.
     */
    public BStr getManagerName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(194, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 195 writes it.
     */
    public void setManagerName(final BStr pbstrManagerName) throws ComException {
        invokeStandardVirtualMethod(195, (byte)2, new Parameter[] {
            pbstrManagerName==null?PTR_NULL:new Const(pbstrManagerName)
            });
    }

    /**
     * Slot 196 reads the middle name.
     */
    public BStr getMiddleName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(196, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 197 writes it.
     */
    public void setMiddleName(final BStr pbstrMiddleName) throws ComException {
        invokeStandardVirtualMethod(197, (byte)2, new Parameter[] {
            pbstrMiddleName==null?PTR_NULL:new Const(pbstrMiddleName)
            });
    }

    /**
     * Slot 198 reads the mobile number.
     */
    public BStr getMobileTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(198, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 199 writes it.
     */
    public void setMobileTelephoneNumber(final BStr pbstrMobileTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(199, (byte)2, new Parameter[] {
            pbstrMobileTelephoneNumber==null?PTR_NULL:new Const(pbstrMobileTelephoneNumber)
            });
    }

    /**
     * Slot 200 reads the meeting alias.
     */
    public BStr getNetMeetingAlias() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(200, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 201 writes it.
     */
    public void setNetMeetingAlias(final BStr pbstrNetMeetingAlias) throws ComException {
        invokeStandardVirtualMethod(201, (byte)2, new Parameter[] {
            pbstrNetMeetingAlias==null?PTR_NULL:new Const(pbstrNetMeetingAlias)
            });
    }

    /**
     * Slot 202 reads the meeting server name.
     */
    public BStr getNetMeetingServer() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(202, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 203 writes it.
     */
    public void setNetMeetingServer(final BStr pbstrNetMeetingServer) throws ComException {
        invokeStandardVirtualMethod(203, (byte)2, new Parameter[] {
            pbstrNetMeetingServer==null?PTR_NULL:new Const(pbstrNetMeetingServer)
            });
    }

    /**
     * Slot 204 reads the nickname.
     */
    public BStr getNickName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(204, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 205 writes it.
     */
    public void setNickName(final BStr pbstrNickName) throws ComException {
        invokeStandardVirtualMethod(205, (byte)2, new Parameter[] {
            pbstrNickName==null?PTR_NULL:new Const(pbstrNickName)
            });
    }

    /**
     * Slot 206 reads the office location.
     */
    public BStr getOfficeLocation() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(206, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 207 writes it.
     */
    public void setOfficeLocation(final BStr pbstrOfficeLocation) throws ComException {
        invokeStandardVirtualMethod(207, (byte)2, new Parameter[] {
            pbstrOfficeLocation==null?PTR_NULL:new Const(pbstrOfficeLocation)
            });
    }

    /**
     * Slot 208 reads the organizational ID number.
     */
    public BStr getOrganizationalIDNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(208, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 209 writes it.
     */
    public void setOrganizationalIDNumber(final BStr pbstrOrganizationalIDNumber) throws ComException {
        invokeStandardVirtualMethod(209, (byte)2, new Parameter[] {
            pbstrOrganizationalIDNumber==null?PTR_NULL:new Const(pbstrOrganizationalIDNumber)
            });
    }

    /**
     * Third address block, laid out like the home one: whole address at 210/211, then the parts in
     * pairs through 223.
     */
    public BStr getOtherAddress() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(210, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 211 writes the whole other address.
     */
    public void setOtherAddress(final BStr pbstrAddress) throws ComException {
        invokeStandardVirtualMethod(211, (byte)2, new Parameter[] {
            pbstrAddress==null?PTR_NULL:new Const(pbstrAddress)
            });
    }

    /**
     * Slot 212 reads its city.
     */
    public BStr getOtherAddressCity() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(212, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 213 writes it.
     */
    public void setOtherAddressCity(final BStr pbstrCity) throws ComException {
        invokeStandardVirtualMethod(213, (byte)2, new Parameter[] {
            pbstrCity==null?PTR_NULL:new Const(pbstrCity)
            });
    }

    /**
     * Slot 214 reads its country.
     */
    public BStr getOtherAddressCountry() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(214, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 215 writes it.
     */
    public void setOtherAddressCountry(final BStr pbstrCountry) throws ComException {
        invokeStandardVirtualMethod(215, (byte)2, new Parameter[] {
            pbstrCountry==null?PTR_NULL:new Const(pbstrCountry)
            });
    }

    /**
     * Slot 216 reads its postal code.
     */
    public BStr getOtherAddressPostalCode() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(216, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 217 writes it.
     */
    public void setOtherAddressPostalCode(final BStr pbstrPostalCode) throws ComException {
        invokeStandardVirtualMethod(217, (byte)2, new Parameter[] {
            pbstrPostalCode==null?PTR_NULL:new Const(pbstrPostalCode)
            });
    }

    /**
     * Slot 218 reads its post office box.
     */
    public BStr getOtherAddressPostOfficeBox() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(218, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 219 writes it.
     */
    public void setOtherAddressPostOfficeBox(final BStr pbstrPostOfficeBox) throws ComException {
        invokeStandardVirtualMethod(219, (byte)2, new Parameter[] {
            pbstrPostOfficeBox==null?PTR_NULL:new Const(pbstrPostOfficeBox)
            });
    }

    /**
     * Slot 220 reads its state.
     */
    public BStr getOtherAddressState() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(220, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 221 writes it.
     */
    public void setOtherAddressState(final BStr pbstrState) throws ComException {
        invokeStandardVirtualMethod(221, (byte)2, new Parameter[] {
            pbstrState==null?PTR_NULL:new Const(pbstrState)
            });
    }

    /**
     * Slot 222 reads its street.
     */
    public BStr getOtherAddressStreet() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(222, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 223 writes it.
     */
    public void setOtherAddressStreet(final BStr pbstrStreet) throws ComException {
        invokeStandardVirtualMethod(223, (byte)2, new Parameter[] {
            pbstrStreet==null?PTR_NULL:new Const(pbstrStreet)
            });
    }

    /**
     * Slot 224 reads the other fax number.
     */
    public BStr getOtherFaxNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(224, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 225 writes it.
     */
    public void setOtherFaxNumber(final BStr pbstrOtherFaxNumber) throws ComException {
        invokeStandardVirtualMethod(225, (byte)2, new Parameter[] {
            pbstrOtherFaxNumber==null?PTR_NULL:new Const(pbstrOtherFaxNumber)
            });
    }

    /**
     * Slot 226 reads the other telephone number.
     */
    public BStr getOtherTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(226, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 227 writes it.
     */
    public void setOtherTelephoneNumber(final BStr pbstrOtherTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(227, (byte)2, new Parameter[] {
            pbstrOtherTelephoneNumber==null?PTR_NULL:new Const(pbstrOtherTelephoneNumber)
            });
    }

    /**
     * Slot 228 reads the pager number.
     */
    public BStr getPagerNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(228, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 229 writes it.
     */
    public void setPagerNumber(final BStr pbstrPagerNumber) throws ComException {
        invokeStandardVirtualMethod(229, (byte)2, new Parameter[] {
            pbstrPagerNumber==null?PTR_NULL:new Const(pbstrPagerNumber)
            });
    }

    /**
     * Slot 230 reads the personal home page.
     */
    public BStr getPersonalHomePage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(230, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 231 writes it.
     */
    public void setPersonalHomePage(final BStr pbstrPersonalHomePage) throws ComException {
        invokeStandardVirtualMethod(231, (byte)2, new Parameter[] {
            pbstrPersonalHomePage==null?PTR_NULL:new Const(pbstrPersonalHomePage)
            });
    }

    /**
     * Slot 232 reads the primary telephone number.
     */
    public BStr getPrimaryTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(232, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 233 writes it.
     */
    public void setPrimaryTelephoneNumber(final BStr pbstrPrimaryTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(233, (byte)2, new Parameter[] {
            pbstrPrimaryTelephoneNumber==null?PTR_NULL:new Const(pbstrPrimaryTelephoneNumber)
            });
    }

    /**
     * Slot 234 reads the profession.
     */
    public BStr getProfession() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(234, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 235 writes it.
     */
    public void setProfession(final BStr pbstrProfession) throws ComException {
        invokeStandardVirtualMethod(235, (byte)2, new Parameter[] {
            pbstrProfession==null?PTR_NULL:new Const(pbstrProfession)
            });
    }

    /**
     * Slot 236 reads the radio telephone number.
     */
    public BStr getRadioTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(236, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 237 writes it.
     */
    public void setRadioTelephoneNumber(final BStr pbstrRadioTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(237, (byte)2, new Parameter[] {
            pbstrRadioTelephoneNumber==null?PTR_NULL:new Const(pbstrRadioTelephoneNumber)
            });
    }

    /**
     * Slot 238 reads the referred-by text.
     */
    public BStr getReferredBy() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(238, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 239 writes it.
     */
    public void setReferredBy(final BStr pbstrReferredBy) throws ComException {
        invokeStandardVirtualMethod(239, (byte)2, new Parameter[] {
            pbstrReferredBy==null?PTR_NULL:new Const(pbstrReferredBy)
            });
    }

    /**
     * Slot 240 fills a new OlMailingAddress holder with the current choice.
     */
    public OlMailingAddress getSelectedMailingAddress() throws ComException {
        OlMailingAddress result;
        invokeStandardVirtualMethod(240, (byte)2, new Parameter[] {
            (result = new OlMailingAddress())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 241 takes the enum holder directly, with no null mapping.
     */
    public void setSelectedMailingAddress(final OlMailingAddress pplongSelectedMailingAddress) throws ComException {
        invokeStandardVirtualMethod(241, (byte)2, new Parameter[] {
            pplongSelectedMailingAddress
            });
    }

    /**
     * Slot 242 reads the spouse field.
     */
    public BStr getSpouse() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(242, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 243 writes it.
     */
    public void setSpouse(final BStr pbstrSpouse) throws ComException {
        invokeStandardVirtualMethod(243, (byte)2, new Parameter[] {
            pbstrSpouse==null?PTR_NULL:new Const(pbstrSpouse)
            });
    }

    /**
     * Slot 244 reads the suffix.
     */
    public BStr getSuffix() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(244, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 245 writes it.
     */
    public void setSuffix(final BStr pbstrSuffix) throws ComException {
        invokeStandardVirtualMethod(245, (byte)2, new Parameter[] {
            pbstrSuffix==null?PTR_NULL:new Const(pbstrSuffix)
            });
    }

    /**
     * Slot 246 reads the telex number.
     */
    public BStr getTelexNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(246, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 247 writes it.
     */
    public void setTelexNumber(final BStr pbstrTelexNumber) throws ComException {
        invokeStandardVirtualMethod(247, (byte)2, new Parameter[] {
            pbstrTelexNumber==null?PTR_NULL:new Const(pbstrTelexNumber)
            });
    }

    /**
     * Slot 248 reads the title.
     */
    public BStr getTitle() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(248, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 249 writes it.
     */
    public void setTitle(final BStr pbstrTitle) throws ComException {
        invokeStandardVirtualMethod(249, (byte)2, new Parameter[] {
            pbstrTitle==null?PTR_NULL:new Const(pbstrTitle)
            });
    }

    /**
     * Slot 250 reads the TTY/TDD number.
     */
    public BStr getTTYTDDTelephoneNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(250, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 251 writes it.
     */
    public void setTTYTDDTelephoneNumber(final BStr pbstrTTYTDDTelephoneNumber) throws ComException {
        invokeStandardVirtualMethod(251, (byte)2, new Parameter[] {
            pbstrTTYTDDTelephoneNumber==null?PTR_NULL:new Const(pbstrTTYTDDTelephoneNumber)
            });
    }

    /**
     * The four user fields take consecutive pairs: User1 at 252/253, then User2, User3 and User4
     * up to 259.
     */
    public BStr getUser1() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(252, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 253 writes User1.
     */
    public void setUser1(final BStr pbstrUser1) throws ComException {
        invokeStandardVirtualMethod(253, (byte)2, new Parameter[] {
            pbstrUser1==null?PTR_NULL:new Const(pbstrUser1)
            });
    }

    /**
     * Slot 254 reads User2.
     */
    public BStr getUser2() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(254, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 255 writes User2.
     */
    public void setUser2(final BStr pbstrUser2) throws ComException {
        invokeStandardVirtualMethod(255, (byte)2, new Parameter[] {
            pbstrUser2==null?PTR_NULL:new Const(pbstrUser2)
            });
    }

    /**
     * Slot 256 reads User3.
     */
    public BStr getUser3() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(256, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 257 writes User3.
     */
    public void setUser3(final BStr pbstrUser3) throws ComException {
        invokeStandardVirtualMethod(257, (byte)2, new Parameter[] {
            pbstrUser3==null?PTR_NULL:new Const(pbstrUser3)
            });
    }

    /**
     * Slot 258 reads User4.
     */
    public BStr getUser4() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(258, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 259 writes User4.
     */
    public void setUser4(final BStr pbstrUser4) throws ComException {
        invokeStandardVirtualMethod(259, (byte)2, new Parameter[] {
            pbstrUser4==null?PTR_NULL:new Const(pbstrUser4)
            });
    }

    /**
     * Slot 260 returns the certificate data as a BStr.
     */
    public BStr getUserCertificate() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(260, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 261 sends the certificate data in a Const-wrapped BStr, or PTR_NULL when it is null.
     */
    public void setUserCertificate(final BStr pbstrCertificateData) throws ComException {
        invokeStandardVirtualMethod(261, (byte)2, new Parameter[] {
            pbstrCertificateData==null?PTR_NULL:new Const(pbstrCertificateData)
            });
    }

    /**
     * Slot 262 reads the web page text.
     */
    public BStr getWebPage() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(262, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 263 writes it.
     */
    public void setWebPage(final BStr pbstrWebPage) throws ComException {
        invokeStandardVirtualMethod(263, (byte)2, new Parameter[] {
            pbstrWebPage==null?PTR_NULL:new Const(pbstrWebPage)
            });
    }

    /**
     * Slot 264 reads the Yomi company name.
     */
    public BStr getYomiCompanyName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(264, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 265 writes it.
     */
    public void setYomiCompanyName(final BStr pbstrYomiCompanyName) throws ComException {
        invokeStandardVirtualMethod(265, (byte)2, new Parameter[] {
            pbstrYomiCompanyName==null?PTR_NULL:new Const(pbstrYomiCompanyName)
            });
    }

    /**
     * Slot 266 reads the Yomi first name.
     */
    public BStr getYomiFirstName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(266, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 267 writes it.
     */
    public void setYomiFirstName(final BStr pbstrYomiFirstName) throws ComException {
        invokeStandardVirtualMethod(267, (byte)2, new Parameter[] {
            pbstrYomiFirstName==null?PTR_NULL:new Const(pbstrYomiFirstName)
            });
    }

    /**
     * Slot 268 reads the Yomi last name.
     */
    public BStr getYomiLastName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(268, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 269 writes it, the last setter in the file.
     */
    public void setYomiLastName(final BStr pbstrYomiLastName) throws ComException {
        invokeStandardVirtualMethod(269, (byte)2, new Parameter[] {
            pbstrYomiLastName==null?PTR_NULL:new Const(pbstrYomiLastName)
            });
    }

    /**
     * Slot 270 takes no input and fills a new _MailItemImpl with the message the native call
     * creates; the caller receives that wrapper.
     */
    public _MailItem forwardAsVcard() throws ComException {
        _MailItemImpl result;
        invokeStandardVirtualMethod(270, (byte)2, new Parameter[] {
            (result = new _MailItemImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Slot 271 is the highest slot used here; it returns the links collection in a new LinksImpl.
     */
    public Links getLinks() throws ComException {
        LinksImpl result;
        invokeStandardVirtualMethod(271, (byte)2, new Parameter[] {
            (result = new LinksImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * No native call is made; the static identifier is returned, so every instance reports the
     * same object.
     */
    public IID getIID() {
        return _iid;
    }

    /**
     * Builds a second wrapper over the same interface through the protected constructor; no new
     * COM object is created, only another Java wrapper.
     */
    public Object clone() {
        return new _ContactItemImpl(this);
    }
}
