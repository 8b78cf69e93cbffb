/*
 * Exposes a COM automation object's task request interface to Java by forwarding each property
 * read, property write and action to the native object through its virtual method table. Each
 * interface method calls invokeStandardVirtualMethod with a fixed slot number, from 7 to 57, and a
 * Parameter array laid out in the native argument order. Reads give the native side an empty
 * wrapper behind Pointer.OutOnly, then return that same wrapper once the call has filled it.
 * Writes pass the value as an input, usually wrapped in Const. The only state is the COM pointer
 * held by the IDispatchImpl base and the static interface ID that getIID reports.
 */
package com.peltetix.server.connectors.outlook.generated.outlook.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.Date;
import com.peltetix.server.connectors.outlook.generated.outlook.Actions;
import com.peltetix.server.connectors.outlook.generated.outlook.Attachments;
import com.peltetix.server.connectors.outlook.generated.outlook.FormDescription;
import com.peltetix.server.connectors.outlook.generated.outlook.Links;
import com.peltetix.server.connectors.outlook.generated.outlook.MAPIFolder;
import com.peltetix.server.connectors.outlook.generated.outlook.OlImportance;
import com.peltetix.server.connectors.outlook.generated.outlook.OlInspectorClose;
import com.peltetix.server.connectors.outlook.generated.outlook.OlObjectClass;
import com.peltetix.server.connectors.outlook.generated.outlook.OlSensitivity;
import com.peltetix.server.connectors.outlook.generated.outlook.UserProperties;
import com.peltetix.server.connectors.outlook.generated.outlook._Application;
import com.peltetix.server.connectors.outlook.generated.outlook._Inspector;
import com.peltetix.server.connectors.outlook.generated.outlook._NameSpace;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskItem;
import com.peltetix.server.connectors.outlook.generated.outlook._TaskRequestItem;

/**
 * Extending IDispatchImpl lets the slot numbers continue after the seven methods that IUnknown and
 * IDispatch place at the start of every automation vtable, which is why the first slot used here
 * is 7.
 */
public class _TaskRequestItemImpl
	extends com.jniwrapper.win32.automation.impl.IDispatchImpl
	implements _TaskRequestItem
{
	/**
	 * This is the interface ID in registry string form; getIID returns the IID parsed from it, so
	 * editing this string changes which interface the wrapper claims to be.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063036-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads and shared by all instances, since the ID is the same for
	 * every object of this type.
	 */
	private static final com.jniwrapper.win32.com.types.IID _iid = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Creates a wrapper bound to no COM object; the getters below build other wrapper types this
	 * way and let the native call fill them.
	 */
	public _TaskRequestItemImpl() {
	}

	/**
	 * Wraps an existing COM object; any ComException from the base constructor is passed on
	 * unchanged.
	 */
	protected _TaskRequestItemImpl(IUnknownImpl that) throws ComException {
		super(that);
	}

	public _TaskRequestItemImpl(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Asks COM to create a new instance of the given class in the given context, rather than
	 * wrapping a pointer the caller already has.
	 */
	public _TaskRequestItemImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Same as the previous constructor, with pUnkOuter passed through so the new object is
	 * aggregated under an outer object.
	 */
	public _TaskRequestItemImpl(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Getters that return objects build an empty wrapper, hand it to the native call as an
	 * out-only pointer so the call writes the interface pointer into it, and then return that same
	 * wrapper.
	 */
	public _Application getApplication() throws ComException {
		_Application _application = new _ApplicationImpl();
		// Each slot number must match the member's position in the native interface; a wrong
		// number calls a different member with mismatched arguments.
		invokeStandardVirtualMethod(7,
			(byte) 2,
			new Parameter[]{
				(_application == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) _application)
			});

		return _application;
	}

	/**
	 * Named invokeGetClass and not getClass because java.lang.Object.getClass is final and cannot
	 * be redeclared with another return type.
	 */
	public OlObjectClass invokeGetClass() throws ComException {
		OlObjectClass _olObjectClass = new OlObjectClass();
		invokeStandardVirtualMethod(8,
			(byte) 2,
			new Parameter[]{
				(_olObjectClass == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(_olObjectClass)
			});

		return _olObjectClass;
	}

	public _NameSpace getSession() throws ComException {
		_NameSpace _namespace = new _NameSpaceImpl();
		invokeStandardVirtualMethod(9,
			(byte) 2,
			new Parameter[]{
				(_namespace == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) _namespace)
			});

		return _namespace;
	}

	/**
	 * The parent can be of several kinds, so it comes back typed only as IDispatch, filled through
	 * an IUnknownImpl out pointer.
	 */
	public IDispatch getParent() throws ComException {
		IDispatch dispatch = new IDispatchImpl();
		invokeStandardVirtualMethod(10,
			(byte) 2,
			new Parameter[]{
				(dispatch == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.com.impl.IUnknownImpl) dispatch)
			});

		return dispatch;
	}

	public Actions getActions() throws ComException {
		Actions actions = new ActionsImpl();
		invokeStandardVirtualMethod(11,
			(byte) 2,
			new Parameter[]{
				(actions == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) actions)
			});

		return actions;
	}

	public Attachments getAttachments() throws ComException {
		Attachments attachments = new AttachmentsImpl();
		invokeStandardVirtualMethod(12,
			(byte) 2,
			new Parameter[]{
				(attachments == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) attachments)
			});

		return attachments;
	}

	/**
	 * String properties come back as BStr wrappers filled in place, so the caller receives the
	 * native string wrapper and not a Java String.
	 */
	public BStr getBillingInformation() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(13,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	/**
	 * A null argument is sent as a null pointer instead of a string; any other value is wrapped in
	 * Const so it travels as input only.
	 */
	public void setBillingInformation(BStr param) throws ComException {
		invokeStandardVirtualMethod(14,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public BStr getBody() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(15,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setBody(BStr param) throws ComException {
		invokeStandardVirtualMethod(16,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public BStr getCategories() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(17,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setCategories(BStr param) throws ComException {
		invokeStandardVirtualMethod(18,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public BStr getCompanies() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(19,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setCompanies(BStr param) throws ComException {
		invokeStandardVirtualMethod(20,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	/**
	 * Slots 21 and 22 are both getters because these conversation properties have no setter in
	 * this interface.
	 */
	public BStr getConversationIndex() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(21,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public BStr getConversationTopic() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(22,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	/**
	 * Dates arrive as the COM Date wrapper, filled in place like the other out values.
	 */
	public Date getCreationTime() throws ComException {
		Date date = new Date();
		invokeStandardVirtualMethod(23,
			(byte) 2,
			new Parameter[]{
				(date == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(date)
			});

		return date;
	}

	public BStr getEntryID() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(24,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public FormDescription getFormDescription() throws ComException {
		FormDescription formDescription = new FormDescriptionImpl();
		invokeStandardVirtualMethod(25,
			(byte) 2,
			new Parameter[]{
				(formDescription == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) formDescription)
			});

		return formDescription;
	}

	/**
	 * Although its name reads like an action, this is a property read that uses the same
	 * out-pointer pattern at slot 26.
	 */
	public _Inspector getGetInspector() throws ComException {
		_Inspector _inspector = new _InspectorImpl();
		invokeStandardVirtualMethod(26,
			(byte) 2,
			new Parameter[]{
				(_inspector == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) _inspector)
			});

		return _inspector;
	}

	public OlImportance getImportance() throws ComException {
		OlImportance _olImportance = new OlImportance();
		invokeStandardVirtualMethod(27,
			(byte) 2,
			new Parameter[]{
				(_olImportance == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(_olImportance)
			});

		return _olImportance;
	}

	/**
	 * Unlike the string setters, the enum and boolean setters put the value into the array
	 * directly, with no Const wrapper, and a null param is not turned into PTR_NULL.
	 */
	public void setImportance(OlImportance param) throws ComException {
		invokeStandardVirtualMethod(28,
			(byte) 2,
			new Parameter[]{param});
	}

	public Date getLastModificationTime() throws ComException {
		Date date = new Date();
		invokeStandardVirtualMethod(29,
			(byte) 2,
			new Parameter[]{
				(date == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(date)
			});

		return date;
	}

	/**
	 * The result is a plain IUnknownImpl, the most general wrapper, so only IUnknown-level access
	 * is typed here.
	 */
	public IUnknown getMAPIOBJECT() throws ComException {
		IUnknown iUnknown = new IUnknownImpl();
		invokeStandardVirtualMethod(30,
			(byte) 2,
			new Parameter[]{
				(iUnknown == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((IUnknownImpl) iUnknown)
			});

		return iUnknown;
	}

	public BStr getMessageClass() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(31,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setMessageClass(BStr param) throws ComException {
		invokeStandardVirtualMethod(32,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public BStr getMileage() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(33,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setMileage(BStr param) throws ComException {
		invokeStandardVirtualMethod(34,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public VariantBool getNoAging() throws ComException {
		VariantBool variantBool = new VariantBool();
		invokeStandardVirtualMethod(35,
			(byte) 2,
			new Parameter[]{
				(variantBool == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(variantBool)
			});

		return variantBool;
	}

	public void setNoAging(VariantBool param) throws ComException {
		invokeStandardVirtualMethod(36,
			(byte) 2,
			new Parameter[]{param});
	}

	/**
	 * The Int32 is filled by the native call, and its value is meaningful only after the call
	 * returns without a ComException.
	 */
	public Int32 getOutlookInternalVersion() throws ComException {
		Int32 int32 = new Int32();
		invokeStandardVirtualMethod(37,
			(byte) 2,
			new Parameter[]{
				(int32 == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(int32)
			});

		return int32;
	}

	public BStr getOutlookVersion() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(38,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	/**
	 * There is no setter for this flag here, so slot 39 is followed directly by the sensitivity
	 * getter at 40.
	 */
	public VariantBool getSaved() throws ComException {
		VariantBool variantBool = new VariantBool();
		invokeStandardVirtualMethod(39,
			(byte) 2,
			new Parameter[]{
				(variantBool == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(variantBool)
			});

		return variantBool;
	}

	public OlSensitivity getSensitivity() throws ComException {
		OlSensitivity _olSensitivity = new OlSensitivity();
		invokeStandardVirtualMethod(40,
			(byte) 2,
			new Parameter[]{
				(_olSensitivity == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(_olSensitivity)
			});

		return _olSensitivity;
	}

	public void setSensitivity(OlSensitivity param) throws ComException {
		invokeStandardVirtualMethod(41,
			(byte) 2,
			new Parameter[]{param});
	}

	public Int32 getSize() throws ComException {
		Int32 int32 = new Int32();
		invokeStandardVirtualMethod(42,
			(byte) 2,
			new Parameter[]{
				(int32 == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(int32)
			});

		return int32;
	}

	public BStr getSubject() throws ComException {
		BStr bStr = new BStr();
		invokeStandardVirtualMethod(43,
			(byte) 2,
			new Parameter[]{
				(bStr == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(bStr)
			});

		return bStr;
	}

	public void setSubject(BStr param) throws ComException {
		invokeStandardVirtualMethod(44,
			(byte) 2,
			new Parameter[]{(param == null) ? (Parameter) PTR_NULL : new Const((Parameter) param)});

	}

	public VariantBool getUnRead() throws ComException {
		VariantBool variantBool = new VariantBool();
		invokeStandardVirtualMethod(45,
			(byte) 2,
			new Parameter[]{
				(variantBool == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly(variantBool)
			});

		return variantBool;
	}

	public void setUnRead(VariantBool param) throws ComException {
		invokeStandardVirtualMethod(46,
			(byte) 2,
			new Parameter[]{param});
	}

	/**
	 * The result is a collection wrapper; its own methods go through its own vtable, not this
	 * object's.
	 */
	public UserProperties getUserProperties() throws ComException {
		UserProperties userProperties = new UserPropertiesImpl();
		invokeStandardVirtualMethod(47,
			(byte) 2,
			new Parameter[]{
				(userProperties == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) userProperties)
			});

		return userProperties;
	}

	/**
	 * saveMode is the single argument, passed as is; there is no out slot, so nothing comes back.
	 */
	public void close(OlInspectorClose saveMode) throws ComException {
		invokeStandardVirtualMethod(48,
			(byte) 2,
			new Parameter[]{(Parameter) saveMode});
	}

	/**
	 * The copy is returned as a generic IDispatch through an IUnknownImpl out pointer, the same
	 * way getParent does it.
	 */
	public IDispatch copy() throws ComException {
		IDispatch item = new IDispatchImpl();
		invokeStandardVirtualMethod(49,
			(byte) 2,
			new Parameter[]{
				(item == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.com.impl.IUnknownImpl) item)
			});

		return item;
	}

	/**
	 * Called with an empty Parameter array because the native method takes no arguments beyond the
	 * object itself.
	 */
	public void delete() throws ComException {
		invokeStandardVirtualMethod(50,
			(byte) 2,
			new Parameter[]{});
	}

	/**
	 * modal is a Variant passed straight through, so the caller decides whether to supply a value
	 * or an empty Variant.
	 */
	public void display(Variant modal) throws ComException {
		invokeStandardVirtualMethod(51,
			(byte) 2,
			new Parameter[]{modal});
	}

	/**
	 * Arguments must stay in native order: destFldr goes first as an input, then the out pointer
	 * that receives the moved item. A null folder is sent as a null pointer.
	 */
	public IDispatch move(MAPIFolder destFldr) throws ComException {
		IDispatch item = new IDispatchImpl();
		invokeStandardVirtualMethod(52,
			(byte) 2,
			new Parameter[]{(destFldr == null) ? (Parameter) PTR_NULL : new Const((Parameter) destFldr), (item == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.com.impl.IUnknownImpl) item)});

		return item;
	}

	public void printOut() throws ComException {
		invokeStandardVirtualMethod(53,
			(byte) 2,
			new Parameter[]{});
	}

	/**
	 * Same no-argument form as delete and printOut; only the slot number tells these three calls
	 * apart.
	 */
	public void save() throws ComException {
		invokeStandardVirtualMethod(54,
			(byte) 2,
			new Parameter[]{});
	}

	/**
	 * path follows the string-setter rule, sent as Const or as a null pointer, while type is
	 * passed through unchanged as a Variant.
	 */
	public void saveAs(BStr path, Variant type) throws ComException {
		invokeStandardVirtualMethod(55,
			(byte) 2,
			new Parameter[]{(path == null) ? (Parameter) PTR_NULL : new Const((Parameter) path), type});
	}

	/**
	 * addToTaskList goes first as an input, followed by the out pointer; the returned
	 * _TaskItemImpl is the wrapper the call filled.
	 */
	public _TaskItem getAssociatedTask(VariantBool addToTaskList) throws ComException {
		_TaskItem item = new _TaskItemImpl();
		invokeStandardVirtualMethod(56,
			(byte) 2,
			new Parameter[]{addToTaskList, (item == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) item)});

		return item;
	}

	/**
	 * Slot 57 is the highest used, so a member added after this one would take slot 58.
	 */
	public Links getLinks() throws ComException {
		Links _links = new LinksImpl();
		invokeStandardVirtualMethod(57,
			(byte) 2,
			new Parameter[]{
				(_links == null) ? (Parameter) PTR_NULL : new Pointer.OutOnly((com.jniwrapper.win32.automation.impl.IDispatchImpl) _links)
			});

		return _links;
	}

	/**
	 * Returns the shared IID parsed from INTERFACE_IDENTIFIER, without contacting the COM object.
	 */
	public com.jniwrapper.win32.com.types.IID getIID() {
        return _iid;
    }
	/**
	 * Builds a second wrapper around the same COM object through the IUnknownImpl constructor. If
	 * that constructor throws ComException, the exception is dropped and null is returned, so
	 * callers must check for null.
	 */
	public Object clone() {
		_TaskRequestItemImpl _taskRequestItem = null;
		try {
			_taskRequestItem = new _TaskRequestItemImpl(this);
		} catch (ComException e) {
		}
		return _taskRequestItem;
	}
}
