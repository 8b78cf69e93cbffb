package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

/**
 * OutlookBarPane
 */
public interface _OutlookBarPane extends IDispatch
{
    /**
     * Interface id of the bar pane; CurrentGroup is read and written as an OutlookBarGroup, while
     * Name has only a getter.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063070-0000-0000-C000-000000000046}";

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
     * Property wrapper for "Contents()".
     */
    public OutlookBarStorage getContents() throws ComException;

    /**
     * <p/>
     * Property wrapper for "CurrentGroup()".
     */
    public OutlookBarGroup getCurrentGroup() throws ComException;

    /**
     * <p/>
     * Property wrapper for "CurrentGroup(OutlookBarGroup)".
     */
    public void setCurrentGroup(OutlookBarGroup prop) throws ComException;

    /**
     * <p/>
     * Property wrapper for "Name()".
     */
    public BStr getName() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Visible()".
     */
    public VariantBool getVisible() throws ComException;

    /**
     * <p/>
     * Property wrapper for "Visible(VARIANT_BOOL)".
     */
    public void setVisible(VariantBool visible) throws ComException;
} //_OutlookBarPane
