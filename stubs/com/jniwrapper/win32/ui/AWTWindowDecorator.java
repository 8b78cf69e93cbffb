package com.jniwrapper.win32.ui;

import java.awt.Window;

/** Stand-in for JNIWrapper's AWTWindowDecorator: keeps the Win32 styles set on a window (no effect here). */
public class AWTWindowDecorator {
    private long style;

    public AWTWindowDecorator(Window window) {
    }

    public long getWindowStyle() {
        return style;
    }

    public void setWindowStyle(long style) {
        this.style = style;
    }

    public void setWindowExStyle(long exStyle) {
    }
}
