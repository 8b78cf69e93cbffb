package com.jniwrapper.win32.gdi;

import com.jniwrapper.JNIWrapperException;

import java.io.File;

/** Stand-in for JNIWrapper's Icon: checks the icon file it loads (nothing is drawn here). */
public class Icon {
    public void load(File file) {
        if (!file.isFile()) {
            throw new JNIWrapperException("Cannot load icon " + file);
        }
    }

    /** The stock icons of Windows. */
    public static class SystemIcon {
        public static final SystemIcon BANG = new SystemIcon();
        public static final SystemIcon WINLOGO = new SystemIcon();
        public static final SystemIcon HAND = new SystemIcon();
        public static final SystemIcon QUES = new SystemIcon();

        public Icon getSmall() {
            return new Icon();
        }
    }
}
