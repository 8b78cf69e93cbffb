/*
 * Declares a COM dispatch interface for one named profile: its name and default flag are read and
 * set through BStr and VariantBool, and it leads on to its services and a section object.
 */
package com.peltetix.server.connectors.outlook.generated.profman;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IProfile extends IDispatch {
   String INTERFACE_IDENTIFIER = "{FEDB0CD2-4AFA-4B3E-9DE2-EC6DB83C4CF6}";

   BStr getName() throws ComException;

   void setName(BStr basestr) throws ComException;

   VariantBool getDefault() throws ComException;

   void setDefault(VariantBool varbool) throws ComException;

   void delete() throws ComException;

   IServices getServices() throws ComException;

   IProfSect getGlobalProfSect() throws ComException;
}
