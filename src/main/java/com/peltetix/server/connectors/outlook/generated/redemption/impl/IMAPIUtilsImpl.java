/*
 * Wraps a COM dispatch interface as a Java object, turning each interface method into a call
 * through invokeStandardVirtualMethod with a fixed index. Every method follows one path: it builds
 * an empty holder for any result and packs the inputs into a Parameter array. Null interface or
 * string inputs become PTR_NULL, and non-null ones are wrapped in Const. The holder is appended as
 * an out-only pointer, the call is made, and the holder the native side filled is returned. The
 * class keeps no Java state beyond the interface ID.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry;
import com.peltetix.server.connectors.outlook.generated.redemption.IMAPIUtils;
import com.peltetix.server.connectors.outlook.generated.redemption.IMessageItem;
import com.peltetix.server.connectors.outlook.generated.redemption.INamedProperty;
import com.peltetix.server.connectors.outlook.generated.redemption.IPropList;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipient;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipients;

public class IMAPIUtilsImpl extends IDispatchImpl implements IMAPIUtils
{

    /**
     * Public text form of the interface ID; _iid below is parsed from the same string, so the two
     * must be changed together.
     */
    public static final String INTERFACE_IDENTIFIER = "{D45B0772-5801-4E61-9CBA-84120557A4D7}";

    /**
     * Parsed once when the class loads and returned by getIID on every call.
     */
    private static final IID _iid = IID.create("{D45B0772-5801-4E61-9CBA-84120557A4D7}");

    /**
     * Creates an empty wrapper, the same form this class uses for result holders of other types
     * that are then filled through Pointer.OutOnly.
     */
    public IMAPIUtilsImpl()
    {
    }

    protected IMAPIUtilsImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps an already obtained interface; clone relies on this overload, passing the current
     * wrapper.
     */
    public IMAPIUtilsImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object for the given class ID in the requested context.
     */
    public IMAPIUtilsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Like the previous constructor, but also passes an outer unknown to the base class for COM
     * aggregation.
     */
    public IMAPIUtilsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Variant hrGetOneProp(IUnknown MAPIProp, Int32 PropTag) throws ComException
    {
        // Res is allocated before the call and passed as an out-only pointer, so the native method
        // writes the property value into it and that same object is returned.
        Variant Res = new Variant();
        // Each method passes an index one higher than the method before it, from 7 here to 32 for
        // setDefaultABListEntryID. Since the index picks the native method, it must stay matched
        // to the interface layout.
        invokeStandardVirtualMethod(7,
                (byte)2,
                new Parameter[] { (MAPIProp == null ? PTR_NULL : new Const((Parameter) MAPIProp)), PropTag, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Value and bSave are passed as given with no PTR_NULL substitution, unlike MAPIProp; the
     * returned Int32 is whatever the native side writes into Res.
     */
    public Int32 hrSetOneProp(IUnknown MAPIProp, Int32 PropTag, Variant Value, VariantBool bSave) throws ComException
    {
        Int32 Res = new Int32();
        invokeStandardVirtualMethod(8,
                (byte)2,
                new Parameter[] { (MAPIProp == null ? PTR_NULL : new Const((Parameter) MAPIProp)), PropTag, Value, bSave, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * GUID is sent as a Const string, or PTR_NULL when null, while ID and bCreate pass through
     * untouched.
     */
    public Int32 getIDsFromNames(IUnknown MAPIProp, BStr GUID, Variant ID, VariantBool bCreate) throws ComException
    {
        Int32 Res = new Int32();
        invokeStandardVirtualMethod(9,
                (byte)2,
                new Parameter[] { (MAPIProp == null ? PTR_NULL : new Const((Parameter) MAPIProp)), (GUID == null ? PTR_NULL : new Const(GUID)), ID, bCreate, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Only the two integers are sent and nothing is returned, so a caller learns of a failure only
     * through an exception.
     */
    public void deliverNow(Int32 Flags, Int32 ParentWndHandle) throws ComException
    {
        invokeStandardVirtualMethod(10,
                (byte)2,
                new Parameter[] { Flags, ParentWndHandle });
    }

    /**
     * All nine Variant options go through unchanged in their declared order, followed by the out
     * pointer to the ISafeRecipientsImpl holder.
     */
    public ISafeRecipients addressBook(Variant Recipients, Variant Title, Variant OneAddress, Variant ForceResolution, Variant RecipLists, Variant ToLabel, Variant CcLabel, Variant BccLabel, Variant ParentWindow) throws ComException
    {
        ISafeRecipientsImpl Res = new ISafeRecipientsImpl();
        invokeStandardVirtualMethod(11,
                (byte)2,
                new Parameter[] { Recipients, Title, OneAddress, ForceResolution, RecipLists, ToLabel, CcLabel, BccLabel, ParentWindow, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Either ID may be null, in which case PTR_NULL is sent in its place; the answer comes back in
     * a VariantBool filled by the call.
     */
    public VariantBool compareIDs(BStr ID1, BStr ID2) throws ComException
    {
        VariantBool Res = new VariantBool();
        invokeStandardVirtualMethod(12,
                (byte)2,
                new Parameter[] { (ID1 == null ? PTR_NULL : new Const(ID1)), (ID2 == null ? PTR_NULL : new Const(ID2)), (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Sends the key as a Const string, or PTR_NULL when null; nothing is read back.
     */
    public void setAuthKey(BStr AuthKey) throws ComException
    {
        invokeStandardVirtualMethod(13,
                (byte)2,
                new Parameter[] { (AuthKey == null ? PTR_NULL : new Const(AuthKey)) });
    }

    public IAddressEntry getAddressEntryFromID(BStr ID) throws ComException
    {
        IAddressEntryImpl Res = new IAddressEntryImpl();
        invokeStandardVirtualMethod(14,
                (byte)2,
                new Parameter[] { (ID == null ? PTR_NULL : new Const(ID)), (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Sends an empty Parameter array because this method takes no arguments and returns nothing.
     */
    public void cleanup() throws ComException
    {
        invokeStandardVirtualMethod(15,
                (byte)2,
                new Parameter[0]);
    }

    /**
     * Getters like this one send only the out pointer; the BStr named Value receives the text.
     */
    public BStr getVersion() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(16,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Pointer.OutOnly(Value)) });
        return Value;
    }

    /**
     * Returns a plain IUnknownImpl holder filled with whatever interface pointer the native side
     * writes, not a wrapper of a more specific type.
     */
    public IUnknown getMAPIOBJECT() throws ComException
    {
        IUnknownImpl Value = new IUnknownImpl();
        invokeStandardVirtualMethod(17,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Pointer.OutOnly(Value)) });
        return Value;
    }

    /**
     * Setter counterpart of getMAPIOBJECT at the next index; a null argument is sent as PTR_NULL.
     */
    public void setMAPIOBJECT(IUnknown Value) throws ComException
    {
        invokeStandardVirtualMethod(18,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Const((Parameter) Value)) });
    }

    public BStr getAddressBookFilter() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(19,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Pointer.OutOnly(Value)) });
        return Value;
    }

    /**
     * Setter for the filter read by getAddressBookFilter; null becomes PTR_NULL.
     */
    public void setAddressBookFilter(BStr Value) throws ComException
    {
        invokeStandardVirtualMethod(20,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Const(Value)) });
    }

    /**
     * EntryIDItem becomes PTR_NULL when null, while EntryIDStore is passed through without null
     * handling.
     */
    public IMessageItem getItemFromID(BStr EntryIDItem, Variant EntryIDStore) throws ComException
    {
        IMessageItemImpl Res = new IMessageItemImpl();
        invokeStandardVirtualMethod(21,
                (byte)2,
                new Parameter[] { (EntryIDItem == null ? PTR_NULL : new Const(EntryIDItem)), EntryIDStore, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Name, ShowDialog and ParentWnd are sent in that order, and the recipient comes back in an
     * ISafeRecipientImpl holder.
     */
    public ISafeRecipient createRecipient(BStr Name, VariantBool ShowDialog, Int32 ParentWnd) throws ComException
    {
        ISafeRecipientImpl Res = new ISafeRecipientImpl();
        invokeStandardVirtualMethod(22,
                (byte)2,
                new Parameter[] { (Name == null ? PTR_NULL : new Const(Name)), ShowDialog, ParentWnd, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    public BStr getCurrentProfileName() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(23,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Pointer.OutOnly(Value)) });
        return Value;
    }

    /**
     * The Variant array is passed as is, and the BStr the native method writes is returned.
     */
    public BStr hrArrayToString(Variant InputArray) throws ComException
    {
        BStr Res = new BStr();
        invokeStandardVirtualMethod(24,
                (byte)2,
                new Parameter[] { InputArray, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * InputString becomes PTR_NULL when null; the result arrives in a fresh Variant.
     */
    public Variant hrStringToArray(BStr InputString) throws ComException
    {
        Variant Res = new Variant();
        invokeStandardVirtualMethod(25,
                (byte)2,
                new Parameter[] { (InputString == null ? PTR_NULL : new Const(InputString)), (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * The input Date is passed as a plain parameter and the result comes back in a separate Date
     * holder.
     */
    public Date hrLocalToGMT(Date Value) throws ComException
    {
        Date Res = new Date();
        invokeStandardVirtualMethod(26,
                (byte)2,
                new Parameter[] { Value, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Same shape as hrLocalToGMT, at the next index.
     */
    public Date hrGMTToLocal(Date Value) throws ComException
    {
        Date Res = new Date();
        invokeStandardVirtualMethod(27,
                (byte)2,
                new Parameter[] { Value, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * A null MAPIProp is sent as PTR_NULL; PropTag goes through as given, and the filled
     * INamedPropertyImpl holder is returned.
     */
    public INamedProperty getNamesFromIDs(IUnknown MAPIProp, Int32 PropTag) throws ComException
    {
        INamedPropertyImpl Res = new INamedPropertyImpl();
        invokeStandardVirtualMethod(28,
                (byte)2,
                new Parameter[] { (MAPIProp == null ? PTR_NULL : new Const((Parameter) MAPIProp)), PropTag, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Obj becomes PTR_NULL when null; UseUnicode is passed through, and the result is an
     * IPropListImpl holder.
     */
    public IPropList hrGetPropList(IUnknown Obj, VariantBool UseUnicode) throws ComException
    {
        IPropListImpl Res = new IPropListImpl();
        invokeStandardVirtualMethod(29,
                (byte)2,
                new Parameter[] { (Obj == null ? PTR_NULL : new Const((Parameter) Obj)), UseUnicode, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * FileName becomes PTR_NULL when null; CreateNew passes through as a VariantBool.
     */
    public IMessageItem getItemFromMsgFile(BStr FileName, VariantBool CreateNew) throws ComException
    {
        IMessageItemImpl Res = new IMessageItemImpl();
        invokeStandardVirtualMethod(30,
                (byte)2,
                new Parameter[] { (FileName == null ? PTR_NULL : new Const(FileName)), CreateNew, (Res == null ? PTR_NULL : new Pointer.OutOnly(Res)) });
        return Res;
    }

    /**
     * Getter half of the pair at indices 31 and 32; the text arrives in the BStr named Value.
     */
    public BStr getDefaultABListEntryID() throws ComException
    {
        BStr Value = new BStr();
        invokeStandardVirtualMethod(31,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Pointer.OutOnly(Value)) });
        return Value;
    }

    /**
     * Setter half of that pair; a null Value is sent as PTR_NULL.
     */
    public void setDefaultABListEntryID(BStr Value) throws ComException
    {
        invokeStandardVirtualMethod(32,
                (byte)2,
                new Parameter[] { (Value == null ? PTR_NULL : new Const(Value)) });
    }

    /**
     * Returns the shared static IID rather than parsing INTERFACE_IDENTIFIER on each call.
     */
    public IID getIID()
    {
        return _iid;
    }

    /**
     * Builds a second wrapper around this one through the IUnknown constructor.
     */
    public Object clone()
    {
        IMAPIUtilsImpl that = null;
        try
        {
            // If this constructor throws ComException, the exception is dropped and the method
            // returns null, so callers must check the result.
            that = new IMAPIUtilsImpl(this);
        }
        catch (ComException e)
        {
        }
        return that;
    }

}
