/*
 * Wraps a COM dispatch interface so Java code can read a restriction's kind. Each constructor
 * either attaches to an existing interface pointer or creates a new COM object from a CLSID and
 * context. getKind then calls the object's vtable slot, and the native method writes its result
 * into a Java holder.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.RestrictionKind;
import com.peltetix.server.connectors.outlook.generated.redemption._IRestriction;

/**
 * WARN: This is generated code
 */
public class _IRestrictionImpl extends IDispatchImpl implements _IRestriction {

	/**
	 * Interface identifier
	 */
	public static final String INTERFACE_IDENTIFIER = "{45128C11-A7E5-46D2-A164-3D1273E92C44}";
	/**
	 * The identifier string is parsed once per class and shared by every instance; getIID returns
	 * it.
	 */
	private static final IID _iid = IID.create( INTERFACE_IDENTIFIER );
	
	/**
	 * This form attaches to no COM object; it is meant to be filled in later as the target of an
	 * out-only pointer.
	 */
	public _IRestrictionImpl( ) {
	}
	
	protected _IRestrictionImpl( IUnknownImpl that ) throws ComException {
		super(that);
	}

	public _IRestrictionImpl( IUnknown that ) throws ComException {
		super(that);
	}

	public _IRestrictionImpl( final CLSID clsid, final ClsCtx dwClsContext ) throws ComException {
		super( clsid, dwClsContext);
	}

	public _IRestrictionImpl( final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext ) throws ComException {
		super( clsid, pUnkOuter, dwClsContext);
	}

	public RestrictionKind getKind() throws ComException {
		final RestrictionKind  Value = new RestrictionKind( );
		// Slot 7 is the first slot after the three IUnknown and four IDispatch methods. Value is
		// never null here, so the native call always receives an out-only pointer and writes the
		// kind into it.
		invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	@Override
	public IID getIID( ) {
		return _iid;
	}
	
		@Override
	public Object clone( ) {
		// The clone wraps the same underlying COM object through the IUnknownImpl constructor. If
		// that throws ComException, the exception is swallowed and null is returned.
		_IRestrictionImpl that = null;
		try {
			that = new _IRestrictionImpl( this );
		} catch ( ComException e ) {
		}
		return that;
	}

}
