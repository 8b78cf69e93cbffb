/*
 * Binds IProfile to a fixed COM class ID, giving a factory for new instances and a way to view an
 * existing object as IProfile.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfileImpl;

public class Profile extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{9DE9D1DC-EA18-4257-8728-D786A597DFE7}");

   public Profile() {
   }

   public Profile(final Profile that) {
      super(that);
   }

   /**
    * Creates an IProfileImpl of CLASS_ID in dwClsContext, then passes it to OleFunctions.oleRun,
    * so callers get an instance already run; ComException propagates.
    */
   public static IProfile create(final ClsCtx dwClsContext) throws ComException {
      IProfileImpl intf = new IProfileImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * The empty IProfileImpl supplies the IID and receives the result of unk's queryInterface; a
    * null unk fails at once.
    */
   public static IProfile queryInterface(IUnknown unk) throws ComException {
      IProfileImpl intf = new IProfileImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Profile(this);
   }
}
