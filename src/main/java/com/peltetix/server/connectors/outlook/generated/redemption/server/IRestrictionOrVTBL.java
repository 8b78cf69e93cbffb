/*
 * Defines the or restriction vtable as exactly the slots of the restriction collection base, since
 * the array passed to addMembers is empty.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for IRestrictionOr
 */
public class IRestrictionOrVTBL extends _IRestrictionCollectionVTBL {
	public IRestrictionOrVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		this.addMembers(
				new VirtualMethodCallback[]{ }
		);
	}
}
