package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.gdi.Icon;

import java.util.Vector;

/**
 * Stand-in for JNIWrapper's TrayIcon: no system tray here; it keeps its state and hands
 * messages given to fireAction to its listeners.
 */
public class TrayIcon {
    private final Vector listeners = new Vector();
    private String toolTip;
    private Icon icon;
    private boolean visible;

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addTrayListener(TrayIconListener listener) {
        listeners.add(listener);
    }

    /** Delivers a mouse message (e.g. 517, WM_RBUTTONUP) as the shell would. */
    public void fireAction(long msg, int x, int y) {
        for (int i = 0; i < listeners.size(); i++) {
            ((TrayIconListener) listeners.elementAt(i)).trayActionPerformed(msg, x, y);
        }
    }

    public void dispose() {
        visible = false;
        listeners.clear();
    }
}
