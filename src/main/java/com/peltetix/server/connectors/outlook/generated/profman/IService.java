/*
 * Declares a COM dispatch interface for one service: its names, DLL and support files, resource
 * flags, a settable display name, its IProviders collection and its IProfSect.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IService extends IDispatch {
   String INTERFACE_IDENTIFIER = "{0929B94E-3B6B-478D-95FB-BAD024FACEBF}";

   BStr getServiceName() throws ComException;

   Int32 getResourceFlags() throws ComException;

   BStr getDLLName() throws ComException;

   BStr getServiceEntryName() throws ComException;

   BStr getServiceSupportFiles() throws ComException;

   /**
    * nUI takes a ServiceConfigureUIEnum value (uiNever, ulAllowed or ulAlways); info is an
    * IPropertyBag filled beforehand through its add method.
    */
   void configure(ServiceConfigureUIEnum nUI, Int32 ulFlags, IPropertyBag info) throws ComException;

   BStr getDisplayName() throws ComException;

   void setDisplayName(BStr basestr) throws ComException;

   IProviders getProviders() throws ComException;

   IProfSect getProfSect() throws ComException;
}
