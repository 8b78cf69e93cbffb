/*
 * Wraps a locale id number.
 */
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int;

/** Stand-in for ComfyJ's LocaleID. */
public class LocaleID extends Int {
    public static final LocaleID LOCALE_USER_DEFAULT = new LocaleID(0x400);

    public LocaleID(long value) {
        super(value);
    }
}
