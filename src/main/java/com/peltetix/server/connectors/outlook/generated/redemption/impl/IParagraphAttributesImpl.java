/*
 * Wraps a native COM paragraph-formatting object, whose four properties are alignment, first, left
 * and right indent, and numbering style. Each property has a getter and a setter in adjacent
 * slots, from 7 through 16. Getters pass an empty wrapper as an out-only pointer for the native
 * call to fill, and setters pass their argument directly. TextAlignment and NumberingStyle values
 * travel the same way as the Int32 indents.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.impl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.peltetix.server.connectors.outlook.generated.redemption.IParagraphAttributes;
import com.peltetix.server.connectors.outlook.generated.redemption.NumberingStyle;
import com.peltetix.server.connectors.outlook.generated.redemption.TextAlignment;

public class IParagraphAttributesImpl extends IDispatchImpl implements IParagraphAttributes
{
   public static final String INTERFACE_IDENTIFIER = "{13FFAB29-AE8F-473C-9F21-5ED4664BE98F}";
   /**
    * Parsed once from INTERFACE_IDENTIFIER and returned by getIID.
    */
   private static final IID _iid = IID.create(INTERFACE_IDENTIFIER);

   public IParagraphAttributesImpl()
   {
   }

   protected IParagraphAttributesImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public IParagraphAttributesImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   public IParagraphAttributesImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public IParagraphAttributesImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slot 7 is the first slot after IUnknown's three and IDispatch's four methods. Each later
    * getter sits two slots on from the one before it, because its setter occupies the slot in
    * between.
    */
   public TextAlignment getAlignment() throws ComException
   {
      TextAlignment Value = new TextAlignment();
      invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * The value goes into the parameter array as given, with no null check or Const wrapper.
    * setAlignment at slot 8 must stay next to getAlignment at 7.
    */
   public void setAlignment(TextAlignment Value) throws ComException
   {
      invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{Value});
   }

   public Int32 getFirstIndent() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   /**
    * The indent setters, at slots 10, 12 and 14, each pass a single Int32 straight through in the
    * same way.
    */
   public void setFirstIndent(Int32 Value) throws ComException
   {
      invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Value});
   }

   public Int32 getLeftIndent() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setLeftIndent(Int32 Value) throws ComException
   {
      invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Value});
   }

   public Int32 getRightIndent() throws ComException
   {
      Int32 Value = new Int32();
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setRightIndent(Int32 Value) throws ComException
   {
      invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Value});
   }

   /**
    * Slot 15 follows the three indent pairs. Changing the order of any pair above would shift this
    * slot and call the wrong native method.
    */
   public NumberingStyle getNumbering() throws ComException
   {
      NumberingStyle Value = new NumberingStyle();
      invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Value == null ? PTR_NULL : new Pointer.OutOnly(Value)});
      return Value;
   }

   public void setNumbering(NumberingStyle Value) throws ComException
   {
      invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Value});
   }

   public IID getIID()
   {
      return _iid;
   }

   /**
    * Creates another wrapper over the same native paragraph object rather than copying its values,
    * and returns null if the IUnknown constructor throws ComException.
    */
   public Object clone()
   {
      IParagraphAttributesImpl that = null;
      try
      {
         that = new IParagraphAttributesImpl(this);
      }
      catch (ComException e)
      {
      }
      return that;
   }
}
