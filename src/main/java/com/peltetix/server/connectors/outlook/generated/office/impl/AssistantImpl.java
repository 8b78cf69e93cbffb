/*
 * Drives the Office assistant over COM: its screen position, visibility and animation, a run of
 * help and tip flags, wizards started and ended by ID, new balloons, and its file name and name.
 * Each method is one invokeStandardVirtualMethod call at a fixed slot from 9 to 57, after the
 * inherited application and creator slots. Getters pass a new empty wrapper as an out-only
 * pointer, and setters pass the value itself, so each slot number must match the COM interface
 * order exactly.
 */
package com.peltetix.server.connectors.outlook.generated.office.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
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
import com.peltetix.server.connectors.outlook.generated.office.Assistant;
import com.peltetix.server.connectors.outlook.generated.office.Balloon;
import com.peltetix.server.connectors.outlook.generated.office.MsoAnimationType;
import com.peltetix.server.connectors.outlook.generated.office.MsoBalloonErrorType;
import com.peltetix.server.connectors.outlook.generated.office.MsoWizardActType;

/**
 * Wraps the COM Assistant interface and calls each member by its vtable slot (slots follow the interface
 * order). Results come back through an empty wrapper passed as an out-only pointer.
 */
public class AssistantImpl extends _IMsoDispObjImpl implements Assistant {
    /**
     * Parsed once into the static _iid, so every instance returns the same IID from getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{000C0322-0000-0000-C000-000000000046}";
    private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Unbound wrapper, for a caller to pass as an out-only pointer when a COM call returns an
     * Assistant.
     */
    public AssistantImpl() {
    }

    protected AssistantImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AssistantImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AssistantImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public AssistantImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 9 is the first after the inherited application and creator slots; new never yields
     * null, so the OutOnly branch is taken and COM fills the result.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl result;
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            (result = new IDispatchImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Both coordinates go by value in one call, left then top, matching the slot's parameter
     * order.
     */
    public void move(final Int xLeft, final Int yTop) throws ComException {
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            xLeft,
            yTop
            });
    }

    /**
     * For the position pairs the setter's slot comes first (11 then 12, 13 then 14), unlike
     * visible at 22 and 23; keep each number as given rather than putting get before set.
     */
    public void setTop(final Int yTop) throws ComException {
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            yTop
            });
    }

    /**
     * The Int starts empty and holds the top coordinate once the call returns.
     */
    public Int getTop() throws ComException {
        Int result;
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            (result = new Int())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setLeft(final Int xLeft) throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            xLeft
            });
    }

    public Int getLeft() throws ComException {
        Int result;
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            (result = new Int())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Takes no arguments, so the parameter array is empty.
     */
    public void help() throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            });
    }

    /**
     * Nine inputs then the out ID, ten parameters in all; a null callback goes as a null pointer,
     * while the Variants and other inputs are passed as given.
     */
    public Int32 startWizard(final VariantBool on, final BStr callback, final Int32 privateData, final Variant animation, final Variant custom, final Variant arg6, final Variant arg7, final Variant arg8, final Variant arg9) throws ComException {
        Int32 result;
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            on,
            callback==null?PTR_NULL:new Const(callback),
            privateData,
            animation,
            custom,
            arg6,
            arg7,
            arg8,
            arg9,
            (result = new Int32())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Takes the ID that startWizard returned; the slot returns nothing, so there is no out
     * pointer.
     */
    public void endWizard(final Int32 wizardID, final VariantBool affectFeatures, final Variant animateClose) throws ComException {
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            wizardID,
            affectFeatures,
            animateClose
            });
    }

    /**
     * The act goes by value as an integer MsoWizardActType, between the wizard ID and the Variant.
     */
    public void activateWizard(final Int32 wizardID, final MsoWizardActType act, final Variant arg3) throws ComException {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            wizardID,
            act,
            arg3
            });
    }

    public void resetTips() throws ComException {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {
            });
    }

    /**
     * The out slot is a BalloonImpl so COM fills a concrete wrapper, while the caller sees only
     * the Balloon interface.
     */
    public Balloon getNewBalloon() throws ComException {
        BalloonImpl result;
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {
            (result = new BalloonImpl())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Read only: no setter slot follows, and the error comes back in an empty MsoBalloonErrorType.
     */
    public MsoBalloonErrorType getBalloonError() throws ComException {
        MsoBalloonErrorType result;
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            (result = new MsoBalloonErrorType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Here the getter comes first at 22 and the setter follows at 23, the same order as animation
     * and reduced below.
     */
    public VariantBool getVisible() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The VariantBool is passed directly, not wrapped in Const as the BStr inputs are.
     */
    public void setVisible(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * COM writes the current animation into the empty MsoAnimationType.
     */
    public MsoAnimationType getAnimation() throws ComException {
        MsoAnimationType result;
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {
            (result = new MsoAnimationType())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAnimation(final MsoAnimationType value) throws ComException {
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * getReduced is 26 and setReduced 27; the assist flags that follow switch to set-first order.
     */
    public VariantBool getReduced() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setReduced(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * From here through slot 51 each flag is a pair with the setter on the even slot and the
     * getter on the odd one; for example setSounds is 36 and getSounds 37.
     */
    public void setAssistWithHelp(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getAssistWithHelp() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAssistWithWizards(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getAssistWithWizards() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setAssistWithAlerts(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getAssistWithAlerts() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMoveWhenInTheWay(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getMoveWhenInTheWay() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSounds(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getSounds() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setFeatureTips(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getFeatureTips() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setMouseTips(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getMouseTips() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setKeyboardShortcutTips(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getKeyboardShortcutTips() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setHighPriorityTips(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getHighPriorityTips() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setTipOfDay(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getTipOfDay() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setGuessHelp(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            value
            });
    }

    public VariantBool getGuessHelp() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setSearchWhenProgramming(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Slot 51 ends the run of flag pairs; the string properties start at 52.
     */
    public VariantBool getSearchWhenProgramming() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * Unlike getItem in AnswerWizardFilesImpl, this one takes no index and only returns a string
     * through the out pointer.
     */
    public BStr getItem() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * The file name is read at 53 and written at 54.
     */
    public BStr getFileName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * A null name is sent as a null pointer; otherwise the BStr is wrapped in Const as an input.
     */
    public void setFileName(final BStr value) throws ComException {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            value==null?PTR_NULL:new Const(value)
            });
    }

    /**
     * Read only: the name has a getter at 55 and no setter slot.
     */
    public BStr getName() throws ComException {
        BStr result;
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] {
            (result = new BStr())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    /**
     * getOn and setOn take the last two slots, 56 and 57.
     */
    public VariantBool getOn() throws ComException {
        VariantBool result;
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] {
            (result = new VariantBool())==null?PTR_NULL:new Pointer.OutOnly(result)
            });
        return result;
    }

    public void setOn(final VariantBool value) throws ComException {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            value
            });
    }

    /**
     * Returns the IID built once from INTERFACE_IDENTIFIER.
     */
    public IID getIID() {
        return _iid;
    }

    public Object clone() {
        return new AssistantImpl(this);
    }
}
