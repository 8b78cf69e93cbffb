package com.jniwrapper.win32.registry;

import com.jniwrapper.standin.ComRuntime;

import java.util.Map;

/** Stand-in for JNIWrapper's RegistryKeyValues: the values of a key ("" is the default value). */
public class RegistryKeyValues {
    private final RegistryKey key;

    public RegistryKeyValues(RegistryKey key) {
        this.key = key;
    }

    public Object get(String name) {
        Map<String, Object> values = ComRuntime.getRegistryValues(key.getPath());
        return values == null ? null : values.get(name);
    }
}
