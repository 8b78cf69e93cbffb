package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

/**
 * NoteItem
 */
public interface _NoteItem extends IDispatch
{
    /**
     * Interface id of the note item dispatch interface; Height, Left, Top and Width are read and
     * written as Int32 values, and Subject here has a getter but no setter.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063025-0000-0000-C000-000000000046}";

    /**
     * <p/>
     * Property wrapper for "Application()".
     */
    public _Application getApplication() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Class()".
     */
    public OlObjectClass invokeGetClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Session()".
     */
    public _NameSpace getSession() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Parent()".
     */
    public IDispatch getParent() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body()".
     */
    public BStr getBody() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Body(Bstr)".
     */
    public void setBody(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories()".
     */
    public BStr getCategories() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Categories(Bstr)".
     */
    public void setCategories(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Color()".
     */
    public OlNoteColor getColor() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Color(OlNoteColor%)".
     */
    public void setColor(OlNoteColor prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "CreationTime()".
     */
    public Date getCreationTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "EntryID()".
     */
    public BStr getEntryID() throws ComException;

    /**
     * <p/>
     * Property wrapper for "GetInspector()".
     */
    public _Inspector getGetInspector() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Height()".
     */
    public Int32 getHeight() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Height(Integer)".
     */
    public void setHeight(Int32 prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "LastModificationTime()".
     */
    public Date getLastModificationTime() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Left()".
     */
    public Int32 getLeft() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Left(Integer)".
     */
    public void setLeft(Int32 prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "MessageClass()".
     */
    public BStr getMessageClass() throws ComException;

    /**
     * <p/>
     * Property wrapper for "MessageClass(Bstr)".
     */
    public void setMessageClass(BStr prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Saved()".
     */
    public VariantBool getSaved() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Size()".
     */
    public Int32 getSize() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Subject()".
     */
    public BStr getSubject() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Top()".
     */
    public Int32 getTop() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Top(Integer)".
     */
    public void setTop(Int32 prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Width()".
     */
    public Int32 getWidth() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Width(Integer)".
     */
    public void setWidth(Int32 prop) throws ComException;

    /**
     * Method wrapper for "Close(OlInspectorClose)".
     */
    public void close(OlInspectorClose saveMode) throws ComException;

    /**
     * Method wrapper for "Copy()".
     */
    public IDispatch copy() throws ComException;

    /**
     * Method wrapper for "Delete()".
     */
    public void delete() throws ComException;

    /**
     * Method wrapper for "Display(IVariant)".
     */
    public void display(Variant modal) throws ComException;

    /**
     * Method wrapper for "Move(MAPIFolder)".
     */
    public IDispatch move(MAPIFolder destFldr) throws ComException;

    /**
     * Method wrapper for "PrintOut()".
     */
    public void printOut() throws ComException;

    /**
     * Method wrapper for "Save()".
     */
    public void save() throws ComException;

    /**
     * Method wrapper for "SaveAs(Bstr, VARIANT)".
     */
    public void saveAs(BStr path, Variant type) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Links()".
     */
    public Links getLinks() throws ComException;
} //_NoteItem
