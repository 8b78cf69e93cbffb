/*
 * Adds read-only BStr properties for an appointment to _ISafeItem. Organizer, required attendees,
 * optional attendees and resources each come back as one string, alongside an alias and the HTML
 * body.
 */
package com.peltetix.server.connectors.outlook.generated.redemption;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface ISafeAppointmentItem extends _ISafeItem {

  String INTERFACE_IDENTIFIER = "{35EFAD55-134A-47BF-912A-44A9D9FD556F}";

  BStr getOrganizer()
  throws ComException;

  BStr getRequiredAttendees()
  throws ComException;

  BStr getOptionalAttendees()
  throws ComException;

  BStr getResources()
  throws ComException;

  BStr getNetMeetingOrganizerAlias()
  throws ComException;

  BStr getHTMLBody()
  throws ComException;

}
