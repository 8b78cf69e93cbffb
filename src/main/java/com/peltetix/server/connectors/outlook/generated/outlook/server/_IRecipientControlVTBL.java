/*
 * Builds the callback table for the recipient control dispatch interface. After the IDispatchVTBL
 * base slots, the constructor registers a getter and setter pair for each of six properties:
 * enabled, back colour, fore colour, read-only, font and special effect. Each entry names its
 * handler and gives an HResult return prototype with its parameter prototypes.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

public class _IRecipientControlVTBL
    extends IDispatchVTBL
{

    /**
     * The coClass metadata is only forwarded to the base constructor.
     */
    public _IRecipientControlVTBL(CoClassMetaInfo coClass) {
        super(coClass);
        // Each getter is followed by its setter, and that pairing also fixes slot order, so moving
        // one entry shifts all later slots. Colours and special effect travel as Int32, enabled
        // and read-only as VariantBool, and the font as an IDispatchImpl in both directions. Each
        // getter's trailing 0 marks its only parameter as the out result; setters take the value
        // directly and have no number.
        addMembers(new VirtualMethodCallback[] {
            new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getBackColor", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setBackColor", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getForeColor", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setForeColor", new HResult(), new Parameter[] {
                new Int32()
            }),
            new VirtualMethodCallback(this, "getReadOnly", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new VariantBool())
            }, 0),
            new VirtualMethodCallback(this, "setReadOnly", new HResult(), new Parameter[] {
                new VariantBool()
            }),
            new VirtualMethodCallback(this, "getFont", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new IDispatchImpl())
            }, 0),
            new VirtualMethodCallback(this, "setFont", new HResult(), new Parameter[] {
                new IDispatchImpl()
            }),
            new VirtualMethodCallback(this, "getSpecialEffect", new HResult(), new Parameter[] {
                new com.jniwrapper.Pointer.OutOnly(new Int32())
            }, 0),
            new VirtualMethodCallback(this, "setSpecialEffect", new HResult(), new Parameter[] {
                new Int32()
            })
        });
    }
}
