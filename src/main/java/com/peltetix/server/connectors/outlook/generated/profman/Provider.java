package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProviderImpl;

/**
 * Binds IProvider to a fixed COM class ID, with a factory for new instances and a query path for
 * viewing an existing object as IProvider.
 */
public class Provider extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{D36C50AC-2C60-4ADF-9F9A-EEBA562679D5}");

   public Provider() {
   }

   public Provider(final Provider that) {
      super(that);
   }

   /**
    * Builds an IProviderImpl for CLASS_ID in the given context, runs it with OleFunctions.oleRun,
    * then returns it; ComException propagates.
    */
   public static IProvider create(final ClsCtx dwClsContext) throws ComException {
      IProviderImpl intf = new IProviderImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * Lets unk fill a fresh IProviderImpl for that implementation's IID and returns it; a null unk
    * fails at once.
    */
   public static IProvider queryInterface(IUnknown unk) throws ComException {
      IProviderImpl intf = new IProviderImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Provider(this);
   }
}
