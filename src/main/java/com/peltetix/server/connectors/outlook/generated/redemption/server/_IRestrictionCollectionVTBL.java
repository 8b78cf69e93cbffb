/*
 * Extends the restriction vtable into a collection. The getKind slot from _IRestrictionVTBL comes
 * first, followed by six callbacks for counting, adding, deleting, clearing and indexed lookup.
 * add takes a RestrictionKind and returns a _IRestrictionImpl at index 1, the same shape as
 * setKind in ITableFilterVTBL.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl;

public class _IRestrictionCollectionVTBL extends _IRestrictionVTBL {

    public _IRestrictionCollectionVTBL(CoClassMetaInfo classMetaInfo) {
        // Running the parent constructor first places getKind, after the IDispatch slots, ahead of
        // getCount.
        super(classMetaInfo);

        // get_Item and item both take an Int32 and return a _IRestrictionImpl at index 1, yet they
        // occupy two distinct slots, and removing either shifts the ones after it. delete takes an
        // Int32 and clear nothing; neither declares an output index.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Int32()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(),
                new Parameter[]{
                        new RestrictionKind(),
                        new Pointer.OutOnly(new _IRestrictionImpl()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(),
                new Parameter[]{
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "clear", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "get_Item", new HResult(),
                new Parameter[]{
                        new Int32(),
                        new Pointer.OutOnly(new _IRestrictionImpl()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "item", new HResult(),
                new Parameter[]{
                        new Int32(),
                        new Pointer.OutOnly(new _IRestrictionImpl()),
                    },
                1
                )
        });

    }

}
