/*
 * Server-side callback vtable for the profiles collection: count, lookup of a profile by Variant,
 * adding a profile, deleting by Variant, and fetching the default profile. Lookup, add and the
 * default getter return their profile through an out pointer typed as IProfileImpl, and every
 * entry reports an HResult.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl;

public class IProfilesVTBL extends IDispatchVTBL {

    public IProfilesVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        // The trailing number is the index of the out parameter. For add, the BStr, two
        // VariantBool flags and Int32 take positions 0 to 3, so the out pointer is at 4. For
        // getItem, the Variant is at 0 and the out pointer at 1. delete has no out parameter and
        // no number.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new Int32()),
            }, 0),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getItem", new HResult(), new Parameter[]{
                new Variant(),
                new Pointer.OutOnly(new IProfileImpl()),
            }, 1),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{
                new BStr(),
                new VariantBool(),
                new VariantBool(),
                new Int32(),
                new Pointer.OutOnly(new IProfileImpl()),
            }, 4),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "delete", new HResult(), new Parameter[]{
                new Variant(),
            }),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getDefaultProfile", new HResult(), new Parameter[]{
                new Pointer.OutOnly(new IProfileImpl()),
            }, 0),
        });
    }

}
