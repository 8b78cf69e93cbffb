/*
 * Declares a COM dispatch interface that collects Variant values under Int32 tags; IProviders.add
 * and IService.configure take it as input.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IPropertyBag extends IDispatch {
   String INTERFACE_IDENTIFIER = "{47000673-7DB2-44C9-8AC1-65266117D280}";

   void add(Int32 propval, Variant val) throws ComException;
}
