/*
 * Keys are path strings checked against ComRuntime's map rather than the Windows registry; missing
 * ones throw.
 */
package com.jniwrapper.win32.registry;

import com.jniwrapper.JNIWrapperException;
import com.jniwrapper.standin.ComRuntime;

/** Stand-in for JNIWrapper's RegistryKey: a key of the registry map the host stand-in fills. */
public class RegistryKey {
    public static final RegistryKey CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");

    private final String path;

    private RegistryKey(String path) {
        this.path = path;
    }

    public RegistryKey openSubKey(String name) {
        String subPath = path + "\\" + name;
        if (ComRuntime.getRegistryValues(subPath) == null) {
            throw new JNIWrapperException("Registry key not found: " + subPath);
        }
        return new RegistryKey(subPath);
    }

    public RegistryKeyValues values() {
        return new RegistryKeyValues(this);
    }

    public String getPath() {
        return path;
    }
}
