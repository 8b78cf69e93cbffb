package com.peltetix.server.connectors.wpmail.remote;


/** 
	 * A brief description of a folder.
	 */
public final class FolderReference implements org.omg.CORBA.portable.IDLEntity
{

  public String name = null;

  public String type = null;

  /**
   * The no-argument constructor leaves both fields null until they are assigned, as unmarshalling
   * does.
   */
  public FolderReference ()
  {
  } // ctor

  public FolderReference (String _name, String _type)
  {
    name = _name;
    type = _type;
  } // ctor

} // class FolderReference
