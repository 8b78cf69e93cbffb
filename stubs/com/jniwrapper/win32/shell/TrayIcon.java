package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.gdi.Icon;

/** Stand-in for JNIWrapper's TrayIcon: there is no system tray here, so the calls have no effect. */
public class TrayIcon {
    public void setToolTip(String toolTip) {
    }

    public void setIcon(Icon icon) {
    }

    public void setVisible(boolean visible) {
    }

    public void addTrayListener(TrayIconListener listener) {
    }

    public void dispose() {
    }
}
