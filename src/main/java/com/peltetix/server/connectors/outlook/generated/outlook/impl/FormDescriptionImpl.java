/*
 * Reads and writes the properties of one form description and publishes it. Most string and flag
 * properties take two neighbouring slots, getter then setter, while message class and script text
 * have getters only. String setters pass a Const BStr, or a null pointer when given Java null;
 * flag setters pass the VariantBool as given. publishForm sends a registry value and a Variant
 * path and returns nothing. Apart from the static interface ID, instances share and cache nothing,
 * so every get and set is a separate native call.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.outlook.FormDescription;
import com.peltetix.server.connectors.outlook.generated.outlook.OlFormRegistry;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;

/**
 * Wraps the COM FormDescription interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class FormDescriptionImpl extends IDispatchImpl implements FormDescription {
    /**
     * Parsed once into _iid, which getIID returns.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063046-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unattached, ready to be filled as a result.
     */
    public FormDescriptionImpl() {
    }

    protected FormDescriptionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an interface pointer the caller already holds.
     */
    public FormDescriptionImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object from its class ID in the given context.
     */
    public FormDescriptionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same, with an outer object for COM aggregation.
     */
    public FormDescriptionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public _Application getApplication() throws ComException {
        _ApplicationImpl result;
        // Slots 0 to 6 belong to IUnknown and IDispatch, so this interface's members run from 7
        // here to 45 for publishForm, in declaration order. Adding or dropping one shifts every
        // later index.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            (result = new _ApplicationImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Not named getClass, because Java's Object.getClass is final and cannot be replaced by a
     * method returning OlObjectClass.
     */
    public OlObjectClass invokeGetClass() throws ComException {
        OlObjectClass result;
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            (result = new OlObjectClass())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public _NameSpace getSession() throws ComException {
        _NameSpaceImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new _NameSpaceImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Returns the parent as a plain IDispatchImpl rather than a typed wrapper.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Category shows the pairing: getter at 11 and setter at 12, with each later pair two slots
     * on, such as CategorySub at 13 and 14.
     */
    public BStr getCategory() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Java null is sent as a null pointer, and any other BStr is wrapped in Const, marking it as
     * an input. Every string setter below works the same way.
     */
    public void setCategory(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public BStr getCategorySub() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setCategorySub(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * Comment, ContactName and DisplayName continue the pairing at 15 to 20.
     */
    public BStr getComment() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setComment(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public BStr getContactName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setContactName(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public BStr getDisplayName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setDisplayName(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * Flag properties use VariantBool wrappers rather than Java booleans, both when read and when
     * written.
     */
    public VariantBool getHidden() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The VariantBool is passed as given, without a Const wrapper or null check, unlike the string
     * setters.
     */
    public void setHidden(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            pvb
            });
    }

    /**
     * Icon sits at 23 and 24, between the Hidden and Locked flag pairs.
     */
    public BStr getIcon() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setIcon(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public VariantBool getLocked() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setLocked(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            pvb
            });
    }

    /**
     * Message class has no setter, which moves the pattern by one. Locked used 25 and 26, this
     * getter takes 27, and MiniIcon then takes 28 and 29, so from here on getters sit on even
     * slots.
     */
    public BStr getMessageClass() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getMiniIcon() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMiniIcon(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * Name continues the shifted pairing at 30 and 31, then Number at 32 and 33.
     */
    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setName(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public BStr getNumber() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setNumber(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public VariantBool getOneOff() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Same as setHidden: the flag goes across at slot 35 exactly as passed.
     */
    public void setOneOff(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            pvb
            });
    }

    public BStr getPassword() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Handled like every other string property, as a Const BStr or a null pointer.
     */
    public void setPassword(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * Script text is the second getter with no setter, which shifts the pairing back: Template
     * takes 39 and 40, UseWordMail 41 and 42, and Version 43 and 44.
     */
    public BStr getScriptText() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public BStr getTemplate() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTemplate(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    public VariantBool getUseWordMail() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setUseWordMail(final VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            pvb
            });
    }

    /**
     * The Version getter at 43 returns a BStr, not a number.
     */
    public BStr getVersion() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The last setter, at 44; publishForm follows at 45.
     */
    public void setVersion(final BStr pbstr) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            pbstr==null?PTR_NULL:new Const(pbstr)
            });
    }

    /**
     * Registry first, then path, both passed as given in the slot's argument order. No result
     * wrapper is added, so the method returns nothing and failures come only as ComException.
     */
    public void publishForm(final OlFormRegistry registry, final Variant path) throws ComException {
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            registry,
            path
            });
    }

    /**
     * Returns the _iid parsed once from INTERFACE_IDENTIFIER.
     */
    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        // Builds a second wrapper from this one through the protected constructor.
        return new FormDescriptionImpl(this);
    }
}
