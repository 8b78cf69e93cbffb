/*
 * Exposes the safe-item COM interface on top of the base item proxy it extends, calling vtable
 * slots 13 through 24 in declaration order. Getters create an empty holder, pass it as an out-only
 * pointer and return it once the native method has filled it. Setters and actions pass their
 * inputs instead: a null object argument is sent as a null pointer, and other object arguments are
 * wrapped in Const. Every native failure is declared as ComException.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IAddressEntry;
import com.peltetix.server.connectors.outlook.generated.redemption.IAttachments;
import com.peltetix.server.connectors.outlook.generated.redemption.ISafeRecipients;
import com.peltetix.server.connectors.outlook.generated.redemption._ISafeItem;

/**
 * WARN: This is generated code
 */
public class _ISafeItemImpl extends _IBaseItemImpl implements _ISafeItem {

	/**
	 * Interface identifier
	 */
	public static final String INTERFACE_IDENTIFIER = "{DBCAD616-BFD4-4C72-8D87-C5926921D378}";
	/**
	 * getIID returns this identifier, in place of the identifier of the base item interface.
	 */
	private static final IID _iid = IID.create( INTERFACE_IDENTIFIER );
	
	public _ISafeItemImpl( ) {
	}
	
	protected _ISafeItemImpl( IUnknownImpl that ) throws ComException {
		super(that);
	}

	public _ISafeItemImpl( IUnknown that ) throws ComException {
		super(that);
	}

	public _ISafeItemImpl( final CLSID clsid, final ClsCtx dwClsContext ) throws ComException {
		super( clsid, dwClsContext);
	}

	public _ISafeItemImpl( final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext ) throws ComException {
		super( clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * The BStr is created empty and receives the RTF text from slot 13; the caller gets that same
	 * object back.
	 */
	public BStr getRTFBody() throws ComException {
		final BStr  Value = new BStr( );
		invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	/**
	 * A null Value becomes a null pointer instead of failing in Java; any other value is passed as
	 * a read-only Const input.
	 */
	public void setRTFBody( BStr Value ) throws ComException {
		invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Const( Value ) } );
	}

	/**
	 * Takes no arguments; success or failure comes only from the native call on slot 15.
	 */
	public void send() throws ComException {
		invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] { } );
	}

	public ISafeRecipients getRecipients() throws ComException {
		// The returned proxy starts unattached and is bound to the recipients interface pointer
		// that the native method writes through the out-only pointer.
		final ISafeRecipientsImpl  Value = new ISafeRecipientsImpl( );
		invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	/**
	 * As with getRecipients, the empty IAttachmentsImpl only becomes usable once slot 17 has
	 * filled it.
	 */
	public IAttachments getAttachments() throws ComException {
		final IAttachmentsImpl  Value = new IAttachmentsImpl( );
		invokeStandardVirtualMethod( 17, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	/**
	 * A null key is sent as a null pointer, using the same null handling as every BStr input in
	 * this class.
	 */
	public void setAuthKey( BStr authKey ) throws ComException {
		invokeStandardVirtualMethod( 18, (byte) 2, new Parameter[] { authKey==null?PTR_NULL:new Const( authKey ) } );
	}

	/**
	 * Only Path gets the null-pointer substitution; Type is passed directly as an Int32 value.
	 */
	public void invokeImport( BStr Path, Int32 Type ) throws ComException {
		invokeStandardVirtualMethod( 19, (byte) 2, new Parameter[] { Path==null?PTR_NULL:new Const( Path ), Type } );
	}

	public BStr getBody() throws ComException {
		final BStr  Value = new BStr( );
		invokeStandardVirtualMethod( 20, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	public void setBody( BStr Value ) throws ComException {
		invokeStandardVirtualMethod( 21, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Const( Value ) } );
	}

	/**
	 * Path is null-checked and wrapped in Const, while the Variant Type is passed unchanged.
	 */
	public void saveAs( BStr Path, Variant Type ) throws ComException {
		invokeStandardVirtualMethod( 22, (byte) 2, new Parameter[] { Path==null?PTR_NULL:new Const( Path ), Type } );
	}

	public IAddressEntry getSender() throws ComException {
		final IAddressEntryImpl  Value = new IAddressEntryImpl( );
		invokeStandardVirtualMethod( 23, (byte) 2, new Parameter[] { Value==null?PTR_NULL:new Pointer.OutOnly( Value ) } );
		return Value;
	}

	/**
	 * Item is passed unchanged, with no null substitution.
	 */
	public void copyTo( Variant Item ) throws ComException {
		invokeStandardVirtualMethod( 24, (byte) 2, new Parameter[] { Item } );
	}

	@Override
	public IID getIID( ) {
		return _iid;
	}
	
		@Override
	public Object clone( ) {
		// The clone shares the underlying COM object rather than creating a new item, and it is
		// null if wrapping fails.
		_ISafeItemImpl that = null;
		try {
			that = new _ISafeItemImpl( this );
		} catch ( ComException e ) {
		}
		return that;
	}

}
