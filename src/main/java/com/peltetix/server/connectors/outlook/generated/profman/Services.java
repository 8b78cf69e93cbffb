/*
 * Binds IServices to a fixed COM class ID; create makes a new collection object, and
 * queryInterface views an existing object as IServices.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IServicesImpl;

public class Services extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{39074BC4-98C8-490C-A72A-DD05138C0213}");

   public Services() {
   }

   public Services(final Services that) {
      super(that);
   }

   /**
    * Builds an IServicesImpl of CLASS_ID in dwClsContext and runs it with OleFunctions.oleRun
    * before handing it back; any ComException reaches the caller.
    */
   public static IServices create(final ClsCtx dwClsContext) throws ComException {
      IServicesImpl intf = new IServicesImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * A fresh IServicesImpl supplies the IID and is filled by unk's queryInterface; a null unk
    * fails at once.
    */
   public static IServices queryInterface(IUnknown unk) throws ComException {
      IServicesImpl intf = new IServicesImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Services(this);
   }
}
