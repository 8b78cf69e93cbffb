/*
 * Typed view of a COM folder object that offers metadata getters and setters, navigation to its
 * subfolders and items, and operations that copy, move, delete, display or open it in an explorer.
 * Items come back as _Items, the interface that Items.queryInterface also produces, and subfolders
 * come back as _Folders. Every call may fail with ComException.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface MAPIFolder extends IDispatch {
    final static public String INTERFACE_IDENTIFIER = "{00063006-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public OlItemType getDefaultItemType() throws ComException;

    public BStr getDefaultMessageClass() throws ComException;

    public BStr getDescription() throws ComException;

    public void setDescription(BStr pbstr) throws ComException;

    /**
     * EntryID, StoreID, UnReadItemCount and DefaultItemType have only getters here.
     */
    public BStr getEntryID() throws ComException;

    public _Folders getFolders() throws ComException;

    public _Items getItems() throws ComException;

    public BStr getName() throws ComException;

    public void setName(BStr pbstr) throws ComException;

    public BStr getStoreID() throws ComException;

    public Int32 getUnReadItemCount() throws ComException;

    /**
     * copyTo returns a MAPIFolder for the copy under parent, while moveTo returns nothing.
     */
    public MAPIFolder copyTo(MAPIFolder parent) throws ComException;

    public void delete() throws ComException;

    public void display() throws ComException;

    /**
     * folderView is passed as a Variant, and the call returns the _Explorer that shows this
     * folder.
     */
    public _Explorer getExplorer(Variant folderView) throws ComException;

    public void moveTo(MAPIFolder parent) throws ComException;

    public IDispatch getUserPermissions() throws ComException;

    /**
     * Each of the three WebView properties is a getter and setter pair: the flags use VariantBool
     * and the URL uses BStr.
     */
    public VariantBool getWebViewOn() throws ComException;

    public void setWebViewOn(VariantBool pvb) throws ComException;

    public BStr getWebViewURL() throws ComException;

    public void setWebViewURL(BStr pbstr) throws ComException;

    public VariantBool getWebViewAllowNavigation() throws ComException;

    public void setWebViewAllowNavigation(VariantBool pvb) throws ComException;

    public void addToPFFavorites() throws ComException;

}
