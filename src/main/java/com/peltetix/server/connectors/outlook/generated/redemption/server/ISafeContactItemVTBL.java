/*
 * Builds the vtable for the safe contact item on top of the safe item base slots, adding sixteen
 * getters that each return a string. No setters appear, so this table gives callers a slot to read
 * each property but none to write it. The three e-mail blocks share one shape, so their slots
 * repeat in a fixed pattern of four.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for ISafeContactItem
 */
public class ISafeContactItemVTBL extends _ISafeItemVTBL {
	public ISafeContactItemVTBL(CoClassMetaInfo classMetaInfo) {
		// Called first so that the sixteen slots below are appended after the slots the safe item
		// base registered.
		super(classMetaInfo);
		// Slots run in groups of four per address (Address, AddressType, DisplayName, EntryID) for
		// Email1, then Email2, then Email3, giving twelve. NetMeetingAlias, ReferredBy, HTMLBody
		// and IMAddress follow. Each writes a BStr through its OutOnly pointer at index 0, and
		// inserting a getter mid-list would move every later slot.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getEmail1Address", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail1AddressType", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail1DisplayName", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail1EntryID", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail2Address", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail2AddressType", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail2DisplayName", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail2EntryID", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail3Address", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail3AddressType", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail3DisplayName", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getEmail3EntryID", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getNetMeetingAlias", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getReferredBy", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getIMAddress", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0) }
		);
	}
}
