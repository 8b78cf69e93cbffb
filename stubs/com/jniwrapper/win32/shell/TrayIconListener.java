package com.jniwrapper.win32.shell;

/** Stand-in for JNIWrapper's TrayIconListener: told of mouse messages on a tray icon. */
public interface TrayIconListener {
    void trayActionPerformed(long msg, int x, int y);
}
