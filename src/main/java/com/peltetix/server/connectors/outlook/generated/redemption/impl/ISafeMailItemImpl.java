/*
 * Exposes a mail item's sender, recipient and body properties on top of the shared item wrapper
 * _ISafeItemImpl. Every getter builds a fresh result object, passes it as an out-pointer to the
 * native method at its vtable slot, and returns it once the native side has written into it. Most
 * results are BStr strings; reply recipients instead come back as an ISafeRecipientsImpl wrapper
 * around a native collection. The slots run without gaps from 25 to 35, and each literal must
 * match the native interface layout.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeMailItem;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipients;

public class ISafeMailItemImpl extends _ISafeItemImpl
        implements ISafeMailItem {

    public ISafeMailItemImpl() {
    }
	
	protected ISafeMailItemImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
		super(that);
	}

    public ISafeMailItemImpl(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public ISafeMailItemImpl(CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, dwClsContext);
    }

    public ISafeMailItemImpl(CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public static final String INTERFACE_IDENTIFIER = "{0A95BE2D-1543-46BE-AD6D-18653034BF87}";

    public BStr getSentOnBehalfOfName () throws com.jniwrapper.win32.com.ComException {
        BStr SentOnBehalfOfName = new BStr ();
        // Slot 25 is the first slot this class uses; ISafeJournalItemImpl, ISafeMeetingItemImpl
        // and ISafePostItemImpl also start at 25, but on different interfaces, so the same number
        // reaches a different property there.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {SentOnBehalfOfName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(SentOnBehalfOfName)});
        return SentOnBehalfOfName;
    }

    public BStr getSenderName () throws com.jniwrapper.win32.com.ComException {
        BStr SenderName = new BStr ();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {SenderName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(SenderName)});
        return SenderName;
    }

    public BStr getReceivedByName () throws com.jniwrapper.win32.com.ComException {
        BStr ReceivedByName = new BStr ();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {ReceivedByName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(ReceivedByName)});
        return ReceivedByName;
    }

    public BStr getReceivedOnBehalfOfName () throws com.jniwrapper.win32.com.ComException {
        BStr ReceivedOnBehalfOfName = new BStr ();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {ReceivedOnBehalfOfName == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(ReceivedOnBehalfOfName)});
        return ReceivedOnBehalfOfName;
    }

    public BStr getReplyRecipientNames () throws com.jniwrapper.win32.com.ComException {
        BStr ReplyRecipientNames = new BStr ();
        // Returns the reply recipients as one BStr of names, whereas getReplyRecipients at slot 33
        // returns them as a recipient collection.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {ReplyRecipientNames == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(ReplyRecipientNames)});
        return ReplyRecipientNames;
    }

    public BStr getTo () throws com.jniwrapper.win32.com.ComException {
        BStr To = new BStr ();
        // To, CC and BCC, at slots 30 to 32, each come back as a single BStr; this wrapper does no
        // splitting into individual names.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {To == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(To)});
        return To;
    }

    public BStr getCC () throws com.jniwrapper.win32.com.ComException {
        BStr CC = new BStr ();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {CC == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(CC)});
        return CC;
    }

    public BStr getBCC () throws com.jniwrapper.win32.com.ComException {
        BStr BCC = new BStr ();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {BCC == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(BCC)});
        return BCC;
    }

    public ISafeRecipients getReplyRecipients () throws com.jniwrapper.win32.com.ComException {
        ISafeRecipientsImpl Value = new ISafeRecipientsImpl ();
        // The only getter here that fills an object wrapper instead of a BStr; the
        // ISafeRecipientsImpl it returns wraps a COM interface reference rather than holding a
        // copy of the data.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public BStr getHTMLBody () throws com.jniwrapper.win32.com.ComException {
        BStr Value = new BStr ();
        // Same property as getHTMLBody on the journal, meeting and post wrappers, but at slot 34
        // here because this interface declares more members before it.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    public BStr getSenderEmailAddress () throws com.jniwrapper.win32.com.ComException {
        BStr Value = new BStr ();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {Value == null ? (Parameter) PTR_NULL : new Pointer.OutOnly(Value)});
        return Value;
    }

    /**
     * Built once per class from INTERFACE_IDENTIFIER and returned unchanged by getIID.
     */
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        ISafeMailItemImpl that = null;
        try {
            // A failing wrap is silently caught, so clone can return null.
            that = new ISafeMailItemImpl (this);
        } catch (com.jniwrapper.win32.com.ComException e) {
        }
        return that;
    }

}
