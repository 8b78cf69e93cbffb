/*
 * Declares the typed calls a caller makes on a COM dispatch object describing a form: each getter
 * reads one property, each setter writes it, and publishForm registers the form. Every call goes
 * through the COM server and reports failure as ComException. String properties travel as BStr and
 * flags as VariantBool.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface FormDescription extends IDispatch {
    /**
     * Interface ID in registry GUID text form, used to request this interface from a COM object.
     */
    final static public String INTERFACE_IDENTIFIER = "{00063046-0000-0000-C000-000000000046}";

    public _Application getApplication() throws ComException;

    /**
     * Named this way because Object.getClass is final, so an interface method called getClass
     * could not be declared.
     */
    public OlObjectClass invokeGetClass() throws ComException;

    public _NameSpace getSession() throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getCategory() throws ComException;

    public void setCategory(BStr pbstr) throws ComException;

    public BStr getCategorySub() throws ComException;

    public void setCategorySub(BStr pbstr) throws ComException;

    public BStr getComment() throws ComException;

    public void setComment(BStr pbstr) throws ComException;

    public BStr getContactName() throws ComException;

    public void setContactName(BStr pbstr) throws ComException;

    public BStr getDisplayName() throws ComException;

    public void setDisplayName(BStr pbstr) throws ComException;

    public VariantBool getHidden() throws ComException;

    public void setHidden(VariantBool pvb) throws ComException;

    public BStr getIcon() throws ComException;

    public void setIcon(BStr pbstr) throws ComException;

    public VariantBool getLocked() throws ComException;

    public void setLocked(VariantBool pvb) throws ComException;

    /**
     * Message class is read-only here because no setter is declared for it, and the same holds for
     * ScriptText.
     */
    public BStr getMessageClass() throws ComException;

    public BStr getMiniIcon() throws ComException;

    public void setMiniIcon(BStr pbstr) throws ComException;

    public BStr getName() throws ComException;

    public void setName(BStr pbstr) throws ComException;

    public BStr getNumber() throws ComException;

    public void setNumber(BStr pbstr) throws ComException;

    public VariantBool getOneOff() throws ComException;

    public void setOneOff(VariantBool pvb) throws ComException;

    public BStr getPassword() throws ComException;

    public void setPassword(BStr pbstr) throws ComException;

    public BStr getScriptText() throws ComException;

    public BStr getTemplate() throws ComException;

    public void setTemplate(BStr pbstr) throws ComException;

    public VariantBool getUseWordMail() throws ComException;

    public void setUseWordMail(VariantBool pvb) throws ComException;

    public BStr getVersion() throws ComException;

    public void setVersion(BStr pbstr) throws ComException;

    /**
     * Registers the form in the registry chosen by the OlFormRegistry value; path is passed as a
     * Variant rather than a typed object, so the caller wraps whatever target it supplies.
     */
    public void publishForm(OlFormRegistry registry, Variant path) throws ComException;

}
