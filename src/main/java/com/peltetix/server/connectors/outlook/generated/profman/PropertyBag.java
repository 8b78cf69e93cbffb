package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IPropertyBagImpl;

/**
 * Binds IPropertyBag to a fixed COM class ID, so a bag for IProviders.add or IService.configure
 * can be created here or obtained from an existing object.
 */
public class PropertyBag extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{FC583D50-A2F5-4656-8B1D-360488B183D3}");

   public PropertyBag() {
   }

   public PropertyBag(final PropertyBag that) {
      super(that);
   }

   /**
    * Creates an IPropertyBagImpl of CLASS_ID in dwClsContext and runs it through
    * OleFunctions.oleRun before returning; any ComException reaches the caller.
    */
   public static IPropertyBag create(final ClsCtx dwClsContext) throws ComException {
      IPropertyBagImpl intf = new IPropertyBagImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * A fresh IPropertyBagImpl provides the IID and is filled by unk's queryInterface; unk must not
    * be null.
    */
   public static IPropertyBag queryInterface(IUnknown unk) throws ComException {
      IPropertyBagImpl intf = new IPropertyBagImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new PropertyBag(this);
   }
}
