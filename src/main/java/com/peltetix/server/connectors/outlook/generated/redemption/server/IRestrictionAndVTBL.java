/*
 * Adds no entries of its own, so its table is exactly the one inherited from
 * _IRestrictionCollectionVTBL, with the same slot numbers.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class IRestrictionAndVTBL
    extends _IRestrictionCollectionVTBL
{
    public IRestrictionAndVTBL( CoClassMetaInfo coClassMetaInfo )
    {
        super( coClassMetaInfo );
        addMembers(new VirtualMethodCallback[]{
        });
    }
}
