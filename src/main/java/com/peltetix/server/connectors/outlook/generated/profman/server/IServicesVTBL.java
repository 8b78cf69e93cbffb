/*
 * Defines the dispatch vtable for a COM server object that manages a collection of services, using
 * JNIWrapper. At construction it registers one callback per native method, and each callback pairs
 * a method name with an HResult status and the marshalling types of its arguments. Results go back
 * to the COM caller through out-only pointers, such as the count from getCount and the service
 * wrapper from getItem or add.
 */
package com.peltetix.server.connectors.outlook.generated.profman.server;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IServiceImpl;

/**
 * Extends the IDispatch vtable, so the callbacks below are added to its standard dispatch entries.
 */
public class IServicesVTBL extends IDispatchVTBL
{

    public IServicesVTBL( final CoClassMetaInfo classMetaInfo )
    {
        // Must run before addMembers, as Java requires, so the base vtable exists before it is
        // extended.
        super(classMetaInfo);

        // Each parameter array lists the native arguments in order. For example, add takes two
        // BStr strings, a VariantBool, an Int32 and then an out pointer that receives the new
        // service. The trailing numbers 0, 1 and 4 are virtual indices. Changing a name or an
        // index would mismatch the callback with the slot the caller invokes.
        addMembers(
            new VirtualMethodCallback[] {
                new VirtualMethodCallback(this, "getCount", new HResult(),
                                        new Parameter[] {
                                            new Pointer.OutOnly( new Int32())
                                            },
                                        0),//virtualIndex
                new VirtualMethodCallback(this, "getItem", new HResult(),
                                        new Parameter[] {
                                            new Int32()
                                            ,
                                            new Pointer.OutOnly( new IServiceImpl())
                                            },
                                        1),//virtualIndex
                new VirtualMethodCallback(this, "add", new HResult(),
                                        new Parameter[] {
                                            new BStr()
                                            ,
                                            new BStr()
                                            ,
                                            new VariantBool()
                                            ,
                                            new Int32()
                                            ,
                                            new Pointer.OutOnly( new IServiceImpl())
                                            },
                                        4),//virtualIndex
                new VirtualMethodCallback(this, "delete", new HResult(),
                                        new Parameter[] {
                                            new Int32()
                                            }),
            });
    }

}
