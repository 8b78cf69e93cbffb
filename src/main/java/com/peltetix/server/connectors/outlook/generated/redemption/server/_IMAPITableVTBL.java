/*
 * Builds the COM vtable for a table on top of IDispatchVTBL with twelve callbacks in fixed order.
 * Rows are read through Variants, columns are read and set as a Variant, and position changes go
 * through goToFirst, goToLast or goTo with an Int32. getFilter hands out an ITableFilterImpl.
 * Setters and navigation calls declare no output index and report only through their HResult.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.ITableFilterImpl;

public class _IMAPITableVTBL extends IDispatchVTBL {

    public _IMAPITableVTBL(CoClassMetaInfo classMetaInfo) {
        // The inherited IDispatch slots are laid down by this call, so the twelve callbacks below
        // start right after them.
        super(classMetaInfo);

        // Unlike _IBaseItemVTBL, getItem and setItem here exchange an IUnknownImpl rather than an
        // IDispatchImpl, so the same names carry different native types in the two tables.
        // goToFirst and goToLast take no parameters, and sort takes two Variant inputs and returns
        // only its HResult. getRows carries index 1 because its Variant output follows the Int32
        // input, while getRow, getColumns, getRowCount, getFilter and getItem use 0.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IUnknownImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setItem", new HResult(),
                new Parameter[]{
                        new IUnknownImpl(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRowCount", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Int32()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getColumns", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Variant()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setColumns", new HResult(),
                new Parameter[]{
                        new Variant(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "goToFirst", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "goToLast", new HResult(),
                new Parameter[]{
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "goTo", new HResult(),
                new Parameter[]{
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRow", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Variant()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getRows", new HResult(),
                new Parameter[]{
                        new Int32(),
                        new Pointer.OutOnly(new Variant()),
                    },
                1
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getFilter", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new ITableFilterImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "sort", new HResult(),
                new Parameter[]{
                        new Variant(),
                        new Variant(),
                    }
                )
        });

    }

}
