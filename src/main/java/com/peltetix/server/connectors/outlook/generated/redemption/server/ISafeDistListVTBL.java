/*
 * Describes the safe distribution list vtable. On top of the safe item slots it appends callbacks
 * to fetch a member by integer position, add or remove one or many members passed as Variants,
 * count members, remove by integer, and add a member from a string and two Variants.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for ISafeDistList
 */
public class ISafeDistListVTBL extends _ISafeItemVTBL {
	public ISafeDistListVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// In each callback here the trailing index names the OutOnly pointer: 1 for getMember,
		// whose integer comes first; 3 for addMemberEx, after its BStr and two Variants; and 0 for
		// getMemberCount. Calls with no result pointer pass no index.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getMember", new HResult(), new Parameter[]{ new com.jniwrapper.Int32(), new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientImpl()) }, 1), new VirtualMethodCallback(this, "addMember", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }), new VirtualMethodCallback(this, "addMembers", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }), new VirtualMethodCallback(this, "removeMember", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }), new VirtualMethodCallback(this, "removeMembers", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.Variant() }), new VirtualMethodCallback(this, "getMemberCount", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.Int32()) }, 0), new VirtualMethodCallback(this, "removeMemberEx", new HResult(), new Parameter[]{ new com.jniwrapper.Int32() }), new VirtualMethodCallback(this, "addMemberEx", new HResult(), new Parameter[]{ new com.jniwrapper.win32.automation.types.BStr(), new com.jniwrapper.win32.automation.types.Variant(), new com.jniwrapper.win32.automation.types.Variant(), new Pointer.OutOnly(new com.peltetix.server.connectors.outlook.generated.redemption.impl.ISafeRecipientImpl()) }, 3) }
		);
	}
}
