package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for ISafeCurrentUser
 */
public class ISafeCurrentUserVTBL extends IAddressEntryVTBL {
	/**
	 * No slots are added, so the layout is the inherited address-entry table.
	 */
	public ISafeCurrentUserVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		this.addMembers(
				new VirtualMethodCallback[]{ }
		);
	}
}
