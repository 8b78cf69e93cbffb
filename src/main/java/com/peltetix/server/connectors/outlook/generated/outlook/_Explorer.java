package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.office._CommandBars;

/**
 * Current Explorer interface
 */
public interface _Explorer extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063003-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063003-0000-0000-C000-000000000046}";

    /**
     * Returns the top-level <b>Application</b> object of the application.
     */
    public _Application getApplication()
        throws ComException;

    /**
     * Returns the type of the specified object.
     */
    public OlObjectClass invokeGetClass()
        throws ComException;

    /**
     * Returns the namespace of the session this window belongs to.
     */
    public _NameSpace getSession()
        throws ComException;

    /**
     * Returns the parent object of the object specified. For an Application, this property returns Null. For other objects, this property returns an object through which the object specified can be reached in the object model.
     */
    public IDispatch getParent()
        throws ComException;

    /**
     * Returns the Microsoft Office Command Bars collection. Read-only.
     */
    public _CommandBars getCommandBars()
        throws ComException;

    /**
     * Returns or sets the current folder displayed in Microsoft Outlook.
     */
    public MAPIFolder getCurrentFolder()
        throws ComException;

    /**
     * Switches the folder this window shows. The folder must be a live MAPIFolder from the same
     * session.
     */
    public void setCurrentFolder(MAPIFolder value)
        throws ComException;

    /**
     * Closes the Explorer object.
     */
    public void close()
        throws ComException;

    /**
     * Opens the Explorer object.
     */
    public void display()
        throws ComException;

    /**
     * Returns the caption of the specified window. Read-only.
     */
    public BStr getCaption()
        throws ComException;

    /**
     * Returns the name of the currently active view or sets the current view for a folder. Read/write.
     */
    public Variant getCurrentView()
        throws ComException;

    /**
     * Takes a Variant so that a view can be picked by name. Outlook rejects names it does not know
     * with a ComException.
     */
    public void setCurrentView(Variant value)
        throws ComException;

    /**
     * Returns or sets the height of the specified window or item.
     */
    public Int32 getHeight()
        throws ComException;

    /**
     * The position and size setters take Int32 values with no range check on this side.
     */
    public void setHeight(Int32 value)
        throws ComException;

    /**
     * Returns or sets a value that represents the distance between the internal left edge of an item and the left edge of the container.
     */
    public Int32 getLeft()
        throws ComException;

    public void setLeft(Int32 value)
        throws ComException;

    /**
     * Returns the Panes collection. Read-only.
     */
    public Panes getPanes()
        throws ComException;

    /**
     * Returns a reference to the current selection in the window. Read-only.
     */
    public Selection getSelection()
        throws ComException;

    /**
     * Returns or sets a value that represents the distance between the internal top edge of an item and the top edge of the container.
     */
    public Int32 getTop()
        throws ComException;

    public void setTop(Int32 value)
        throws ComException;

    /**
     * Returns or sets the width of the specified window or item.
     */
    public Int32 getWidth()
        throws ComException;

    public void setWidth(Int32 value)
        throws ComException;

    /**
     * Returns or sets the display state of the Explorer window. Can be maximized, minimized, or cascaded.
     */
    public OlWindowState getWindowState()
        throws ComException;

    public void setWindowState(OlWindowState value)
        throws ComException;

    /**
     * Activates an Explorer so that it is the active window.
     */
    public void activate()
        throws ComException;

    /**
     * Returns or sets a value indicating if  a pane in Explorer is visible. Read/write Boolean.
     */
    public com.jniwrapper.win32.automation.types.VariantBool isPaneVisible(OlPane pane)
        throws ComException;

    /**
     * Setter paired with isPaneVisible. It keeps the COM method name rather than a set prefix.
     */
    public void showPane(OlPane pane, com.jniwrapper.win32.automation.types.VariantBool visible)
        throws ComException;

    /**
     * Returns the View Collection for the specified Explorer. Read-only.
     */
    public IDispatch getViews()
        throws ComException;

}
