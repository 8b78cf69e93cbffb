package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionCopyLike;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionReplyStyle;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionResponseStyle;
import com.peltetix.server.connectors.outlook.generated.outlook.OlActionShowOn;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
* GENERATED CLASS. DO NOT MODIFY.
*/
public class ActionVTBL
    extends IDispatchVTBL
{
  /**
   * Builds the COM server-side virtual table for the Action automation interface, wiring each slot
   * to a same-named Java method on the implementing object. The slot order must match the
   * interface's layout as the client sees it, so reordering entries would make calls land on the
   * wrong method.
   */
  public ActionVTBL(CoClassMetaInfo classMetaInfo)
  {
    // The IDispatch base slots are set up first, so the Action members added below follow them in
    // the table rather than replacing them.
    super(classMetaInfo);

    // Each entry pairs a method name with an HRESULT return and a parameter list. The trailing
    // number is the index of the parameter that serves as the return value; here it is 0 for each
    // getter's single out pointer. Setters, delete and execute are written without that index, so
    // they have no designated return parameter, except execute, which marks index 0.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getApplication", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new _ApplicationImpl()),        // HRESULT getApplication(Application * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "invokeGetClass", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlObjectClass()),        // HRESULT invokeGetClass(OlObjectClass * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getSession", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new _NameSpaceImpl()),        // HRESULT getSession(_NameSpace * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getParent", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new IDispatchImpl()),        // HRESULT getParent(Dispatch * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getCopyLike", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlActionCopyLike()),        // HRESULT getCopyLike(OlActionCopyLike * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setCopyLike", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new OlActionCopyLike(),        // HRESULT setCopyLike(OlActionCopyLike * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getEnabled", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new VariantBool()),        // HRESULT getEnabled(VARIANT_BOOL * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setEnabled", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new VariantBool(),        // HRESULT setEnabled(VARIANT_BOOL * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getMessageClass", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getMessageClass(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setMessageClass", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setMessageClass(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getName", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getName(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setName", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setName(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getPrefix", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new BStr()),        // HRESULT getPrefix(BSTR * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setPrefix", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new BStr(),        // HRESULT setPrefix(BSTR * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getReplyStyle", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlActionReplyStyle()),        // HRESULT getReplyStyle(OlActionReplyStyle * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setReplyStyle", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new OlActionReplyStyle(),        // HRESULT setReplyStyle(OlActionReplyStyle * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getResponseStyle", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlActionResponseStyle()),        // HRESULT getResponseStyle(OlActionResponseStyle * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setResponseStyle", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new OlActionResponseStyle(),        // HRESULT setResponseStyle(OlActionResponseStyle * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "getShowOn", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new OlActionShowOn()),        // HRESULT getShowOn(OlActionShowOn * pVal);
            }, 0),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "setShowOn", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new OlActionShowOn(),        // HRESULT setShowOn(OlActionShowOn * pVal);
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "delete", new HResult(), new Parameter[]{    // Mapping for IDispatch
                                                 // HRESULT delete();
            }),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            "execute", new HResult(), new Parameter[]{    // Mapping for IDispatch
                    new Pointer.OutOnly(new IDispatchImpl()),        // HRESULT execute(Dispatch * pVal);
            }, 0),
    });
  }    // ActionVTBL()

}
