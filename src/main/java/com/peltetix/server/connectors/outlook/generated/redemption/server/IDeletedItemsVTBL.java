package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * VTBL, which defines the native implementation of the:
 * <code>Redemption._IDeletedItems</code> co-classes
 *
 * @see com.jniwrapper.win32.com.server.CoInterfaceVTBL
 */
public class IDeletedItemsVTBL extends ISafeItemsVTBL
{
	/**
	 * Construct new VTBL for the specified CoClass.
	 *
	 * @param coClassMeta coclass metadata
	 */
	public IDeletedItemsVTBL(CoClassMetaInfo coClassMeta) {
		// The superclass is ISafeItemsVTBL, so its members fill the slots ahead of this one.
		super(coClassMeta);

		// The single added slot extends the inherited layout and must stay the last entry.
		CoInterfaceVTBL.VirtualMethodCallback[] members = new CoInterfaceVTBL.VirtualMethodCallback[]{
			new CoInterfaceVTBL.VirtualMethodCallback(this, "restore", new com.jniwrapper.win32.HResult(), new com
				.jniwrapper.Parameter[]{new com.jniwrapper.win32.automation.types.Variant()}),
		};
		// Appends after the inherited members, which keeps every ISafeItemsVTBL slot index
		// unchanged.
		addMembers(members);
	}
}
