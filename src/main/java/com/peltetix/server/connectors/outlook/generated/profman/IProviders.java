/*
 * Declares a COM dispatch interface for a counted, Int32-indexed collection of IProvider objects.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IProviders extends IDispatch {
   String INTERFACE_IDENTIFIER = "{B3679EFF-ABF1-4B62-9B2D-81B3A78314CE}";

   Int32 getCount() throws ComException;

   IProvider getItem(Int32 vi) throws ComException;

   /**
    * An IPropertyBag can only be filled through its add method, so values must be added to bag
    * before passing it here.
    */
   IProvider add(BStr provname, IPropertyBag bag) throws ComException;

   void delete(Int32 vi) throws ComException;
}
