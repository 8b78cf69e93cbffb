/*
 * Binds IProfSect to a fixed COM class ID and offers two ways to get one: create a new instance,
 * or query an existing object.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.peltetix.server.connectors.outlook.generated.profman.impl.IProfSectImpl;

public class ProfSect extends CoClass {
   public static final CLSID CLASS_ID = CLSID.create("{A8520871-889D-468D-9ABF-6B9D66B7BDA1}");

   public ProfSect() {
   }

   public ProfSect(final ProfSect that) {
      super(that);
   }

   /**
    * Builds an IProfSectImpl for CLASS_ID in the given context and runs it through
    * OleFunctions.oleRun before returning; any ComException reaches the caller.
    */
   public static IProfSect create(final ClsCtx dwClsContext) throws ComException {
      IProfSectImpl intf = new IProfSectImpl(CLASS_ID, dwClsContext);
      OleFunctions.oleRun(intf);
      return intf;
   }

   /**
    * Starts from an empty IProfSectImpl and lets unk fill it for that IID; unk must not be null.
    */
   public static IProfSect queryInterface(IUnknown unk) throws ComException {
      IProfSectImpl intf = new IProfSectImpl();
      unk.queryInterface(intf.getIID(), intf);
      return intf;
   }

   public CLSID getCLSID() {
      return CLASS_ID;
   }

   public Object clone() {
      return new ProfSect(this);
   }
}
