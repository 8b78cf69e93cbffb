/*
 * IUnknownImpl implements these methods here.
 */
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;

/** Stand-in for ComfyJ's IUnknown. */
public interface IUnknown {
    void queryInterface(IID iid, IUnknownImpl result) throws ComException;

    boolean isNull();

    void release();

    IID getIID();
}
