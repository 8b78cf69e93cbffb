package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfilesImpl;

/**
 * Binds IProfiles to a fixed COM class ID; create makes a new collection object, while
 * queryInterface views an existing object as IProfiles.
 */
public class Profiles extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{EBC7A7B5-C614-47B3-A579-27A2C2C98A13}");

   public Profiles() {
   }

   public Profiles(final Profiles that) {
      super(that);
   }

   /**
    * Constructs an IProfilesImpl for CLASS_ID in the given context and runs it with
    * OleFunctions.oleRun before handing it back; ComException propagates.
    */
   public static IProfiles create(final ClsCtx dwClsContext) throws ComException {
      IProfilesImpl intf = new IProfilesImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * Asks unk for the IID of a fresh IProfilesImpl, which is filled in place and returned; unk
    * must be non-null.
    */
   public static IProfiles queryInterface(IUnknown unk) throws ComException {
      IProfilesImpl intf = new IProfilesImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new Profiles(this);
   }
}
