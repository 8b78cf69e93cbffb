/*
 * Declares a COM dispatch interface for a counted, Int32-indexed collection of IService objects,
 * with add and delete.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IServices extends IDispatch {
   String INTERFACE_IDENTIFIER = "{7F2ADF03-03AF-458A-BD3D-2CDEDED294FA}";

   Int32 getCount() throws ComException;

   IService getItem(Int32 vi) throws ComException;

   /**
    * Adds a service by name and returns it as IService; reserved0 is passed as a BStr alongside
    * the prompt flag and ulFlags.
    */
   IService add(BStr service, BStr reserved0, VariantBool fpromptfirst, Int32 ulFlags) throws ComException;

   void delete(Int32 vi) throws ComException;
}
