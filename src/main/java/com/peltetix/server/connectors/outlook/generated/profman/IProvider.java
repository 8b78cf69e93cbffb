/*
 * Declares a COM dispatch interface for one provider with getters only: display names, DLL name,
 * service name, UID, Int32 resource flags and type, and its IProfSect through getProfSect.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface IProvider extends IDispatch {
   String INTERFACE_IDENTIFIER = "{7969A230-9826-464F-8BF4-34DC6380F1BE}";

   BStr getDisplayName() throws ComException;

   BStr getProviderDisplay() throws ComException;

   BStr getProviderDLLName() throws ComException;

   Int32 getResourceFlags() throws ComException;

   Int32 getResourceType() throws ComException;

   BStr getServiceName() throws ComException;

   IProfSect getProfSect() throws ComException;

   BStr getUID() throws ComException;
}
