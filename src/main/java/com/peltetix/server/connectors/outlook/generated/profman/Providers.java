package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProvidersImpl;

/**
 * Binds IProviders to a fixed COM class ID; create makes a new collection, while queryInterface
 * views an existing object as IProviders.
 */
public class Providers extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{6D780758-67E3-46F3-938D-5FB28E2A4763}");

   public Providers() {
   }

   public Providers(final Providers that) {
      super(that);
   }

   /**
    * Creates an IProvidersImpl of CLASS_ID in dwClsContext and passes it to OleFunctions.oleRun
    * before returning; any ComException reaches the caller.
    */
   public static IProviders create(final ClsCtx dwClsContext) throws ComException {
      IProvidersImpl intf = new IProvidersImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * The empty IProvidersImpl gives the IID and receives unk's queryInterface result; unk must be
    * non-null.
    */
   public static IProviders queryInterface(IUnknown unk) throws ComException {
      IProvidersImpl intf = new IProvidersImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Providers(this);
   }
}
