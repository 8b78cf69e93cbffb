package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

/**
 * Declares the COM automation interface for a recipient control's appearance and editability. It
 * is a flat set of get and set pairs: enabled and read-only flags, two colors, a font, and a
 * special-effect code. Each call can throw ComException.
 */
public interface _IRecipientControl extends com.jniwrapper.win32.automation.IDispatch
{
    /**
     * {D87E7E16-6897-11CE-A6C0-00AA00608FAA}
     */
    public final static String INTERFACE_IDENTIFIER = "{D87E7E16-6897-11CE-A6C0-00AA00608FAA}";

    public com.jniwrapper.win32.automation.types.VariantBool getEnabled()
        throws ComException;

    public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    /**
     * Colors are passed as packed Int32 values, not as Java color objects.
     */
    public Int32 getBackColor()
        throws ComException;

    public void setBackColor(Int32 value)
        throws ComException;

    public Int32 getForeColor()
        throws ComException;

    public void setForeColor(Int32 value)
        throws ComException;

    public com.jniwrapper.win32.automation.types.VariantBool getReadOnly()
        throws ComException;

    public void setReadOnly(com.jniwrapper.win32.automation.types.VariantBool value)
        throws ComException;

    /**
     * The font is exchanged as a bare IDispatch, so the caller queries it for a font interface
     * before using it.
     */
    public IDispatch getFont()
        throws ComException;

    public void setFont(IDispatch value)
        throws ComException;

    /**
     * The effect is an Int32 code passed through unchanged.
     */
    public Int32 getSpecialEffect()
        throws ComException;

    public void setSpecialEffect(Int32 value)
        throws ComException;

}
