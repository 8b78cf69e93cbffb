/*
 * Declares the native method table for the Redemption _IMAPIUtils interface. The constructor lets
 * IDispatchVTBL build the inherited dispatch entries from the co-class metadata. It then creates
 * one VirtualMethodCallback per method and registers the full list with addMembers. Arguments
 * cross as Int32, BStr, Variant, VariantBool, Date or raw IUnknownImpl objects. COM results come
 * back through out-pointers typed as IAddressEntryImpl, IMessageItemImpl, INamedPropertyImpl,
 * IPropListImpl, ISafeRecipientImpl or ISafeRecipientsImpl. MAPIOBJECT, AddressBookFilter and
 * DefaultABListEntryID each have a getter and a setter of matching type.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IAddressEntryImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IMessageItemImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.INamedPropertyImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IPropListImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientsImpl;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IMAPIUtils</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IMAPIUtilsVTBL extends IDispatchVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 *
	 * @param coClassMeta coclass metadata
	 */
	public IMAPIUtilsVTBL(CoClassMetaInfo coClassMeta) {
		// Must come first; it fills the inherited dispatch entries from the co-class metadata
		// before the utility members are added.
		super(coClassMeta);

		// Each value-returning entry passes its result through a Pointer.OutOnly, and the trailing
		// number is that parameter's array position. hrGetOneProp has an IUnknownImpl at 0 and an
		// Int32 at 1, so its Variant lands at 2. hrSetOneProp and getIDsFromNames take four inputs
		// and return an Int32 at 4. addressBook takes nine Variants at 0 to 8 and returns
		// ISafeRecipientsImpl at 9. deliverNow, setAuthKey, cleanup and the three setters return
		// only an HResult and omit the index. The names are plain strings that the compiler never
		// checks.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[]{
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrGetOneProp", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.impl.IUnknownImpl(), new com.jniwrapper.Int32(), new com.jniwrapper
				.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.Variant())
			}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrSetOneProp", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{new com.jniwrapper.win32.com.impl.IUnknownImpl(), new com.jniwrapper.Int32()
				, new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation.types
				.VariantBool(), new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())}, 4),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getIDsFromNames", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.impl.IUnknownImpl(), new com.jniwrapper.win32.automation.types.BStr(), new
				com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation.types.VariantBool
				(), new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.Int32())
			}, 4),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "deliverNow", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{new com.jniwrapper.Int32(), new com.jniwrapper.Int32()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "addressBook", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation.types.Variant
				(), new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation.types
				.Variant(), new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation
				.types.Variant(), new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32
				.automation.types.Variant(), new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper
				.Pointer.OutOnly(new ISafeRecipientsImpl())
			}, 9),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "compareIDs", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.win32.automation.types.BStr(), new
				com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.VariantBool())
			}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setAuthKey", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{new com.jniwrapper.win32.automation.types.BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddressEntryFromID", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{new com.jniwrapper.win32.automation.types.BStr(), new com
				.jniwrapper.Pointer.OutOnly(new IAddressEntryImpl())
			}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "cleanup", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getVersion", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{
				new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())
			}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getMAPIOBJECT", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.com.impl.IUnknownImpl())
			}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setMAPIOBJECT", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{new com.jniwrapper.win32.com.impl.IUnknownImpl()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getAddressBookFilter", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{
				new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())
			}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setAddressBookFilter", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{new com.jniwrapper.win32.automation.types.BStr()}),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getItemFromID", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.win32.automation.types.Variant(),
				new com.jniwrapper.Pointer.OutOnly(new IMessageItemImpl())
			}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "createRecipient", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.win32.automation.types.VariantBool
				(), new com.jniwrapper.Int32(), new com.jniwrapper.Pointer.OutOnly(new ISafeRecipientImpl())
			}, 3),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getCurrentProfileName", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{
				new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())
			}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrArrayToString", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.Pointer.OutOnly(new com
					.jniwrapper.win32.automation.types.BStr())
			}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrStringToArray", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper
				.win32.automation.types.Variant())
			}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrLocalToGMT", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.types.Date(), new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32
					.com.types.Date())
			}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrGMTToLocal", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.types.Date(), new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32
					.com.types.Date())
			}, 1),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getNamesFromIDs", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.impl.IUnknownImpl(), new com.jniwrapper.Int32(), new com.jniwrapper
				.Pointer.OutOnly(new INamedPropertyImpl())
			}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "hrGetPropList", new com.jniwrapper.win32.HResult(), new
				com.jniwrapper.Parameter[]{
				new com.jniwrapper.win32.com.impl.IUnknownImpl(), new com.jniwrapper.win32.automation.types
				.VariantBool(), new com.jniwrapper.Pointer.OutOnly(new IPropListImpl())
			}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getItemFromMsgFile", new com.jniwrapper.win32.HResult(),
				new com.jniwrapper.Parameter[]{
					new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.win32.automation.types
					.VariantBool(), new com.jniwrapper.Pointer.OutOnly(new IMessageItemImpl())
				}, 2),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "getDefaultABListEntryID", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{
				new com.jniwrapper.Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr())
			}, 0),
			new CoInterfaceVTBL.VirtualMethodCallback(this, "setDefaultABListEntryID", new com.jniwrapper.win32
				.HResult(), new com.jniwrapper.Parameter[]{new com.jniwrapper.win32.automation.types.BStr()}),
		};
		// Registers the list as built. Native callers reach these methods by table position, so
		// the array must follow the interface's declared order. Inserting, removing or moving an
		// entry shifts every later call onto the wrong Java method.
		addMembers(members);
	}
}
