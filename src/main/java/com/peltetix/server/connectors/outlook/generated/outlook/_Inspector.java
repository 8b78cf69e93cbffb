package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.peltetix.server.connectors.outlook.generated.office._CommandBars;

/**
 * Current Inspector interface
 */
public interface _Inspector extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {00063005-0000-0000-C000-000000000046}
     */
    public final static String INTERFACE_IDENTIFIER = "{00063005-0000-0000-C000-000000000046}";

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
     * Returns the namespace of the session that owns the open item.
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
     * Returns the current item in the Inspector. For a list of values, see the Outlook constants. Read-only.
     */
    public IDispatch getCurrentItem()
        throws ComException;

    /**
     * Returns the type of editor displayed in an Inspector. Can be any valid OlEditorType constant.
     */
    public OlEditorType getEditorType()
        throws ComException;

    /**
     * Returns the ModifiedItemPages collection. Read-only.
     */
    public IDispatch getModifiedFormPages()
        throws ComException;

    /**
     * Closes the Inspector object.
     */
    public void close(OlInspectorClose saveMode)
        throws ComException;

    /**
     * Opens the Inspector object.
     */
    public void display(Variant modal)
        throws ComException;

    /**
     * Hides a page of a custom form specified by a string that indicates the name of the page to hide on a custom form. Function
     */
    public void hideFormPage(BStr pageName)
        throws ComException;

    /**
     * Returns a Boolean value indicating if a given Inspector object is using Word as the editor. Read-only.
     */
    public com.jniwrapper.win32.automation.types.VariantBool isWordMail()
        throws ComException;

    /**
     * Sets a form page, specified by the string indicating the name of the page, to the current page. Sub
     */
    public void setCurrentFormPage(BStr pageName)
        throws ComException;

    /**
     * Displays a page of a custom form specified by a string that indicates the name of the page to display on a custom form. Function
     */
    public void showFormPage(BStr pageName)
        throws ComException;

    /**
     * Returns an HTMLEditor object that refers to the native HTML editor of the Outlook object. Read-only.
     */
    public IDispatch getHTMLEditor()
        throws ComException;

    /**
     * Returns an Object that refers to the Microsoft Word application that is used as the editor of the Outlook object. Read-only.
     */
    public IDispatch getWordEditor()
        throws ComException;

    /**
     * Returns the caption of the specified window. Read-only.
     */
    public BStr getCaption()
        throws ComException;

    /**
     * Returns or sets the height of the specified window or item.
     */
    public Int32 getHeight()
        throws ComException;

    /**
     * Geometry setters take raw Int32 values with no checks on this side.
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
     * Returns or sets the display state of the Inspector window. Can be maximized, minimized, or cascaded.
     */
    public OlWindowState getWindowState()
        throws ComException;

    /**
     * Setting a state can move or resize the window, changing the geometry values read afterwards.
     */
    public void setWindowState(OlWindowState value)
        throws ComException;

    /**
     * Activates an inspector so that it is in front of other open windows.
     */
    public void activate()
        throws ComException;

}
