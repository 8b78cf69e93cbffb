/*
 * Declares a COM dispatch interface for a counted collection of IProfile objects, with lookup,
 * add, delete and a default-profile accessor.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IProfiles extends IDispatch {
   String INTERFACE_IDENTIFIER = "{488637EC-1275-4D75-BE16-40630DFD4D76}";

   Int32 getCount() throws ComException;

   /**
    * Items are selected by a Variant, the same type delete takes, unlike the Int32 indexes used by
    * IProviders and IServices.
    */
   IProfile getItem(Variant vi) throws ComException;

   IProfile add(BStr profname, VariantBool fmakedef, VariantBool fpromptfirst, Int32 ulFlags) throws ComException;

   void delete(Variant vi) throws ComException;

   IProfile getDefaultProfile() throws ComException;
}
