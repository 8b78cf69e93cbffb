package com.jniwrapper.win32.automation;

import com.jniwrapper.standin.ComRuntime;
import com.jniwrapper.win32.automation.types.DispID;
import com.jniwrapper.win32.automation.types.DispParams;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/** Stand-in for ComfyJ's Automation: late-bound calls through IDispatch. */
public class Automation {
    private final IDispatch dispatch;

    public Automation(IDispatch dispatch) {
        this.dispatch = dispatch;
    }

    /** Reads the property the dispatch id names (the stand-in's calls are property reads). */
    public static Variant invokeDispatch(IDispatch dispatch, DispID dispId, DispParams params) throws ComException {
        Variant result = new Variant();
        String name = ComRuntime.dispName((int) dispId.getValue());
        // The DispParams are ignored, so every call made through here runs as a read of the named
        // property.
        ComRuntime.call((IUnknownImpl) dispatch, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1),
            new Object[0], result);
        return result;
    }
}
