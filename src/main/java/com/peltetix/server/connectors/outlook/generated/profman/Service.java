package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IServiceImpl;

/**
 * Binds IService to a fixed COM class ID, providing a factory for new instances and a way to view
 * an existing object as IService.
 */
public class Service extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{C97150AD-016B-407A-9021-A8270FBAD856}");

   public Service() {
   }

   public Service(final Service that) {
      super(that);
   }

   /**
    * Constructs an IServiceImpl for CLASS_ID in the given context, runs it through
    * OleFunctions.oleRun, then returns it; ComException propagates.
    */
   public static IService create(final ClsCtx dwClsContext) throws ComException {
      IServiceImpl intf = new IServiceImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * Asks unk for the IID of a fresh IServiceImpl, filled in place and returned; unk must not be
    * null.
    */
   public static IService queryInterface(IUnknown unk) throws ComException {
      IServiceImpl intf = new IServiceImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Service(this);
   }
}
