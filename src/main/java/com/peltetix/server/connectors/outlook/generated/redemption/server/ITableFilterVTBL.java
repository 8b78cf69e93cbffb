/*
 * Builds the COM vtable for a table filter on top of IDispatchVTBL, declaring seven callbacks in a
 * fixed order. Two take no parameters and return only an HResult, two return _IRestrictionImpl
 * objects, and three share a VariantBool-in, VariantBool-out shape. Slot position follows array
 * order after the inherited IDispatch slots, so reordering entries changes the layout every caller
 * depends on.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption.impl._IRestrictionImpl;

public class ITableFilterVTBL extends IDispatchVTBL {

    public ITableFilterVTBL(CoClassMetaInfo classMetaInfo) {
        // The inherited IDispatch slots are registered by this call before addMembers appends the
        // filter's own seven.
        super(classMetaInfo);

        // Entries without a trailing number, clear and restrict, declare no OutOnly pointer. Where
        // there is one, the number gives its index. For example, setKind is 1 because its
        // RestrictionKind input sits at index 0 and the returned restriction at index 1.
        // findFirst, findLast and findNext likewise carry 1, since their VariantBool output
        // follows a VariantBool input.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "clear", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setKind", new HResult(),
                new Parameter[]{
                        new RestrictionKind(),
                        new Pointer.OutOnly(new _IRestrictionImpl()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRestriction", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new _IRestrictionImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "restrict", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "findFirst", new HResult(),
                new Parameter[]{
                        new VariantBool(),
                        new Pointer.OutOnly(new VariantBool()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "findLast", new HResult(),
                new Parameter[]{
                        new VariantBool(),
                        new Pointer.OutOnly(new VariantBool()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "findNext", new HResult(),
                new Parameter[]{
                        new VariantBool(),
                        new Pointer.OutOnly(new VariantBool()),
                    },
                1
                )
        });

    }

}
