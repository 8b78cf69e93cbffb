/*
 * Server-side callback vtable for a property bag with a single add method. add takes an Int32 and
 * a Variant and returns an HResult. Having no out parameter, the entry carries no trailing index.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

public class IPropertyBagVTBL extends IDispatchVTBL {

    public IPropertyBagVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
            new CoInterfaceVTBL.VirtualMethodCallback(this, "add", new HResult(), new Parameter[]{
                new Int32(),
                new Variant(),
            }),
        });
    }

}
