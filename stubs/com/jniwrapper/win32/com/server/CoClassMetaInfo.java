package com.jniwrapper.win32.com.server;

/** Stand-in for ComfyJ's CoClassMetaInfo: describes a COM class served from Java (not served here). */
public class CoClassMetaInfo {
    public CoClassMetaInfo() {
    }
}
