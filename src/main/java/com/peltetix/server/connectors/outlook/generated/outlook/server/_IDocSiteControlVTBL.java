/*
 * Declares a two-entry callback table for a dispatch interface with a read-only flag. After the
 * IDispatchVTBL base slots come a getter that writes a VariantBool through an out pointer at
 * position 0, and a setter that takes a VariantBool by value.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class _IDocSiteControlVTBL
    extends IDispatchVTBL
{

    public _IDocSiteControlVTBL(CoClassMetaInfo coClass) {
        super(coClass);
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getReadOnly", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setReadOnly", new HResult(), new Parameter[] {
                new VariantBool()
            })
        });
    }
}
