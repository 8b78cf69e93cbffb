/*
 * Lays out the vtable for a three-method dispatch interface, appended after the IDispatch slots
 * that the superclass prepares from the coclass metadata. One method returns a flag, one reports
 * page details through two pointer arguments, and one takes no arguments.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/**
 * Adds no state. The only behavior is the ordered callback list registered in the constructor.
 */
public class PropertyPageVTBL extends IDispatchVTBL {
    public PropertyPageVTBL(CoClassMetaInfo coClassMetaInfo) {
        // getPageInfo wraps its BStr and Int32 in plain Pointer, not Pointer.OutOnly, and has no
        // trailing number. getDirty, by contrast, returns a VariantBool through an out-only
        // pointer at position 0 and carries 0. The array order fixes each method's slot after the
        // inherited ones.
        super(coClassMetaInfo);

        // getPageInfo method
        // Declare HRESULT getPageInfo(BStr Helpfile, Int32 HelpContext)
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getPageInfo", new HResult(),
                                             new Parameter[] {
                                                              new Pointer(new BStr()),
                                                              new Pointer(new Int32())
                                             }),

        // getDirty method
        // Declare HRESULT getDirty(VariantBool ret_Dirty)
        new VirtualMethodCallback(this, "getDirty", new HResult(),
                                      new Parameter[] {
                                                       new Pointer.OutOnly(new VariantBool())
                                      }, 0),

        // apply method
        // Declare HRESULT apply()
        new VirtualMethodCallback(this, "apply", new HResult(),
                                      new Parameter[] {
                                      })
        });
    }
}
