/*
 * Declares the COM dispatch interface for a named object that can be started and stopped, each
 * call throwing ComException when the native call fails.
 */
package com.peltetix.server.connectors.outlook.generated.outlook;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

/**
 * The abstract modifier is implicit on every Java interface, so it changes nothing here.
 */
public abstract interface _SyncObject
  extends IDispatch
{
  public static final String INTERFACE_IDENTIFIER = "{00063083-0000-0000-C000-000000000046}";

  public abstract _Application getApplication()
    throws ComException;

  public abstract OlObjectClass invokeGetClass()
    throws ComException;

  public abstract _NameSpace getSession()
    throws ComException;

  public abstract IDispatch getParent()
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  public abstract void start()
    throws ComException;

  public abstract void stop()
    throws ComException;
}
