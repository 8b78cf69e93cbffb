package com.jniwrapper.win32.com;

import com.jniwrapper.standin.ComRuntime;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;

/** Stand-in for ComfyJ's ComFunctions: the running-object lookup. */
public class ComFunctions {
    /** The running object of the class; MK_E_UNAVAILABLE when none is registered. */
    public static IUnknown getActiveObject(CLSID clsid) {
        Object peer = ComRuntime.getActiveObject(clsid);
        if (peer == null) {
            throw new ComException(0x800401E3, "Operation unavailable");
        }
        IUnknownImpl result = new IUnknownImpl();
        result.setPeer(peer);
        return result;
    }
}
