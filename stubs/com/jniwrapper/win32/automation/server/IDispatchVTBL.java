package com.jniwrapper.win32.automation.server;

import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;

/** Stand-in for ComfyJ's IDispatchVTBL: the IDispatch part of a served method table. */
public class IDispatchVTBL extends CoInterfaceVTBL {
    public IDispatchVTBL(CoClassMetaInfo classMetaInfo) {
        super(classMetaInfo);
    }
}
