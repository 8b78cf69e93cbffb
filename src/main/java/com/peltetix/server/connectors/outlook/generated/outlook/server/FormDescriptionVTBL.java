/*
 * Builds the native method table for a form description object that Java serves over COM, routing
 * each slot to the Java method named in its entry. After the parent is built from the class
 * metadata, thirty-nine callbacks are appended in a single array whose order fixes their slots.
 * Most properties appear as a getter immediately followed by its setter. getMessageClass and
 * getScriptText have no setter entry, and publishForm is the only entry that is not a property
 * accessor. Text properties marshal as BStr, while Hidden, Locked, OneOff and UseWordMail marshal
 * as VariantBool.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.peltetix.server.connectors.outlook.generated.outlook.OlFormRegistry;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._ApplicationImpl;
import com.peltetix.server.connectors.outlook.generated.outlook.impl._NameSpaceImpl;

/**
 * Reordering, inserting or dropping an entry shifts every later slot. A native caller would then
 * reach the wrong Java method with mismatched parameter types. Getters return through a
 * Pointer.OutOnly wrapper with result index 0. Setters pass the new value directly and give no
 * result index, because their only output is the HResult.
 */
public class FormDescriptionVTBL extends IDispatchVTBL
{

  /**
   * classMetaInfo is only handed to the parent. All members, including publishForm, are registered
   * here.
   */
  public FormDescriptionVTBL(CoClassMetaInfo classMetaInfo) {
    // The parent must be constructed before addMembers is called. publishForm, the last entry,
    // takes an OlFormRegistry value and a Variant as plain inputs and declares no result index, so
    // it reports only through its HResult.
    super(classMetaInfo);

    // The trailing number, where given, is the index of the out parameter holding the return value.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new _ApplicationImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "invokeGetClass", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new OlObjectClass())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new _NameSpaceImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new IDispatchImpl())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategory", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategory", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getCategorySub", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setCategorySub", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getComment", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setComment", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getContactName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setContactName", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setDisplayName", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getHidden", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setHidden", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getIcon", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setIcon", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getMiniIcon", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setMiniIcon", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getNumber", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setNumber", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getOneOff", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setOneOff", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getPassword", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setPassword", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getScriptText", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getTemplate", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setTemplate", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getUseWordMail", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new VariantBool())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setUseWordMail", new HResult(), new Parameter[] {
        new VariantBool()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "getVersion", new HResult(), new Parameter[] {
        new Pointer.OutOnly(new BStr())
      }, 0),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "setVersion", new HResult(), new Parameter[] {
        new BStr()
      }),
      new CoInterfaceVTBL.VirtualMethodCallback(this, "publishForm", new HResult(), new Parameter[] {
        new OlFormRegistry(),
        new Variant()
      }),

    });

  }

}
