package com.jniwrapper.win32.gdi;

import com.jniwrapper.JNIWrapperException;

import java.io.File;

/** Stand-in for JNIWrapper's Icon: remembers the icon file it loaded (nothing is drawn here). */
public class Icon {
    private String source;

    public Icon() {
    }

    private Icon(String source) {
        this.source = source;
    }

    public void load(File file) {
        if (!file.isFile()) {
            throw new JNIWrapperException("Cannot load icon " + file);
        }
        source = file.getPath();
    }

    public String toString() {
        return String.valueOf(source);
    }

    /** The stock icons of Windows. */
    public static class SystemIcon {
        public static final SystemIcon BANG = new SystemIcon("BANG");
        public static final SystemIcon WINLOGO = new SystemIcon("WINLOGO");
        public static final SystemIcon HAND = new SystemIcon("HAND");
        public static final SystemIcon QUES = new SystemIcon("QUES");

        private final String name;

        private SystemIcon(String name) {
            this.name = name;
        }

        public Icon getSmall() {
            return new Icon("system:" + name);
        }
    }
}
