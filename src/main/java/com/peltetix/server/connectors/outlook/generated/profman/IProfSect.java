/*
 * Declares a COM dispatch interface whose values are read and written as Variants keyed by Int32
 * tag, and which also exposes an underlying object as a raw IUnknown.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IProfSect extends IDispatch {
   String INTERFACE_IDENTIFIER = "{3E448F19-C34E-4480-9EE8-37DC7497751A}";

   IUnknown getMAPIOBJECT() throws ComException;

   Variant getItem(Int32 tval) throws ComException;

   void setItem(Int32 tval, Variant val) throws ComException;
}
