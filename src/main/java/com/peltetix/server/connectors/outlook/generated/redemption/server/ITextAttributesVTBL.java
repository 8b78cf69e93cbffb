/*
 * Declares the COM vtable for text attributes, appending sixteen callbacks after those of
 * IDispatchVTBL. Most come as getter and setter pairs over the same type. The getter returns its
 * value through an OutOnly pointer at index 0, and the setter takes a bare value and declares no
 * output index. Charset, color, height, name, pitch, protected and size each have such a pair.
 * Style and consistent attributes are getters only, handing back IFontStyleImpl and
 * IConsistentAttributesImpl objects.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.redemption.FontPitch;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IConsistentAttributesImpl;
import com.peltetix.server.connectors.outlook.generated.redemption.impl.IFontStyleImpl;
import com.peltetix.server.connectors.outlook.generated.stdole.OLE_COLOR;

/**
 * Holds no fields of its own; all of its work happens in the constructor through addMembers.
 */
public class ITextAttributesVTBL extends IDispatchVTBL {

    public ITextAttributesVTBL(CoClassMetaInfo classMetaInfo) {
        // The meta info is passed up before any member is added, so the inherited IDispatch slots
        // are registered first and the sixteen below follow them.
        super(classMetaInfo);

        // Array order is slot order. Each getter sits directly before its setter, for example
        // getCharset first in this block and setCharset second, and inserting a callback anywhere
        // shifts all following slots. The types in a pair match: Int32 for charset, height and
        // size, OLE_COLOR for color, BStr for name, FontPitch for pitch and VariantBool for
        // protected. Changing one side alone makes the getter and setter disagree on the value's
        // native form.
        addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getCharset", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Int32()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setCharset", new HResult(),
                new Parameter[]{
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getColor", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new OLE_COLOR()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setColor", new HResult(),
                new Parameter[]{
                        new OLE_COLOR(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getHeight", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Int32()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setHeight", new HResult(),
                new Parameter[]{
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new BStr()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(),
                new Parameter[]{
                        new BStr(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getPitch", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new FontPitch()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setPitch", new HResult(),
                new Parameter[]{
                        new FontPitch(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getProtected", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new VariantBool()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setProtected", new HResult(),
                new Parameter[]{
                        new VariantBool(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getSize", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new Int32()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "setSize", new HResult(),
                new Parameter[]{
                        new Int32(),
                    }
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getStyle", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IFontStyleImpl()),
                    },
                0
                ),
            new CoInterfaceVTBL.VirtualMethodCallback(this, "getConsistentAttributes", new HResult(),
                new Parameter[]{
                        new Pointer.OutOnly(new IConsistentAttributesImpl()),
                    },
                0
                )
        });

    }

}
