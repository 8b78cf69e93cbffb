package com.jniwrapper.win32.automation;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.com.types.LocaleID;

/** Stand-in for ComfyJ's IDispatch. */
public interface IDispatch extends IUnknown {
    /**
     * Only getIDsOfNames is declared, unlike COM's IDispatch, which also has Invoke and the
     * type-info calls.
     */
    void getIDsOfNames(IID riid, ComplexArray names, UInt count, LocaleID lcid, ComplexArray dispIds)
        throws ComException;
}
