package com.jniwrapper.win32.com;

import com.jniwrapper.JNIWrapperException;

/** Stand-in for ComfyJ's ComException: a failed COM call with its HRESULT (unchecked). */
public class ComException extends JNIWrapperException {
    private final int hResult;

    public ComException(int hResult, String message) {
        super(message + " (0x" + Integer.toHexString(hResult) + ")");
        this.hResult = hResult;
    }

    public int getHResult() {
        return hResult;
    }

    /** The HRESULT as "0x8004010f". */
    public String getHResultHex() {
        return "0x" + Integer.toHexString(hResult);
    }
}
