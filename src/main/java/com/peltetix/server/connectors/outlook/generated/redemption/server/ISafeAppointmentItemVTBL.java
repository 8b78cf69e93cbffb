/*
 * Describes the safe appointment item vtable as the safe item base slots followed by six string
 * properties. Each is exposed only as a getter, with no matching setter.
 */
package com.peltetix.server.connectors.outlook.generated.redemption.server;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;

/**
 * Automatically generated stub for ISafeAppointmentItem
 */
public class ISafeAppointmentItemVTBL extends _ISafeItemVTBL {
	public ISafeAppointmentItemVTBL(CoClassMetaInfo classMetaInfo) {
		super(classMetaInfo);
		// Every getter returns an HRESULT and hands back a BStr through an OutOnly pointer at
		// index 0. The slot order is Organizer, RequiredAttendees, OptionalAttendees, Resources,
		// NetMeetingOrganizerAlias, then HTMLBody.
		this.addMembers(
				new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getOrganizer", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getRequiredAttendees", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getOptionalAttendees", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getResources", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getNetMeetingOrganizerAlias", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0), new VirtualMethodCallback(this, "getHTMLBody", new HResult(), new Parameter[]{ new Pointer.OutOnly(new com.jniwrapper.win32.automation.types.BStr()) }, 0) }
		);
	}
}
