/*
 * Remote object type that joins the WPMailAPIOperations methods with CORBA object and IDL entity
 * behaviour.
 */
package com.peltetix.server.connectors.wpmail.remote;

public interface WPMailAPI extends WPMailAPIOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface WPMailAPI
